/*
 * Forwards the window-closing event to MainFrame's this_windowClosing, which does the closing
 * work.
 */
package dalsaro;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MainFrame_this_windowAdapter extends WindowAdapter
{

    private MainFrame adaptee;

    MainFrame_this_windowAdapter(MainFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    public void windowClosing(WindowEvent e)
    {
        adaptee.this_windowClosing(e);
    }
}
