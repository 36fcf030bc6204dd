/*
 * Builds a Swing form for one auction record: the organiser's details, the auction data and
 * eighteen related-party slots. It loads an existing record from the database, checks it, turns it
 * into a text summary and saves it. The constructor runs jbInit to create the components and fill
 * the combo boxes, resets the form, and then loads a record by id if one is given. The owning
 * MainFrame is disabled while this window is open, and this_windowClosing re-enables and refreshes
 * it. The selections in VDTyp, VDDrazba and VDElektronickaDrazba decide which group boxes are
 * visible and which place fields are active. They also decide what the checks, the summary text,
 * the TVerejnaDrazba object and the database row contain. The order button runs a fixed chain:
 * checks, summary preview, file dialog, RTF file, optional printing, database save, and launching
 * an external program.
 */
package dalsaro;

import com.borland.jbcl.control.GroupBox;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.obdenix.extendedfields.ExtendedTextField;
import com.obdenix.extendedfields.FloatTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.Document;
import javax.swing.text.MaskFormatter;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.rtf.RTFEditorKit;

/**
 * Most fields are components created when the frame is constructed and placed by jbInit with
 * absolute XYConstraints. The fields named VD... hold the values read by the check, summary,
 * object-copy and save methods.
 */
public class VDFrame extends JFrame {

    JPanel contentPane;
    BorderLayout borderLayout1 = new BorderLayout();
    JButton btnCancel = new JButton();
    JButton btnSave = new JButton();
    JButton btnObjednavka = new JButton();
    ImageIcon image1 = new ImageIcon(VDFrame.class.getResource("new.png"));
    ImageIcon image2 = new ImageIcon(VDFrame.class.getResource("openFile.png"));
    ImageIcon image3 = new ImageIcon(VDFrame.class.getResource("done.png"));
    JPanel statusBar = new JPanel();
    JScrollPane jScrollPane2 = new JScrollPane();
    JPanel jPanel3 = new JPanel();
    XYLayout xYLayout15 = new XYLayout();
    JLabel jLabel112 = new JLabel();
    JLabel jLabel113 = new JLabel();
    JLabel jLabel114 = new JLabel();
    JLabel jLabel115 = new JLabel();
    JLabel jLabel116 = new JLabel();
    /**
     * Holds the record date as text. jbInit gives it a digit mask and DatumVerifier, and
     * VymazaniVerejneDrazby refills it with today's date after each reset.
     */
    JFormattedTextField VDDatum = new JFormattedTextField();
    JLabel lblVDElektronickaDrazba = new JLabel();
    /**
     * The selected index is used as an index into Ciselnik.Ciselnik16. The code compares the
     * resulting code with "A" and "N" to switch between web-address entry and region/municipality
     * entry.
     */
    JComboBox VDElektronickaDrazba = new JComboBox<>();
    /**
     * Only blankness is checked before Integer.parseInt reads this value in
     * VerejnaDrazbaDoObjektu. VymazaniVerejneDrazby resets it to one page.
     */
    ExtendedTextField VDPocetStran = new ExtendedTextField(3, ExtendedTextField.CHAR_SUBSET_DIGITS);
    XYLayout xYLayout16 = new XYLayout();
    /**
     * The selected index drives Ciselnik.isVyhlaskaLike, Ciselnik.isProtokolLike and
     * Ciselnik.getC11Value. Those results decide the visible boxes, the required fields and which
     * summary sections appear.
     */
    JComboBox VDTyp = new JComboBox<>();
    /**
     * The selected index maps into Ciselnik.Ciselnik9 when saving. Both the "DRP" code and index 0
     * change behaviour: index 0 selects the full first-auction layout in VDTyp_itemStateChanged.
     */
    JComboBox VDDrazba = new JComboBox<>();
    /**
     * VDForma and VDFormat are hidden in jbInit but are still reset and filled, and their selected
     * indexes are still copied into TVerejnaDrazba.
     */
    JComboBox VDForma = new JComboBox<>();
    JComboBox VDFormat = new JComboBox<>();
    GroupBox groupBox13 = new GroupBox();
    /**
     * This field is a JLabel rather than a text field, so the clearing loop in
     * VymazaniVerejneDrazby leaves its fixed text in place. That text still goes into the summary
     * and the object.
     */
    JLabel VDVec = new JLabel();
    XYLayout xYLayout17 = new XYLayout();
    GroupBox groupBox14 = new GroupBox();
    ExtendedTextField VDDrazebnikTelefon = new ExtendedTextField(14);
    ExtendedTextField VDDrazebnikAdresaFakturacni = new ExtendedTextField(150);
    ExtendedTextField VDDrazebnikAdresaOznameni = new ExtendedTextField(150);
    ExtendedTextField VDDrazebnikNazev = new ExtendedTextField(250);
    JLabel jLabel118 = new JLabel();
    JLabel jLabel119 = new JLabel();
    JLabel jLabel210 = new JLabel();
    JLabel jLabel211 = new JLabel();
    JLabel jLabel212 = new JLabel();
    JLabel jLabel213 = new JLabel();
    JLabel jLabel214 = new JLabel();
    JLabel jLabel215 = new JLabel();
    JLabel jLabel216 = new JLabel();
    JLabel jLabel217 = new JLabel();
    JLabel lblVDDrazebnikAdresaOznameni = new JLabel();
    ExtendedTextField VDDrazebnikKontakt = new ExtendedTextField(250);
    ExtendedTextField VDDrazebnikSidlo = new ExtendedTextField(250);
    /**
     * Each identification number is split over an IC1 and an IC2 field. The pair is passed to the
     * setters as two strings and printed joined by a space in the summary.
     */
    ExtendedTextField VDDrazebnikIC1 = new ExtendedTextField(8, ExtendedTextField.CHAR_SUBSET_DIGITS);
    ExtendedTextField VDDrazebnikIC2 = new ExtendedTextField(2, ExtendedTextField.CHAR_SUBSET_DIGITS);
    ExtendedTextField VDDrazebnikKodBanky = new ExtendedTextField(4, ExtendedTextField.CHAR_SUBSET_DIGITS);
    ExtendedTextField VDDrazebnikDIC = new ExtendedTextField(14);
    XYLayout xYLayout18 = new XYLayout();
    ExtendedTextField VDDrazebnikAdresaZasilaci = new ExtendedTextField(150);
    ExtendedTextField VDDrazebnikUcet = new ExtendedTextField(150);
    GroupBox groupBox15 = new GroupBox();
    /**
     * This box sits at almost the same position as VDPredmetBox. VDTyp_itemStateChanged shows at
     * most one of the two at a time.
     */
    GroupBox VDZnackaBox = new GroupBox();
    XYLayout xYLayout19 = new XYLayout();
    JLabel jLabel220 = new JLabel();
    /**
     * Shares the ICVerifier instance with the identification-number fields. Depending on the
     * selection, it is blanked before sending or required by KontrolaVerejneDrazby.
     */
    ExtendedTextField VDZnacka = new ExtendedTextField(8);
    JLabel jLabel221 = new JLabel();
    GroupBox VDOznaceniDrazby = new GroupBox();
    XYLayout VDOznaceniDrazbyLayout = new XYLayout();
    JLabel jLabel222 = new JLabel();
    ExtendedTextField VDEvidencniCislo = new ExtendedTextField(50);
    JLabel jLabel225 = new JLabel();
    ExtendedTextField VDNazev = new ExtendedTextField(250);
    JLabel jLabel223 = new JLabel();
    JLabel jLabel224 = new JLabel();
    JComboBox VDDruh = new JComboBox<>();
    GroupBox VDPredmetBox = new GroupBox();
    XYLayout xYLayout23 = new XYLayout();
    JComboBox VDPredmet = new JComboBox<>();
    GroupBox VDNavrhovatelBox = new GroupBox();
    XYLayout xYLayout24 = new XYLayout();
    JLabel jLabel226 = new JLabel();
    JLabel jLabel227 = new JLabel();
    ExtendedTextField VDNavrhovatelNazev = new ExtendedTextField(250);
    ExtendedTextField VDNavrhovatelIC1 = new ExtendedTextField(8, ExtendedTextField.CHAR_SUBSET_DIGITS);
    ExtendedTextField VDNavrhovatelIC2 = new ExtendedTextField(2, ExtendedTextField.CHAR_SUBSET_DIGITS);
    JLabel jLabel228 = new JLabel();
    ExtendedTextField VDNavrhovatelSidlo = new ExtendedTextField(250);
    /**
     * The owner, secured-party and lien boxes each have five numbered rows, and each row has a
     * name field and an IC1/IC2 pair. The numbering matches the DalsiSubjekt slot constants used
     * when loading and saving.
     */
    GroupBox VDVlastniciBox = new GroupBox();
    XYLayout xYLayout25 = new XYLayout();
    JLabel jLabel229 = new JLabel();
    JLabel jLabel230 = new JLabel();
    ExtendedTextField VDVlastnik1 = new ExtendedTextField(250);
    ExtendedTextField VDVlastnik1IC1 = new ExtendedTextField(8, ExtendedTextField.CHAR_SUBSET_DIGITS);
    ExtendedTextField VDVlastnik1IC2 = new ExtendedTextField(2, ExtendedTextField.CHAR_SUBSET_DIGITS);
    JLabel jLabel231 = new JLabel();
    JLabel jLabel232 = new JLabel();
    ExtendedTextField VDVlastnik2 = new ExtendedTextField(250);
    ExtendedTextField VDVlastnik2IC1 = new ExtendedTextField(8, ExtendedTextField.CHAR_SUBSET_DIGITS);
    ExtendedTextField VDVlastnik2IC2 = new ExtendedTextField(2, ExtendedTextField.CHAR_SUBSET_DIGITS);
    JLabel jLabel233 = new JLabel();
    JLabel jLabel234 = new JLabel();
    ExtendedTextField VDVlastnik3 = new ExtendedTextField(250);
    ExtendedTextField VDVlastnik3IC1 = new ExtendedTextField(8, ExtendedTextField.CHAR_SUBSET_DIGITS);
    ExtendedTextField VDVlastnik3IC2 = new ExtendedTextField(2, ExtendedTextField.CHAR_SUBSET_DIGITS);
    JLabel jLabel235 = new JLabel();
    JLabel jLabel236 = new JLabel();
    ExtendedTextField VDVlastnik4 = new ExtendedTextField(250);
    ExtendedTextField VDVlastnik4IC1 = new ExtendedTextField(8, ExtendedTextField.CHAR_SUBSET_DIGITS);
    ExtendedTextField VDVlastnik4IC2 = new ExtendedTextField(2, ExtendedTextField.CHAR_SUBSET_DIGITS);
    JLabel jLabel237 = new JLabel();
    JLabel jLabel238 = new JLabel();
    ExtendedTextField VDVlastnik5 = new ExtendedTextField(250);
    ExtendedTextField VDVlastnik5IC1 = new ExtendedTextField(8, ExtendedTextField.CHAR_SUBSET_DIGITS);
    ExtendedTextField VDVlastnik5IC2 = new ExtendedTextField(2, ExtendedTextField.CHAR_SUBSET_DIGITS);
    GroupBox VDDluznikBox = new GroupBox();
    XYLayout xYLayout26 = new XYLayout();
    JLabel jLabel239 = new JLabel();
    JLabel jLabel240 = new JLabel();
    ExtendedTextField VDDluznik = new ExtendedTextField(250);
    ExtendedTextField VDDluznikIC1 = new ExtendedTextField(8, ExtendedTextField.CHAR_SUBSET_DIGITS);
    ExtendedTextField VDDluznikIC2 = new ExtendedTextField(2, ExtendedTextField.CHAR_SUBSET_DIGITS);
    GroupBox VDZastavciBox = new GroupBox();
    XYLayout xYLayout27 = new XYLayout();
    JLabel jLabel241 = new JLabel();
    JLabel jLabel242 = new JLabel();
    ExtendedTextField VDZastavce1 = new ExtendedTextField(250);
    ExtendedTextField VDZastavce1IC1 = new ExtendedTextField(8, ExtendedTextField.CHAR_SUBSET_DIGITS);
    ExtendedTextField VDZastavce1IC2 = new ExtendedTextField(2, ExtendedTextField.CHAR_SUBSET_DIGITS);
    JLabel jLabel243 = new JLabel();
    JLabel jLabel244 = new JLabel();
    ExtendedTextField VDZastavce2 = new ExtendedTextField(250);
    ExtendedTextField VDZastavce2IC1 = new ExtendedTextField(8, ExtendedTextField.CHAR_SUBSET_DIGITS);
    ExtendedTextField VDZastavce2IC2 = new ExtendedTextField(2, ExtendedTextField.CHAR_SUBSET_DIGITS);
    JLabel jLabel245 = new JLabel();
    JLabel jLabel246 = new JLabel();
    ExtendedTextField VDZastavce3 = new ExtendedTextField(250);
    ExtendedTextField VDZastavce3IC1 = new ExtendedTextField(8, ExtendedTextField.CHAR_SUBSET_DIGITS);
    ExtendedTextField VDZastavce3IC2 = new ExtendedTextField(2, ExtendedTextField.CHAR_SUBSET_DIGITS);
    JLabel jLabel247 = new JLabel();
    JLabel jLabel248 = new JLabel();
    ExtendedTextField VDZastavce4 = new ExtendedTextField(250);
    ExtendedTextField VDZastavce4IC1 = new ExtendedTextField(8, ExtendedTextField.CHAR_SUBSET_DIGITS);
    ExtendedTextField VDZastavce4IC2 = new ExtendedTextField(2, ExtendedTextField.CHAR_SUBSET_DIGITS);
    JLabel jLabel249 = new JLabel();
    JLabel jLabel250 = new JLabel();
    ExtendedTextField VDZastavce5 = new ExtendedTextField(250);
    ExtendedTextField VDZastavce5IC1 = new ExtendedTextField(8, ExtendedTextField.CHAR_SUBSET_DIGITS);
    ExtendedTextField VDZastavce5IC2 = new ExtendedTextField(2, ExtendedTextField.CHAR_SUBSET_DIGITS);
    GroupBox VDZastavniPravaBox = new GroupBox();
    XYLayout xYLayout28 = new XYLayout();
    JLabel jLabel251 = new JLabel();
    JLabel jLabel252 = new JLabel();
    ExtendedTextField VDZastavniPravo1 = new ExtendedTextField(250);
    ExtendedTextField VDZastavniPravo1IC1 = new ExtendedTextField(8, ExtendedTextField.CHAR_SUBSET_DIGITS);
    ExtendedTextField VDZastavniPravo1IC2 = new ExtendedTextField(2, ExtendedTextField.CHAR_SUBSET_DIGITS);
    JLabel jLabel253 = new JLabel();
    JLabel jLabel254 = new JLabel();
    ExtendedTextField VDZastavniPravo2 = new ExtendedTextField(250);
    ExtendedTextField VDZastavniPravo2IC1 = new ExtendedTextField(8, ExtendedTextField.CHAR_SUBSET_DIGITS);
    ExtendedTextField VDZastavniPravo2IC2 = new ExtendedTextField(2, ExtendedTextField.CHAR_SUBSET_DIGITS);
    JLabel jLabel255 = new JLabel();
    JLabel jLabel256 = new JLabel();
    ExtendedTextField VDZastavniPravo3 = new ExtendedTextField(250);
    ExtendedTextField VDZastavniPravo3IC1 = new ExtendedTextField(8, ExtendedTextField.CHAR_SUBSET_DIGITS);
    ExtendedTextField VDZastavniPravo3IC2 = new ExtendedTextField(2, ExtendedTextField.CHAR_SUBSET_DIGITS);
    JLabel jLabel257 = new JLabel();
    JLabel jLabel258 = new JLabel();
    ExtendedTextField VDZastavniPravo4 = new ExtendedTextField(250);
    ExtendedTextField VDZastavniPravo4IC1 = new ExtendedTextField(8, ExtendedTextField.CHAR_SUBSET_DIGITS);
    ExtendedTextField VDZastavniPravo4IC2 = new ExtendedTextField(2, ExtendedTextField.CHAR_SUBSET_DIGITS);
    JLabel jLabel259 = new JLabel();
    JLabel jLabel260 = new JLabel();
    ExtendedTextField VDZastavniPravo5 = new ExtendedTextField(250);
    ExtendedTextField VDZastavniPravo5IC1 = new ExtendedTextField(8, ExtendedTextField.CHAR_SUBSET_DIGITS);
    ExtendedTextField VDZastavniPravo5IC2 = new ExtendedTextField(2, ExtendedTextField.CHAR_SUBSET_DIGITS);
    GroupBox VDMistoBox = new GroupBox();
    XYLayout xYLayout29 = new XYLayout();
    JLabel jLabel261 = new JLabel();
    /**
     * The region is stored and restored by its item text, not by its index, and only counts when
     * the electronic code is "N".
     */
    JComboBox VDRegion = new JComboBox<>();
    JLabel jLabel262 = new JLabel();
    ExtendedTextField VDObec = new ExtendedTextField(50);
    JLabel lblVDwww = new JLabel();
    /**
     * Starts with the optional-field background, is disabled when the electronic code is "N", and
     * is enabled with a white background when the code is "A".
     */
    ExtendedTextField VDwww = new ExtendedTextField(250);
    JLabel jLabel263 = new JLabel();
    ExtendedTextField VDMistoDrazby = new ExtendedTextField(250);
    GroupBox VDDatumBox = new GroupBox();
    XYLayout xYLayout30 = new XYLayout();
    JLabel jLabel264 = new JLabel();
    JLabel jLabel265 = new JLabel();
    /**
     * VDDatumDrazby, VDDatumJistota and VDDatum all use the same mask setup and the shared
     * DatumVerifier from jbInit.
     */
    JFormattedTextField VDDatumDrazby = new JFormattedTextField();
    JFormattedTextField VDDatumJistota = new JFormattedTextField();
    /**
     * Groups the two deposit-start radio buttons so that exactly one is selected. VDDatumJistota
     * is enabled only while VDRBJistotaDatum is the selected one.
     */
    ButtonGroup VDButtonGroup = new ButtonGroup();
    JRadioButton VDRBJistotaDatum = new JRadioButton();
    JRadioButton VDRBJistotaUverejneni = new JRadioButton();
    GroupBox VDCastkyBox = new GroupBox();
    XYLayout xYLayout31 = new XYLayout();
    JLabel jLabel266 = new JLabel();
    JLabel jLabel267 = new JLabel();
    JLabel jLabel268 = new JLabel();
    JLabel jLabel269 = new JLabel();
    /**
     * The amount fields are read three ways: getCompressedText for checks and the object, getText
     * for the summary, and Global.getLong for the database row.
     */
    FloatTextField VDNejnizsiPodani = new FloatTextField(12);
    FloatTextField VDJistota = new FloatTextField(12);
    FloatTextField VDCenaPredmetu = new FloatTextField(12);
    FloatTextField VDMinimalniPrihoz = new FloatTextField(12);
    GroupBox VDKatastrBox = new GroupBox();
    XYLayout xYLayout32 = new XYLayout();
    JLabel jLabel270 = new JLabel();
    JLabel jLabel271 = new JLabel();
    ExtendedTextField VDKatastralniUzemi = new ExtendedTextField(50);
    ExtendedTextField VDKatastralniUrad = new ExtendedTextField(50);
    GroupBox VDVydrazitelBox = new GroupBox();
    XYLayout xYLayout33 = new XYLayout();
    JLabel jLabel273 = new JLabel();
    FloatTextField VDVydrazenaCena = new FloatTextField(12);

