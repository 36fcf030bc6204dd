/*
 * Passes every item event from the component it is registered on straight to VDFrame, which holds
 * the handling logic.
 */
package dalsaro;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class VDFrame_VDElektronickaDrazba_itemAdapter implements ItemListener {
   private VDFrame adaptee;

   VDFrame_VDElektronickaDrazba_itemAdapter(VDFrame adaptee) {
      this.adaptee = adaptee;
   }
   public void itemStateChanged(ItemEvent e) {
      // Fires on both selection and deselection.
      adaptee.VDElektronickaDrazba_itemStateChanged(e);
   }
}
