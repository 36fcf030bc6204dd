// Stand-in for JBuilder's com.borland.jbcl.layout.XYLayout (no registry serves com.borland.jbcl):
// places each child at its XYConstraints inside the container's insets; the newest constraints of a child win.
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2 {
    private final Map<Component, XYConstraints> constraints = new HashMap<>();

    public void addLayoutComponent(Component comp, Object constr) {
        if (constr instanceof XYConstraints) constraints.put(comp, (XYConstraints) constr);
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    private XYConstraints constraintsOf(Component comp) {
        XYConstraints c = constraints.get(comp);
        return c != null ? c : new XYConstraints(0, 0, -1, -1);
    }

    private static int size(int given, int preferred) {
        return given > 0 ? given : preferred;
    }

    public void layoutContainer(Container parent) {
        Insets in = parent.getInsets();
        for (Component comp : parent.getComponents()) {
            XYConstraints c = constraintsOf(comp);
            Dimension pref = comp.getPreferredSize();
            comp.setBounds(in.left + c.x, in.top + c.y, size(c.width, pref.width), size(c.height, pref.height));
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        int w = 0, h = 0;
        for (Component comp : parent.getComponents()) {
            if (!comp.isVisible()) continue;
            XYConstraints c = constraintsOf(comp);
            Dimension pref = comp.getPreferredSize();
            w = Math.max(w, c.x + size(c.width, pref.width));
            h = Math.max(h, c.y + size(c.height, pref.height));
        }
        Insets in = parent.getInsets();
        return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container parent) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container parent) {
        return 0.5f;
    }

    public void invalidateLayout(Container parent) {
    }
}