    /**
     * A single ICVerifier instance is attached to every IC1 field and to VDZnacka, so changing its
     * settings affects all of them.
     */
    LengthVerifier ICVerifier = new LengthVerifier(8, 12, LengthVerifier.DIGIT_SELECT, true);
    LengthVerifier KodBankyVerifier = new LengthVerifier(4, 4, LengthVerifier.DIGIT_SELECT, true);
    DateVerifier DatumVerifier = new DateVerifier();

    /**
     * The light grey background (192, 192, 192) marks optional fields.
     * nastaveniProElektronickouDrazbu also applies it to whichever place field the current
     * electronic setting does not require.
     */
    private Color BarvaNepovinnych = new java.awt.Color(192, 192, 192);

    /**
     * Filled by VerejnaDrazbaDoRTF inside btnObjednavka_actionPerformed. UkazObjednavku,
     * UlozitObjednavku and VytisknoutObjednavku then read it, so it stays null until the order
     * flow reaches that step.
     */
    private String ObjednavkaString;
    private Nastaveni nastaveni;
    /**
     * The value -1 means the form has no stored record yet. ulozitData replaces it with the id
     * that DataUtils.saveDrazbaData returns, and this_windowClosing passes it to
     * MainFrame.NacistDatabazi.
     */
    private long drazbaId = -1;
    /**
     * Party records keyed by DalsiSubjekt type constants. The map is null until nacistDrazbu loads
     * one or updateSubjekt creates it for the first non-empty party row.
     */
    private Map<Integer, DalsiSubjekt> dalsiSubjekty;
    private MainFrame mainFrame;

    /**
     * A null drazbaId leaves a blank form. A non-null id loads that record; with novaDrazba true
     * the loaded data is treated as a copy, so saving does not reuse the original id.
     */
    public VDFrame(MainFrame frame, Nastaveni nastaveni, Long drazbaId, boolean novaDrazba) {
        try {

            this.nastaveni = nastaveni;
            mainFrame = frame;

            // jbInit must run first because it fills the combo boxes; the resets that follow set
            // indexes in them. jbInit already ends by calling VymazaniVerejneDrazby, so this call
            // resets the form a second time before any record is loaded.
            jbInit();
            VymazaniVerejneDrazby();

            if (drazbaId != null) {
                nacistDrazbu(drazbaId, novaDrazba);
            }

            // Disabling the main window keeps the user in this form. this_windowClosing, reached
            // through the close paths, is what enables it again.
            mainFrame.setEnabled(false);
        } catch (Exception e) {
            // If any step throws, the main window is re-enabled and the trace is printed. The
            // frame may then be only partly initialised.
            frame.setEnabled(true);
            e.printStackTrace();
        }
    }

    /**
     * Copies one stored record and its party slots into the form, then applies the copy or edit
     * rule set by novaDrazba. The organiser fields are not touched here and keep the values
     * nacistNastaveni put in.
     */
    private void nacistDrazbu(long drazbaId, boolean novaDrazba) {
        try (ResultSet data = DataUtils.getDrazba(drazbaId)) {
            // After next(), getRow() is 0 when there is no current row. An unknown id therefore
            // shows the error and returns before any field is filled, leaving drazbaId at -1.
            data.next();

            if (data.getRow() == 0) {
                Global.ShowError(this, "Nebyla nalezena odpovídající dražba");
                return;
            }

            // Loaded before the fields are filled, and may be null. The later block checks for
            // null before reading slots.
            dalsiSubjekty = DataUtils.getDalsiSubjekty(drazbaId);

            VDDatum.setText(Global.dateToString(data.getDate("datum")));
            VDZnacka.setText(data.getString("znacka"));
            VDEvidencniCislo.setText(data.getString("ecd"));
            // Stored codes are turned back into combo indexes by the Ciselnik lookups. ulozitData
            // writes the codes back through the Ciselnik arrays, so each lookup and array must use
            // the same order.
            VDDrazba.setSelectedIndex(Ciselnik.getDrazbaIndex(data.getString("drazba")));
            VDDruh.setSelectedIndex(Ciselnik.getDruhIndex(data.getString("druh")));
            VDNazev.setText(data.getString("nazev"));
            VDPredmet.setSelectedIndex(Ciselnik.getPredmetIndex(data.getString("predmet")));
            // A stored region that is not in the list leaves the earlier selection in place. A
            // null region clears the selection, giving index -1, and the check below then falls
            // back to the first region.
            VDRegion.setSelectedItem(data.getString("region"));
            if (VDRegion.getSelectedIndex() < 0)
                VDRegion.setSelectedIndex(0);
            VDObec.setText(data.getString("obec"));
            VDMistoDrazby.setText(data.getString("mistodrazby"));
            VDDatumDrazby.setText(Global.dateToString(data.getDate("datumdrazby")));
            // For SQL NULL amounts, getLong returns 0, so the field shows zero rather than staying
            // empty.
            VDNejnizsiPodani.setValue(data.getLong("nejnizsipodani"));
            VDJistota.setValue(data.getLong("drazebnijistota"));
            VDDatumJistota.setText(Global.dateToString(data.getDate("slozenijistoty")));
            // Both radio buttons are set from the same column so the group reflects the stored
            // flag. The date field is then enabled to match, in the same way
            // VDRBJistotaDatum_actionPerformed does it.
            VDRBJistotaUverejneni.setSelected(data.getBoolean("dnemuverejneni"));
            VDRBJistotaDatum.setSelected(!data.getBoolean("dnemuverejneni"));
            VDDatumJistota.setEnabled(VDRBJistotaDatum.isSelected());
            VDCenaPredmetu.setValue(data.getLong("cenapredmetu"));
            VDMinimalniPrihoz.setValue(data.getLong("minimalniprihoz"));
            VDKatastralniUzemi.setText(data.getString("katastralniuzemi"));
            VDKatastralniUrad.setText(data.getString("katastralniurad"));
            VDVydrazenaCena.setValue(data.getLong("vydrazenacena"));
            // Setting the index fires no item event when the index does not change. The explicit
            // call below makes sure the place fields always match the loaded code.
            VDElektronickaDrazba.setSelectedIndex(Ciselnik.getElektronickaDrazbaIndex(data.getString("elektronicka")));
            //fce pro změnu dle nastaveni
            nastaveniProElektronickouDrazbu(Ciselnik.Ciselnik16[VDElektronickaDrazba.getSelectedIndex()]);
            VDwww.setText(data.getString("www"));

            // Each slot is copied only when present. A missing slot leaves its fields blank from
            // the earlier reset.
            if (dalsiSubjekty != null) {
                DalsiSubjekt ds = dalsiSubjekty.get(DalsiSubjekt.NAVRHOVATEL1);
                if (ds != null) {
                    VDNavrhovatelNazev.setText(ds.getNazev());
                    VDNavrhovatelIC1.setText(ds.getIc1());
                    VDNavrhovatelIC2.setText(ds.getIc2());
                }
                // Slot NAVRHOVATEL2 carries the proposer's seat text in its name value. ulozitData
                // writes it back the same way, with both IC values null.
                ds = dalsiSubjekty.get(DalsiSubjekt.NAVRHOVATEL2);
                if (ds != null) {
                    VDNavrhovatelSidlo.setText(ds.getNazev());
                }
                ds = dalsiSubjekty.get(DalsiSubjekt.VLASTNIK1);
                if (ds != null) {
                    VDVlastnik1.setText(ds.getNazev());
                    VDVlastnik1IC1.setText(ds.getIc1());
                    VDVlastnik1IC2.setText(ds.getIc2());
                }
                ds = dalsiSubjekty.get(DalsiSubjekt.VLASTNIK2);
                if (ds != null) {
                    VDVlastnik2.setText(ds.getNazev());
                    VDVlastnik2IC1.setText(ds.getIc1());
                    VDVlastnik2IC2.setText(ds.getIc2());
                }
                ds = dalsiSubjekty.get(DalsiSubjekt.VLASTNIK3);
                if (ds != null) {
                    VDVlastnik3.setText(ds.getNazev());
                    VDVlastnik3IC1.setText(ds.getIc1());
                    VDVlastnik3IC2.setText(ds.getIc2());
                }
                ds = dalsiSubjekty.get(DalsiSubjekt.VLASTNIK4);
                if (ds != null) {
                    VDVlastnik4.setText(ds.getNazev());
                    VDVlastnik4IC1.setText(ds.getIc1());
                    VDVlastnik4IC2.setText(ds.getIc2());
                }
                ds = dalsiSubjekty.get(DalsiSubjekt.VLASTNIK5);
                if (ds != null) {
                    VDVlastnik5.setText(ds.getNazev());
                    VDVlastnik5IC1.setText(ds.getIc1());
                    VDVlastnik5IC2.setText(ds.getIc2());
                }
                ds = dalsiSubjekty.get(DalsiSubjekt.DLUZNIK1);
                if (ds != null) {
                    VDDluznik.setText(ds.getNazev());
                    VDDluznikIC1.setText(ds.getIc1());
                    VDDluznikIC2.setText(ds.getIc2());
                }
                ds = dalsiSubjekty.get(DalsiSubjekt.ZASTAVCE1);
                if (ds != null) {
                    VDZastavce1.setText(ds.getNazev());
                    VDZastavce1IC1.setText(ds.getIc1());
                    VDZastavce1IC2.setText(ds.getIc2());
                }
                ds = dalsiSubjekty.get(DalsiSubjekt.ZASTAVCE2);
                if (ds != null) {
                    VDZastavce2.setText(ds.getNazev());
                    VDZastavce2IC1.setText(ds.getIc1());
                    VDZastavce2IC2.setText(ds.getIc2());
                }
                ds = dalsiSubjekty.get(DalsiSubjekt.ZASTAVCE3);
                if (ds != null) {
                    VDZastavce3.setText(ds.getNazev());
                    VDZastavce3IC1.setText(ds.getIc1());
                    VDZastavce3IC2.setText(ds.getIc2());
                }
                ds = dalsiSubjekty.get(DalsiSubjekt.ZASTAVCE4);
                if (ds != null) {
                    VDZastavce4.setText(ds.getNazev());
                    VDZastavce4IC1.setText(ds.getIc1());
                    VDZastavce4IC2.setText(ds.getIc2());
                }
                ds = dalsiSubjekty.get(DalsiSubjekt.ZASTAVCE5);
                if (ds != null) {
                    VDZastavce5.setText(ds.getNazev());
                    VDZastavce5IC1.setText(ds.getIc1());
                    VDZastavce5IC2.setText(ds.getIc2());
                }
                ds = dalsiSubjekty.get(DalsiSubjekt.PRAVO1);
                if (ds != null) {
                    VDZastavniPravo1.setText(ds.getNazev());
                    VDZastavniPravo1IC1.setText(ds.getIc1());
                    VDZastavniPravo1IC2.setText(ds.getIc2());
                }
                ds = dalsiSubjekty.get(DalsiSubjekt.PRAVO2);
                if (ds != null) {
                    VDZastavniPravo2.setText(ds.getNazev());
                    VDZastavniPravo2IC1.setText(ds.getIc1());
                    VDZastavniPravo2IC2.setText(ds.getIc2());
                }
                ds = dalsiSubjekty.get(DalsiSubjekt.PRAVO3);
                if (ds != null) {
                    VDZastavniPravo3.setText(ds.getNazev());
                    VDZastavniPravo3IC1.setText(ds.getIc1());
                    VDZastavniPravo3IC2.setText(ds.getIc2());
                }
                ds = dalsiSubjekty.get(DalsiSubjekt.PRAVO4);
                if (ds != null) {
                    VDZastavniPravo4.setText(ds.getNazev());
                    VDZastavniPravo4IC1.setText(ds.getIc1());
                    VDZastavniPravo4IC2.setText(ds.getIc2());
                }
                ds = dalsiSubjekty.get(DalsiSubjekt.PRAVO5);
                if (ds != null) {
                    VDZastavniPravo5.setText(ds.getNazev());
                    VDZastavniPravo5IC1.setText(ds.getIc1());
                    VDZastavniPravo5IC2.setText(ds.getIc2());
                }
            }
        } catch (SQLException e) {
            // After a database error the message is shown and the method continues to the
            // novaDrazba step below with whatever was filled so far.
            Global.ShowError(this, "Při načítání údajů o dražbě došlo k chybě\n" + e.getMessage());
        }

        // For a copy, the parties are detached and the mark is cleared while drazbaId stays -1.
        // The next save then passes -1 to getDrazbaSaveStm and saveDrazbaData.
        if (novaDrazba) {
            noveDalsiSubjekty();
            VDZnacka.setText("");
        }
        else {
            // For an edit, the id is kept so later saves and the close-time refresh refer to the
            // loaded record.
            this.drazbaId = drazbaId;
        }

    }

    /**
     * "A" disables region and municipality, enables the web address with a white background, and
     * greys the auction place. "N" does the reverse. Any other code changes nothing. VDMistoDrazby
     * stays enabled in both modes; only its background changes.
     */
    private void nastaveniProElektronickouDrazbu(String elElektronickaDrazba) {
        if ("A".equals(elElektronickaDrazba)){
            VDRegion.setEnabled(false);
            VDObec.setEnabled(false);
            VDwww.setBackground(Color.WHITE);
            VDwww.setEnabled(true);
            VDMistoDrazby.setBackground(BarvaNepovinnych);
        }
        if ("N".equals(elElektronickaDrazba)){
            VDRegion.setEnabled(true);
            VDObec.setEnabled(true);
            VDwww.setBackground(BarvaNepovinnych);
            VDwww.setEnabled(false);
            VDMistoDrazby.setBackground(Color.WHITE);
        }
    }

