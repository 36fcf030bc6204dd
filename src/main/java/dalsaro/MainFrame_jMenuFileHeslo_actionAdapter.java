/*
 * Passes every ActionEvent unchanged to jMenuFileHeslo_actionPerformed on the MainFrame given to
 * the constructor, keeping the menu handler inside the frame.
 */
package dalsaro;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jMenuFileHeslo_actionAdapter implements ActionListener
{

    private MainFrame adaptee;

    MainFrame_jMenuFileHeslo_actionAdapter(MainFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent actionEvent)
    {
        adaptee.jMenuFileHeslo_actionPerformed(actionEvent);
    }
}
