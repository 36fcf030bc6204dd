/*
 * Routes each ActionEvent it receives to the wrapped VDFrame's btnObjednavka_actionPerformed, so
 * the handling logic stays in the form class.
 */
package dalsaro;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VDFrame_btnObjednavka_actionAdapter implements ActionListener
{

    private VDFrame adaptee;

    VDFrame_btnObjednavka_actionAdapter(VDFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.btnObjednavka_actionPerformed(e);
    }

}