    /**
     * A null map means there were no parties to copy. Each party gets -1 for both its own id and
     * its record id, the same values updateSubjekt uses for a new DalsiSubjekt.
     */
    private void noveDalsiSubjekty() {
        if (dalsiSubjekty == null) {
            return;
        }

        for (DalsiSubjekt ds : dalsiSubjekty.values()) {
            //u dalsich subjektu zrusit vazbu na puvodni drazbu
            ds.setDrazbaId(-1);
            ds.setId(-1); // a teď bude nové (je to kopie)
        }
    }

    /**
     * Copies the form into a TVerejnaDrazba for dlgSoubory. Unlike ulozitData, combo selections
     * are stored as indexes rather than Ciselnik codes. Sections that do not apply are stored as
     * empty strings, -1 or null.
     */
    private void VerejnaDrazbaDoObjektu(TVerejnaDrazba Objekt) {
        Objekt.setDatum(Global.GetDate(VDDatum.getText()));
        // The mark is dropped only when the type is vyhlaska-like and the auction code is "DRP".
        // VymazatNeodesilanaPole and KontrolaVerejneDrazby use the same condition.
        if (Ciselnik.isVyhlaskaLike(VDTyp.getSelectedIndex()) && Ciselnik.Ciselnik9[VDDrazba.getSelectedIndex()].equals("DRP")) {
            Objekt.setZnacka("");
        } else {
            Objekt.setZnacka(VDZnacka.getText());
        }
        Objekt.setEvCislo(VDEvidencniCislo.getText());
        Objekt.setDrazba(VDDrazba.getSelectedIndex());
        Objekt.setDruh(VDDruh.getSelectedIndex());
        Objekt.setNazev(VDNazev.getText());
        Objekt.setTyp(VDTyp.getSelectedIndex());
        Objekt.setVec(VDVec.getText());

        Objekt.setDrazebnikNazev(VDDrazebnikNazev.getText());
        Objekt.setDrazebnikIC(VDDrazebnikIC1.getText(), VDDrazebnikIC2.getText());
        Objekt.setDrazebnikDIC(VDDrazebnikDIC.getText());
        Objekt.setDrazebnikSidlo(VDDrazebnikSidlo.getText());
        Objekt.setDrazebnikOrganizator(VDDrazebnikKontakt.getText());
        Objekt.setDrazebnikTelefon(VDDrazebnikTelefon.getText());
        Objekt.setDrazebnikFakturaVystavit(VDDrazebnikAdresaFakturacni.getText());
        Objekt.setDrazebnikFakturaZaslat(VDDrazebnikAdresaZasilaci.getText());
        Objekt.setDrazebnikBanka(VDDrazebnikUcet.getText());
        Objekt.setDrazebnikKodBanky(VDDrazebnikKodBanky.getText());
        Objekt.setForma(VDForma.getSelectedIndex());
        // Integer.parseInt throws on blank or non-numeric text. In the order flow,
        // KontrolaVerejneDrazby rejects a blank page count before this method is reached.
        Objekt.setPocetStran(Integer.parseInt(VDPocetStran.getText()));
        Objekt.setFormat(VDFormat.getSelectedIndex());
        Objekt.setIDPredmetu(VDPredmet.getSelectedIndex());

        Objekt.setNavrhovatel(VDNavrhovatelNazev.getText());
        Objekt.setNavrhovatelSidlo(VDNavrhovatelSidlo.getText());
        Objekt.setNavrhovatelIC(VDNavrhovatelIC1.getText(), VDNavrhovatelIC2.getText());

        Objekt.setVlastnik1(VDVlastnik1.getText());
        Objekt.setVlastnikIC1(VDVlastnik1IC1.getText(), VDVlastnik1IC2.getText());
        Objekt.setVlastnik2(VDVlastnik2.getText());
        Objekt.setVlastnikIC2(VDVlastnik2IC1.getText(), VDVlastnik2IC2.getText());
        Objekt.setVlastnik3(VDVlastnik3.getText());
        Objekt.setVlastnikIC3(VDVlastnik3IC1.getText(), VDVlastnik3IC2.getText());
        Objekt.setVlastnik4(VDVlastnik4.getText());
        Objekt.setVlastnikIC4(VDVlastnik4IC1.getText(), VDVlastnik4IC2.getText());
        Objekt.setVlastnik5(VDVlastnik5.getText());
        Objekt.setVlastnikIC5(VDVlastnik5IC1.getText(), VDVlastnik5IC2.getText());

        Objekt.setDluznik(VDDluznik.getText());
        Objekt.setDluznikIC(VDDluznikIC1.getText(), VDDluznikIC2.getText());

        // Only vyhlaska-like types carry secured parties, liens, amounts, the deposit start and
        // cadastre data. Every other type gets blanks, -1 amounts and a null deposit date.
        if (Ciselnik.isVyhlaskaLike(VDTyp.getSelectedIndex())) {
            Objekt.setZastavce1(VDZastavce1.getText());
            Objekt.setZastavceIC1(VDZastavce1IC1.getText(), VDZastavce1IC2.getText());
            Objekt.setZastavce2(VDZastavce2.getText());
            Objekt.setZastavceIC2(VDZastavce2IC1.getText(), VDZastavce2IC2.getText());
            Objekt.setZastavce3(VDZastavce3.getText());
            Objekt.setZastavceIC3(VDZastavce3IC1.getText(), VDZastavce3IC2.getText());
            Objekt.setZastavce4(VDZastavce4.getText());
            Objekt.setZastavceIC4(VDZastavce4IC1.getText(), VDZastavce4IC2.getText());
            Objekt.setZastavce5(VDZastavce5.getText());
            Objekt.setZastavceIC5(VDZastavce5IC1.getText(), VDZastavce5IC2.getText());

            Objekt.setPravo1(VDZastavniPravo1.getText());
            Objekt.setPravoIC1(VDZastavniPravo1IC1.getText(), VDZastavniPravo1IC2.getText());
            Objekt.setPravo2(VDZastavniPravo2.getText());
            Objekt.setPravoIC2(VDZastavniPravo2IC1.getText(), VDZastavniPravo2IC2.getText());
            Objekt.setPravo3(VDZastavniPravo3.getText());
            Objekt.setPravoIC3(VDZastavniPravo3IC1.getText(), VDZastavniPravo3IC2.getText());
            Objekt.setPravo4(VDZastavniPravo4.getText());
            Objekt.setPravoIC4(VDZastavniPravo4IC1.getText(), VDZastavniPravo4IC2.getText());
            Objekt.setPravo5(VDZastavniPravo5.getText());
            Objekt.setPravoIC5(VDZastavniPravo5IC1.getText(), VDZastavniPravo5IC2.getText());

            Objekt.setNejnizsiPodani(Global.Getdouble(VDNejnizsiPodani.getCompressedText()));
            Objekt.setDrazebniJistota(Global.Getdouble(VDJistota.getCompressedText()));

            // When the "on the day of publication" option is chosen, a fixed constant date string
            // is parsed instead of the disabled date field.
            if (VDRBJistotaDatum.isSelected())
                Objekt.setSlozeniJistotyOd(Global.GetDate(VDDatumJistota.getText()));
            else
                Objekt.setSlozeniJistotyOd(Global.GetDate("01.01.1900"));

            Objekt.setCenaPredmetu(Global.Getdouble(VDCenaPredmetu.getCompressedText()));
            Objekt.setMinimalniPrihoz(Global.Getdouble(VDMinimalniPrihoz.getCompressedText()));

            Objekt.setKatastralniUzemi(VDKatastralniUzemi.getText());
            Objekt.setKatastralniUrad(VDKatastralniUrad.getText());
        } else {
            Objekt.setZastavce1("");
            Objekt.setZastavceIC1("", "");
            Objekt.setZastavce2("");
            Objekt.setZastavceIC2("", "");
            Objekt.setZastavce3("");
            Objekt.setZastavceIC3("", "");
            Objekt.setZastavce4("");
            Objekt.setZastavceIC4("", "");
            Objekt.setZastavce5("");
            Objekt.setZastavceIC5("", "");

            Objekt.setPravo1("");
            Objekt.setPravoIC1("", "");
            Objekt.setPravo2("");
            Objekt.setPravoIC2("", "");
            Objekt.setPravo3("");
            Objekt.setPravoIC3("", "");
            Objekt.setPravo4("");
            Objekt.setPravoIC4("", "");
            Objekt.setPravo5("");
            Objekt.setPravoIC5("", "");

            Objekt.setNejnizsiPodani(-1);
            Objekt.setDrazebniJistota(-1);
            Objekt.setSlozeniJistotyOd(null);
            Objekt.setCenaPredmetu(-1);
            Objekt.setMinimalniPrihoz(-1);

            Objekt.setKatastralniUzemi("");
            Objekt.setKatastralniUrad("");
        }
        // Region and municipality are copied only for electronic code "N". Every other code,
        // including "A", stores empty strings. The auction place is copied in every case.
        if (Ciselnik.Ciselnik16[VDElektronickaDrazba.getSelectedIndex()].equals("N")){
            Objekt.setRegion((String) VDRegion.getSelectedItem());
            Objekt.setObec(VDObec.getText());
        }else{
            Objekt.setRegion("");
            Objekt.setObec("");
        }
        Objekt.setMistoDrazby(VDMistoDrazby.getText());

        Objekt.setDatumDrazby(Global.GetDate(VDDatumDrazby.getText()));

        // Both branches leave the winning bidder empty. Only protokol-like types get the achieved
        // price; others get -1.
        if (Ciselnik.isProtokolLike(VDTyp.getSelectedIndex())) {
            Objekt.setVydrazitel("");
            Objekt.setVydrazenaCena(Global.Getdouble(VDVydrazenaCena.getCompressedText()));
        }
        else {
            Objekt.setVydrazitel("");
            Objekt.setVydrazenaCena(-1);
        }
        // The web address follows the opposite rule to region and municipality: it is blanked for
        // "N" and copied for any other code.
        Objekt.setElektronickaDrazba(VDElektronickaDrazba.getSelectedIndex());
        if (Ciselnik.Ciselnik16[VDElektronickaDrazba.getSelectedIndex()].equals("N")){
            Objekt.setWWW("");
        }else{
            Objekt.setWWW(VDwww.getText());
        }
    }

    /**
     * Called once from jbInit, after the fields exist. The colour only marks fields as optional;
     * required fields are enforced by KontrolaVerejneDrazby. nastaveniProElektronickouDrazbu later
     * recolours VDwww and VDMistoDrazby for the current mode.
     */
    private void NastavitBarvuNepovinnychPolozek() {
        VDDrazebnikTelefon.setBackground(BarvaNepovinnych);

        VDDrazebnikIC2.setBackground(BarvaNepovinnych);
        VDDrazebnikDIC.setBackground(BarvaNepovinnych);

        VDNavrhovatelNazev.setBackground(BarvaNepovinnych);
        VDNavrhovatelIC1.setBackground(BarvaNepovinnych);
        VDNavrhovatelIC2.setBackground(BarvaNepovinnych);
        VDNavrhovatelSidlo.setBackground(BarvaNepovinnych);

        VDVlastnik1.setBackground(BarvaNepovinnych);
        VDVlastnik1IC1.setBackground(BarvaNepovinnych);
        VDVlastnik1IC2.setBackground(BarvaNepovinnych);
        VDVlastnik2.setBackground(BarvaNepovinnych);
        VDVlastnik2IC1.setBackground(BarvaNepovinnych);
        VDVlastnik2IC2.setBackground(BarvaNepovinnych);
        VDVlastnik3.setBackground(BarvaNepovinnych);
        VDVlastnik3IC1.setBackground(BarvaNepovinnych);
        VDVlastnik3IC2.setBackground(BarvaNepovinnych);
        VDVlastnik4.setBackground(BarvaNepovinnych);
        VDVlastnik4IC1.setBackground(BarvaNepovinnych);
        VDVlastnik4IC2.setBackground(BarvaNepovinnych);
        VDVlastnik5.setBackground(BarvaNepovinnych);
        VDVlastnik5IC1.setBackground(BarvaNepovinnych);
        VDVlastnik5IC2.setBackground(BarvaNepovinnych);

        VDDluznik.setBackground(BarvaNepovinnych);
        VDDluznikIC1.setBackground(BarvaNepovinnych);
        VDDluznikIC2.setBackground(BarvaNepovinnych);

        VDZastavce1.setBackground(BarvaNepovinnych);
        VDZastavce1IC1.setBackground(BarvaNepovinnych);
        VDZastavce1IC2.setBackground(BarvaNepovinnych);
        VDZastavce2.setBackground(BarvaNepovinnych);
        VDZastavce2IC1.setBackground(BarvaNepovinnych);
        VDZastavce2IC2.setBackground(BarvaNepovinnych);
        VDZastavce3.setBackground(BarvaNepovinnych);
        VDZastavce3IC1.setBackground(BarvaNepovinnych);
        VDZastavce3IC2.setBackground(BarvaNepovinnych);
        VDZastavce4.setBackground(BarvaNepovinnych);
        VDZastavce4IC1.setBackground(BarvaNepovinnych);
        VDZastavce4IC2.setBackground(BarvaNepovinnych);
        VDZastavce5.setBackground(BarvaNepovinnych);
        VDZastavce5IC1.setBackground(BarvaNepovinnych);
        VDZastavce5IC2.setBackground(BarvaNepovinnych);

        VDZastavniPravo1.setBackground(BarvaNepovinnych);
        VDZastavniPravo1IC1.setBackground(BarvaNepovinnych);
        VDZastavniPravo1IC2.setBackground(BarvaNepovinnych);
        VDZastavniPravo2.setBackground(BarvaNepovinnych);
        VDZastavniPravo2IC1.setBackground(BarvaNepovinnych);
        VDZastavniPravo2IC2.setBackground(BarvaNepovinnych);
        VDZastavniPravo3.setBackground(BarvaNepovinnych);
        VDZastavniPravo3IC1.setBackground(BarvaNepovinnych);
        VDZastavniPravo3IC2.setBackground(BarvaNepovinnych);
        VDZastavniPravo4.setBackground(BarvaNepovinnych);
        VDZastavniPravo4IC1.setBackground(BarvaNepovinnych);
        VDZastavniPravo4IC2.setBackground(BarvaNepovinnych);
        VDZastavniPravo5.setBackground(BarvaNepovinnych);
        VDZastavniPravo5IC1.setBackground(BarvaNepovinnych);
        VDZastavniPravo5IC2.setBackground(BarvaNepovinnych);
        VDKatastralniUzemi.setBackground(BarvaNepovinnych);
        VDKatastralniUrad.setBackground(BarvaNepovinnych);
        VDwww.setBackground(BarvaNepovinnych);
    }

