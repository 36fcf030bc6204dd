// Stand-in for JBuilder's com.borland.jbcl.control.GroupBox (no registry serves com.borland.jbcl):
// a panel whose label is shown as a titled border.
package com.borland.jbcl.control;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class GroupBox extends JPanel {

    public void setLabel(String label) {
        setBorder(BorderFactory.createTitledBorder(label));
    }
}
