/*
 * Forwards only mouse clicks to the frame's jTable1_mouseClicked; other mouse events keep
 * MouseAdapter's empty default handling.
 */
package dalsaro;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MainFrame_jTable1_mouseAdapter extends MouseAdapter
{

    private MainFrame adaptee;

    MainFrame_jTable1_mouseAdapter(MainFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e)
    {
        adaptee.jTable1_mouseClicked(e);
    }

}
