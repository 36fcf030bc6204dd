/*
 * Keeps a password and a counter in the file JCADR.rpk in the working directory, mixed in among
 * random bytes. The constructor reads and unpacks the file and sets Ready when parsing completes;
 * Konzervovat writes the current values back in the same layout, so both must agree on it. The
 * layout is: 11 random chars, the counter, the password length, then for each password char a
 * filler count N, N random chars and the char itself, followed by random padding.
 */
package dalsaro;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Random;

public class UlozeneHeslo
{

    private String Heslo;
    private int Pocet;
    private boolean Ready;

    public UlozeneHeslo()
    {
        // A missing file reports length 0 and opening it throws, so the catch below leaves Ready
        // false.
        File F = new File("JCADR.rpk");
        if (!F.exists())
        {
            Heslo = "";
            Ready = false;
        }
        byte[] Obsah = new byte[(int) F.length()];
        try
        {
            new FileInputStream(F).read(Obsah);
            String S = new String(Obsah);
            // Position 11 holds the counter and position 12 the password length, matching what
            // Konzervovat writes.
            Pocet = S.charAt(11);
            String S1 = "";
            int J = 13;
            int M = S.charAt(12), X, L;
            // each password character is preceded by a count of random filler characters
            for (int I = 1; I <= M; I++)
            {
                X = S.charAt(J++);
                for (L = 1; L <= X; L++)
                    if (J < S.length()) J++;
                    else
                    {
                        Heslo = "";
                        Ready = false;
                    }
                S1 = S1 + S.charAt(J++);
            }
            Heslo = S1;
            Ready = true;
        }
        catch (Exception ex)
        {
            Heslo = "";
            Ready = false;
        }
    }

    public String getHeslo()
    {
        return (Heslo);
    }

    public void setHeslo(String S)
    {
        Heslo = new String(S);
    }

    public int getPocet()
    {
        return (Pocet);
    }

    public void setPocet(int Poc)
    {
        Pocet = Poc;
    }

    public boolean isReady()
    {
        return (Ready);
    }

    public boolean Konzervovat()
    {
        String S = "";
        Random Ran = new Random();
        int I, J, X, M;
        for (I = 1; I <= 11; I++)
            S = S + (char) Ran.nextInt(256);
        S = S + (char) Pocet;
        S = S + (char) Heslo.length();
        for (I = 0; I < Heslo.length(); I++)
        {
            X = Ran.nextInt(10) + 1;
            S = S + (char) X;
            for (J = 1; J <= X; J++)
                S = S + (char) Ran.nextInt(256);
            S = S + Heslo.charAt(I);
        }
        // pad the rest of the file with random data
        M = Ran.nextInt(128) + 512 - 127;
        while (S.length() < M)
        {
            X = Ran.nextInt(10) + 1;
            S = S + (char) X;
            for (J = 1; J <= X; J++)
                S = S + (char) Ran.nextInt(256);
            S = S + (char) Ran.nextInt(256);
        }
        // Any write failure is reported by returning false rather than by throwing.
        try
        {
            FileOutputStream F = new FileOutputStream("JCADR.rpk");
            F.write(S.getBytes());
            F.close();
            return (true);
        }
        catch (Exception ex)
        {
            return (false);
        }
    }
}
