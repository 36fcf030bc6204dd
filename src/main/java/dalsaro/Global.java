/*
 * Gathers static helpers: parsing and formatting day.month.year dates, tolerant number parsing,
 * splitting strings into Swing text fields, picking unused random data file names, modal dialogs,
 * and saving or loading the JinaNastaveni array to a text file. The dialogs use the shared Frame
 * field as owner, and DataUtils reports its database errors through ShowError. Date text goes
 * through GetDate, which IsValidDate and DataUtils.getSqlDate both rely on, and the numeric
 * helpers return 0 instead of throwing.
 */
package dalsaro;

import com.obdenix.extendedfields.FloatTextField;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Random;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class Global {

    final static int MaxPocetPokusu = 5;
    final static String CisloVerze = "2.00";
    /**
     * MaxFileSize is 10 MiB in bytes and MaxFileSizeS the same limit as display text, so both
     * change together.
     */
    final static int MaxFileSize = 10 * 1024 * 1024;
    final static String MaxFileSizeS = "10 MB";
    final static int TAB_SIZE = 4;
    final static String LineSeparator = "\n\r";
    /**
     * Relative to the working directory; the file name generators test for existing files at
     * VZDataDir + name + VZDataExtension.
     */
    static final String VZDataDir = "data" + File.separator;
    static final String VZDataExtension = ".VZD";
    /**
     * Owner window of the ShowError, ShowInfo and ShowConfirmation dialogs; while it is null,
     * JOptionPane falls back to its default frame.
     */
    static MainFrame Frame;
    static String JmenoAdresare;
    static String JmenoObjednavky;
    static String JmenoDat;
    static String JmenoDokumentu;
    static String PosledniVybranaVZID = null;
    /**
     * Entries persisted one per line in JCADRM.cfg; the array length fixes how many lines are
     * written and read.
     */
    static String[] JinaNastaveni = new String[1];

    private Global() {
    }

    public static String dateToString(Date date) {
        // A null date yields the placeholder "00.00.0000" rather than today's date, unlike
        // CalendarToString(null).
        if (date == null) {
            return "00.00.0000";
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return CalendarToString(cal);
    }

    //*********************** Veci tykajici se datumu *******************************
    public static String CalendarToString(Calendar K) {
        // A null calendar formats the current date. Day and month are zero-padded to two digits
        // and the year is not, e.g. 5 March 2021 gives "05.03.2021".
        if (K == null) {
            return CalendarToString();
        }
        int Den = K.get(Calendar.DATE);
        int Mesic = K.get(Calendar.MONTH) + 1; // zad. od 0
        int Rok = K.get(Calendar.YEAR);
        String S;
        if (Den < 10) {
            S = "0";
        } else {
            S = "";
        }
        S = S + String.valueOf(Den) + '.';
        if (Mesic < 10) {
            S = S + "0";
        }
        S += String.valueOf(Mesic) + "." + String.valueOf(Rok);
        return S;
    }

    public static String CalendarToString() {
        return CalendarToString(Calendar.getInstance());
    }

    /**
     * Parses S as day.month.year and H as hour:minute, with '/' and ',' accepted as date
     * separators and '.' as time separator, so "5/3/2021" with "7.30" gives 5 March 2021 07:30.
     * Any unparsable part returns null, e.g. "5.3", where the single dot makes the month substring
     * bounds invalid.
     */
    public static Calendar GetDate(String S, String H, boolean After2000) {
        S = S.trim().replace('/', '.');
        H = H.trim().replace('.', ':');

        S = S.replace(',', '.');
        int I1 = S.indexOf(".");
        int I2 = S.lastIndexOf(".");
        int I3 = H.indexOf(":");
        int X, Y, Z, A, B;
        try {
            X = Integer.parseInt(S.substring(0, I1));
            Y = Integer.parseInt(S.substring(I1 + 1, I2));
            Z = Integer.parseInt(S.substring(I2 + 1));
            A = Integer.parseInt(H.substring(0, I3));
            B = Integer.parseInt(H.substring(I3 + 1));
        } catch (Exception E) {
            return null;
        }
        // With After2000 set, a year such as 1999 is rejected.
        if (After2000 && Z < 2000) {
            return null;
        }
        if (Y < 1 || Y > 12) {
            return null;
        }
        // getActualMaximum on the first of the month gives its day count, so "29.2.2023" is
        // rejected while "29.2.2024" passes.
        if (X < 1 || X > new GregorianCalendar(Z, Y - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return null;
        }
        if (A < 0 || A > 24) {
            return null;
        }
        if (B < 0 || B > 59) {
            return null;
        }
        // 24:00 is accepted only with zero minutes; the lenient GregorianCalendar then turns it
        // into 00:00 of the following day.
        if (A == 24 && B > 0) {
            return null;
        }
        GregorianCalendar K = new GregorianCalendar(Z, Y - 1, X, A, B);
        return K;
    }

    public static Calendar GetDate(String S) {
        // Date-only form with midnight time and years before 2000 rejected; DataUtils.getSqlDate
        // uses this overload.
        return GetDate(S, "00:00", true);
    }

    public static boolean IsValidDate(String S, boolean After2000) {
        return GetDate(S.trim(), "00:00", After2000) != null;
    }

    public static boolean IsValidDate(String S) {
        return GetDate(S.trim()) != null;
    }

    //******************** Pomocne funce. ***********************************

    public static final double Getdouble(String S) {
        try {
            // The locale's decimal separator is mapped to '.', so in a locale using ',' the text
            // "3,5" parses as 3.5; any failure, including null input, yields 0, which looks the
            // same as a real zero.
            return Double.parseDouble(S.trim().replace(new DecimalFormatSymbols().getDecimalSeparator(), '.'));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Applies the same conversion as Getdouble, so both accept the same strings.
     */
    public static boolean IsValidDouble(String S) {
        try {
            Double.parseDouble(S.trim().replace(new DecimalFormatSymbols().getDecimalSeparator(), '.'));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static final int GetInt(String S) {
        try {
            // No trimming here, unlike Getdouble: " 5" fails and returns 0.
            return Integer.parseInt(S);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Inserts File.separator only when Path is non-empty and does not already end with it, so
     * "data" and "data/" both give "data/x" where the separator is '/'.
     */
    public static String UnionPathName(String Path, String Name) {
        if (Path.length() == 0) {
            return Name;
        } else if (Path.endsWith(File.separator)) {
            return Path + Name;
        } else {
            return Path + File.separator + Name;
        }
    }

    /**
     * Returns false when the source is missing or any I/O step throws; an existing destination
     * file is overwritten.
     */
    public static final boolean CopyFile(String Src, String Dst) {
        byte[] Buff = new byte[2048];
        int Precteno;
        File SrcF = new File(Src);
        File DstF = new File(Dst);
        if (!SrcF.exists()) {
            return false;
        }
        try (FileInputStream SrcS = new FileInputStream(SrcF);
             FileOutputStream DstS = new FileOutputStream(DstF)) {
            // Copying continues while a read fills the whole 2048-byte buffer and stops after the
            // first shorter read.
            do {
                Precteno = SrcS.read(Buff);
                if (Precteno > 0) {
                    DstS.write(Buff, 0, Precteno);
                }
            } while (Precteno == 2048);
        } catch (Exception E) {
            return false;
        }
        return true;
    }

    public static final void Rozpulit(String S, String Rozdelovac, JTextField Pole1, JTextField Pole2) {
        if (S == null) {
            S = "";
        }
        int I = S.indexOf(Rozdelovac);
        if (I >= 0) {
            Pole1.setText(S.substring(0, I));
        } else {
            Pole1.setText("");
        }
        if (I < S.length() - 1) {
            Pole2.setText(S.substring(I + 1, S.length()));
        } else {
            Pole2.setText("");
        }
    }

    public static final void SplitRC(String S, JTextField Pole1, JTextField Pole2) {
        Rozpulit(S, "/", Pole1, Pole2);
    }

    public static final void SplitEmail(String S, JTextField Pole1, JTextField Pole2) {
        Rozpulit(S, "@", Pole1, Pole2);
    }

    /**
     * Splits on the first and last '/', e.g. "1/2/2020" gives "1", "2" and "2020". Pole2 is set
     * only when there are two distinct slashes with text after the last; otherwise it keeps its
     * previous text.
     */
    public static final void SplitDatum(String S, JTextField Pole1, JTextField Pole2, JTextField Pole3) {
        if (S == null) {
            S = "";
        }
        int I = S.indexOf("/");
        int J = S.lastIndexOf("/");
        if (I >= 0) {
            Pole1.setText(S.substring(0, I));
        } else {
            Pole1.setText("");
        }
        if (I >= 0 && I < J && J < S.length() - 1) {
            Pole2.setText(S.substring(I + 1, J));
        }
        if (J < S.length() - 1) {
            Pole3.setText(S.substring(J + 1, S.length()));
        } else {
            Pole3.setText("");
        }
    }

    /**
     * Draws six characters from A-Z and 0-9, repeating until no such file exists in VZDataDir, and
     * returns the bare name without directory or extension.
     */
    public static final String getVZFileName() {
        char[] Znaky = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        Random RAN = new Random();
        String Jmeno = "";
        File F;
        boolean Existuje = true;
        while (Existuje) {
            Jmeno = "";
            for (int i = 0; i <= 5; i++) {
                Jmeno += Znaky[RAN.nextInt(Znaky.length)];
            }
            F = new File(VZDataDir + Jmeno + VZDataExtension);
            Existuje = F.exists();
        }
        return Jmeno;
    }

    /**
     * Appends two random characters to Soubor, retrying until that data file does not exist, e.g.
     * "ABC123" may become "ABC1237K"; the suffix has 36 * 36 = 1296 possible values.
     */
    public static final String getVZAFileName(String Soubor) {
        char[] Znaky = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        Random RAN = new Random();
        String Jmeno = "";
        File F;
        boolean Existuje = true;
        while (Existuje) {
            Jmeno = Soubor;
            for (int i = 0; i <= 1; i++) {
                Jmeno += Znaky[RAN.nextInt(Znaky.length)];
            }
            F = new File(VZDataDir + Jmeno + VZDataExtension);
            Existuje = F.exists();
        }
        return Jmeno;
    }

    public static final void ShowError(String Zprava) {
        ShowError(Frame, Zprava);
    }

    public static final void ShowError(JFrame frame, String Zprava) {
        JOptionPane.showMessageDialog(frame, Zprava, "CADR PCJ VD", JOptionPane.ERROR_MESSAGE);
    }

    public static final void ShowInfo(String Zprava) {
        JOptionPane.showMessageDialog(Frame, Zprava, "CADR PCJ VD", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Returns true only when the first button, "Ano", is chosen; closing the dialog returns -1 and
     * counts as false.
     */
    public static final boolean ShowConfirmation(String Zprava) {
        Object[] possibleValues = {"Ano", "Ne"};
        return (JOptionPane.showOptionDialog(Frame, Zprava, "Potvrzení", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, possibleValues, possibleValues[0]) == 0);
    }

    /**
     * Returns the selected button's text prefixed with a space, or an empty string when none is
     * selected; every element of the group must be a JRadioButton or the cast fails.
     */
    public static final String getGroupSelectionText(ButtonGroup Grupa) {
        String Result = "";
        JRadioButton BUTO;
        Enumeration e = Grupa.getElements();
        while (e.hasMoreElements()) {
            BUTO = (JRadioButton) e.nextElement();
            if (BUTO.isSelected()) {
                Result = " " + BUTO.getText();
            }
        }
        return Result;
    }

    /**
     * Writes each entry followed by "\n", a null entry as an empty line, to JCADRM.cfg in the
     * working directory; a write error is shown as a dialog.
     */
    public static void SaveOstatniNastaveni() {
        FileWriter FOS;
        try {
            FOS = new FileWriter("JCADRM.cfg");
            for (int i = 0; i < JinaNastaveni.length; i++) {
                if (JinaNastaveni[i] != null) {
                    FOS.write(JinaNastaveni[i]);
                }
                FOS.write("\n");
            }
            FOS.close();
        } catch (IOException e) {
            ShowError("Při ukládání nastavení nastala chyba");
            return;
        }
    }

    /**
     * Does nothing when the file is missing; otherwise reads the file in 2048-character chunks and
     * hands out one line per array entry. Read errors are ignored and leave the entries filled so
     * far.
     */
    public static void LoadOstatniNastaveni() {
        char[] Buff = new char[2048];
        String Obsah = "";
        int Precteno;
        File SrcF = new File("JCADRM.cfg");
        if (!SrcF.exists()) {
            return;
        }
        try {
            FileReader SrcS = new FileReader(SrcF);
            do {
                Precteno = SrcS.read(Buff);
                if (Precteno > 0) {
                    Obsah = Obsah + String.valueOf(Buff, 0, Precteno);
                }
            } while (Precteno == 2048);
            SrcS.close();
            if (Obsah.length() > 0) {
                for (int i = 0; i < JinaNastaveni.length; i++) {
                    int I = Obsah.indexOf("\n");
                    // -1 means no newline remains, so the entry becomes "" and any text without a
                    // final newline is ignored; 0 means an empty line, which is skipped past.
                    switch (I) {
                        case -1:
                            JinaNastaveni[i] = "";
                            break;
                        case 0:
                            JinaNastaveni[i] = "";
                            Obsah = Obsah.substring(1);
                            break;
                        default:
                            JinaNastaveni[i] = Obsah.substring(0, I);
                            Obsah = Obsah.substring(I + 1);
                            break;
                    }
                }
            }
        } catch (Exception E) {
            return;
        };
    }

    /**
     * Parses the field's compressed text as a whole number and returns 0 when parsing fails, e.g.
     * for text containing a decimal point.
     */
    public static long getLong(FloatTextField floatTextField) {
        String text = floatTextField.getCompressedText();
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
