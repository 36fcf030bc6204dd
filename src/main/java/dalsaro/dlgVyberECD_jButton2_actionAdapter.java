/*
 * Forwards "Storno" clicks to the dialog, which resets Result to "" and hides itself.
 */
package dalsaro;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgVyberECD_jButton2_actionAdapter implements ActionListener {
  dlgVyberECD adaptee;
  dlgVyberECD_jButton2_actionAdapter(dlgVyberECD adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton2_actionPerformed(e);
  }
}