    /**
     * Runs through an else-if chain and reports only the first missing or invalid value, so the
     * order of checks sets which message the user sees. For example, a blank organiser name and a
     * blank IČ give only the name message. Returns true when nothing fails.
     */
    private boolean KontrolaVerejneDrazby() {
        String strChybi = "Není vyplněna položka ";
        String ErrorMessage = null;

        // Global.IsValidDate on the masked text decides the date check, so a zero-filled mask
        // fails only if that helper rejects it.
        if (!Global.IsValidDate(VDDatum.getText())) {
            ErrorMessage = strChybi + "datum";
        } else if (VDPocetStran.getText().trim().equals("")) {
            ErrorMessage = strChybi + "počet stran, které požadujeme uveřejnit";
        } else if (VDDrazebnikNazev.getText().trim().equals("")) {
            ErrorMessage = strChybi + "název dražebníka";
        } else if (VDDrazebnikIC1.getText().trim().equals("")) {
            ErrorMessage = strChybi + "IČ dražebníka";
        } else if (VDDrazebnikSidlo.getText().trim().equals("")) {
            ErrorMessage = strChybi + "sídlo dražebníka";
        } else if (VDDrazebnikKontakt.getText().trim().equals("")) {
            ErrorMessage = strChybi + "kontaktní osoba dražebníka";
        } else if (VDDrazebnikAdresaFakturacni.getText().trim().equals("")) {
            ErrorMessage = strChybi + "adresa dražebníka pro vystavení faktury";
        } else if (VDDrazebnikAdresaZasilaci.getText().trim().equals("")) {
            ErrorMessage = strChybi + "adresa dražebníka pro zaslání faktury";
        } else if (VDDrazebnikAdresaOznameni.getText().trim().equals("")) {
            ErrorMessage = strChybi + "adresa dražebníka pro zaslání potvrzení objednávky";
        } else if (VDDrazebnikUcet.getText().trim().equals("")) {
            ErrorMessage = strChybi + "bankovní spojení dražebníka";
        } else if (VDDrazebnikKodBanky.getText().trim().equals("")) {
            ErrorMessage = strChybi + "kód banky dražebníka";
        } else if (VDEvidencniCislo.getText().trim().equals("")) {
            ErrorMessage = strChybi + "evidencni cislo dokumentu";
        } else if (VDNazev.getText().trim().equals("")) {
            ErrorMessage = strChybi + "název dražby";
        } else if (Ciselnik.isVyhlaskaLike(VDTyp.getSelectedIndex())) {
            if (!Ciselnik.Ciselnik9[VDDrazba.getSelectedIndex()].equals("DRP") && VDZnacka.getText().trim().equals(""))
                ErrorMessage = strChybi + "značka dražby";
            else if (Ciselnik.Ciselnik16[VDElektronickaDrazba.getSelectedIndex()].equals("N") && VDObec.getText().trim().equals(""))
                ErrorMessage = strChybi + "místo dražby - obec";
            else if (Ciselnik.Ciselnik16[VDElektronickaDrazba.getSelectedIndex()].equals("N") && VDMistoDrazby.getText().trim().equals(""))
                ErrorMessage = strChybi + "místo dražby - místo dražby";
            else if (Ciselnik.Ciselnik16[VDElektronickaDrazba.getSelectedIndex()].equals("A") && VDwww.getText().trim().equals(""))
                ErrorMessage = strChybi + "místo dražby - www";
            else if (!Global.IsValidDate(VDDatumDrazby.getText()))
                ErrorMessage = strChybi + "datum dražby";
            else if (VDRBJistotaDatum.isSelected() && !Global.IsValidDate(VDDatumJistota.getText()))
                ErrorMessage = strChybi + "začátek pro složení jistoty";
            else if (!Global.IsValidDouble(VDNejnizsiPodani.getCompressedText()))
                ErrorMessage = strChybi + "nejnižší podání";
            else if (!Global.IsValidDouble(VDJistota.getCompressedText()))
                ErrorMessage = strChybi + "výše dražební jistoty";
            else if (!Global.IsValidDouble(VDCenaPredmetu.getCompressedText()))
                ErrorMessage = strChybi + "cena předmětu dražby";
            else if (!Global.IsValidDouble(VDMinimalniPrihoz.getCompressedText()))
                ErrorMessage = strChybi + "minimální příhoz";
        }

        // For types that are not vyhlaska-like, the mark is always required, whatever the auction
        // code.
        if ((ErrorMessage == null) && !Ciselnik.isVyhlaskaLike(VDTyp.getSelectedIndex()) && VDZnacka.getText().trim().equals("")) {
            ErrorMessage = strChybi + "značka dražby";
        }

        // Protokol-like types must also have a valid achieved price. This check runs only when no
        // earlier check has set a message.
        if ((ErrorMessage == null) && Ciselnik.isProtokolLike(VDTyp.getSelectedIndex()) && !Global.IsValidDouble(VDVydrazenaCena.getCompressedText())) {
            ErrorMessage = strChybi + "cena dosažená vydražením";
        }

        if (ErrorMessage != null) {
            Global.ShowError(this, ErrorMessage);
            return false;
        } else
            return true;
    }

    /**
     * Clears every direct JTextField child of each GroupBox in jPanel3, including the
     * JFormattedTextField date fields, and then restores the defaults. The amount fields are
     * cleared through FloatTextField.clear. The organiser fields are refilled at the end.
     */
    private void VymazaniVerejneDrazby() {
        Component[] Komponenty;
        Komponenty = jPanel3.getComponents();

        for (int i = 0; i < Komponenty.length; i++) {
            if (Komponenty[i] instanceof GroupBox) {
                Component[] Polozky;
                Polozky = ((GroupBox) Komponenty[i]).getComponents();
                for (int j = 0; j < Polozky.length; j++) {
                    // Components nested deeper than one GroupBox level, and labels such as VDVec,
                    // are not touched by this loop.
                    if (Polozky[j] instanceof JTextField)
                        ((JTextField) Polozky[j]).setText("");
                }
            }
        }
        // The record date is refilled right after being blanked, so a reset form always shows
        // today's date.
        VDDatum.setText(Global.CalendarToString());
        VDDrazba.setSelectedIndex(0);
        VDDruh.setSelectedIndex(0);
        VDTyp.setSelectedIndex(0);
        VDForma.setSelectedIndex(1);
        VDElektronickaDrazba.setSelectedIndex(1); //Ano = 0, Ne = 1
        VDPocetStran.setText("1");
        VDFormat.setSelectedIndex(0);
        VDPredmet.setSelectedIndex(0);
        VDRegion.setSelectedIndex(0);
        // Selecting this button in the ButtonGroup deselects VDRBJistotaDatum. The date field is
        // disabled to match.
        VDRBJistotaUverejneni.setSelected(true);
        VDDatumJistota.setEnabled(false);
        VDNejnizsiPodani.clear();
        VDCenaPredmetu.clear();
        VDJistota.clear();
        VDMinimalniPrihoz.clear();
        VDVydrazenaCena.clear();

        // setSelectedIndex(0) fires no event when index 0 is already selected. Calling the handler
        // directly with null forces the box layout to be rebuilt for the reset type.
        VDTyp_itemStateChanged(null);

        // Applied directly for the same reason: selecting index 1 again does not fire the item
        // listener.
        nastaveniProElektronickouDrazbu(Ciselnik.Ciselnik16[VDElektronickaDrazba.getSelectedIndex()]);

        // Runs last, because the clearing loop above has just blanked the organiser fields inside
        // groupBox15.
        nacistNastaveni();
    }

    /**
     * Copies the organiser details from the shared Nastaveni object into the organiser fields.
     * These values are not loaded from stored records.
     */
    private void nacistNastaveni() {
        VDDrazebnikNazev.setText(nastaveni.Nazev);
        VDDrazebnikIC1.setText(nastaveni.IC1);
        VDDrazebnikIC2.setText(nastaveni.IC2);
        VDDrazebnikDIC.setText(nastaveni.DIC);
        VDDrazebnikSidlo.setText(nastaveni.Sidlo);
        VDDrazebnikKontakt.setText(nastaveni.Kontakt);
        VDDrazebnikTelefon.setText(nastaveni.Telefon);
        VDDrazebnikAdresaFakturacni.setText(nastaveni.AdresaFakturacni);
        VDDrazebnikAdresaZasilaci.setText(nastaveni.AdresaZasilaci);
        VDDrazebnikAdresaOznameni.setText(nastaveni.AdresaOznameni);
        VDDrazebnikUcet.setText(nastaveni.Ucet);
        VDDrazebnikKodBanky.setText(nastaveni.KodBanky);
    }

    /**
     * Builds the plain-text summary shown in the preview, saved as RTF and printed. Line breaks
     * are "\n". Which sections appear depends on VDTyp, VDDrazba and VDElektronickaDrazba,
     * following the same conditions as KontrolaVerejneDrazby.
     */
    private String VerejnaDrazbaDoRTF() {
        String S;

        // The date text is parsed and formatted again by Global, so the first line shows the
        // normalised date.
        String Vys = Global.CalendarToString(Global.GetDate(VDDatum.getText().trim())) + "\n";
        S = "";
        // The mark line is left out only for a vyhlaska-like "DRP" auction. With mark "X" and an
        // empty evidence number, S is the mark line plus "\n", and one more "\n" is added, which
        // gives a blank line. With both filled, S ends with the evidence number and gets a single
        // "\n".
        if (!Ciselnik.Ciselnik9[VDDrazba.getSelectedIndex()].equals("DRP") || !Ciselnik.isVyhlaskaLike(VDTyp.getSelectedIndex()))
            S = "Přidělená značka: " + VDZnacka.getText().trim() + "\n";
        if (!VDEvidencniCislo.getText().trim().equals(""))
            S = S + "Evidenční číslo: " + VDEvidencniCislo.getText().trim();
        if (!S.equals(""))
            Vys = Vys + S + "\n";
        Vys = Vys + "Věc:\n";
        Vys = Vys + VDVec.getText() + "\n" + "\n";
        Vys = Vys + "Dražba: " + VDDrazba.getSelectedItem() + "\n";
        // Kind and category share one line, separated by spaces.
        Vys = Vys + "Druh: " + VDDruh.getSelectedItem() + "        ";
        Vys = Vys + "Kategorie: " + VDTyp.getSelectedItem() + "\n";

        Vys = Vys + "Elektronická dražba: " + VDElektronickaDrazba.getSelectedItem() + "\n";
        Vys = Vys + "Počet stran, které požadujeme uveřejnit: " + VDPocetStran.getText().trim() + "\n";

        Vys = Vys + "Název dražby: ";

        Vys = Vys + VDNazev.getText().trim() + "\n";

        // The subject line is printed only for vyhlaska-like types. The "\n\n" before the
        // organiser heading is added in every case.
        if (Ciselnik.isVyhlaskaLike(VDTyp.getSelectedIndex()))
            Vys = Vys + "Předmět dražby: " + VDPredmet.getSelectedItem();
        Vys = Vys + "\n\nDražebník:\n";
        Vys = Vys + "Název: " + VDDrazebnikNazev.getText().trim() + "\n";
        // The DIČ is appended on the IČ line only when filled. The phone line below is likewise
        // left out when the phone field is empty.
        S = "IČ: " + VDDrazebnikIC1.getText().trim() + " " + VDDrazebnikIC2.getText().trim();
        if (!VDDrazebnikDIC.getText().trim().equals("")) {
            S += ("  " + "DIČ: " + VDDrazebnikDIC.getText().trim());
        }
        Vys += (S + "\n");
        Vys = Vys + "Sídlo: " + VDDrazebnikSidlo.getText().trim() + "\n";
        Vys = Vys + "Kontaktní osoba: " + VDDrazebnikKontakt.getText().trim() + "\n";
        if (!VDDrazebnikTelefon.getText().trim().equals(""))
            Vys = Vys + "Telefon: " + VDDrazebnikTelefon.getText().trim() + "\n";

        Vys = Vys + "Fakturu vystavit/Adresa: " + VDDrazebnikAdresaFakturacni.getText().trim() + "\n";

        Vys = Vys + "Fakturu zaslat/Adresa: " + VDDrazebnikAdresaZasilaci.getText().trim() + "\n";

        Vys = Vys + "Potvrzení objednávky zaslat (adresa nebo e-mail): " + VDDrazebnikAdresaOznameni.getText().trim() + "\n";

        Vys = Vys + "Bankovní spojení: " + VDDrazebnikUcet.getText().trim() + "  Kód banky: " + VDDrazebnikKodBanky.getText().trim() + "\n\n";

        // Everything from here to the date of auction belongs only to vyhlaska-like types. The
        // party lists are printed only when the code is also "DRP".
        if (Ciselnik.isVyhlaskaLike(VDTyp.getSelectedIndex())) {
            if (Ciselnik.Ciselnik9[VDDrazba.getSelectedIndex()].equals("DRP")) {
                // The proposer block needs a name. The seat and IČ lines are each optional, and
                // the trailing blank line comes only with the IČ line.
                if (!VDNavrhovatelNazev.getText().trim().equals("")) {
                    Vys = Vys + "Navrhovatel:\n";
                    Vys = Vys + "Název: " + VDNavrhovatelNazev.getText().trim() + "\n";
                    if (!VDNavrhovatelSidlo.getText().trim().equals("")) {
                        Vys += "Sídlo: " + VDNavrhovatelSidlo.getText().trim() + "\n";
                    }
                    if (!VDNavrhovatelIC1.getText().trim().equals("")) {
                        Vys = Vys + "IČ: " + VDNavrhovatelIC1.getText().trim() + " " + VDNavrhovatelIC2.getText().trim() + "\n" + "\n";
                    }
                }
                // The whole owners section depends on owner 1 having a name. Rows keep their slot
                // numbers, so filled slots 1 and 3 print as "1." and "3." with no "2.".
                if (!VDVlastnik1.getText().trim().equals("")) {
                    Vys = Vys + "Vlastníci:\n";
                    if (!VDVlastnik1.getText().trim().equals("")) {
                        Vys = Vys + "1. " + VDVlastnik1.getText().trim();
                    }
                    if (!VDVlastnik1IC1.getText().trim().equals("")) {
                        Vys += (", IČ: " + VDVlastnik1IC1.getText().trim() + " " + VDVlastnik1IC2.getText().trim());
                    }
                    if (!VDVlastnik1.getText().trim().equals("")) {
                        Vys += "\n";
                    }
                    if (!VDVlastnik2.getText().trim().equals("")) {
                        Vys += "2. " + VDVlastnik2.getText().trim();
                    }
                    if (!VDVlastnik2IC1.getText().trim().equals("")) {
                        Vys += (", IČ: " + VDVlastnik2IC1.getText().trim() + " " + VDVlastnik2IC2.getText().trim());
                    }
                    if (!VDVlastnik2.getText().trim().equals("")) {
                        Vys += "\n";
                    }
                    if (!VDVlastnik3.getText().trim().equals("")) {
                        Vys += "3. " + VDVlastnik3.getText().trim();
                    }
                    if (!VDVlastnik3IC1.getText().trim().equals("")) {
                        Vys += (", IČ: " + VDVlastnik3IC1.getText().trim() + " " + VDVlastnik3IC2.getText().trim());
                    }
                    if (!VDVlastnik3.getText().trim().equals("")) {
                        Vys += "\n";
                    }
                    if (!VDVlastnik4.getText().trim().equals("")) {
                        Vys += ("4. " + VDVlastnik4.getText().trim());
                    }
                    if (!VDVlastnik4IC1.getText().trim().equals("")) {
                        Vys += (", IČ: " + VDVlastnik4IC1.getText().trim() + " " + VDVlastnik4IC2.getText().trim());
                    }
                    if (!VDVlastnik4.getText().trim().equals("")) {
                        Vys += "\n";
                    }
                    if (!VDVlastnik5.getText().trim().equals("")) {
                        Vys += ("5. " + VDVlastnik5.getText().trim());
                    }
                    if (!VDVlastnik5IC1.getText().trim().equals("")) {
                        Vys += (", IČ: " + VDVlastnik5IC1.getText().trim() + " " + VDVlastnik5IC2.getText().trim());
                    }
                    if (!VDVlastnik5.getText().trim().equals("")) {
                        Vys += "\n";
                    }
                    Vys = Vys + "\n";
                }

                // Prints the debtor on one line with an optional IČ, followed by a blank line.
                if (!VDDluznik.getText().trim().equals("")) {
                    Vys = Vys + "Dlužník: " + VDDluznik.getText().trim();
                    if (!VDDluznikIC1.getText().equals("")) {
                        Vys += (", IČ: " + VDDluznikIC1.getText().trim() + " " + VDDluznikIC2.getText().trim());
                    }
                    Vys = Vys + "\n\n";
                }

                // As with owners, the section depends on the first row. Each later row is printed
                // only when its own name is filled, and its IČ only when IC1 is filled.
                if (!VDZastavce1.getText().trim().equals("")) {
                    Vys = Vys + "Zástavci:\n";
                    if (!VDZastavce1.getText().trim().equals("")) {
                        Vys += ("1. " + VDZastavce1.getText().trim());
                        if (!VDZastavce1IC1.getText().trim().equals("")) {
                            Vys += (", IČ: " + VDZastavce1IC1.getText().trim() + " " + VDZastavce1IC2.getText().trim());
                        }
                        Vys = Vys + "\n";
                    }
                    if (!VDZastavce2.getText().trim().equals("")) {
                        Vys += ("2. " + VDZastavce2.getText().trim());
                        if (!VDZastavce2IC1.getText().trim().equals("")) {
                            Vys += (", IČ: " + VDZastavce2IC1.getText().trim() + " " + VDZastavce2IC2.getText().trim());
                        }
                        Vys = Vys + "\n";
                    }
                    if (!VDZastavce3.getText().trim().equals("")) {
                        Vys += ("3. " + VDZastavce3.getText().trim());
                        if (!VDZastavce3IC1.getText().trim().equals("")) {
                            Vys += (", IČ: " + VDZastavce3IC1.getText().trim() + " " + VDZastavce3IC2.getText().trim());
                        }
                        Vys = Vys + "\n";
                    }
                    if (!VDZastavce4.getText().trim().equals("")) {
                        Vys += ("4. " + VDZastavce4.getText().trim());
                        if (!VDZastavce4IC1.getText().trim().equals("")) {
                            Vys += (", IČ: " + VDZastavce4IC1.getText().trim() + " " + VDZastavce4IC2.getText().trim());
                        }
                        Vys = Vys + "\n";
                    }
                    if (!VDZastavce5.getText().trim().equals("")) {
                        Vys += ("5. " + VDZastavce5.getText().trim());
                        if (!VDZastavce5IC1.getText().trim().equals("")) {
                            Vys += (", IČ: " + VDZastavce5IC1.getText().trim() + " " + VDZastavce5IC2.getText().trim());
                        }
                        Vys = Vys + "\n";
                    }
                    Vys = Vys + "\n";
                }

                if (!VDZastavniPravo1.getText().trim().equals("")) {
                    Vys = Vys + "Zástavní práva:\n";
                    if (!VDZastavniPravo1.getText().trim().equals("")) {
                        Vys += ("1. " + VDZastavniPravo1.getText().trim());
                        if (!VDZastavniPravo1IC1.getText().trim().equals("")) {
                            Vys += (", IČ: " + VDZastavniPravo1IC1.getText().trim() + " " + VDZastavniPravo1IC2.getText().trim());
                        }
                        Vys = Vys + "\n";
                    }
                    if (!VDZastavniPravo2.getText().trim().equals("")) {
                        Vys += ("2. " + VDZastavniPravo2.getText().trim());
                        if (!VDZastavniPravo2IC1.getText().trim().equals("")) {
                            Vys += (", IČ: " + VDZastavniPravo2IC1.getText().trim() + " " + VDZastavniPravo2IC2.getText().trim());
                        }
                        Vys = Vys + "\n";
                    }
                    if (!VDZastavniPravo3.getText().trim().equals("")) {
                        Vys += ("3. " + VDZastavniPravo3.getText().trim());
                        if (!VDZastavniPravo3IC1.getText().trim().equals("")) {
                            Vys += (", IČ: " + VDZastavniPravo3IC1.getText().trim() + " " + VDZastavniPravo3IC2.getText().trim());
                        }
                        Vys = Vys + "\n";
                    }
                    if (!VDZastavniPravo4.getText().trim().equals("")) {
                        Vys += ("4. " + VDZastavniPravo4.getText().trim());
                        if (!VDZastavniPravo4IC1.getText().trim().equals("")) {
                            Vys += (", IČ: " + VDZastavniPravo4IC1.getText().trim() + " " + VDZastavniPravo4IC2.getText().trim());
                        }
                        Vys = Vys + "\n";
                    }
                    if (!VDZastavniPravo5.getText().trim().equals("")) {
                        Vys += ("5. " + VDZastavniPravo5.getText().trim());
                        if (!VDZastavniPravo5IC1.getText().trim().equals("")) {
                            Vys += (", IČ: " + VDZastavniPravo5IC1.getText().trim() + " " + VDZastavniPravo5IC2.getText().trim());
                        }
                        Vys = Vys + "\n";
                    }
                    Vys = Vys + "\n";
                }
            }
            // Amounts are taken through getText, so the summary shows them as displayed in the
            // field rather than as the compressed numeric text used for checks.
            Vys = Vys + "Nejnižší podání: " + VDNejnizsiPodani.getText().trim() + " Kč\n";
            Vys = Vys + "Výše dražební jistoty: " + VDJistota.getText().trim() + " Kč\n";
            // The deposit start shows either the formatted date from the field or a fixed wording,
            // matching the selected radio button.
            if (VDRBJistotaDatum.isSelected())
                Vys = Vys + "Začátek pro složení jistoty: " + Global.CalendarToString(Global.GetDate(VDDatumJistota.getText().trim())) + "\n";
            else
                Vys = Vys + "Začátek pro složení jistoty: Dnem uveřejnění na CA\n";
            Vys = Vys + "Cena předmětu: " + VDCenaPredmetu.getText().trim() + " Kč\n";
            Vys = Vys + "Minimální příhoz: " + VDMinimalniPrihoz.getText().trim() + " Kč\n\n";

            if (!VDKatastralniUzemi.getText().trim().equals(""))
                Vys = Vys + "Katastrální území: " + VDKatastralniUzemi.getText().trim() + "\n";

            if (!VDKatastralniUrad.getText().trim().equals(""))
                Vys = Vys + "Katastrální úřad: " + VDKatastralniUrad.getText().trim() + "\n";

            // Adds a separating blank line only when at least one cadastre field has non-blank
            // text. For example, two empty fields concatenate to "" and add nothing.
            if (!(VDKatastralniUzemi.getText() + VDKatastralniUrad.getText()).trim().equals(""))
                Vys = Vys + "\n";

            Vys = Vys + "Místo dražby: \n";

            // Region and municipality are printed only for code "N". The place and web lines below
            // are printed whenever they have text, whatever the code. VymazatNeodesilanaPole has
            // already blanked the web address for "N" in the order flow.
            if (Ciselnik.Ciselnik16[VDElektronickaDrazba.getSelectedIndex()].equals("N")){
                Vys = Vys + "Region: "+ VDRegion.getSelectedItem() +"\n";
                Vys = Vys + "Obec: "+ VDObec.getText().trim() + "\n";
            }

            if (VDMistoDrazby.getText().trim().length() > 0) {
                Vys = Vys + "Místo dražby: "+ VDMistoDrazby.getText().trim() +"\n";
            }

            if (VDwww.getText().trim().length() > 0) {
                Vys = Vys + "WWW: "+ VDwww.getText().trim()+"\n" +"\n";
            }
        }
        // Protokol-like types add the achieved price after a blank line. Vyhlaska-like types end
        // with the date of auction.
        if (Ciselnik.isProtokolLike(VDTyp.getSelectedIndex())) {
            Vys += "\n";
            Vys = Vys + "Cena dosažená vydražením: " + VDVydrazenaCena.getText().trim() + " Kč\n";
        }

        if (Ciselnik.isVyhlaskaLike(VDTyp.getSelectedIndex())) {
            Vys += ("Datum dražby: " + Global.CalendarToString(Global.GetDate(VDDatumDrazby.getText().trim())) + "\n");
        }

        return Vys;
    }

