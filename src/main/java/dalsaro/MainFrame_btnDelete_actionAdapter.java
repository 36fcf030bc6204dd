/*
 * Routes each ActionEvent it receives to the wrapped MainFrame's btnDelete_actionPerformed, so the
 * handling logic stays in the frame class.
 */
package dalsaro;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_btnDelete_actionAdapter implements ActionListener
{

    private MainFrame adaptee;

    MainFrame_btnDelete_actionAdapter(MainFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.btnDelete_actionPerformed(e);
    }

}
