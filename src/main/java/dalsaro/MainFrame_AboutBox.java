/*
 * About dialog owned by the given frame. It shows the application name and the version from
 * Global.CisloVerze in two grid rows, above an OK button that disposes the dialog. The constructor
 * only prints any exception thrown while jbInit builds the layout, so a failure leaves the dialog
 * partly filled.
 */
package dalsaro;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MainFrame_AboutBox extends JDialog implements ActionListener {

  JPanel panel1 = new JPanel();
  JPanel insetsPanel = new JPanel();
  JButton button1 = new JButton();
  JLabel label1 = new JLabel();
  JLabel label2 = new JLabel();
  GridLayout gridLayout1 = new GridLayout();

  public MainFrame_AboutBox(Frame parent) {
    super(parent);
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception  {
    this.setTitle("O aplikaci");
    label1.setText("CADR PCJ VD");
    // The version text is read once, when the dialog is built.
    label2.setText("Verze " + Global.CisloVerze);
    gridLayout1.setRows(2);
    insetsPanel.setLayout(gridLayout1);
    // Pads the two labels by 10 pixels above and below and 60 pixels on each side.
    insetsPanel.setBorder(BorderFactory.createEmptyBorder(10, 60, 10, 60));
    button1.setText("OK");
    button1.addActionListener(this);
    insetsPanel.add(label1, null);
    insetsPanel.add(label2, null);
    panel1.setLayout(new BorderLayout());
    panel1.add(insetsPanel, BorderLayout.CENTER);
    // The default FlowLayout panel keeps the button at its preferred size instead of stretching it
    // across the SOUTH region.
    JPanel buttonPanel = new JPanel();
    buttonPanel.add(button1, null);
    panel1.add(buttonPanel, BorderLayout.SOUTH);
    this.getContentPane().add(panel1, null);
    setResizable(false);
  }

  //Close the dialog on a button event
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == button1) {
      dispose();
    }
  }
}
