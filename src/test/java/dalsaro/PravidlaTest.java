/*
 * Calls the rules directly, without windows: date parsing in Global, the code-table lookups in
 * Ciselnik, the width and placeholder of each field in TVerejnaDrazba.Obsah, and how
 * PrintObjednavkaPainter splits the overview into pages and lines. The painter draws onto an image
 * the size of a default PageFormat, and tmave looks for dark pixels in a rectangle to tell where
 * something was drawn.
 */
package dalsaro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Calendar;

import org.junit.jupiter.api.Test;

/** The rules the jobs rest on: dates, code tables, the data file's fields, the printed overview. */
class PravidlaTest {

    @Test
    void datumMusiBytPlatne() {
        // "24:00" with the flag set moves to the next day, so 1/2/2027 becomes 02.02.2027.
        Calendar k = Global.GetDate("1/2/2027", "24:00", true);
        assertEquals("02.02.2027", Global.CalendarToString(k));
        assertEquals("31.12.2027", Global.CalendarToString(Global.GetDate("31,12,2027")));
        // A zero day, day 32, 29 February in a non-leap year, month 13, 24:01, minute 60 and a
        // missing year all yield null.
        assertNull(Global.GetDate("00.01.2027"));
        assertNull(Global.GetDate("32.01.2027"));
        assertNull(Global.GetDate("29.02.2027"));
        assertTrue(Global.IsValidDate("29.02.2028"));
        assertNull(Global.GetDate("01.13.2027"));
        assertNull(Global.GetDate("01.01.2027", "24:01", true));
        assertNull(Global.GetDate("01.01.2027", "12:60", true));
        assertNull(Global.GetDate("1.1."));
        // The year 1999 is refused by default. With false it is accepted, and the surrounding
        // spaces are ignored.
        assertFalse(Global.IsValidDate("31.12.1999"));
        assertTrue(Global.IsValidDate(" 31.12.1999 ", false));
    }

    @Test
    void ciselnikyNeznameHodnotyBerouJakoPrvni() {
        // Unknown codes and null map to index 0, and index -1 maps to the first value, DV.
        assertEquals(0, Ciselnik.getDrazbaIndex("XYZ"));
        assertEquals(1, Ciselnik.getDrazbaIndex("DRO"));
        assertEquals(0, Ciselnik.getDruhIndex(null));
        assertEquals(5, Ciselnik.getPredmetIndex(" 30405"));
        assertEquals(1, Ciselnik.getElektronickaDrazbaIndex("N"));
        assertEquals(C11.DV, Ciselnik.getC11Value(-1));
        assertTrue(Ciselnik.isVyhlaskaLike(9) && Ciselnik.isVyhlaskaLike(10) && !Ciselnik.isVyhlaskaLike(2));
        assertTrue(Ciselnik.isDodatekLike(11) && Ciselnik.isDodatekLike(12) && !Ciselnik.isDodatekLike(5));
        assertTrue(Ciselnik.isProtokolLike(5) && !Ciselnik.isProtokolLike(0));
    }

    @Test
    void polozkyDatovehoSouboruMajiSvouSirku() {
        TVerejnaDrazba vd = new TVerejnaDrazba();
        // A blank or a dash counts as empty and becomes "nezadáno", padded to the field's width
        // where the field has one, as the title does to 250.
        vd.setZnacka(" ");
        assertEquals("nezadáno", vd.Obsah[1]);
        vd.setNazev("-");
        assertEquals(String.format("%-250s", "nezadáno"), vd.Obsah[5]);
        // Text longer than the field is cut, so 60 characters become 50.
        vd.setEvCislo("x".repeat(60));
        assertEquals("x".repeat(50), vd.Obsah[2]);
        vd.setDrazebnikIC("123", "5");
        // The IČ is zero-padded to 8 and the suffix to 2, so "123" and "5" give "00000123_05".
        assertEquals("00000123_05", vd.Obsah[9]);
        vd.setNavrhovatelIC(" ", "12");
        // An empty IČ puts the placeholder right-aligned in 11 characters.
        assertEquals("   nezadáno", vd.Obsah[24]);
        vd.setDatum(null);
        assertEquals("  nezadáno", vd.Obsah[0]);
        vd.setPocetStran(3);
        assertEquals("3  ", vd.Obsah[19]);
        vd.setNejnizsiPodani(-1);
        // A negative lowest bid is sent as the placeholder padded to 12.
        assertEquals("nezadáno    ", vd.Obsah[61]);
        vd.setDrazba(1);
        vd.setIDPredmetu(5);
        assertEquals("DRO", vd.Obsah[3]);
        assertEquals(" 30405", vd.Obsah[21]);
        // Field 70 carries the same version number the about box shows.
        assertEquals("2.00", vd.Obsah[70].trim());
    }

    @Test
    void prehledSeTiskneNaTolikStranKolikPotrebuje() {
        String adresa = "Česká pošta, s.p.\nSPRÁVCE CENTRÁLNÍ ADRESY";
        PageFormat pf = new PageFormat();
        // The page is drawn onto a white image of the same size, so anything drawn shows up as
        // dark pixels.
        BufferedImage obr = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = obr.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, obr.getWidth(), obr.getHeight());

        PrintObjednavkaPainter kratky = new PrintObjednavkaPainter(adresa, "Název dražby: Dražba bytu");
        assertEquals(Printable.PAGE_EXISTS, kratky.print(g, pf, 0));
        assertEquals(Printable.NO_SUCH_PAGE, kratky.print(g, pf, 1));
        int x0 = (int) pf.getImageableX(), y0 = (int) pf.getImageableY(), w = (int) pf.getImageableWidth();
        // The address goes to the right half at the top, and the overview text starts on the left
        // further down.
        assertTrue(tmave(obr, x0 + w / 2, x0 + w, y0, y0 + 30), "address at the top right");
        assertFalse(tmave(obr, x0, x0 + w / 4, y0, y0 + 30));
        assertTrue(tmave(obr, x0, x0 + w / 4, y0 + 60, y0 + 90), "overview text on the left");

        PrintObjednavkaPainter dlouhy = new PrintObjednavkaPainter(adresa, "řádek\n".repeat(60));
        // Sixty lines do not fit on one page, so page 1 exists and page 2 does not.
        assertEquals(Printable.PAGE_EXISTS, dlouhy.print(g, pf, 1));
        assertEquals(Printable.NO_SUCH_PAGE, dlouhy.print(g, pf, 2));

        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, obr.getWidth(), obr.getHeight());
        new PrintObjednavkaPainter(adresa, "aukce ".repeat(50)).print(g, pf, 0);
        // Counts the pixel rows in the left quarter that are dark while the row above is not,
        // meaning one count for each printed line.
        int radky = 0;
        for (int y = y0; y < y0 + (int) pf.getImageableHeight(); y++)
            if (tmave(obr, x0, x0 + w / 4, y, y + 1) && !tmave(obr, x0, x0 + w / 4, y - 1, y)) radky++;
        assertTrue(radky >= 3, "a line wider than the page goes on over more printed lines");
        assertFalse(tmave(obr, x0 + w, obr.getWidth(), 0, obr.getHeight()), "nothing beyond the right edge");
    }

    /**
     * Reports whether any pixel in the half-open rectangle has a blue channel below 128. On black
     * text on white that means something was drawn there.
     */
    static boolean tmave(BufferedImage obr, int x1, int x2, int y1, int y2) {
        for (int x = x1; x < x2; x++)
            for (int y = y1; y < y2; y++)
                if ((obr.getRGB(x, y) & 0xFF) < 128) return true;
        return false;
    }
}
