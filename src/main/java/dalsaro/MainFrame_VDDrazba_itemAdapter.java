package dalsaro;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MainFrame_VDDrazba_itemAdapter implements ItemListener{
  private VDFrame adaptee;
  MainFrame_VDDrazba_itemAdapter(VDFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.VDTyp_itemStateChanged(e);
  }
}
