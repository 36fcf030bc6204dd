/*
 * Holds one form as an array of text fields and writes them to a file as a flat fixed-width byte
 * record. Subclasses supply the field count and a letter through the constructor, and a width for
 * each field through Delky; the Set methods format values into Obsah by index. CreateNames reads
 * fields 1 and 9, so those must be set before it runs, and it publishes the generated names
 * through static fields of Global. ExportToFile expects every slot to be filled, since a null
 * entry would throw.
 */
package dalsaro;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;

public abstract class TObsahFormulare
{

    char Pismeno;
    /**
     * One formatted string per field, in output order, sized once by the constructor.
     */
    String[] Obsah;

    public TObsahFormulare(int Count, char Z)
    {
        Pismeno = Z;
        Obsah = new String[Count];
    }

    /**
     * Width of field Ind, used for padding by SetFloat, SetInteger and SetString.
     */
    protected abstract int Delky(int Ind);

    /**
     * Writes dd.mm.yyyy with a zero-padded day and month; Calendar.MONTH is zero-based, hence the
     * +1. For example, day 5 with month index 2 gives "05.03." followed by the year. A null date
     * gives the not-entered marker, and the result is not padded to Delky.
     */
    protected void SetDatum(int Ind, Calendar Val)
    {
        String S;
        if (Val == null) S = "  nezadáno";
        else
        {
            int Den = Val.get(Calendar.DAY_OF_MONTH), Mesic = Val.get(Calendar.MONTH)
                    + 1, Rok = Val.get(Calendar.YEAR);
            if (Den < 10) S = "0";
            else S = "";
            S += String.valueOf(Den) + '.';
            if (Mesic < 10) S += "0";
            S += String.valueOf(Mesic) + '.' + String.valueOf(Rok);
        }
        Obsah[Ind] = S;
    }

    /**
     * Negative values count as not entered. The text is padded on the right with spaces to the
     * field width but never truncated, so a longer number overflows the field.
     */
    public void SetFloat(int Ind, double Val)
    {
        String s;
        if (Val < 0)
        {
            s = "nezadáno";
        }
        else
        {
            s = String.valueOf(Val).replace(',', '.');
        }
        while (s.length() < Delky(Ind))
        {
            s += ' ';
        }
        Obsah[Ind] = s;
    }

    /**
     * Pads on the right like SetFloat and likewise never truncates.
     */
    protected void SetInteger(int Ind, int Val)
    {
        String S = String.valueOf(Val);
        while (S.length() < Delky(Ind))
            S += ' ';
        Obsah[Ind] = S;
    }

    /**
     * Trims the value, treats empty input or a lone , . - / = as not entered, then cuts or pads it
     * to exactly Delky(Ind) characters; Val must not be null.
     */
    protected void SetString(int Ind, String Val)
    {
        String S = Val.trim();
        if (S.length() == 0 || S.length() == 1 && (S.charAt(0) == ',' || S.charAt(0) == '.'
                || S.charAt(0) == '-' || S.charAt(0) == '/' || S.charAt(0) == '=')) S = "nezadáno";
        if (S.length() > Delky(Ind)) S = S.substring(0, Delky(Ind));
        while (S.length() < Delky(Ind))
            S += ' ';
        Obsah[Ind] = S;
    }

    /**
     * Zero-pads the first part on the left to 8 digits and the second to 2, joined by '_', so
     * "12345" and "7" give 00012345_07. Longer parts are not cut, and an empty first part ignores
     * the second.
     */
    protected void SetIC(int Ind, String Val1, String Val2)
    {
        String S, S1;
        S = Val1.trim();
        if (S.length() == 0) S = "   nezadáno";
        else
        {
            S1 = Val2.trim();
            while (S1.length() < 2)
                S1 = '0' + S1;
            while (S.length() < 8)
                S = '0' + S;
            S = S + '_' + S1;
        }
        Obsah[Ind] = S;
    }

    protected void ExportToFile(String JmenoSouboru)
    {
        try
        {
            FileOutputStream FOS = new FileOutputStream(JmenoSouboru);
            for (int i = 0; i < Obsah.length; i++)
            {
                // Each char becomes one byte, its position in the lookup string below; a char
                // absent from it gives -1, written as byte 0xFF. Fields are written back to back
                // with no separators, so the widths alone define the layout.
                byte[] Buff = new byte[Obsah[i].length()];
                for (int j = 0; j < Obsah[i].length(); j++)
                    Buff[j] = (byte) "\0\1\2\3\4\5\6\7\10\11\12\13\14\15\16\17\20\21\22\23\24\25\26\27\30\31\32\33\34\35\36\37 !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~\177€\201‚\203„…†‡\210‰Š‹ŚŤŽŹ\220‘’“”•–—\230™š›śťžź\u00a0ˇ˘Ł¤Ą¦§¨©Ş«¬\u00ad®Ż°±˛ł´µ¶·¸ąş»Ľ˝ľżŔÁÂĂÄĹĆÇČÉĘËĚÍÎĎĐŃŇÓÔŐÖ×ŘŮÚŰÜÝŢßŕáâăäĺćçčéęëěíîďđńňóôőö÷řůúűüýţ˙".indexOf(Obsah[i].charAt(j));
                FOS.write(Buff);
            }
            FOS.close();
        }
        catch (IOException e)
        {
            JOptionPane.showMessageDialog(null, "Při ukládání do souboru nastala chyba", "Chyba", JOptionPane.ERROR_MESSAGE);
        }
    }

    protected void CreateNames()
    {
        String Datum, Cas, IC, Znacka;
        // Field 9 is the identifier prefix; a value shorter than 11 characters, such as the
        // not-entered marker, gets " 00" appended.
        IC = Obsah[9].trim();
        if (IC.length() < 11) IC += " 00";
        GregorianCalendar Kalendar = new GregorianCalendar();
        int W1, W2, W3;
        W3 = Kalendar.get(Calendar.DAY_OF_MONTH);
        W2 = Kalendar.get(Calendar.MONTH) + 1;
        W1 = Kalendar.get(Calendar.YEAR);
        // The date part is yyMMdd from the current clock: substring(2) drops the first two year
        // digits, then the month and day are zero-padded.
        Datum = String.valueOf(W1).substring(2);
        if (W2 < 10) Datum = Datum + '0';
        Datum = Datum + String.valueOf(W2);
        if (W3 < 10) Datum = Datum + '0';
        Datum = Datum + String.valueOf(W3);
        // The time part is HHmm on the 24-hour clock.
        W1 = Kalendar.get(Calendar.HOUR_OF_DAY);
        W2 = Kalendar.get(Calendar.MINUTE);
        if (W1 < 10) Cas = '0' + String.valueOf(W1);
        else Cas = String.valueOf(W1);
        if (W2 < 10) Cas += '0';
        Cas += String.valueOf(W2);
        // Field 1 is left-padded with '_' to at least 8 characters, so "AB12" becomes "____AB12".
        Znacka = Obsah[1].trim();
        while (Znacka.length() < 8)
            Znacka = '_' + Znacka;
        // All four names share the prefix and timestamp; the letter after Pismeno (O, D or S)
        // distinguishes the three file names, while the directory name has no letter and no field
        // 1 part.
        Global.JmenoAdresare = IC + Pismeno + Datum + Cas;
        Global.JmenoObjednavky = IC + Pismeno + 'O' + Datum + Cas + Znacka + "00" + ".RTF";
        Global.JmenoDat = IC + Pismeno + 'D' + Datum + Cas + Znacka + "00" + ".TXT";
        Global.JmenoDokumentu = IC + Pismeno + 'S' + Datum + Cas + Znacka;
    }
}
