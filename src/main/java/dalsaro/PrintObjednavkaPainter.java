/*
 * Prints the address, a fixed heading and the content on as many pages as needed. Each print call
 * rewraps every line to the page width and records each piece's source line. It then draws the
 * slice belonging to the requested page.
 */
package dalsaro;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.List;

/**
 *  Tisk přehledu odesílaných údajů: centrální adresa vpravo nahoře, nadpis
 *  a text přehledu po řádcích, zalomených do šířky strany, na tolik stran,
 *  kolik text potřebuje.
 */
public class PrintObjednavkaPainter implements Printable
{
    private String[] Radky;
    private int Nadpis;

    public PrintObjednavkaPainter(String centralniAdresa, String obsah)
    {
        // The address takes indices 0 to n-1 and a blank line n, so the heading is at n+1. For
        // example, a two-line address gives 3.
        Nadpis = centralniAdresa.split("\n").length + 1;
        Radky = (centralniAdresa + "\n\nPřehled odesílaných údajů\n\n" + obsah).split("\n");
    }

    public int print(Graphics g, PageFormat pf, int pageIndex)
    {
        Font Pismo = new Font("Serif", Font.PLAIN, 11);
        Font Tucne = Pismo.deriveFont(Font.BOLD | Font.ITALIC);
        int Vyska = g.getFontMetrics(Pismo).getHeight();
        // Clamped to 1; with 0, every page index would start at piece 0 and printing would never
        // end.
        int NaStranu = Math.max(1, (int) (pf.getImageableHeight() / Vyska));
        int X = (int) pf.getImageableX();
        int Sirka = (int) pf.getImageableWidth();
        int Y = (int) pf.getImageableY();
        List<String> Tisk = new ArrayList<String>();
        List<Integer> Zdroj = new ArrayList<Integer>();
        for (int i = 0; i < Radky.length; i++)
            for (String Cast : Zalomit(Radky[i], g.getFontMetrics(i == Nadpis ? Tucne : Pismo), Sirka))
            {
                Tisk.add(Cast);
                Zdroj.add(i);
            }
        int Od = pageIndex * NaStranu;
        // Returning NO_SUCH_PAGE past the last piece ends the print job.
        if (Od >= Tisk.size()) return NO_SUCH_PAGE;
        g.setColor(Color.BLACK);
        for (int j = Od; j < Tisk.size() && j < Od + NaStranu; j++)
        {
            int i = Zdroj.get(j);
            g.setFont(i == Nadpis ? Tucne : Pismo);
            int W = g.getFontMetrics().stringWidth(Tisk.get(j));
            // Address lines are right-aligned and the heading is centred. All other lines,
            // including the blank line before the heading, are left-aligned.
            int PosX = i < Nadpis - 1 ? X + Sirka - W : (i == Nadpis ? X + (Sirka - W) / 2 : X);
            Y += Vyska;
            g.drawString(Tisk.get(j), PosX, Y - g.getFontMetrics().getDescent());
        }
        return PAGE_EXISTS;
    }

    /** Rozdělí řádek na části, které se vejdou do šířky: v mezerách, slovo delší než šířka kde je třeba. */
    private static List<String> Zalomit(String Radek, FontMetrics fm, int Sirka)
    {
        List<String> Casti = new ArrayList<String>();
        while (fm.stringWidth(Radek) > Sirka)
        {
            int Konec = 1;
            while (fm.stringWidth(Radek.substring(0, Konec + 1)) <= Sirka) Konec++;
            int Mezera = Radek.lastIndexOf(' ', Konec);
            Casti.add(Radek.substring(0, Mezera > 0 ? Mezera : Konec));
            Radek = Radek.substring(Mezera > 0 ? Mezera + 1 : Konec);
        }
        Casti.add(Radek);
        return Casti;
    }
}
