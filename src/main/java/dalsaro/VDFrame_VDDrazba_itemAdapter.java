/*
 * Listens for item state changes and passes each event to VDTyp_itemStateChanged on the VDFrame
 * given at construction.
 */
package dalsaro;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class VDFrame_VDDrazba_itemAdapter implements ItemListener{
  private VDFrame adaptee;
  VDFrame_VDDrazba_itemAdapter(VDFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.VDTyp_itemStateChanged(e);
  }
}
