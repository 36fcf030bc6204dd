package dalsaro;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

/**
 *  Tisk přehledu odesílaných údajů: centrální adresa vpravo nahoře, nadpis
 *  a text přehledu po řádcích, na tolik stran, kolik text potřebuje.
 */
public class PrintObjednavkaPainter implements Printable
{
    private String[] Radky;
    private int Nadpis;

    public PrintObjednavkaPainter(String centralniAdresa, String obsah)
    {
        Nadpis = centralniAdresa.split("\n").length + 1;
        Radky = (centralniAdresa + "\n\nPřehled odesílaných údajů\n\n" + obsah).split("\n");
    }

    public int print(Graphics g, PageFormat pf, int pageIndex)
    {
        Font Pismo = new Font("Serif", Font.PLAIN, 11);
        int Vyska = g.getFontMetrics(Pismo).getHeight();
        int NaStranu = Math.max(1, (int) (pf.getImageableHeight() / Vyska));
        int Od = pageIndex * NaStranu;
        if (Od >= Radky.length) return NO_SUCH_PAGE;
        int X = (int) pf.getImageableX();
        int Sirka = (int) pf.getImageableWidth();
        int Y = (int) pf.getImageableY();
        g.setColor(Color.BLACK);
        for (int i = Od; i < Radky.length && i < Od + NaStranu; i++)
        {
            g.setFont(i == Nadpis ? Pismo.deriveFont(Font.BOLD | Font.ITALIC) : Pismo);
            int W = g.getFontMetrics().stringWidth(Radky[i]);
            int PosX = i < Nadpis - 1 ? X + Sirka - W : (i == Nadpis ? X + (Sirka - W) / 2 : X);
            Y += Vyska;
            g.drawString(Radky[i], PosX, Y - g.getFontMetrics().getDescent());
        }
        return PAGE_EXISTS;
    }
}
