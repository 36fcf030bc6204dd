/*
 * Listens for action events and passes each one to VDRBJistotaDatum_actionPerformed on the VDFrame
 * supplied at construction.
 */
package dalsaro;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VDFrame_VDRBJistotaDatum_actionAdapter implements ActionListener{
  private VDFrame adaptee;
  VDFrame_VDRBJistotaDatum_actionAdapter(VDFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.VDRBJistotaDatum_actionPerformed(e);
  }
}
