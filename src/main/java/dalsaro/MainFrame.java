/*
 * Shows the list of auctions (dražba) stored in the database and lets the user create, open, copy
 * or delete one. Construction first runs a password check through UlozeneHeslo and dlgPassword and
 * ends the process if it fails. Only after that does it build the menus, toolbar and table, load
 * client settings from JCADR.cfg and fill the table. The table rows and the Indexy list are kept
 * parallel, so row i shows the record whose ID is Indexy.get(i), and every action on the selected
 * row reads its ID from there. The nastaveni object is passed to the settings dialog and to every
 * VDFrame opened from here.
 */
package dalsaro;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;

public class MainFrame extends JFrame {
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Record IDs in the same order as the table rows. It is null until the first NacistDatabazi
   * call, which replaces it with a new list on each reload.
   */
  ArrayList<Long> Indexy;
  JPanel contentPane;
  JScrollPane jScrollPane1 = new JScrollPane();
  NotEditTableModel VDTableModel = new NotEditTableModel();
  JTable jTable1 = new JTable(VDTableModel);
  JMenuBar jMenuBar1 = new JMenuBar();
  JMenu jMenuFile = new JMenu();
  JMenuItem jMenuFileSettings = new JMenuItem();
  JMenuItem jMenuFileHeslo = new JMenuItem();
  JMenuItem jMenuFileExit = new JMenuItem();
  JMenu jMenuDrazba = new JMenu();
  JMenuItem jMenuDrazbaNew = new JMenuItem();
  JMenuItem jMenuDrazbaOpen = new JMenuItem();
  JMenuItem jMenuDrazbaCopy = new JMenuItem();
  JMenuItem jMenuDrazbaDelete = new JMenuItem();
  JMenu jMenuHelp = new JMenu();
  JMenuItem jMenuHelpAbout = new JMenuItem();
  JToolBar jToolBar = new JToolBar();
  ImageIcon imgOpen = new ImageIcon(MainFrame.class.getResource("openFile.png"));
  ImageIcon imgClose = new ImageIcon(MainFrame.class.getResource("closeFile.png"));
  ImageIcon imgHelp = new ImageIcon(MainFrame.class.getResource("help.png"));
  ImageIcon imgNew = new ImageIcon(MainFrame.class.getResource("new.gif"));
  ImageIcon imgEdit = new ImageIcon(MainFrame.class.getResource("news.gif"));
  ImageIcon imgDelete = new ImageIcon(MainFrame.class.getResource("delete.gif"));
  JButton btnOpen = new JButton();
  JButton btnNew = new JButton();
  JButton btnCopy = new JButton();
  JButton btnDelete = new JButton();
  JLabel statusBar = new JLabel();
  /**
   * Starts as a default instance. NacistKlienta replaces it when JCADR.cfg exists.
   */
  Nastaveni nastaveni = new Nastaveni();

