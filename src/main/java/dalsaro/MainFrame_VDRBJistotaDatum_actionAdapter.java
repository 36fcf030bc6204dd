package dalsaro;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_VDRBJistotaDatum_actionAdapter implements ActionListener{
  private VDFrame adaptee;
  MainFrame_VDRBJistotaDatum_actionAdapter(VDFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.VDRBJistotaDatum_actionPerformed(e);
  }
}
