/*
 * Relays each action event to VDFrame.btnSave_actionPerformed, so the frame itself needs no
 * ActionListener.
 */
package dalsaro;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VDFrame_btnSave_actionAdapter implements ActionListener {
   private VDFrame adaptee;

   VDFrame_btnSave_actionAdapter(VDFrame adaptee) {
      this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
      // Nothing is filtered here.
      adaptee.btnSave_actionPerformed(e);
   }
}
