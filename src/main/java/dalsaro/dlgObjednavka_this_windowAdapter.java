/*
 * Passes the window-closing event of a dlgObjednavka to its this_windowClosing method, so closing
 * the window counts as a cancel.
 */
package dalsaro;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class dlgObjednavka_this_windowAdapter extends WindowAdapter {
    dlgObjednavka adaptee;

    dlgObjednavka_this_windowAdapter(dlgObjednavka adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        adaptee.this_windowClosing(e);
    }
}
