/*
 * Action listener that passes each event unchanged to btnNew_actionPerformed on the MainFrame
 * given to its constructor.
 */
package dalsaro;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_btnNew_actionAdapter implements ActionListener
{

    private MainFrame adaptee;

    MainFrame_btnNew_actionAdapter(MainFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.btnNew_actionPerformed(e);
    }

}
