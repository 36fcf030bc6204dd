package dalsaro;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jMenuObjednavkaDone_actionAdapter implements ActionListener
{

    private VDFrame adaptee;

    MainFrame_jMenuObjednavkaDone_actionAdapter(VDFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jMenuObjednavkaDone_actionPerformed(e);
    }

}
