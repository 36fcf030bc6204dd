/*
 * Action listener that passes each event unchanged to jMenuFileExit_actionPerformed on the
 * MainFrame given to its constructor.
 */
package dalsaro;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jMenuFileExit_ActionAdapter implements ActionListener
{

    MainFrame adaptee;

    MainFrame_jMenuFileExit_ActionAdapter(MainFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent actionEvent)
    {
        adaptee.jMenuFileExit_actionPerformed(actionEvent);
    }
}