  //Construct the frame
  public MainFrame() {
    // Exceptions from jbInit are only printed, so a failure partway through leaves a partly built
    // frame.
    try {
      setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {
      
    // overeni hesla
    UlozeneHeslo PWD = new UlozeneHeslo();
    if (!PWD.isReady()) {
        Global.ShowError("Soubory aplikace nebyly nalezeny, nebo jsou poškozeny.\nProsím, proveďte odinstalaci a nainstalujte produkt znovu");
        System.exit(0);
    }
    // The stored password "Konec" marks the application as locked after too many failed attempts,
    // so startup stops here.
    if (PWD.getHeslo().equals("Konec")) {
        Global.ShowError("Opětovné nesprávné zadání hesla způsobilo zablokování aplikace.\nPro odblokování je potřeba aplikaci odinstalovat a znovu nainstalovat");
        System.exit(0);
    }
    
    int Styl; // 1 = prvni inicializace hesla, 2 = vstup
    // The stored value "Nezname" means no password has been set yet. The dialog then opens in NEW
    // mode and the value entered becomes the password.
    if (PWD.getHeslo().equals("Nezname")) {
        Styl = dlgPassword.NEW;
        Global.ShowInfo("Při prvním spuštění aplikace je potřeba inicializovat uživatelské heslo.\nHeslem, které nyní vložíte, se budete muset přihlásit při každém následujícím spuštění.\nPozději můžete toto heslo změnit pomocí nabídky CADR PCJ VD / Změna hesla");
    }
    else Styl = dlgPassword.ENTER;
    dlgPassword dlg = new dlgPassword(this,Styl);
    boolean PokracovatVeSpusteni = dlg.Execute();
    if (PokracovatVeSpusteni) {
        if (Styl == dlgPassword.NEW) {
            PWD.setHeslo(dlg.getHeslo(1).trim()); 
            PWD.setPocet(0);
            if (!PWD.Konzervovat()) {
                Global.ShowError("Při nastavování nového hesla nastala chyba, pravděpodobně\nbude nutné celou aplikaci přeinstalovat");
                System.exit(0);
            }
        }
        else {
            // The attempt counter continues from the stored value, so failures from earlier runs
            // count toward Global.MaxPocetPokusu. For example, with a limit of 3 and a stored
            // count of 1, the first entry raises it to 2, one wrong retry raises it to 3, and the
            // loop stops.
            PWD.setPocet(PWD.getPocet() + 1);
            // Asks again only while the count is under the limit, the password is wrong and the
            // user has not cancelled.
            while (PWD.getPocet() < Global.MaxPocetPokusu && !dlg.getHeslo(1).trim().equals(PWD.getHeslo()) && PokracovatVeSpusteni) {
                Global.ShowError("Zadané heslo je neplatné"); 
                PokracovatVeSpusteni = dlg.Execute();
                PWD.setPocet(PWD.getPocet() + 1);
            }
            // The loop ended at the limit with a wrong password and no cancel, so "Konec" is
            // stored and the application stays locked on later starts.
            if (PokracovatVeSpusteni && (!dlg.getHeslo(1).trim().equals(PWD.getHeslo())) && PWD.getPocet()>=Global.MaxPocetPokusu) {
                PokracovatVeSpusteni = false;
                PWD.setHeslo("Konec"); 
                if (!PWD.Konzervovat()) {
                    Global.ShowError("Opětovné nesprávné zadání hesla způsobilo zablokování aplikace.\nPro odblokování je potřeba aplikaci odinstalovat a znovu nainstalovat");
                    System.exit(0);
                }
            }
            else {
                // A correct password resets the count. A cancel takes back the increment for the
                // cancelled dialog, so earlier wrong entries remain counted.
                if (PokracovatVeSpusteni && dlg.getHeslo(1).trim().equals(PWD.getHeslo())) PWD.setPocet(0);
                if (!PokracovatVeSpusteni) PWD.setPocet(PWD.getPocet()-1);
                if (!PWD.Konzervovat()) {
                    Global.ShowError("Při nastavování nového hesla nastala chyba, pravděpodobně\nbude nutné celou aplikaci přeinstalovat");
                    System.exit(0);
                }
            }
        }
    }
    // The dialog is disposed in every branch before the process may exit.
    dlg.dispose();
    if (!PokracovatVeSpusteni) System.exit(0);
    
    if (Styl == dlgPassword.NEW) {
        Global.ShowInfo("Údaje vyplněné v dialogu Nastavení se použijí při každé nové objednávce.\nPozději můžete tyto údaje změnit pomocí nabídky CADR PCJ VD / Nastavení");
        // On first run the settings dialog opens before the frame has a size. Because of this,
        // jMenuFileSettings_actionPerformed centers it on the screen.
        jMenuFileSettings_actionPerformed(null);
    }
    
    // Global.Frame is set only after the password check has passed.
    Global.Frame = this;
    
    this.setSize(new Dimension(800, 600));
    JPanel contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(borderLayout1);
    this.setTitle("CADR PCJ VD");
    this.addWindowListener(new MainFrame_this_windowAdapter(this));
    statusBar.setText(" ");
    jMenuFile.setText("CADR PCJ VD");
    jMenuFileSettings.setText("Nastavení");
    jMenuFileSettings.addActionListener(new MainFrame_jMenuFileSettings_ActionAdapter(this));

    jMenuFileHeslo.setText("Změna hesla");
    jMenuFileHeslo.addActionListener(new MainFrame_jMenuFileHeslo_actionAdapter(this));

    jMenuFileExit.setText("Konec");
    jMenuFileExit.addActionListener(new MainFrame_jMenuFileExit_ActionAdapter(this));
    jMenuDrazba.setText("Dražba");
    jMenuDrazbaNew.setText("Nová dražba");
    jMenuDrazbaNew.addActionListener(new MainFrame_btnNew_actionAdapter(this));
    jMenuDrazbaOpen.setText("Otevřít dražbu");
    jMenuDrazbaOpen.addActionListener(new MainFrame_btnOpen_actionAdapter(this));
    jMenuDrazbaCopy.setText("Kopie dražby");
    jMenuDrazbaCopy.addActionListener(new MainFrame_btnCopy_actionAdapter(this));
    jMenuDrazbaDelete.setText("Smazat dražbu");
    jMenuDrazbaDelete.addActionListener(new MainFrame_btnDelete_actionAdapter(this));
    jMenuHelp.setAction(null);
    jMenuHelp.setText("O aplikaci");

    jMenuHelpAbout.setText("O aplikaci");
    jMenuHelpAbout.addActionListener(new MainFrame_jMenuHelpAbout_ActionAdapter(this));
    jMenuBar1.add(jMenuFile);
    jMenuFile.add(jMenuFileSettings);
    jMenuFile.add(jMenuFileHeslo);
    jMenuFile.add(jMenuFileExit);
    jMenuBar1.add(jMenuDrazba);
    jMenuDrazba.add(jMenuDrazbaNew);
    jMenuDrazba.add(jMenuDrazbaOpen);
    jMenuDrazba.add(jMenuDrazbaCopy);
    jMenuDrazba.add(jMenuDrazbaDelete);
    jMenuBar1.add(jMenuHelp);
    jMenuHelp.add(jMenuHelpAbout);

    this.setJMenuBar(jMenuBar1);
    btnNew.addActionListener(new MainFrame_btnNew_actionAdapter(this));
    btnOpen.addActionListener(new MainFrame_btnOpen_actionAdapter(this));
    btnCopy.addActionListener(new MainFrame_btnCopy_actionAdapter(this));
    btnDelete.addActionListener(new MainFrame_btnDelete_actionAdapter(this));
    jTable1.addMouseListener(new MainFrame_jTable1_mouseAdapter(this));
    btnOpen.setIcon(imgOpen);
    btnOpen.setPreferredSize(new Dimension(75, 26));
    btnOpen.setText("Otevřít");
    btnOpen.setToolTipText("Načíst údaje k vybranému případu");
    btnNew.setIcon(imgNew);
    btnNew.setPreferredSize(new Dimension(75, 26));
    btnNew.setText("Nová");
    btnNew.setToolTipText("Založit novou dražbu");
    btnCopy.setIcon(imgEdit);
    btnCopy.setPreferredSize(new Dimension(75, 26));
    btnCopy.setText("Kopírovat");
    btnCopy.setToolTipText("Vytvořit novou dražbu prostřednictvím již existujícího záznamu");
    btnDelete.setIcon(imgDelete);
    btnDelete.setPreferredSize(new Dimension(75, 26));
    btnDelete.setText("Smazat");
    btnDelete.setToolTipText("Vymazat vybranou dražbu z databáze");
    contentPane.add(jToolBar, BorderLayout.NORTH);
    jToolBar.add(btnOpen);
    jToolBar.add(btnNew);
    jToolBar.add(btnCopy);
    jToolBar.add(btnDelete);

    contentPane.add(statusBar, BorderLayout.SOUTH);
    this.setIconImage(Toolkit.getDefaultToolkit().createImage(MainFrame.class.getResource("news.gif")));
    contentPane.add(jScrollPane1, BorderLayout.CENTER);
    jTable1.setEnabled(true);
    VDTableModel.addColumn("Číslo dražby");
    VDTableModel.addColumn("Název dražby");
    VDTableModel.addColumn("Datum dražby");
    jTable1.getColumnModel().getColumn(0).setPreferredWidth(150);
    jTable1.getColumnModel().getColumn(1).setPreferredWidth(500);
    jTable1.getColumnModel().getColumn(2).setPreferredWidth(200);
    jScrollPane1.getViewport().add(jTable1, null);
    
    // This runs after the first-run settings dialog, so the file just saved there is read back
    // into nastaveni.
    NacistKlienta();
    Global.LoadOstatniNastaveni();
    NacistDatabazi();
  }

  //File | Exit action performed
  protected void jMenuFileExit_actionPerformed(ActionEvent e) {
    // Closes the HSQL connection before ending the process.
    DataUtils.closeHSQLConn();
    System.exit(0);
  }

  //Help | About action performed
  protected void jMenuHelpAbout_actionPerformed(ActionEvent e) {
    MainFrame_AboutBox dlg = new MainFrame_AboutBox(this);
    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = this.getSize();
    Point loc = this.getLocation();
    // Centers the dialog over the frame. For example, an 800x600 frame at (100,50) with a 400x300
    // dialog gives (300,200).
    dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    dlg.setModal(true);
    dlg.pack();
    dlg.setVisible(true);
  }

  protected void jMenuFileSettings_actionPerformed(ActionEvent e) {
               
    dlgNastaveni dlg = new dlgNastaveni(this);
    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = this.getSize();
    // A height under 50 means the frame is not laid out yet, as when called from jbInit. The
    // screen size is then used instead, with loc still added.
    if (frmSize.getHeight()<50) frmSize = Toolkit.getDefaultToolkit().getScreenSize();
    Point loc = this.getLocation();
    dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    dlg.setModal(true);
    dlg.pack();
    // Settings are written to disk only when the dialog returns true.
    if (dlg.Execute(nastaveni)) UlozitKlienta();
  }

  /**
   * Checks the old password against the same persisted attempt counter used at startup, locks the
   * application with "Konec" at the limit, and otherwise stores the new password.
   */
  protected void jMenuFileHeslo_actionPerformed(ActionEvent e) {
    UlozeneHeslo PWD = new UlozeneHeslo();
    String S = PWD.getHeslo();
    int Poc = PWD.getPocet();
    dlgPassword dlg = new dlgPassword(this,dlgPassword.CHANGE);
    boolean ProvestZmenu = dlg.Execute();
    // Poc starts from the stored count, so the counting matches startup.
    Poc++;
    while (Poc < Global.MaxPocetPokusu && !dlg.getHeslo(1).trim().equals(S) && ProvestZmenu) {
        Global.ShowError("Zadané heslo je neplatné"); 
        ProvestZmenu = dlg.Execute();
        Poc++;
    }
    // The limit was reached while the old password was still wrong and the user had not cancelled.
    if (Poc >= Global.MaxPocetPokusu && !dlg.getHeslo(1).trim().equals(S) && ProvestZmenu) {
        ProvestZmenu = false;
        PWD.setHeslo("Konec"); 
        PWD.setPocet(Poc);
        PWD.Konzervovat();
        Global.ShowError("Opětovné nesprávné zadání hesla způsobilo zablokování aplikace. Pro odblokování je potřeba aplikaci odinstalovat a znovu nainstalovat");
    }
    // This also runs after the lockout branch above, because that branch sets ProvestZmenu to
    // false. The count is then lowered by one and saved again while "Konec" stays stored.
    if (!ProvestZmenu) {
        Poc--;
        PWD.setPocet(Poc);
        PWD.Konzervovat();
    }
    // The first field is checked against the old password, and the second field becomes the new
    // password.
    if (ProvestZmenu && (dlg.getHeslo(1).trim().equals(S))) {
        PWD.setHeslo(dlg.getHeslo(2).trim()); 
        PWD.setPocet(0);
        PWD.Konzervovat();
    }
    dlg.dispose();
    // Ends the process once the password has been set to "Konec" in this call.
    if (PWD.getHeslo().equals("Konec")) System.exit(0);
  }

  protected void jTable1_mouseClicked(MouseEvent e) {
    // Only a left-button double click opens the selected auction.
    if (e.getButton() == MouseEvent.BUTTON1 && e.getClickCount()==2) {
      btnOpen_actionPerformed(null);
    }

  }

  protected void btnNew_actionPerformed(ActionEvent e) {
    ZpracovaniObjednavky(null);
  }

  protected void btnOpen_actionPerformed(ActionEvent e) {
    // Does nothing when no row is selected.
    if (jTable1.getSelectedRow() >= 0) {
      ZpracovaniObjednavky(Indexy.get(jTable1.getSelectedRow()));
    }
  }

  protected void btnCopy_actionPerformed(ActionEvent e) {
    if (jTable1.getSelectedRow() >= 0) {
      // Opens the selected record with true as noveId.
      ZpracovaniObjednavky(Indexy.get(jTable1.getSelectedRow()), true);
    }
  }

  protected void btnDelete_actionPerformed(ActionEvent e) {
    // Rows are removed from the list only when both deletes succeed, which keeps Indexy and the
    // model in step. Indexy is updated first, while the selected row still points at the deleted
    // record.
    if (jTable1.getSelectedRow() >= 0 && SmazatDrazbu(Indexy.get(jTable1.getSelectedRow()))) {
      Indexy.remove(jTable1.getSelectedRow());
      VDTableModel.removeRow(jTable1.getSelectedRow());
    }
  }

  private void ZpracovaniObjednavky(Long drazbaId) {
      ZpracovaniObjednavky(drazbaId, false);
  }

  private void ZpracovaniObjednavky(Long drazbaId, boolean noveId) {
    // A null drazbaId is passed for a new auction.
    VDFrame dlgDrazba = new VDFrame(this, nastaveni, drazbaId, noveId);
    Dimension dlgSize = dlgDrazba.getPreferredSize();
    // Centered on the screen rather than on the main frame.
    Dimension frmSize = Toolkit.getDefaultToolkit().getScreenSize();
    dlgDrazba.setLocation((frmSize.width - dlgSize.width) / 2, (frmSize.height - dlgSize.height) / 2);
    dlgDrazba.pack();
    dlgDrazba.setVisible(true);

  }

  private boolean SmazatDrazbu(Long drazbaId) {
    try {
      // The auction row is deleted before its subjects. If the second call throws, the first
      // delete is already done and false is returned, so the table row stays.
      DataUtils.deleteDrazba(drazbaId);
      DataUtils.deleteSubjektyDrazby(drazbaId);
    }
    catch (SQLException e) {
      Global.ShowError("Při mazání záznamu o dražbě nastala chyba\n" + e.getMessage());
      return false;
    }
    return true;
  }

  private void UlozitKlienta() {
    // Serializes nastaveni to JCADR.cfg in the working directory. Any exception only shows an
    // error.
    try (FileOutputStream file = new FileOutputStream("JCADR.cfg")) {
      ObjectOutputStream out = new ObjectOutputStream(file);
      out.writeObject(nastaveni);
      out.flush();
    }
    catch (Exception ex) {
      Global.ShowError("Při ukládání nastavení klienta došlo k chybě");
    }
  }

  private void NacistKlienta() {
    try {
      File F = new File("JCADR.cfg");
      // A missing file is not an error, and the default settings stay in place.
      if (!F.exists()) return;
      try (FileInputStream file = new FileInputStream(F)) {
        ObjectInputStream input = new ObjectInputStream(file);
        nastaveni = (Nastaveni)input.readObject();
      }
    }
    catch (Exception e) {
      Global.ShowError("Při načítání nastavení klienta došlo k chybě");
    }
  }
  protected void NacistDatabazi() {
    NacistDatabazi(-1);
  }
  
  protected void NacistDatabazi(long drazbaId) {
      // An argument of -1 means "keep the current selection": the selected row's ID is read before
      // Indexy is replaced.
      if (drazbaId == -1 && jTable1.getSelectedRow()>=0) {
          drazbaId = Indexy.get(jTable1.getSelectedRow()).longValue();
      }
      // The ID list and the model are cleared together so they stay parallel as rows are added.
      Indexy = new ArrayList<Long> (10);
      VDTableModel.setRowCount(0);
    try {
     // When only the table DRAZBY exists and DRAZBA does not, the data is moved over first.
     if (!DataUtils.tableExists("DRAZBA") && DataUtils.tableExists("DRAZBY")) 
         DataUtils.dataTransfer();

     if (DataUtils.tableExists("DRAZBA")) {
        ResultSet Tabulka = DataUtils.getListData("nazev");
        if (Tabulka != null)
          try {
            while (Tabulka.next()) {
              // A null auction date is shown as "nezadáno".
              String[] Data = {
                  Tabulka.getString("ecd"), Tabulka.getString("NAZEV"),
                  Tabulka.getDate("DATUMDRAZBY") == null ? "nezadáno" :
                  Global.dateToString(Tabulka.getDate("DATUMDRAZBY"))};
              VDTableModel.addRow(Data);
              Indexy.add(Tabulka.getLong("ID"));
            }
            if (jTable1.getRowCount()>0) {
                // Reselects the remembered record by ID, or the first row if it is no longer
                // present. For example, ID 42 landing at position 5 after reload selects row 5.
                int i = Indexy.indexOf(drazbaId);
                if (i == -1) i = 0;
                jTable1.setRowSelectionInterval(i,i);
            }
          }
          catch (SQLException ex) {
              Global.ShowError("Při práci s databází došlo k chybě");
              ex.printStackTrace();
          }
      }
    }
    catch (Exception ex) {
        
        // kdyz se nepodari pripojeni k databazi
        File zaloha = new File("BCADRDB.script");
        // Any exception not handled above is treated as a database failure. If the backup
        // BCADRDB.script exists, it is copied to RCADRDB.script and the user is told a restore
        // happens on restart.
        if (zaloha.exists()) {
            Global.CopyFile("BCADRDB.script", "RCADRDB.script");
            Global.ShowError("Databáze je poškozena a nelze s ní pracovat. Po restartu aplikace \nbude provedena obnova databáze ze záložní kopie");
        }
        ex.printStackTrace();
    }
  }



  public void this_windowClosing(WindowEvent e) {
    // Closes the database connection. The EXIT_ON_CLOSE setting from the constructor then ends the
    // process.
    DataUtils.closeHSQLConn();
  }
}
