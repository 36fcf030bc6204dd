/*
 * A modal dialog that lists the ECD column of a result set and returns the chosen entry. Execute
 * rewinds the result set, fills the list, centres the dialog and shows it. Because the dialog is
 * modal, Execute then waits until a button handler, reached through an adapter class, stores
 * Result and hides the dialog. Cancelling returns "".
 */
package dalsaro;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

// !!! return value if canceled = ""

public class dlgVyberECD extends JDialog {

  /**
   * Starts as "" and is returned unchanged if the dialog is never shown.
   */
  String Result = "";
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel1 = new JLabel();
  GridLayout gridLayout1 = new GridLayout();
  JPanel jPanel3 = new JPanel();
  /**
   * Execute appends to this model without clearing it, so a second call keeps the earlier rows.
   */
  DefaultListModel ECDListModel = new DefaultListModel();
  JList jList1 = new JList(ECDListModel);
  JScrollPane scrollPane = new JScrollPane(jList1);

  public dlgVyberECD(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    // If layout fails, the stack trace is printed and the dialog is still created.
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  public dlgVyberECD(Frame frame) {
    this(frame, "Výběr objednávky", true);
  }

  private void jbInit() throws Exception {

    panel1.setLayout(borderLayout1);
    jPanel1.setPreferredSize(new Dimension(10, 36));
    jButton1.setPreferredSize(new Dimension(75, 26));
    jButton1.setText("Vybrat");
    jButton1.addActionListener(new dlgVyberECD_jButton1_actionAdapter(this));
    jButton2.setPreferredSize(new Dimension(75, 26));
    jButton2.setText("Storno");
    jButton2.addActionListener(new dlgVyberECD_jButton2_actionAdapter(this));
    jPanel2.setPreferredSize(new Dimension(10, 20));
    jPanel2.setLayout(gridLayout1);
    jLabel1.setMaximumSize(new Dimension(125, 15));
    jLabel1.setMinimumSize(new Dimension(125, 15));
    jLabel1.setPreferredSize(new Dimension(125, 15));
    jLabel1.setVerifyInputWhenFocusTarget(true);
    jLabel1.setText("  Nalezené objednávky");
    scrollPane.setPreferredSize(new Dimension(200, 235));
    this.setTitle("Výběr objednávky");
    this.getContentPane().add(panel1);
    panel1.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(jButton1, null);
    jPanel1.add(jButton2, null);
    panel1.add(jPanel2, BorderLayout.NORTH);
    jPanel2.add(jLabel1, null);
    panel1.add(jPanel3, BorderLayout.CENTER);
    jPanel3.add(scrollPane, null);
  }
  
  /**
   * A null result set returns Result at once without showing the dialog.
   */
  public String Execute(ResultSet rs) {
    try {
      if (rs!=null) {
        // beforeFirst needs a scrollable result set; a forward-only one throws SQLException and
        // reaches the error message below.
        rs.beforeFirst();
        while (rs.next()) {
          ECDListModel.addElement(rs.getString("ECD"));
        }
  
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dlgSize = this.getPreferredSize();
        Point loc = this.getLocation();
        // The dialog is centred and offset by its current location: with a screen 1920 wide, a
        // dialog 400 wide and x at 0, x becomes 760.
        this.setLocation((screenSize.width - dlgSize.width) / 2 + loc.x, (screenSize.height - dlgSize.height) / 2 + loc.y);
        this.setModal(true);
        this.setVisible(true);
      }
    } catch(SQLException ex) { ShowMessage("Při práci s databází došlo k chybě"); ex.printStackTrace();}
    return Result;
  }
  
  private void ShowMessage(String Zprava) {
    JOptionPane.showMessageDialog(null, Zprava, "JCADR", JOptionPane.ERROR_MESSAGE);
  }

  void jButton1_actionPerformed(ActionEvent e) {
    // If nothing is selected this is null, not "".
    Result = (String)jList1.getSelectedValue();
    this.setVisible(false);
  }

  void jButton2_actionPerformed(ActionEvent e) {
    Result = "";
    this.setVisible(false);
  }
}
