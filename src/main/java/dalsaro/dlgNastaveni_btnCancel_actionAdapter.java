/*
 * Routes each action event it receives to btnCancel_actionPerformed on the dlgNastaveni given to
 * its constructor, passing the event through unchanged.
 */
package dalsaro;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgNastaveni_btnCancel_actionAdapter implements ActionListener {
    private dlgNastaveni adaptee;
    dlgNastaveni_btnCancel_actionAdapter(dlgNastaveni adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.btnCancel_actionPerformed(e);
    }
}
