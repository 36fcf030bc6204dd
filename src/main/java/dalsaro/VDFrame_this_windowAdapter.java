/*
 * Relays only window-closing events to VDFrame; WindowAdapter leaves every other window callback
 * empty.
 */
package dalsaro;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class VDFrame_this_windowAdapter extends WindowAdapter {
   private VDFrame adaptee;

   VDFrame_this_windowAdapter(VDFrame adaptee) {
      this.adaptee = adaptee;
   }
   @Override
   public void windowClosing(WindowEvent e) {
      adaptee.this_windowClosing(e);
   }
}
