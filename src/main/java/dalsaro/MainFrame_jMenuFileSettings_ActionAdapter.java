/*
 * Passes every ActionEvent unchanged to jMenuFileSettings_actionPerformed on the MainFrame given
 * to the constructor, keeping the menu handler inside the frame.
 */
package dalsaro;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jMenuFileSettings_ActionAdapter implements ActionListener
{

    MainFrame adaptee;

    MainFrame_jMenuFileSettings_ActionAdapter(MainFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent actionEvent)
    {
        adaptee.jMenuFileSettings_actionPerformed(actionEvent);
    }
}
