// Stand-in for JBuilder's com.borland.jbcl.layout.XYConstraints (no registry serves com.borland.jbcl):
// the position and size of a child placed by XYLayout; a width or height of -1 (or 0) means the child's preferred size.
package com.borland.jbcl.layout;

public class XYConstraints {
    final int x, y, width, height;

    public XYConstraints(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
