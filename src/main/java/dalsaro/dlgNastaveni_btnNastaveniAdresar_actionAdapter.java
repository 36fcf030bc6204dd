/*
 * Forwards each action event it receives to btnNastaveniAdresar_actionPerformed on the
 * dlgNastaveni supplied at construction, which then decides how to handle it.
 */
package dalsaro;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgNastaveni_btnNastaveniAdresar_actionAdapter implements ActionListener {
    private dlgNastaveni adaptee;
    dlgNastaveni_btnNastaveniAdresar_actionAdapter(dlgNastaveni adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.btnNastaveniAdresar_actionPerformed(e);
    }
}
