/*
 * Forwards each action event, such as a button click, to VDFrame's cancel handler.
 */
package dalsaro;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VDFrame_btnCancel_actionAdapter implements ActionListener {
   private VDFrame adaptee;

   VDFrame_btnCancel_actionAdapter(VDFrame adaptee) {
      this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
      // Passes the event through unchanged.
      adaptee.btnCancel_actionPerformed(e);
   }
}
