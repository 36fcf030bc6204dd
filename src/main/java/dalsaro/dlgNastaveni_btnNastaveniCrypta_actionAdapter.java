/*
 * Forwards every action event from the Crypta browse button to the dialog's public handler,
 * keeping the listener outside the dialog class.
 */
package dalsaro;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgNastaveni_btnNastaveniCrypta_actionAdapter implements ActionListener {
    private dlgNastaveni adaptee;
    dlgNastaveni_btnNastaveniCrypta_actionAdapter(dlgNastaveni adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.btnNastaveniCrypta_actionPerformed(e);
    }
}
