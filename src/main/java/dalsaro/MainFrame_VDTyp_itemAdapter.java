package dalsaro;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class MainFrame_VDTyp_itemAdapter implements ItemListener{
  private VDFrame adaptee;
  MainFrame_VDTyp_itemAdapter(VDFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.VDTyp_itemStateChanged(e);
  }
}
