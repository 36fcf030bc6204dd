/*
 * Modal dialog in which the user lists documents, picks an output folder and, with the Crypta
 * button, has the files and the order data written there for the Crypta application. Execute
 * receives the form data object and two strings, centres the dialog and blocks until a button
 * hides it, returning whether the files were written. The Crypta handler checks the list and the
 * folder, creates a subfolder named by Global.JmenoAdresare, copies each listed file under a
 * numbered name, exports the form data and writes the order string. It then stores the folder in
 * Global.JinaNastaveni[0] so the next dialog starts with it. getAdresar and getCoSpustit tell the
 * caller where the files went and which application should process them.
 */
package dalsaro;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 *  Dialog pro výběr zasílaných souborů a jejich uložení do adresáře
 *  ke zpracování aplikací Crypta.
 */
public class dlgSoubory extends JDialog
{
    /**
     * Set only by the Crypta and Storno handlers and returned by Execute; it starts false.
     */
    boolean Result;

    /**
     * Name of the application that should process the prepared files, returned by getCoSpustit.
     */
    String CoSpustit = "Crypta";

    /**
     * Form data supplied by Execute; the Crypta handler calls CreateNames and ExportToFile on it,
     * so it must be set through Execute before that button can be used.
     */
    TObsahFormulare DataObjekt;

    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton btnCrypta = new JButton();
    JButton btnCancel = new JButton();
    XYLayout xYLayout1 = new XYLayout();
    JLabel jLabel1 = new JLabel();
    /**
     * Backing model of FileList; each element is the absolute path string of one chosen file, and
     * the list order is the order in which the files are numbered when copied.
     */
    DefaultListModel FileListModel = new DefaultListModel<>();
    JList FileList = new JList<>();
    JScrollPane scrollPane = new JScrollPane(FileList);
    JButton btnPridat = new JButton();
    JButton btnOdebrat = new JButton();
    JButton btnVyprazdnit = new JButton();
    JLabel jLabel2 = new JLabel();
    JTextField EditAdresar = new JTextField();
    JButton btnAdresar = new JButton();
    /**
     * Strings passed to Execute; ObjednavkaString is written as the content of the order file.
     */
    String ObjednavkaString, CentralniAdresaString;

