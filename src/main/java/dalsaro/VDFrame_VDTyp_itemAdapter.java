/*
 * Listens for item state changes and forwards every event to the given VDFrame's
 * VDTyp_itemStateChanged method.
 */
package dalsaro;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class VDFrame_VDTyp_itemAdapter implements ItemListener{
  private VDFrame adaptee;
  VDFrame_VDTyp_itemAdapter(VDFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.VDTyp_itemStateChanged(e);
  }
}
