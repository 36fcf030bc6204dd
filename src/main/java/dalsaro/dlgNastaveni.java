/*
 * A modal settings dialog that edits a Nastaveni record in place. Execute copies the record's
 * fields into the form controls, substituting a fixed default text when the central address is
 * null or empty. It then shows the dialog and blocks until the dialog is hidden, returning whether
 * OK was pressed. OK copies every control back into that same record object, so the caller's
 * object changes directly, while Storno and the window close button leave it untouched. Both tabs
 * place their controls at absolute coordinates, and the two browse buttons fill path fields from
 * file choosers.
 */
package dalsaro;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.obdenix.extendedfields.ExtendedTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class dlgNastaveni extends JDialog {
    /**
     * Record given to Execute and written back by btnOK_actionPerformed, so Execute must run
     * before OK can be pressed.
     */
    Nastaveni nastaveni;

    /**
     * Builds the components in jbInit, then pack sizes the window to the laid-out preferred sizes.
     * An exception from jbInit is only printed, so the dialog is still created but may be partly
     * built. With DISPOSE_ON_CLOSE, closing the window skips btnOK_actionPerformed and leaves
     * result false, the same outcome as Storno.
     */
    public dlgNastaveni(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            jbInit();
            pack();
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Always modal, which Execute depends on so that setVisible(true) waits for the user.
     */
    public dlgNastaveni(Frame frame) {
        this(frame, "Nastavení", true);
    }

    /**
     * Stays false unless OK is pressed; Execute returns it once the dialog hides.
     */
    boolean result = false;
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JTabbedPane TabPane = new JTabbedPane();
    JPanel PanelTlacitka = new JPanel();
    JPanel PanelIdentifikace = new JPanel();
    JPanel PanelObecne = new JPanel();
    XYLayout xYLayout1 = new XYLayout();
    XYLayout xYLayout2 = new XYLayout();
    ExtendedTextField NastaveniNazev = new ExtendedTextField(250);
    JLabel jLabel3 = new JLabel();
    ExtendedTextField NastaveniIC1 = new ExtendedTextField(8, ExtendedTextField.CHAR_SUBSET_DIGITS);
    ExtendedTextField NastaveniIC2 = new ExtendedTextField(2, ExtendedTextField.CHAR_SUBSET_DIGITS);
    JLabel jLabel4 = new JLabel();
    ExtendedTextField NastaveniDIC = new ExtendedTextField(14);
    JLabel jLabel5 = new JLabel();
    ExtendedTextField NastaveniSidlo = new ExtendedTextField(250);
    JLabel jLabel6 = new JLabel();
    ExtendedTextField NastaveniKontakt = new ExtendedTextField(250);
    JLabel jLabel7 = new JLabel();
    ExtendedTextField NastaveniTelefon = new ExtendedTextField(14);
    JLabel jLabel8 = new JLabel();
    ExtendedTextField NastaveniAdresaFakturacni = new ExtendedTextField(150);
    JLabel jLabel9 = new JLabel();
    ExtendedTextField NastaveniAdresaZasilaci = new ExtendedTextField(150);
    JLabel lblNastaveniAdresaOznameni = new JLabel();
    ExtendedTextField NastaveniAdresaOznameni = new ExtendedTextField(150);
    JLabel jLabel10 = new JLabel();
    ExtendedTextField NastaveniUcet = new ExtendedTextField(150);
    JLabel jLabel11 = new JLabel();
    ExtendedTextField NastaveniKodBanky = new ExtendedTextField(4);
    JLabel lblOstatniNastaveni = new JLabel("Ostatní nastavení");
    JLabel jLabel12 = new JLabel();
    JTextField NastaveniAdresar = new JTextField();
    JButton btnNastaveniAdresar = new JButton();
    JLabel jLabel13 = new JLabel();
    JTextArea NastaveniCentralniAdresa = new JTextArea();
    JLabel lblNastaveniCrypta = new JLabel();
    JTextField NastaveniCrypta = new JTextField();
    JButton btnNastaveniCrypta = new JButton();

    /**
     * Swing consults an InputVerifier when focus tries to leave the component it is set on; jbInit
     * attaches these two to NastaveniIC1 and NastaveniKodBanky only.
     */
    LengthVerifier ICVerifier = new LengthVerifier(8, 12, LengthVerifier.DIGIT_SELECT, true);
    LengthVerifier KodBankyVerifier = new LengthVerifier(4, 4, LengthVerifier.DIGIT_SELECT, true);
    JButton btnOK = new JButton();
    JButton btnCancel = new JButton();

    /**
     * Returns true only if OK was pressed, in which case N now holds the edited values; otherwise
     * N is unchanged.
     */
    public boolean Execute(Nastaveni N) {
        nastaveni = N;

        NastaveniNazev.setText(N.Nazev);
        NastaveniIC1.setText(N.IC1);
        NastaveniIC2.setText(N.IC2);
        NastaveniDIC.setText(N.DIC);
        NastaveniSidlo.setText(N.Sidlo);
        NastaveniKontakt.setText(N.Kontakt);
        NastaveniTelefon.setText(N.Telefon);
        NastaveniAdresaFakturacni.setText(N.AdresaFakturacni);
        NastaveniAdresaZasilaci.setText(N.AdresaZasilaci);
        NastaveniUcet.setText(N.Ucet);
        NastaveniKodBanky.setText(N.KodBanky);
        NastaveniAdresar.setText(N.Adresar);
        // Both null and empty map to the built-in default text, so pressing OK without editing
        // saves that default into the record.
        if (N.CentralniAdresa == null || N.CentralniAdresa.length() == 0) {
            NastaveniCentralniAdresa.setText("Česká pošta, s.p.\nSPRÁVCE CENTRÁLNÍ ADRESY\nWolkerova 480\n749 20 Vítkov");
        }
        else {
            NastaveniCentralniAdresa.setText(N.CentralniAdresa);
        }
        NastaveniAdresaOznameni.setText(N.AdresaOznameni);
        NastaveniCrypta.setText(N.Crypta);

        // For a modal dialog this call does not return until a button handler or the close button
        // hides it. Only after that is result read.
        setVisible(true);

        return result;
    }

    /**
     * Wires each button to an adapter object that calls the matching public handler below, then
     * lays out both tabs and the button strip.
     */
    private void jbInit() throws Exception {
        PanelTlacitka.setMinimumSize(new Dimension(81, 30));
        PanelTlacitka.setPreferredSize(new Dimension(81, 30));
        btnNastaveniAdresar.addActionListener(
            new dlgNastaveni_btnNastaveniAdresar_actionAdapter(this));
        btnNastaveniCrypta.addActionListener(
            new dlgNastaveni_btnNastaveniCrypta_actionAdapter(this));
        btnCancel.addActionListener(new dlgNastaveni_btnCancel_actionAdapter(this));
        btnOK.addActionListener(new dlgNastaveni_btnOK_actionAdapter(this));
        getContentPane().add(TabPane, BorderLayout.CENTER);
        getContentPane().add(PanelTlacitka, BorderLayout.SOUTH);
        TabPane.addTab("Identifikace", PanelIdentifikace);
        TabPane.addTab("Obecné", PanelObecne);
        jLabel1.setText("Identifikace klienta");
        jLabel2.setText("Dražebník/název");
        jLabel3.setText("IČ");
        jLabel4.setText("DIČ");
        jLabel5.setText("Sídlo");
        jLabel6.setText("Kontaktní osoba - Organizátor");
        jLabel7.setText("Telefon");
        jLabel8.setText("Fakturu vystavit/adresa");
        jLabel9.setText("Fakturu zaslat/adresa");
        lblNastaveniAdresaOznameni.setText("Potvrzení objednávky zaslat (adresa nebo e-mail)");
        jLabel10.setText("Bankovní spojení");
        jLabel11.setText("Kód banky");
        jLabel12.setText("Adresář pro ukládání objednávek");
        jLabel13.setText("Centrální adresa");
        btnNastaveniAdresar.setText("...");
        NastaveniCentralniAdresa.setLineWrap(true);
        lblNastaveniCrypta.setText("Spouštěcí soubor aplikace Crypta");
        btnNastaveniCrypta.setText("...");
        // XYConstraints takes x, y, width and height, where -1 leaves that size to the component's
        // preferred size. Rows follow a fixed pitch: a label at y 24, its field at 40, and the
        // next label at 62, so each row adds 16 to reach the field and 22 more to reach the next
        // label.
        PanelIdentifikace.setLayout(xYLayout1);
        PanelIdentifikace.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        PanelIdentifikace.add(jLabel1, new XYConstraints(0, 0, -1, -1));
        jLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
        PanelIdentifikace.add(jLabel2, new XYConstraints(0, 24, -1, -1));
        PanelIdentifikace.add(NastaveniNazev, new XYConstraints(0, 40, 570, -1));
        PanelIdentifikace.add(jLabel3, new XYConstraints(0, 62, -1, -1));
        PanelIdentifikace.add(NastaveniIC1, new XYConstraints(0, 78, 100, -1));
        // The verifier sits on the first IC field alone; the two-character NastaveniIC2 beside it
        // at x 104 has none.
        NastaveniIC1.setInputVerifier(ICVerifier);
        PanelIdentifikace.add(NastaveniIC2, new XYConstraints(104, 78, 25, -1));
        PanelIdentifikace.add(jLabel4, new XYConstraints(133, 62, -1, -1));
        PanelIdentifikace.add(NastaveniDIC, new XYConstraints(133, 78, 150, -1));
        PanelIdentifikace.add(jLabel5, new XYConstraints(0, 100, -1, -1));
        PanelIdentifikace.add(NastaveniSidlo, new XYConstraints(0, 116, 416, -1));
        PanelIdentifikace.add(jLabel6, new XYConstraints(0, 138, -1, -1));
        PanelIdentifikace.add(NastaveniKontakt, new XYConstraints(0, 154, 416, -1));
        PanelIdentifikace.add(jLabel7, new XYConstraints(420, 138, -1, -1));
        PanelIdentifikace.add(NastaveniTelefon, new XYConstraints(420, 154, 150, -1));
        PanelIdentifikace.add(jLabel8, new XYConstraints(0, 176, -1, -1));
        PanelIdentifikace.add(NastaveniAdresaFakturacni, new XYConstraints(0, 192, 570, -1));
        PanelIdentifikace.add(jLabel9, new XYConstraints(0, 214, -1, -1));
        PanelIdentifikace.add(NastaveniAdresaZasilaci, new XYConstraints(0, 230, 570, -1));
        PanelIdentifikace.add(lblNastaveniAdresaOznameni, new XYConstraints(0, 252, -1, -1));
        PanelIdentifikace.add(NastaveniAdresaOznameni, new XYConstraints(0, 268, 570, -1));
        PanelIdentifikace.add(jLabel10, new XYConstraints(0, 290, -1, -1));
        PanelIdentifikace.add(NastaveniUcet, new XYConstraints(0, 306, 416, -1));
        PanelIdentifikace.add(jLabel11, new XYConstraints(420, 290, -1, -1));
        PanelIdentifikace.add(NastaveniKodBanky, new XYConstraints(420, 306, 100, -1));
        NastaveniKodBanky.setInputVerifier(KodBankyVerifier);
        PanelObecne.setLayout(xYLayout2);
        PanelObecne.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        PanelObecne.add(lblOstatniNastaveni, new XYConstraints(0, 0, -1, -1));
        lblOstatniNastaveni.setFont(new Font("Dialog", Font.BOLD, 12));
        PanelObecne.add(jLabel12, new XYConstraints(0, 20, -1, -1));
        PanelObecne.add(NastaveniAdresar, new XYConstraints(0, 36, 525, -1));
        // The field spans x 0 to 525 and the narrow browse button starts at 527, keeping the two
        // on one row. The Crypta row below uses the same geometry.
        PanelObecne.add(btnNastaveniAdresar, new XYConstraints(527, 36, 40, 20));
        PanelObecne.add(jLabel13, new XYConstraints(0, 58, -1, -1));
        // Fixed 280 by 100 box with line wrapping, so the multi-line default address shows without
        // horizontal scrolling.
        PanelObecne.add(NastaveniCentralniAdresa, new XYConstraints(0, 74, 280, 100));
        PanelObecne.add(lblNastaveniCrypta, new XYConstraints(0, 175, -1, -1));
        PanelObecne.add(btnNastaveniCrypta, new XYConstraints(527, 191, 40, 20));
        PanelObecne.add(NastaveniCrypta, new XYConstraints(0, 191, 525, -1));
        btnOK.setText("OK");
        btnCancel.setText("Storno");
        PanelTlacitka.add(btnOK);
        PanelTlacitka.add(btnCancel);
    }

    /**
     * Lets the user pick a folder and writes its absolute path into the field. Nothing reaches the
     * record until OK is pressed.
     */
    public void btnNastaveniAdresar_actionPerformed(ActionEvent e) {
        // Nastavení adresáře
        JFileChooser chooser = new JFileChooser();
        chooser.setApproveButtonText("Nastavit");
        chooser.setApproveButtonToolTipText("Nastavit vybraný adresář");
        chooser.setDialogTitle("Nastavení adresáře");
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // A null parent places the chooser independently of this dialog. Any choice other than
        // approve leaves the field as it was.
        if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
            NastaveniAdresar.setText(chooser.getSelectedFile().getAbsolutePath());
        }
    }

    /**
     * Unlike the folder chooser, this one keeps JFileChooser's default of files only, since a
     * single launch file is wanted.
     */
    public void btnNastaveniCrypta_actionPerformed(ActionEvent e) {
        // Nastavení spouštěcího souboru
        JFileChooser chooser = new JFileChooser();
        chooser.setApproveButtonText("Nastavit");
        chooser.setApproveButtonToolTipText("Nastavit vybraný soubor pro spouštění aplikace Crypta");
        chooser.setDialogTitle("Nastavení spouštění");
        if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
            NastaveniCrypta.setText(chooser.getSelectedFile().getAbsolutePath());
        }
    }

    /**
     * Only hides the dialog, so Execute resumes with result still false and the record untouched.
     */
    public void btnCancel_actionPerformed(ActionEvent e) {
        setVisible(false);
    }

    /**
     * Copies all fifteen controls back into the record, overwriting each field even when it was
     * not edited.
     */
    public void btnOK_actionPerformed(ActionEvent e) {
        nastaveni.Nazev = NastaveniNazev.getText();
        nastaveni.IC1 = NastaveniIC1.getText();
        nastaveni.IC2 = NastaveniIC2.getText();
        nastaveni.DIC = NastaveniDIC.getText();
        nastaveni.Sidlo = NastaveniSidlo.getText();
        nastaveni.Kontakt = NastaveniKontakt.getText();
        nastaveni.Telefon = NastaveniTelefon.getText();
        nastaveni.AdresaFakturacni = NastaveniAdresaFakturacni.getText();
        nastaveni.AdresaZasilaci = NastaveniAdresaZasilaci.getText();
        nastaveni.Ucet = NastaveniUcet.getText();
        nastaveni.KodBanky = NastaveniKodBanky.getText();
        nastaveni.Adresar = NastaveniAdresar.getText();
        nastaveni.CentralniAdresa = NastaveniCentralniAdresa.getText();
        nastaveni.AdresaOznameni = NastaveniAdresaOznameni.getText();
        nastaveni.Crypta = NastaveniCrypta.getText();

        // result is set before hiding, so it is already true when the blocked Execute call resumes
        // and returns it.
        result = true;
        setVisible(false);
    }
}
