// Stand-in for JBuilder's com.borland.jbcl.layout.VerticalFlowLayout (no registry serves com.borland.jbcl):
// stacks the visible children top to bottom, each as wide as the container.
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public class VerticalFlowLayout implements LayoutManager {
    private static final int GAP = 5;

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public void layoutContainer(Container parent) {
        Insets in = parent.getInsets();
        int y = in.top + GAP;
        int width = parent.getWidth() - in.left - in.right - 2 * GAP;
        for (Component comp : parent.getComponents()) {
            if (!comp.isVisible()) continue;
            int h = comp.getPreferredSize().height;
            comp.setBounds(in.left + GAP, y, width, h);
            y += h + GAP;
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        int w = 0, h = GAP;
        for (Component comp : parent.getComponents()) {
            if (!comp.isVisible()) continue;
            Dimension pref = comp.getPreferredSize();
            w = Math.max(w, pref.width);
            h += pref.height + GAP;
        }
        Insets in = parent.getInsets();
        return new Dimension(w + 2 * GAP + in.left + in.right, h + in.top + in.bottom);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }
}