    public dlgSoubory(Frame frame, String title, boolean modal)
    {
        super(frame, title, modal);
        try
        {
            jbInit();
            pack();
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public dlgSoubory(Frame frame)
    {
        this(frame, "Příprava souborů", true);
    }

    void jbInit() throws Exception
    {
        this.setTitle("Příprava souborů");
        panel1.setLayout(borderLayout1);
        panel1.setPreferredSize(new Dimension(382, 200));
        panel1.setMinimumSize(new Dimension(382, 217));
        jPanel1.setMaximumSize(new Dimension(50, 50));
        jPanel1.setMinimumSize(new Dimension(50, 50));
        jPanel2.setMaximumSize(new Dimension(369, 167));
        jPanel2.setPreferredSize(new Dimension(369, 167));
        jPanel2.setMinimumSize(new Dimension(369, 167));
        jPanel2.setLayout(xYLayout1);
        btnCrypta.setText("Crypta");
        btnCrypta.setMaximumSize(new Dimension(100, 26));
        btnCrypta.setMinimumSize(new Dimension(100, 26));
        btnCrypta.setPreferredSize(new Dimension(100, 23));
        btnCrypta.setToolTipText("Umístit soubory do vybraného adresáře a spustit aplikaci Crypta");
        btnCrypta.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                btnCrypta_actionPerformed(e);
            }
        });
        btnCancel.setText("Storno");
        btnCancel.setMaximumSize(new Dimension(100, 23));
        btnCancel.setMinimumSize(new Dimension(100, 23));
        btnCancel.setPreferredSize(new Dimension(100, 23));
        btnCancel.setToolTipText("Stornovat vytváření objednávky");
        btnCancel.setMnemonic('0');
        btnCancel.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                btnCancel_actionPerformed(e);
            }
        });
        jLabel1.setText("Zasílané soubory");
        jLabel1.setToolTipText("");
        btnPridat.setText("Přidat");
        btnPridat.setPreferredSize(new Dimension(89, 23));
        btnPridat.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                btnPridat_actionPerformed(e);
            }
        });
        btnOdebrat.setText("Odebrat");
        btnOdebrat.setOpaque(true);
        btnOdebrat.setPreferredSize(new Dimension(89, 23));
        btnOdebrat.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                btnOdebrat_actionPerformed(e);
            }
        });
        btnVyprazdnit.setText("Vyprázdnit");
        btnVyprazdnit.setPreferredSize(new Dimension(89, 23));
        btnVyprazdnit.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                btnVyprazdnit_actionPerformed(e);
            }
        });
        jLabel2.setText("Adresář pro uložení souborů");
        btnAdresar.setText("...");
        btnAdresar.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                btnAdresar_actionPerformed(e);
            }
        });
        FileList.setModel(FileListModel);
        this.setResizable(false);
        this.setTitle("");
        this.addWindowListener(new WindowAdapter()
        {

            public void windowOpened(WindowEvent e)
            {
                this_windowOpened(e);
            }
        });
        this.getContentPane().add(panel1);
        panel1.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(btnCrypta, null);
        jPanel1.add(btnCancel, null);
        panel1.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jLabel1, new XYConstraints(8, 8, -1, -1));
        jPanel2.add(scrollPane, new XYConstraints(8, 27, 270, 96));
        scrollPane.getViewport().add(FileList, null);
        jPanel2.add(btnPridat, new XYConstraints(285, 27, -1, -1));
        jPanel2.add(btnOdebrat, new XYConstraints(285, 54, -1, -1));
        jPanel2.add(btnVyprazdnit, new XYConstraints(285, 81, -1, -1));
        jPanel2.add(jLabel2, new XYConstraints(8, 130, -1, -1));
        jPanel2.add(EditAdresar, new XYConstraints(8, 147, 316, 20));
        // Fills in the output folder saved after the last successful run; a null entry leaves the
        // field empty.
        if (Global.JinaNastaveni[0] != null)
        {
            EditAdresar.setText(Global.JinaNastaveni[0]);
        }
        jPanel2.add(btnAdresar, new XYConstraints(329, 147, 40, 20));
    }

    /**
     * Zobrazí dialog v modálním režimu
     * @param Data TObsahFormulare
     */
    public boolean Execute(TObsahFormulare Data, String Obj, String CA)
    {
        // These must be stored before the dialog is shown, because the Crypta handler runs during
        // setVisible below and uses them.
        DataObjekt = Data;
        ObjednavkaString = Obj;
        CentralniAdresaString = CA;
        // Posunout doprostřed obrazovky
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dlgSize = this.getPreferredSize();
        Point loc = this.getLocation();
        // The dialog's current location is added as an offset; while the dialog is still at 0,0
        // this simply centres it, so a 390x250 dialog on a 1920x1080 screen lands at (765, 415).
        this.setLocation((screenSize.width - dlgSize.width) / 2 + loc.x,
                (screenSize.height - dlgSize.height) / 2 + loc.y);
        this.setModal(true);
        // Blocks until one of the handlers hides the dialog, or until the window is closed, which
        // leaves Result as it was.
        this.setVisible(true);
        return Result;
    }

    private void ShowMessage(String Zprava)
    {
        JOptionPane.showMessageDialog(null, Zprava, "JCADR", JOptionPane.WARNING_MESSAGE);
    }

    private void ShowMessageInfo(String Zprava)
    {
        JOptionPane.showMessageDialog(null, Zprava, "JCADR", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * True only when the user picks Yes; No or closing the box counts as a refusal.
     */
    private boolean ShowConfirmation(String Zprava)
    {
        return (JOptionPane.showConfirmDialog(null, Zprava, "JCADR", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION);
    }

    void btnCancel_actionPerformed(ActionEvent e)
    {
        // Execute then returns false, and the dialog writes no files.
        Result = false;
        setVisible(false);
    }

    /**
     * Checks run in this order: the list is not empty, every listed file still exists, the folder
     * text is not blank, and the folder exists or is created after a Yes. Each failure shows a
     * warning and returns with the dialog still open.
     */
    void btnCrypta_actionPerformed(ActionEvent e)
    {
    // Kontrola vstupních údajů
        if (FileListModel.getSize() < 1)
        {
            ShowMessage("Není zadán soubor obsahující zasílaný dokument");
            return;
        }
        // Existují zadané soubory?
        for (int I = 0; I < FileListModel.getSize(); I++)
        {
            if (!new File((String) FileListModel.getElementAt(I)).exists())
            {
                ShowMessage(MessageFormat.format("Soubor {0} nelze nalézt", FileListModel.getElementAt(I)));
                return;
            }
        }
        if (EditAdresar.getText().trim().length() == 0)
        {
            ShowMessage("Není zadána složka pro uložení souborů s odesílanými daty");
            return;
        }
        File OutAdr = new File(EditAdresar.getText());
        // Existuje uvedený adresář ?
        if (!OutAdr.exists())
        {
            // Declining creates nothing; mkdirs also creates any missing parent folders.
            if (!ShowConfirmation(MessageFormat.format("Adresář {0} neexistuje. Má se vytvořit?", EditAdresar.getText())))
            {
                return;
            }
            if (!OutAdr.mkdirs())
            {
                ShowMessage("Adresář se nepodařilo vytvořit");
                return;
            }
        }

        // Zablokovat dialog během zpracování
        setEnabled(false);
        // The finally block below re-enables the dialog on every path out of this try, including
        // the early returns and the success path after the dialog is hidden.
        try
        {
            // vytvořit jména souborů, pod kterými mají být uživatelem vybrané
            // soubory uloženy
            DataObjekt.CreateNames();

            // Vybrána cesta k uložení připojených souborů
            OutAdr = new File(Global.UnionPathName(EditAdresar.getText().trim(), Global.JmenoAdresare));
            if (!OutAdr.exists())
            {
                OutAdr.mkdirs();
            }

            // Zkopírovat soubory s dokumenty pod novými jmény
            for (int I = 0; I < FileListModel.getSize(); I++)
            {
                String Por;
                // Gives the first nine files two-digit numbers: the character '0' joined with the
                // string gives "01" for I = 0 and "09" for I = 8, while I = 9 gives "10".
                if (I < 9)
                {
                    Por = '0' + String.valueOf(I + 1);
                }
                else
                {
                    Por = String.valueOf(I + 1);
                }

                String S = (String) FileListModel.getElementAt(I);
                // The new name is Global.JmenoDokumentu, then the number, then the original
                // extension including its dot, so a third listed file "report.pdf" gets the prefix
                // followed by "03.pdf". A file added twice is copied twice under two numbers.
                String NoveJmeno = Global.JmenoDokumentu + Por + S.substring(S.lastIndexOf("."));

                // A failed copy stops the whole run with the dialog still open, and nothing copied
                // earlier is removed here.
                if (!(Global.CopyFile(S, Global.UnionPathName(OutAdr.getAbsolutePath(), NoveJmeno))))
                {
                    ShowMessage("Nelze zkopírovat požadované soubory");
                    return;
                }
            } // for

            // Vytvořit soubor s daty
            DataObjekt.ExportToFile(Global.UnionPathName(OutAdr.getAbsolutePath(), Global.JmenoDat));

            // Soubor s údaji o objednávce
            try (FileWriter FOS = new FileWriter(Global.UnionPathName(OutAdr.getAbsolutePath(), Global.JmenoObjednavky)))
            {
                // The writer is closed by try-with-resources; a write failure is reported here and
                // keeps the dialog open instead of reaching the general handler below.
                FOS.write(ObjednavkaString);
            }
            catch (IOException ex)
            {
                ShowMessage("Při ukládání do souboru nastala chyba");
                Result = false;
                return;
            }

            CoSpustit = "Crypta";
            ShowMessageInfo("Soubory byly umístěny do složky " + OutAdr.getAbsolutePath() + "\n" +
                    "Tato složka musí být vybrána pro zpracování aplikací Crypta.");

            // The folder is saved only after everything was written, so a failed run does not
            // change the remembered folder.
            Global.JinaNastaveni[0] = EditAdresar.getText();
            Global.SaveOstatniNastaveni();
            Result = true;
            // Hiding the dialog lets Execute return true.
            setVisible(false);
        }
        catch (Exception ex)
        {
            // Any other exception, for example from CreateNames, ExportToFile or building a name,
            // ends here with the same message and the dialog still open.
            ShowMessage("Při ukládání do souboru nastala chyba");
            Result = false;
            return;
        }
        finally
        {
            // Zase povolit dialog
            setEnabled(true);
        }
    }
    void btnPridat_actionPerformed(ActionEvent e)
    {
        JFileChooser OD = new JFileChooser();
        // Only RTF and PDF files are offered, because the accept-all filter is turned off below,
        // and several files can be chosen at once.
        OD.setFileFilter(new ExampleFileFilter(new String[]
        {
            "rtf", "pdf"
        }, "Dokumenty RTF a PDF"));
        OD.setApproveButtonToolTipText("Připojit vybrané soubory k seznamu");
        OD.setDialogTitle("Výběr souborů");
        OD.setApproveButtonText("Přidat");
        OD.setAcceptAllFileFilterUsed(false);
        OD.setMultiSelectionEnabled(true);
        if (OD.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        {
            for (int I = 0; I < OD.getSelectedFiles().length; I++)
            {
                // Zkontrolovat, zda soubor nemá víc než 10 MB
                File Soubor = new File(OD.getSelectedFiles()[I].getAbsolutePath());
                // Each selected file is checked on its own against Global.MaxFileSize: files up to
                // that size are appended, and each larger one shows its own warning and is
                // skipped, so a mixed selection is partly added.
                if (Soubor.length() <= Global.MaxFileSize)
                {
                    FileListModel.addElement(OD.getSelectedFiles()[I].getAbsolutePath());
                }
                else
                {
                    ShowMessage("Soubor " + OD.getSelectedFiles()[I].getAbsolutePath() + " je příliš velký.\nMaximální velikost je " +
                            Global.MaxFileSizeS);
                }
            }
        }
    }

    void btnOdebrat_actionPerformed(ActionEvent e)
    {
        // getSelectedIndex gives the lowest selected index, or -1 when nothing is selected, in
        // which case nothing is removed.
        int Index = FileList.getSelectedIndex();
        if (Index >= 0)
        {
            FileListModel.removeElementAt(Index);
        }
    }

    void btnVyprazdnit_actionPerformed(ActionEvent e)
    {
        FileListModel.removeAllElements();
    }

    void this_windowOpened(WindowEvent e)
    {
        // Gives keyboard focus to the Přidat button when the window opens.
        btnPridat.requestFocus();
    }

    void btnAdresar_actionPerformed(ActionEvent e)
    {
        JFileChooser chooser = new JFileChooser();
        chooser.setApproveButtonText("Nastavit");
        chooser.setApproveButtonToolTipText("Nastavit vybraný adresář");
        chooser.setDialogTitle("Nastavení adresáře");
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // Cancelling the chooser leaves the folder text unchanged; an approved choice replaces it
        // with the folder's absolute path.
        if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION)
        {
            EditAdresar.setText(chooser.getSelectedFile().getAbsolutePath());
        }
    }

    /**
     * Vrátí název aplikace, která má připravené soubory zpracovat
     * @return String
     */
    String getCoSpustit()
    {
        // Set to "Crypta" both when the field is initialised and after a successful run.
        return CoSpustit;
    }

    String getAdresar()
    {
        // Built from the current folder text the same way the Crypta handler built its output
        // path, so it matches where the files were written after Execute returned true.
        return Global.UnionPathName(EditAdresar.getText().trim(), Global.JmenoAdresare);
    }
}
