/*
 * Forwards every action event it is registered for to btnOK_actionPerformed on the dlgNastaveni
 * passed in when this listener was created.
 */
package dalsaro;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgNastaveni_btnOK_actionAdapter implements ActionListener {
    private dlgNastaveni adaptee;
    dlgNastaveni_btnOK_actionAdapter(dlgNastaveni adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.btnOK_actionPerformed(e);
    }
}
