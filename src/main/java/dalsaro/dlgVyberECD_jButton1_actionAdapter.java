/*
 * Forwards "Vybrat" clicks to the dialog, which stores the selected entry and hides itself.
 */
package dalsaro;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgVyberECD_jButton1_actionAdapter implements ActionListener {
  dlgVyberECD adaptee;
  dlgVyberECD_jButton1_actionAdapter(dlgVyberECD adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