    /**
     * Shows the summary in dlgObjednavka and returns its result. Any exception counts as false,
     * which btnObjednavka_actionPerformed treats as the user declining.
     */
    private boolean UkazObjednavku() {
        try {
            dlgObjednavka DLG = new dlgObjednavka(this);
            return DLG.Execute(ObjednavkaString);
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Writes the summary as an RTF file named Global.JmenoObjednavky in the settings directory,
     * overwriting any earlier file. The file has three parts: the central address right-aligned, a
     * centred bold italic heading, and the summary left-aligned. Errors are reported, not thrown.
     */
    private void UlozitObjednavku() {

        // A blank directory setting is replaced by a TEMP folder under the working directory. The
        // value is written back into the shared Nastaveni object, so later calls use it too.
        if (nastaveni.Adresar.trim().equals(""))
            nastaveni.Adresar = Global.UnionPathName(System.getProperty("user.dir"), "TEMP");
        File F;
        F = new File(nastaveni.Adresar.trim());
        if (!F.exists()) {
            F.mkdirs();
        }
        // The exists check is repeated after mkdirs to detect a folder that could not be created,
        // since mkdirs's result is not kept.
        if (!F.exists()) {
            Global.ShowError(this, "Nelze vytvořit adresář pro uložení přehledu odesílaných údajů");
        } else {
            try {
                //Create an editor kit and a document
                RTFEditorKit RtfEditor = new RTFEditorKit();
                // The single attribute set is changed between inserts, so each insert takes the
                // font, alignment and style settings that are current at that moment.
                Document doc = RtfEditor.createDefaultDocument();
                SimpleAttributeSet attr = new SimpleAttributeSet();
                //Set font family options before adding any text
                StyleConstants.setFontFamily(attr, "Times New Roman");
                StyleConstants.setFontSize(attr, 11);

                // Gives the address block a large left indent before it is right-aligned.
                StyleConstants.setLeftIndent(attr, 600.0F);

                StyleConstants.setAlignment(attr, StyleConstants.ALIGN_RIGHT);
                //1st argument specifies insert position, 2nd argument what to append
                doc.insertString(0, nastaveni.CentralniAdresa.trim(), attr);
                // Change alignment and font family to new settings
                StyleConstants.setAlignment(attr, StyleConstants.ALIGN_CENTER);
                StyleConstants.setBold(attr, true);
                StyleConstants.setItalic(attr, true);

                // A new document ends at an implicit newline, and getEndPosition is one past it.
                // Inserting at that offset minus one therefore appends before the final newline.
                doc.insertString(doc.getEndPosition().getOffset() - 1, "\n\nPřehled odesílaných údajů\n\n", attr);
                StyleConstants.setItalic(attr, false);
                StyleConstants.setBold(attr, false);
                StyleConstants.setAlignment(attr, StyleConstants.ALIGN_LEFT);

                doc.insertString(doc.getEndPosition().getOffset() - 1, ObjednavkaString, attr);
                // try-with-resources closes the stream even if RTFEditorKit.write throws. The
                // IOException is caught below.
                try (FileOutputStream FOS = new FileOutputStream(Global.UnionPathName(nastaveni.Adresar, Global.JmenoObjednavky))) {
                    RtfEditor.write(FOS, doc, 0, doc.getLength());
                }

            } catch (java.io.IOException e) {
                Global.ShowError(this, "Při ukládání do souboru nastala chyba");

            } catch (BadLocationException ble) {
                Global.ShowError(this, "Při vytváření přehledu odesílaných údajů nastala chyba:\n" + ble);
            }

        }
    }

    /**
     * Asks whether to print, with "Ne" as the default. Only index 0, the first option, starts
     * printing; choosing "Ne" or closing the dialog prints nothing.
     */
    private void VytisknoutObjednavku() {
        Object[] options = {"Ano", "Ne"};

        int OkCancel = JOptionPane.showOptionDialog(this,
                "Přejete si vytisknout přehled dat odesílaných k uveřejnění?",
                "Tisk odesílaných údajů",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                options,
                options[1]);
        if (OkCancel == 0)
        {
            PrinterJob job = PrinterJob.getPrinterJob();
            // PrintObjednavkaPainter receives the trimmed central address and the same summary
            // text that was saved to RTF, on the printer's default page format.
            job.setPrintable(
                    new PrintObjednavkaPainter(nastaveni.CentralniAdresa.trim(), ObjednavkaString),
                    job.defaultPage());
            job.setCopies(1);
            // Cancelling the system print dialog skips printing silently. Errors during job.print
            // are reported with a generic message.
            if (job.printDialog())
                try {
                    job.print();
                } catch (Exception err) {
                    Global.ShowError(this, "Při tisku nastala chyba");
                }
        }
    }

    /**
     * Fills the 22 parameters of the statement from DataUtils.getDrazbaSaveStm in a fixed order,
     * so the positions must stay in step with that statement. It then saves the record, updates
     * all party slots, saves them and backs up the database file. Returns false after showing the
     * error on any SQLException.
     */
    private boolean ulozitData() {
        try {
            PreparedStatement prst = DataUtils.getDrazbaSaveStm(drazbaId);

            prst.setDate(1, DataUtils.getSqlDate(VDDatum.getText()));
            prst.setString(2, VDZnacka.getText());
            prst.setString(3, VDEvidencniCislo.getText());
            // Combo selections are stored as codes from the Ciselnik arrays. The region, by
            // contrast, is stored as its display text.
            prst.setString(4, Ciselnik.Ciselnik9[VDDrazba.getSelectedIndex()]);
            prst.setString(5, Ciselnik.Ciselnik10[VDDruh.getSelectedIndex()]);
            prst.setString(6, VDNazev.getText());
            prst.setString(7, Ciselnik.Ciselnik12[VDPredmet.getSelectedIndex()]);
            prst.setString(8, (String)VDRegion.getSelectedItem());
            prst.setString(9, VDObec.getText());
            prst.setString(10, VDMistoDrazby.getText());
            prst.setDate(11, DataUtils.getSqlDate(VDDatumDrazby.getText()));
            prst.setLong(12, Global.getLong(VDNejnizsiPodani));
            prst.setLong(13, Global.getLong(VDJistota));
            // The deposit date is stored even when its field is disabled. Parameter 15 records
            // which radio button was chosen.
            prst.setDate(14, DataUtils.getSqlDate(VDDatumJistota.getText()));
            prst.setBoolean(15, VDRBJistotaUverejneni.isSelected());
            prst.setLong(16, Global.getLong(VDCenaPredmetu));
            prst.setLong(17, Global.getLong(VDMinimalniPrihoz));
            prst.setString(18, VDKatastralniUzemi.getText());
            prst.setString(19, VDKatastralniUrad.getText());
            prst.setLong(20, Global.getLong(VDVydrazenaCena));
            prst.setString(21, Ciselnik.Ciselnik16[VDElektronickaDrazba.getSelectedIndex()]);
            prst.setString(22, VDwww.getText());

            // drazbaId is replaced before the parties are updated, so parties created by
            // updateSubjekt get the returned id. If a later step fails, drazbaId already holds
            // that id for the next attempt.
            drazbaId = DataUtils.saveDrazbaData(prst, drazbaId);

            // Every slot is passed, including empty ones. updateSubjekt decides whether to
            // overwrite an existing party or create a new one.
            updateSubjekt(DalsiSubjekt.NAVRHOVATEL1, VDNavrhovatelNazev, VDNavrhovatelIC1, VDNavrhovatelIC2);
            updateSubjekt(DalsiSubjekt.NAVRHOVATEL2, VDNavrhovatelSidlo, null, null);
            updateSubjekt(DalsiSubjekt.VLASTNIK1, VDVlastnik1, VDVlastnik1IC1, VDVlastnik1IC2);
            updateSubjekt(DalsiSubjekt.VLASTNIK2, VDVlastnik2, VDVlastnik2IC1, VDVlastnik2IC2);
            updateSubjekt(DalsiSubjekt.VLASTNIK3, VDVlastnik3, VDVlastnik3IC1, VDVlastnik3IC2);
            updateSubjekt(DalsiSubjekt.VLASTNIK4, VDVlastnik4, VDVlastnik4IC1, VDVlastnik4IC2);
            updateSubjekt(DalsiSubjekt.VLASTNIK5, VDVlastnik5, VDVlastnik5IC1, VDVlastnik5IC2);
            updateSubjekt(DalsiSubjekt.DLUZNIK1, VDDluznik, VDDluznikIC1, VDDluznikIC2);
            updateSubjekt(DalsiSubjekt.ZASTAVCE1, VDZastavce1, VDZastavce1IC1, VDZastavce1IC2);
            updateSubjekt(DalsiSubjekt.ZASTAVCE2, VDZastavce2, VDZastavce2IC1, VDZastavce2IC2);
            updateSubjekt(DalsiSubjekt.ZASTAVCE3, VDZastavce3, VDZastavce3IC1, VDZastavce3IC2);
            updateSubjekt(DalsiSubjekt.ZASTAVCE4, VDZastavce4, VDZastavce4IC1, VDZastavce4IC2);
            updateSubjekt(DalsiSubjekt.ZASTAVCE5, VDZastavce5, VDZastavce5IC1, VDZastavce5IC2);
            updateSubjekt(DalsiSubjekt.PRAVO1, VDZastavniPravo1, VDZastavniPravo1IC1, VDZastavniPravo1IC2);
            updateSubjekt(DalsiSubjekt.PRAVO2, VDZastavniPravo2, VDZastavniPravo2IC1, VDZastavniPravo2IC2);
            updateSubjekt(DalsiSubjekt.PRAVO3, VDZastavniPravo3, VDZastavniPravo3IC1, VDZastavniPravo3IC2);
            updateSubjekt(DalsiSubjekt.PRAVO4, VDZastavniPravo4, VDZastavniPravo4IC1, VDZastavniPravo4IC2);
            updateSubjekt(DalsiSubjekt.PRAVO5, VDZastavniPravo5, VDZastavniPravo5IC1, VDZastavniPravo5IC2);

            // The map is passed as it stands, and may still be null when no party has ever been
            // loaded or filled.
            DataUtils.saveDalsiSubjekty(dalsiSubjekty);

            // The backup copy is refreshed only after the record and parties were saved without an
            // SQLException.
            ZalohaDatabase();
        } catch (SQLException e) {
            Global.ShowError(this, "Při ukládání záznamu o dražbě do databáze nastala chyba\n" + e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Syncs one party slot with its fields. An existing slot is always overwritten, even with
     * empty text, and gets the current drazbaId. A null field argument stores null for that value.
     */
    private void updateSubjekt(int typ, ExtendedTextField fieldNazev, ExtendedTextField fieldIc1, ExtendedTextField fieldIc2) {
        DalsiSubjekt ds = null;
        if (dalsiSubjekty != null) {
            ds = dalsiSubjekty.get(typ);
        }

        if (ds != null) {
            ds.setDrazbaId(drazbaId);
            if (fieldNazev != null) ds.setNazev(fieldNazev.getText()); else ds.setNazev(null);
            if (fieldIc1 != null) ds.setIc1(fieldIc1.getText());  else ds.setIc1(null);
            if (fieldIc2 != null) ds.setIc2(fieldIc2.getText());  else ds.setIc2(null);
        }
        else {
            String s1 = null, s2 = null, s3 = null;

            if (fieldNazev != null) s1 = fieldNazev.getText();
            if (fieldIc1 != null) s2 = fieldIc1.getText();
            if (fieldIc2 != null) s3 = fieldIc2.getText();

            // A new slot is created only when at least one supplied field has text. Three empty
            // fields add nothing, and the map stays null if it was null.
            if (((s1 != null) && (s1.length() != 0))
               || ((s2 != null) && (s2.length() != 0))
               || ((s3 != null) && (s3.length() != 0))
            )
            {
                // The new party gets -1 as its own id, the same convention noveDalsiSubjekty uses
                // for copies.
                ds = new DalsiSubjekt(-1, drazbaId, typ, s1, s2, s3);

                if (dalsiSubjekty == null) {
                    dalsiSubjekty = new HashMap<>();
                }

                dalsiSubjekty.put(typ, ds);
            }
        }
    }

    /**
     * Both file names are relative to the working directory. Any old backup is deleted first, and
     * then the current script file is copied over it by Global.CopyFile.
     */
    void ZalohaDatabase() {
        File zaloha = new File("BCADRDB.script");
        if (zaloha.exists()) zaloha.delete();
        Global.CopyFile("CADRDB.script", "BCADRDB.script");
    }

    /**
     * Checks that the configured program file exists, then runs it with its own folder as the
     * working directory. The folder is the path up to the last File.separator. The program path is
     * passed as one quoted command string.
     */
    private void SpustitREP() {
        String Program;
        Program = nastaveni.REP.trim();
        if (!(new File(Program)).exists())
            Global.ShowError(this, "Spouštěcí soubor aplikace REPKlient nebyl nalezen.");
        else
            try {
                Runtime.getRuntime().exec("\"" + Program + "\"", null, new java.io.File(nastaveni.REP.trim().substring(0, nastaveni.REP.trim().lastIndexOf(java.io.File.separator))));
            } catch (IOException E) {
                Global.ShowError(this, "Aplikaci REPKLient se nepodařilo spustit");
            }
    }

    /**
     * The array form of exec passes the path as a single argument without quoting. The working
     * directory is the parent of the absolute path.
     */
    private void SpustitCryptu() {
        String Program;
        Program = nastaveni.Crypta.trim();
        if (!(new File(Program)).exists())
            Global.ShowError(this, "Spouštěcí soubor aplikace Crypta nebyl nalezen.");
        else
            try {
                Runtime.getRuntime().exec(new String[] {Program}, null, new java.io.File(Program).getAbsoluteFile().getParentFile());
            } catch (IOException E) {
                Global.ShowError(this, "Aplikaci Crypta se nepodařilo spustit");
            }
    }

    //Component initialization
    private void jbInit() throws Exception {
        // The preferred height is the screen height minus 100, for example 1080 − 100 = 980. It
        // falls back to 800 when no screen size is returned.
        int height = 800;
        Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
        if (scrSize != null) {
            height = scrSize.height - 100;
        }


        this.setPreferredSize(new Dimension(620, height));
        this.setSize(new Dimension(620, height));

        contentPane = (JPanel) this.getContentPane();
        contentPane.setLayout(borderLayout1);
        // This call sets the size again, to 620 × 447, after the screen-based size above. The
        // preferred size keeps the screen-based height.
        this.setSize(new Dimension(620, 447));
        this.setTitle("CADR PCJ VD");
        this.addWindowListener(new VDFrame_this_windowAdapter(this));

        // Both radio buttons use the same kind of adapter. VDRBJistotaDatum_actionPerformed tells
        // them apart by the event source.
        this.VDRBJistotaDatum.addActionListener(new VDFrame_VDRBJistotaDatum_actionAdapter(this));
        this.VDRBJistotaUverejneni.addActionListener(new VDFrame_VDRBJistotaDatum_actionAdapter(this));
        this.VDTyp.addItemListener(new VDFrame_VDTyp_itemAdapter(this));
        this.VDDrazba.addItemListener(new VDFrame_VDDrazba_itemAdapter(this));
        this.VDElektronickaDrazba.addItemListener(new VDFrame_VDElektronickaDrazba_itemAdapter(this));

        btnSave.setToolTipText("Uložit data a zavřít formulář");
        btnSave.setText("Uložit");
        btnSave.addActionListener(new VDFrame_btnSave_actionAdapter(this));
        statusBar.add(btnSave);

        btnObjednavka.setIcon(image3);
        btnObjednavka.setText("Objednávka");
        btnObjednavka.setToolTipText("Uložit data a vytvořit objednávku");
        btnObjednavka.addActionListener(new VDFrame_btnObjednavka_actionAdapter(this));
        statusBar.add(btnObjednavka);

        btnCancel.setToolTipText("Zavřít formulář bez provedení změn");
        btnCancel.setText("Storno");
        btnCancel.addActionListener(new VDFrame_btnCancel_actionAdapter(this));
        statusBar.add(btnCancel);

        contentPane.add(statusBar, BorderLayout.SOUTH);
        jLabel112.setText("Datum");
        jLabel113.setText("Kategorie oznámení");

        jLabel114.setText("Forma");
        // The form and format controls are hidden, but VDForma and VDFormat are still filled and
        // reset, and their indexes still reach TVerejnaDrazba.
        jLabel114.setVisible(false);

        lblVDElektronickaDrazba.setText("Elektronická");
        jLabel115.setText("Počet stran, které požadujeme uveřejnit");
        jLabel116.setText("Formát");
        jLabel116.setVisible(false);
        VDDatum.setInputVerifier(DatumVerifier);

        // The mask allows two digits, a dot, two digits, a dot and four digits. With '0' as the
        // placeholder, an untouched field reads "00.00.0000".
        VDDatum.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##.##.####")));
        ((MaskFormatter) VDDatum.getFormatter()).setPlaceholderCharacter('0');
        VDForma.setVisible(false);
        VDFormat.setVisible(false);

        VDVec.setText("Objednávám uveřejnění přiložených informací na centrální adrese v bloku veřejné dražby");

        groupBox14.setLayout(xYLayout17);
        groupBox14.setLabel(" Věc ");
        jLabel118.setText("Bankovní spojení");
        jLabel119.setText("Kód banky");

        jLabel210.setText("Název");

        jLabel211.setText("IČ");
        jLabel212.setText("DIČ");
        jLabel213.setText("Sídlo");
        jLabel214.setText("Kontaktní osoba - Organizátor");
        jLabel215.setText("Telefon");
        jLabel216.setText("Fakturu vystavit/adresa");
        jLabel217.setText("Fakturu zaslat/adresa");

        lblVDDrazebnikAdresaOznameni.setText("Potvrzení objednávky zaslat (adresa nebo e-mail)");

        groupBox15.setLayout(xYLayout18);
        groupBox15.setLabel(" Dražebník ");
        groupBox13.setLayout(xYLayout16);
        groupBox13.setLabel(" Data k uveřejnění ");
        jPanel3.setLayout(xYLayout15);
        VDOznaceniDrazby.setLayout(VDOznaceniDrazbyLayout);
        VDOznaceniDrazby.setLabel(" Označení dražby ");
        jLabel222.setText("Vaše evidenční číslo dokumentu");
        jLabel225.setText("Název dražby");
        VDZnackaBox.setLayout(xYLayout19);
        VDZnackaBox.setLabel(" Značka ");
        jLabel220.setText("Značka");
        jLabel221.setText("Uveďte přidělenou značku dražby pro určení vztahu k předcházející objednávce.");
        jLabel223.setText("Dražba");
        jLabel224.setText("Druh");

        VDPredmetBox.setLayout(xYLayout23);
        VDPredmetBox.setLabel(" Předmět dražby ");
        VDNavrhovatelBox.setLayout(xYLayout24);
        VDNavrhovatelBox.setLabel(" Navrhovatel ");
        jLabel226.setText("Název navrhovatele");
        jLabel227.setText("IČ navrhovatele");
        jLabel228.setText("Sídlo navrhovatele");
        VDVlastniciBox.setLayout(xYLayout25);
        VDVlastniciBox.setLabel(" Vlastníci předmětu ");
        jLabel229.setText("Vlastník č. 1");
        jLabel230.setText("IČ vlastníka");
        jLabel231.setText("Vlastník č. 2");
        jLabel232.setText("IČ vlastníka");
        jLabel233.setText("Vlastník č. 3");
        jLabel234.setText("IČ vlastníka");
        jLabel235.setText("Vlastník č. 4");
        jLabel236.setText("IČ vlastníka");
        jLabel237.setText("Vlastník č. 5");
        jLabel238.setText("IČ vlastníka");
        VDDluznikBox.setLayout(xYLayout26);
        VDDluznikBox.setLabel(" Dlužník ");
        jLabel239.setText("Dlužník");
        jLabel240.setText("IČ dlužníka");
        VDZastavciBox.setLayout(xYLayout27);
        VDZastavciBox.setLabel(" Zástavci ");
        jLabel241.setText("Zástavce č. 1");
        jLabel242.setText("IČ zástavce");
        jLabel243.setText("Zástavce č. 2");
        jLabel244.setText("IČ zástavce");
        jLabel245.setText("Zástavce č. 3");
        jLabel246.setText("IČ zástavce");
        jLabel247.setText("Zástavce č. 4");
        jLabel248.setText("IČ zástavce");
        jLabel249.setText("Zástavce č. 5");
        jLabel250.setText("IČ zástavce");

        VDZastavniPravaBox.setLayout(xYLayout28);
        VDZastavniPravaBox.setLabel(" Zástavní práva ");
        jLabel251.setText("Zástavní právo č. 1");
        jLabel252.setText("IČ");
        jLabel253.setText("Zástavní právo č. 2");
        jLabel254.setText("IČ");
        jLabel255.setText("Zástavní právo č. 3");
        jLabel256.setText("IČ");
        jLabel257.setText("Zástavní právo č. 4");
        jLabel258.setText("IČ");
        jLabel259.setText("Zástavní právo č. 5");
        jLabel260.setText("IČ");
        VDMistoBox.setLayout(xYLayout29);
        VDMistoBox.setLabel(" Místo dražby ");
        jLabel261.setText("Region");
        jLabel262.setText("Obec");
        lblVDwww.setText("Www");
        jLabel263.setText("Místo dražby");

        VDDatumBox.setLayout(xYLayout30);
        VDDatumBox.setLabel(" Lhůty ");
        jLabel264.setText("Datum dražby");
        jLabel265.setText("Začátek pro složení jistoty");
        VDDatumDrazby.setInputVerifier(DatumVerifier);

        VDDatumDrazby.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##.##.####")));
        ((MaskFormatter) VDDatumDrazby.getFormatter()).setPlaceholderCharacter('0');

        VDDatumJistota.setInputVerifier(DatumVerifier);

        VDDatumJistota.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##.##.####")));
        ((MaskFormatter) VDDatumJistota.getFormatter()).setPlaceholderCharacter('0');
        // Adding both buttons to VDButtonGroup makes their selection exclusive before the initial
        // selection below is set.
        VDButtonGroup.add(VDRBJistotaDatum);
        VDButtonGroup.add(VDRBJistotaUverejneni);
        VDRBJistotaUverejneni.setText("dnem uveřejnění na Centrální adrese");
        VDRBJistotaUverejneni.setSelected(true);
        VDDatumJistota.setEnabled(false);

        VDCastkyBox.setLayout(xYLayout31);
        VDCastkyBox.setLabel(" Částky vztahující se k dražbě v Kč ");
        jLabel266.setText("Nejnižší podání");
        jLabel267.setText("Výše dražební jistoty");
        jLabel268.setText("Cena předmětu dražby");
        jLabel269.setText("Minimální příhoz");
        VDNejnizsiPodani.clear();
        VDJistota.clear();
        VDCenaPredmetu.clear();
        VDMinimalniPrihoz.clear();

        VDKatastrBox.setLayout(xYLayout32);
        VDKatastrBox.setLabel(" Katastrální území, úřad ");
        jLabel270.setText("Katastrální území");
        jLabel271.setText("Katastrální úřad");

        VDVydrazitelBox.setLayout(xYLayout33);
        VDVydrazitelBox.setLabel(" Údaje z protokolu o provedené dražbě ");
        jLabel273.setText("Cena dosažená vydražením");
        VDVydrazenaCena.clear();

        contentPane.add(jScrollPane2, java.awt.BorderLayout.CENTER);

        jScrollPane2.getViewport().add(jPanel3, null);
        // jPanel3 stacks the group boxes at fixed y offsets. VDTyp_itemStateChanged later moves
        // some of them by calling setBounds and adding them again with new constraints.
        jPanel3.add(groupBox13, new XYConstraints(0, 0, 578, 102));
        groupBox13.add(jLabel112, new XYConstraints(0, 0, -1, -1));
        groupBox13.add(VDDatum, new XYConstraints(0, 16, 74, 20));
        groupBox13.add(jLabel113, new XYConstraints(78, 0, -1, -1));
        groupBox13.add(VDTyp, new XYConstraints(78, 16, 344, 20));
        groupBox13.add(jLabel223, new XYConstraints(0, 38, -1, -1));
        groupBox13.add(VDDrazba, new XYConstraints(0, 54, 120, 20));
        groupBox13.add(jLabel224, new XYConstraints(124, 38, -1, -1));
        groupBox13.add(VDDruh, new XYConstraints(124, 54, 120, 20));
        groupBox13.add(lblVDElektronickaDrazba, new XYConstraints(248, 38, -1, -1));
        groupBox13.add(VDElektronickaDrazba, new XYConstraints(248, 54, 100, 20));
        groupBox13.add(jLabel115, new XYConstraints(352, 38, -1, -1));
        groupBox13.add(VDPocetStran, new XYConstraints(352, 54, 70, 20));
        groupBox13.add(jLabel114, new XYConstraints(73, 38, -1, -1));
        groupBox13.add(VDForma, new XYConstraints(73, 54, 200, 20));
        groupBox13.add(jLabel116, new XYConstraints(277, 38, -1, -1));
        groupBox13.add(VDFormat, new XYConstraints(277, 54, 200, 20));

        jPanel3.add(groupBox14, new XYConstraints(0, 101, 578, 42));
        groupBox14.add(VDVec, new XYConstraints(0, 0, -1, -1));
        jPanel3.add(groupBox15, new XYConstraints(0, 143, 578, 330));
        groupBox15.add(jLabel210, new XYConstraints(0, 0, -1, -1));
        groupBox15.add(jLabel211, new XYConstraints(0, 38, -1, -1));
        groupBox15.add(jLabel212, new XYConstraints(133, 38, -1, -1));
        groupBox15.add(jLabel213, new XYConstraints(0, 76, -1, -1));
        groupBox15.add(jLabel214, new XYConstraints(0, 114, -1, -1));

        groupBox15.add(jLabel215, new XYConstraints(400, 114, -1, -1));
        groupBox15.add(jLabel216, new XYConstraints(0, 152, -1, -1));

        groupBox15.add(jLabel217, new XYConstraints(0, 190, -1, -1));
        groupBox15.add(VDDrazebnikAdresaZasilaci, new XYConstraints(0, 206, 548, 20));
        groupBox15.add(jLabel118, new XYConstraints(0, 266, -1, -1));
        groupBox15.add(jLabel119, new XYConstraints(400, 266, -1, -1));

        groupBox15.add(VDDrazebnikAdresaFakturacni, new XYConstraints(0, 168, 548, 20));

        groupBox15.add(VDDrazebnikIC1, new XYConstraints(0, 54, 100, 20));
        VDDrazebnikIC1.setInputVerifier(ICVerifier);
        groupBox15.add(VDDrazebnikIC2, new XYConstraints(104, 54, 25, 20));
        groupBox15.add(VDDrazebnikTelefon, new XYConstraints(400, 130, 150, 20));

        groupBox15.add(VDDrazebnikDIC, new XYConstraints(133, 54, 150, 20));
        groupBox15.add(VDDrazebnikUcet, new XYConstraints(0, 282, 396, 20));
        groupBox15.add(VDDrazebnikSidlo, new XYConstraints(0, 92, 548, 20));
        groupBox15.add(VDDrazebnikKodBanky, new XYConstraints(400, 282, 100, 20));
        VDDrazebnikKodBanky.setInputVerifier(KodBankyVerifier);
        groupBox15.add(VDDrazebnikNazev, new XYConstraints(0, 16, 548, 20));
        groupBox15.add(VDDrazebnikKontakt, new XYConstraints(0, 130, 396, 20));
        groupBox15.add(lblVDDrazebnikAdresaOznameni, new XYConstraints(0, 228, -1, -1));
        groupBox15.add(VDDrazebnikAdresaOznameni, new XYConstraints(0, 244, 548, 20));

        jPanel3.add(VDOznaceniDrazby, new XYConstraints(0, 471, 578, 102));
        VDOznaceniDrazby.add(jLabel222, new XYConstraints(0, 0, -1, -1));
        VDOznaceniDrazby.add(VDEvidencniCislo, new XYConstraints(0, 16, 200, 20));
        VDOznaceniDrazby.add(jLabel225, new XYConstraints(0, 38, -1, -1));
        VDOznaceniDrazby.add(VDNazev, new XYConstraints(0, 54, 548, 20));
        jPanel3.add(VDZnackaBox, new XYConstraints(0, 571, 578, 64));
        VDZnackaBox.add(jLabel220, new XYConstraints(0, 0, -1, -1));
        VDZnackaBox.add(VDZnacka, new XYConstraints(0, 16, 100, 20));
        // VDZnacka uses the same verifier instance as the identification-number fields.
        VDZnacka.setInputVerifier(ICVerifier);
        VDZnackaBox.add(jLabel221, new XYConstraints(104, 20, -1, -1));

        // VDPredmetBox sits at nearly the same place as VDZnackaBox. The type handler shows only
        // one of them at a time.
        jPanel3.add(VDPredmetBox, new XYConstraints(0, 570, 578, 48));
        VDPredmetBox.add(VDPredmet, new XYConstraints(0, 0, 548, 20));

        jPanel3.add(VDNavrhovatelBox, new XYConstraints(0, 617, 578, 102));
        VDNavrhovatelBox.add(jLabel226, new XYConstraints(0, 0, -1, -1));
        VDNavrhovatelBox.add(jLabel227, new XYConstraints(419, 0, -1, -1));
        VDNavrhovatelBox.add(VDNavrhovatelNazev, new XYConstraints(0, 16, 415, 20));
        VDNavrhovatelBox.add(VDNavrhovatelIC1, new XYConstraints(419, 16, 100, 20));
        VDNavrhovatelIC1.setInputVerifier(ICVerifier);
        VDNavrhovatelBox.add(VDNavrhovatelIC2, new XYConstraints(523, 16, 25, 20));
        VDNavrhovatelBox.add(jLabel228, new XYConstraints(0, 38, -1, -1));
        VDNavrhovatelBox.add(VDNavrhovatelSidlo, new XYConstraints(0, 54, 548, 20));

        jPanel3.add(VDVlastniciBox, new XYConstraints(0, 718, 578, 216));
        VDVlastniciBox.add(jLabel229, new XYConstraints(0, 0, -1, -1));
        VDVlastniciBox.add(jLabel230, new XYConstraints(419, 0, -1, -1));
        VDVlastniciBox.add(VDVlastnik1, new XYConstraints(0, 16, 415, 20));
        VDVlastniciBox.add(VDVlastnik1IC1, new XYConstraints(419, 16, 100, 20));
        VDVlastnik1IC1.setInputVerifier(ICVerifier);
        VDVlastniciBox.add(VDVlastnik1IC2, new XYConstraints(523, 16, 25, 20));
        VDVlastniciBox.add(jLabel231, new XYConstraints(0, 38, -1, -1));
        VDVlastniciBox.add(jLabel232, new XYConstraints(419, 38, -1, -1));
        VDVlastniciBox.add(VDVlastnik2, new XYConstraints(0, 54, 415, 20));
        VDVlastniciBox.add(VDVlastnik2IC1, new XYConstraints(419, 54, 100, 20));
        VDVlastnik2IC1.setInputVerifier(ICVerifier);
        VDVlastniciBox.add(VDVlastnik2IC2, new XYConstraints(523, 54, 25, 20));
        VDVlastniciBox.add(jLabel233, new XYConstraints(0, 76, -1, -1));
        VDVlastniciBox.add(jLabel234, new XYConstraints(419, 76, -1, -1));
        VDVlastniciBox.add(VDVlastnik3, new XYConstraints(0, 92, 415, 20));
        VDVlastniciBox.add(VDVlastnik3IC1, new XYConstraints(419, 92, 100, 20));
        VDVlastnik3IC1.setInputVerifier(ICVerifier);
        VDVlastniciBox.add(VDVlastnik3IC2, new XYConstraints(523, 92, 25, 20));
        VDVlastniciBox.add(jLabel235, new XYConstraints(0, 114, -1, -1));
        VDVlastniciBox.add(jLabel236, new XYConstraints(419, 114, -1, -1));
        VDVlastniciBox.add(VDVlastnik4, new XYConstraints(0, 130, 415, 20));
        VDVlastniciBox.add(VDVlastnik4IC1, new XYConstraints(419, 130, 100, 20));
        VDVlastnik4IC1.setInputVerifier(ICVerifier);
        VDVlastniciBox.add(VDVlastnik4IC2, new XYConstraints(523, 130, 25, 20));
        VDVlastniciBox.add(jLabel237, new XYConstraints(0, 152, -1, -1));
        VDVlastniciBox.add(jLabel238, new XYConstraints(419, 152, -1, -1));
        VDVlastniciBox.add(VDVlastnik5, new XYConstraints(0, 168, 415, 20));
        VDVlastniciBox.add(VDVlastnik5IC1, new XYConstraints(419, 168, 100, 20));
        VDVlastnik5IC1.setInputVerifier(ICVerifier);
        VDVlastniciBox.add(VDVlastnik5IC2, new XYConstraints(523, 168, 25, 20));

        jPanel3.add(VDDluznikBox, new XYConstraints(0, 933, 578, 64));
        VDDluznikBox.add(jLabel239, new XYConstraints(0, 0, -1, -1));
        VDDluznikBox.add(jLabel240, new XYConstraints(419, 0, -1, -1));
        VDDluznikBox.add(VDDluznik, new XYConstraints(0, 16, 415, 20));
        VDDluznikBox.add(VDDluznikIC1, new XYConstraints(419, 16, 100, 20));
        VDDluznikIC1.setInputVerifier(ICVerifier);
        VDDluznikBox.add(VDDluznikIC2, new XYConstraints(523, 16, 25, 20));

        jPanel3.add(VDZastavciBox, new XYConstraints(0, 996, 578, 216));
        VDZastavciBox.add(jLabel241, new XYConstraints(0, 0, -1, -1));
        VDZastavciBox.add(jLabel242, new XYConstraints(419, 0, -1, -1));
        VDZastavciBox.add(VDZastavce1, new XYConstraints(0, 16, 415, 20));
        VDZastavciBox.add(VDZastavce1IC1, new XYConstraints(419, 16, 100, 20));
        VDZastavce1IC1.setInputVerifier(ICVerifier);
        // The verifiers for rows 2–5 are attached here, before those fields are added to the box.
        // Attachment order has no effect on layout.
        VDZastavce2IC1.setInputVerifier(ICVerifier);
        VDZastavce3IC1.setInputVerifier(ICVerifier);
        VDZastavce4IC1.setInputVerifier(ICVerifier);
        VDZastavce5IC1.setInputVerifier(ICVerifier);
        VDZastavciBox.add(VDZastavce1IC2, new XYConstraints(523, 16, 25, 20));
        VDZastavciBox.add(jLabel243, new XYConstraints(0, 38, -1, -1));
        VDZastavciBox.add(jLabel244, new XYConstraints(419, 38, -1, -1));
        VDZastavciBox.add(VDZastavce2, new XYConstraints(0, 54, 415, 20));
        VDZastavciBox.add(VDZastavce2IC1, new XYConstraints(419, 54, 100, 20));
        VDZastavciBox.add(VDZastavce2IC2, new XYConstraints(523, 54, 25, 20));
        VDZastavciBox.add(jLabel245, new XYConstraints(0, 76, -1, -1));
        VDZastavciBox.add(jLabel246, new XYConstraints(419, 76, -1, -1));
        VDZastavciBox.add(VDZastavce3, new XYConstraints(0, 92, 415, 20));
        VDZastavciBox.add(VDZastavce3IC1, new XYConstraints(419, 92, 100, 20));
        VDZastavciBox.add(VDZastavce3IC2, new XYConstraints(523, 92, 25, 20));
        VDZastavciBox.add(jLabel247, new XYConstraints(0, 114, -1, -1));
        VDZastavciBox.add(jLabel248, new XYConstraints(419, 114, -1, -1));
        VDZastavciBox.add(VDZastavce4, new XYConstraints(0, 130, 415, 20));
        VDZastavciBox.add(VDZastavce4IC1, new XYConstraints(419, 130, 100, 20));
        VDZastavciBox.add(VDZastavce4IC2, new XYConstraints(523, 130, 25, 20));
        VDZastavciBox.add(jLabel249, new XYConstraints(0, 152, -1, -1));
        VDZastavciBox.add(jLabel250, new XYConstraints(419, 152, -1, -1));
        VDZastavciBox.add(VDZastavce5, new XYConstraints(0, 168, 415, 20));
        VDZastavciBox.add(VDZastavce5IC1, new XYConstraints(419, 168, 100, 20));
        VDZastavciBox.add(VDZastavce5IC2, new XYConstraints(523, 168, 25, 20));

        jPanel3.add(VDZastavniPravaBox, new XYConstraints(0, 1211, 578, 216));
        VDZastavniPravaBox.add(jLabel251, new XYConstraints(0, 0, -1, -1));
        VDZastavniPravaBox.add(jLabel252, new XYConstraints(419, 0, -1, -1));
        VDZastavniPravaBox.add(VDZastavniPravo1, new XYConstraints(0, 16, 415, 20));
        VDZastavniPravaBox.add(VDZastavniPravo1IC1, new XYConstraints(419, 16, 100, 20));
        VDZastavniPravo1IC1.setInputVerifier(ICVerifier);
        VDZastavniPravo2IC1.setInputVerifier(ICVerifier);
        VDZastavniPravo3IC1.setInputVerifier(ICVerifier);
        VDZastavniPravo4IC1.setInputVerifier(ICVerifier);
        VDZastavniPravo5IC1.setInputVerifier(ICVerifier);
        VDZastavniPravaBox.add(VDZastavniPravo1IC2, new XYConstraints(523, 16, 25, 20));
        VDZastavniPravaBox.add(jLabel253, new XYConstraints(0, 38, -1, -1));
        VDZastavniPravaBox.add(jLabel254, new XYConstraints(419, 38, -1, -1));
        VDZastavniPravaBox.add(VDZastavniPravo2, new XYConstraints(0, 54, 415, 20));
        VDZastavniPravaBox.add(VDZastavniPravo2IC1, new XYConstraints(419, 54, 100, 20));
        VDZastavniPravaBox.add(VDZastavniPravo2IC2, new XYConstraints(523, 54, 25, 20));
        VDZastavniPravaBox.add(jLabel255, new XYConstraints(0, 76, -1, -1));
        VDZastavniPravaBox.add(jLabel256, new XYConstraints(419, 76, -1, -1));
        VDZastavniPravaBox.add(VDZastavniPravo3, new XYConstraints(0, 92, 415, 20));
        VDZastavniPravaBox.add(VDZastavniPravo3IC1, new XYConstraints(419, 92, 100, 20));
        VDZastavniPravaBox.add(VDZastavniPravo3IC2, new XYConstraints(523, 92, 25, 20));
        VDZastavniPravaBox.add(jLabel257, new XYConstraints(0, 114, -1, -1));
        VDZastavniPravaBox.add(jLabel258, new XYConstraints(419, 114, -1, -1));
        VDZastavniPravaBox.add(VDZastavniPravo4, new XYConstraints(0, 130, 415, 20));
        VDZastavniPravaBox.add(VDZastavniPravo4IC1, new XYConstraints(419, 130, 100, 20));
        VDZastavniPravaBox.add(VDZastavniPravo4IC2, new XYConstraints(523, 130, 25, 20));
        VDZastavniPravaBox.add(jLabel259, new XYConstraints(0, 152, -1, -1));
        VDZastavniPravaBox.add(jLabel260, new XYConstraints(419, 152, -1, -1));
        VDZastavniPravaBox.add(VDZastavniPravo5, new XYConstraints(0, 168, 415, 20));
        VDZastavniPravaBox.add(VDZastavniPravo5IC1, new XYConstraints(419, 168, 100, 20));
        VDZastavniPravaBox.add(VDZastavniPravo5IC2, new XYConstraints(523, 168, 25, 20));

        jPanel3.add(VDMistoBox, new XYConstraints(0, 1426, 578, 140));
        VDMistoBox.add(jLabel261, new XYConstraints(0, 0, -1, -1));
        VDMistoBox.add(jLabel262, new XYConstraints(354, 0, -1, -1));

        VDMistoBox.add(VDRegion, new XYConstraints(0, 16, 350, 20));

        VDMistoBox.add(VDObec, new XYConstraints(354, 16, 194, 20));
        VDMistoBox.add(jLabel263, new XYConstraints(0, 38, -1, -1));
        VDMistoBox.add(VDMistoDrazby, new XYConstraints(0, 54, 548, 20));
        VDMistoBox.add(lblVDwww, new XYConstraints(0, 76, -1, -1));
        VDMistoBox.add(VDwww, new XYConstraints(0, 92, 548, 20));

        jPanel3.add(VDDatumBox, new XYConstraints(0, 1565, 578, 64));
        VDDatumBox.add(jLabel264, new XYConstraints(0, 0, -1, -1));
        VDDatumBox.add(jLabel265, new XYConstraints(88, 0, -1, -1));
        VDDatumBox.add(VDDatumDrazby, new XYConstraints(0, 16, 79, 20));
        VDDatumBox.add(VDDatumJistota, new XYConstraints(104, 16, 79, 20));
        VDDatumBox.add(VDRBJistotaDatum, new XYConstraints(84, 16, -1, -1));
        VDDatumBox.add(VDRBJistotaUverejneni, new XYConstraints(190, 14, -1, -1));

        jPanel3.add(VDCastkyBox, new XYConstraints(0, 1628, 578, 64));
        VDCastkyBox.add(jLabel266, new XYConstraints(0, 0, -1, -1));
        VDCastkyBox.add(jLabel267, new XYConstraints(138, 0, -1, -1));
        VDCastkyBox.add(jLabel268, new XYConstraints(276, 0, -1, -1));
        VDCastkyBox.add(jLabel269, new XYConstraints(414, 0, -1, -1));
        VDCastkyBox.add(VDNejnizsiPodani, new XYConstraints(0, 16, 134, 20));
        VDCastkyBox.add(VDJistota, new XYConstraints(138, 16, 134, 20));
        VDCastkyBox.add(VDCenaPredmetu, new XYConstraints(276, 16, 134, 20));
        VDCastkyBox.add(VDMinimalniPrihoz, new XYConstraints(414, 16, 134, 20));

        jPanel3.add(VDKatastrBox, new XYConstraints(0, 1691, 578, 64));
        VDKatastrBox.add(jLabel270, new XYConstraints(0, 0, -1, -1));
        VDKatastrBox.add(jLabel271, new XYConstraints(276, 0, -1, -1));
        VDKatastrBox.add(VDKatastralniUzemi, new XYConstraints(0, 16, 272, 20));
        VDKatastrBox.add(VDKatastralniUrad, new XYConstraints(276, 16, 272, 20));

        // VDVydrazitelBox overlaps the proposer box area. It is shown only in the DP layout, where
        // the proposer box is hidden.
        jPanel3.add(VDVydrazitelBox, new XYConstraints(0, 636, 578, 64));
        VDVydrazitelBox.add(jLabel273, new XYConstraints(0, 0, -1, -1));
        VDVydrazitelBox.add(VDVydrazenaCena, new XYConstraints(0, 16, 134, 20));

        VDDatum.requestFocus();
        NastavitBarvuNepovinnychPolozek();

        // If a restore file is present, it replaces the database script. The data file is deleted
        // first so the rename has no existing target, and the message appears only when the rename
        // succeeds.
        File obnova = new File("RCADRDB.script");
        if (obnova.exists()) {
            File data = new File("CADRDB.script");
            data.delete();

            if (obnova.renameTo(data)) {
                Global.ShowError(this, "Byla provedena obnova databáze ze záložní kopie");
                obnova.delete();
            }
        }

        VDDatum.setText(Global.CalendarToString());

        // Each combo box is filled by splitting a Ciselnik text on "|". The item order must match
        // the code arrays indexed by the same selections, such as Ciselnik9, Ciselnik10,
        // Ciselnik12 and Ciselnik16.
        Ciselnik.SplitString(Ciselnik.Texty9, "|", VDDrazba);
        VDDrazba.setSelectedIndex(0);
        Ciselnik.SplitString(Ciselnik.Texty10, "|", VDDruh);
        VDDruh.setSelectedIndex(0);

        Ciselnik.SplitString(Ciselnik.Texty11, "|", VDTyp);
        VDTyp.setSelectedIndex(0);

        Ciselnik.SplitString(Ciselnik.Texty16,"|",VDElektronickaDrazba);
        VDElektronickaDrazba.setSelectedIndex(1);

        Ciselnik.SplitString(Ciselnik.Texty4, "|", VDForma);
        VDForma.setSelectedIndex(1);
        Ciselnik.SplitString(Ciselnik.Texty5, "|", VDFormat);
        VDFormat.setSelectedIndex(0);

        Ciselnik.SplitString(Ciselnik.Texty12, "|", VDPredmet);
        VDPredmet.setSelectedIndex(0);

        Ciselnik.SplitString(Ciselnik.Texty7, "|", VDRegion);
        VDRegion.setSelectedIndex(0);
        // Must come after the combo boxes are filled. VymazaniVerejneDrazby sets indexes such as
        // 1, which JComboBox rejects on an empty list.
        VymazaniVerejneDrazby();

    }

    /**
     * Enables the deposit date only when the event comes from VDRBJistotaDatum. An event from
     * VDRBJistotaUverejneni disables it.
     */
    void VDRBJistotaDatum_actionPerformed(ActionEvent e) {
        VDDatumJistota.setEnabled(e.getSource() == this.VDRBJistotaDatum);
    }

    /**
     * Rearranges the boxes for the selected type. A null event is treated like a selection, and
     * DESELECTED events are ignored, so a change is handled once. Cases that return set a reduced
     * layout. DV, OD, UN and US fall through to the layout code after the switch.
     */
    void VDTyp_itemStateChanged(ItemEvent e) {

        if (e == null || e.getStateChange() != ItemEvent.DESELECTED) {
            VDDrazba.setEnabled(true);
            C11 typ = Ciselnik.getC11Value(VDTyp.getSelectedIndex());

            // DV and OD lock VDDrazba, and the code after the switch then forces its value. UN and
            // US leave it enabled for the user to choose.
            switch (typ) {
                case DV:
                case OD:
                    VDDrazba.setEnabled(false);
                    break;

                case UN: break;
                case US: break;

                case DU:
                case OU:
                case VR:
                case DD: //dodatek
                    // Each setVisible call is guarded by the current state, so only boxes that
                    // actually change are shown or hidden.
                    if (VDPredmetBox.isVisible()) {
                        VDPredmetBox.setVisible(false);
                    }
                    if (VDNavrhovatelBox.isVisible()) {
                        VDNavrhovatelBox.setVisible(false);
                    }
                    if (VDVlastniciBox.isVisible()) {
                        VDVlastniciBox.setVisible(false);
                    }
                    if (VDDluznikBox.isVisible()) {
                        VDDluznikBox.setVisible(false);
                    }
                    if (VDZastavciBox.isVisible()) {
                        VDZastavciBox.setVisible(false);
                    }
                    if (VDZastavniPravaBox.isVisible()) {
                        VDZastavniPravaBox.setVisible(false);
                    }
                    if (VDKatastrBox.isVisible()) {
                        VDKatastrBox.setVisible(false);
                    }
                    if (VDMistoBox.isVisible()) {
                        VDMistoBox.setVisible(false);
                    }
                    if (VDDatumBox.isVisible()) {
                        VDDatumBox.setVisible(false);
                    }
                    if (VDCastkyBox.isVisible()) {
                        VDCastkyBox.setVisible(false);
                    }
                    if (VDVydrazitelBox.isVisible()) {
                        VDVydrazitelBox.setVisible(false);
                    }
                    if (!VDZnackaBox.isVisible()) {
                        VDZnackaBox.setVisible(true);
                        // setBounds moves the mark box directly to y 572, just below the
                        // auction-identification box, because the boxes it normally follows are
                        // hidden.
                        VDZnackaBox.setBounds(new java.awt.Rectangle(0, 572, 578, 64));
                    }

                    return;

                case DP:
                    if (VDPredmetBox.isVisible()) {
                        VDPredmetBox.setVisible(false);
                    }
                    if (VDNavrhovatelBox.isVisible()) {
                        VDNavrhovatelBox.setVisible(false);
                    }
                    if (VDVlastniciBox.isVisible()) {
                        VDVlastniciBox.setVisible(false);
                    }
                    if (VDDluznikBox.isVisible()) {
                        VDDluznikBox.setVisible(false);
                    }
                    if (VDZastavciBox.isVisible()) {
                        VDZastavciBox.setVisible(false);
                    }
                    if (VDZastavniPravaBox.isVisible()) {
                        VDZastavniPravaBox.setVisible(false);
                    }
                    if (VDKatastrBox.isVisible()) {
                        VDKatastrBox.setVisible(false);
                    }
                    if (VDMistoBox.isVisible()) {
                        VDMistoBox.setVisible(false);
                    }
                    if (VDDatumBox.isVisible()) {
                        VDDatumBox.setVisible(false);
                    }
                    if (VDCastkyBox.isVisible()) {
                        VDCastkyBox.setVisible(false);
                    }
                    if (!VDZnackaBox.isVisible()) {
                        VDZnackaBox.setVisible(true);
                        VDZnackaBox.setBounds(new java.awt.Rectangle(0, 572, 578, 64));
                    }
                    // DP differs from the other reduced layouts only by also showing the
                    // achieved-price box at y 636, directly below the mark box at 572 + 64.
                    if (!VDVydrazitelBox.isVisible()) {
                        VDVydrazitelBox.setVisible(true);
                        VDVydrazitelBox.setBounds(new java.awt.Rectangle(0, 636, 578, 64));
                    }

                    return;

                default:
                    if (VDPredmetBox.isVisible()) {
                        VDPredmetBox.setVisible(false);
                    }
                    if (VDNavrhovatelBox.isVisible()) {
                        VDNavrhovatelBox.setVisible(false);
                    }
                    if (VDVlastniciBox.isVisible()) {
                        VDVlastniciBox.setVisible(false);
                    }
                    if (VDDluznikBox.isVisible()) {
                        VDDluznikBox.setVisible(false);
                    }
                    if (VDZastavciBox.isVisible()) {
                        VDZastavciBox.setVisible(false);
                    }
                    if (VDZastavniPravaBox.isVisible()) {
                        VDZastavniPravaBox.setVisible(false);
                    }
                    if (VDKatastrBox.isVisible()) {
                        VDKatastrBox.setVisible(false);
                    }
                    if (VDVydrazitelBox.isVisible()) {
                        VDVydrazitelBox.setVisible(false);
                    }
                    if (VDMistoBox.isVisible()) {
                        VDMistoBox.setVisible(false);
                    }
                    if (VDDatumBox.isVisible()) {
                        VDDatumBox.setVisible(false);
                    }
                    if (VDCastkyBox.isVisible()) {
                        VDCastkyBox.setVisible(false);
                    }
                    if (!VDZnackaBox.isVisible()) {
                        VDZnackaBox.setVisible(true);
                        VDZnackaBox.setBounds(new java.awt.Rectangle(0, 572, 578, 64));
                    }

                    return;

            }
            // The forced selections use the Ciselnik codes "DRP" and "DRO" rather than fixed
            // indexes.
            if (typ == C11.DV) {
                VDDrazba.setSelectedIndex(Ciselnik.getDrazbaIndex("DRP"));
            }
            if (typ == C11.OD) {
                VDDrazba.setSelectedIndex(Ciselnik.getDrazbaIndex("DRO"));
            }
            if (VDVydrazitelBox.isVisible()) {
                VDVydrazitelBox.setVisible(false);
            }
            // Index 0 gives the full layout with all party boxes. Any other index gives a short
            // layout with the mark box and the place, date and amount boxes moved up.
            if (VDDrazba.getSelectedIndex() == 0) { //první dražba
                if (VDZnackaBox.isVisible()) {
                    VDZnackaBox.setVisible(false);
                }
                if (!VDPredmetBox.isVisible()) {
                    VDPredmetBox.setVisible(true);
                }
                if (!VDNavrhovatelBox.isVisible()) {
                    VDNavrhovatelBox.setVisible(true);
                }
                if (!VDVlastniciBox.isVisible()) {
                    VDVlastniciBox.setVisible(true);
                }
                if (!VDDluznikBox.isVisible()) {
                    VDDluznikBox.setVisible(true);
                }
                if (!VDZastavciBox.isVisible()) {
                    VDZastavciBox.setVisible(true);
                }
                if (!VDZastavniPravaBox.isVisible()) {
                    VDZastavniPravaBox.setVisible(true);
                }
                if (!VDKatastrBox.isVisible()) {
                    VDKatastrBox.setVisible(true);
                }
                if (!VDMistoBox.isVisible()) {
                    VDMistoBox.setVisible(true);
                    VDMistoBox.setBounds(new java.awt.Rectangle(0, 1426, 578, 140));
                }
                // Container.add on a child that is already present removes it and adds it again,
                // so this resets its XYConstraints to the full-layout position, undoing any
                // earlier move.
                jPanel3.add(VDMistoBox, new XYConstraints(0, 1426, 578, 140)); //posunuti boxu o polozku dal
                if (!VDDatumBox.isVisible()) {

                    // The date-of-auction field is added again with its original constraints
                    // before the box is shown.
                    VDDatumBox.add(VDDatumDrazby, new XYConstraints(0, 16, 79, 20));
                    VDDatumBox.setVisible(true);
                    VDDatumBox.setBounds(new java.awt.Rectangle(0, 1565, 578, 64));
                }
                jPanel3.add(VDDatumBox, new XYConstraints(0, 1565, 578, 64)); //posunuti boxu o polozku dal
                if (!VDCastkyBox.isVisible()) {
                    VDCastkyBox.setVisible(true);
                    VDCastkyBox.setBounds(new java.awt.Rectangle(0, 1628, 578, 64));
                }
                jPanel3.add(VDCastkyBox, new XYConstraints(0, 1628, 578, 64)); //posunuti boxu o polozku dal
            } else { //opakovaná dražba
                if (!VDZnackaBox.isVisible()) {
                    VDZnackaBox.setVisible(true);
                    VDZnackaBox.setBounds(new java.awt.Rectangle(0, 572, 578, 64));
                }
                if (!VDMistoBox.isVisible()) {
                    VDMistoBox.setVisible(true);
                }
                // In the short layout, the place, date and amount boxes follow each other: 636 +
                // 140 = 776 and 776 + 64 = 840. In the full layout they sit at 1426, 1565 and
                // 1628.
                VDMistoBox.setBounds(new java.awt.Rectangle(0, 636, 578, 140));
                jPanel3.add(VDMistoBox, new XYConstraints(0, 636, 578, 140)); //posunuti boxu o polozku dal
                if (!VDDatumBox.isVisible()) {
                    VDDatumBox.setVisible(true);
                    VDDatumBox.setBounds(new java.awt.Rectangle(0, 776, 578, 64));
                    VDDatumBox.add(VDDatumDrazby, new XYConstraints(0, 16, 79, 20));
                }
                jPanel3.add(VDDatumBox, new XYConstraints(0, 776, 578, 64)); //posunuti boxu o polozku dal
                if (!VDCastkyBox.isVisible()) {
                    VDCastkyBox.setVisible(true);
                }
                VDCastkyBox.setBounds(new java.awt.Rectangle(0, 840, 578, 64));
                jPanel3.add(VDCastkyBox, new XYConstraints(0, 840, 578, 64)); //posunuti boxu o polozku dal


                // Hides the subject, party and cadastre boxes in the short layout. Their fields
                // keep any text.
                if (VDPredmetBox.isVisible()) {
                    VDPredmetBox.setVisible(false);
                }
                if (VDNavrhovatelBox.isVisible()) {
                    VDNavrhovatelBox.setVisible(false);
                }
                if (VDVlastniciBox.isVisible()) {
                    VDVlastniciBox.setVisible(false);
                }
                if (VDDluznikBox.isVisible()) {
                    VDDluznikBox.setVisible(false);
                }
                if (VDZastavciBox.isVisible()) {
                    VDZastavciBox.setVisible(false);
                }
                if (VDZastavniPravaBox.isVisible()) {
                    VDZastavniPravaBox.setVisible(false);
                }
                if (VDKatastrBox.isVisible()) {
                    VDKatastrBox.setVisible(false);
                }

            }
        }
    }


    /**
     * Runs the order chain with the frame disabled. The finally block re-enables the frame on
     * every exit, including early returns and exceptions. The record is saved only after
     * dlgSoubory reports success, and the window closes only if that save worked.
     */
    public void btnObjednavka_actionPerformed(ActionEvent e) {
        boolean Res = false;
        setEnabled(false);

        try {
            if (!KontrolaVerejneDrazby())
                return;
            // Blanks the fields that will not be sent directly in the form. This happens before
            // the summary and object are built, and the fields stay blank even if the user then
            // declines the preview.
            VymazatNeodesilanaPole();
            ObjednavkaString = VerejnaDrazbaDoRTF();
            if (!UkazObjednavku())
                return;
            TVerejnaDrazba VD = new TVerejnaDrazba();
            VerejnaDrazbaDoObjektu(VD);

            // The RTF content from ObjednavkaRTFExport is handed to dlgSoubory together with the
            // TVerejnaDrazba object and the trimmed central address.
            ObjednavkaRTFExport objRtf = new ObjednavkaRTFExport(this);

            dlgSoubory DLG = new dlgSoubory(this);
            Res = DLG.Execute(VD,objRtf.getRtfContent(),nastaveni.CentralniAdresa.trim());
            if (Res) {
                UlozitObjednavku();
                VytisknoutObjednavku();
                boolean Ulozeno = ulozitData();
                // Crypta is launched whether or not ulozitData succeeded. Only the closing depends
                // on the save result.
                SpustitCryptu();
                if (Ulozeno) closeFrame();
            }
        } catch (IOException ioe) {
            // IOException from the export or the file dialog is reported by its message, and the
            // frame stays open.
            Global.ShowError(this, ioe.getLocalizedMessage());
        } finally {
            setEnabled(true);
        }
    }


    /**
     * Clears the web address for code "N", and the mark for a vyhlaska-like "DRP" auction. These
     * are the same cases in which the summary and the object leave those values out.
     */
    private void VymazatNeodesilanaPole() {

        if (Ciselnik.Ciselnik16[VDElektronickaDrazba.getSelectedIndex()].equals("N")){
            VDwww.setText("");
        }
        if (Ciselnik.isVyhlaskaLike(VDTyp.getSelectedIndex())
                && Ciselnik.Ciselnik9[VDDrazba.getSelectedIndex()].equals("DRP")){
            VDZnacka.setText("");
        }
    }

    /**
     * Calls the close handler directly, which re-enables and refreshes MainFrame, before hiding
     * and disposing of this frame.
     */
    private void closeFrame() {
        this_windowClosing(null);
        setVisible(false);
        dispose();
    }

    /**
     * Saves the form as it stands, without running KontrolaVerejneDrazby. The window stays open if
     * ulozitData reports a failure.
     */
    public void btnSave_actionPerformed(ActionEvent e) {
        if (ulozitData()) closeFrame();
    }

    /**
     * drazbaId is still -1 here if the form was never saved, and that value is what
     * MainFrame.NacistDatabazi receives.
     */
    public void this_windowClosing(WindowEvent e) {
        mainFrame.setEnabled(true);
        mainFrame.NacistDatabazi(drazbaId);
    }

    /**
     * Reads the current selection, so the SELECTED and DESELECTED events of one change both apply
     * the same final state.
     */
    public void VDElektronickaDrazba_itemStateChanged(ItemEvent e) {
        nastaveniProElektronickouDrazbu(Ciselnik.Ciselnik16[VDElektronickaDrazba.getSelectedIndex()]);
    }

    /**
     * Closes without saving. MainFrame is still re-enabled and refreshed with the current
     * drazbaId.
     */
    public void btnCancel_actionPerformed(ActionEvent e) {
        closeFrame();
    }

}
