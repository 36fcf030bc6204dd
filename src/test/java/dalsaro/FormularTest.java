/*
 * Checks how the category and electronic-auction choices reshape the auction form, and what the
 * form then sends with an order. viditelne reads which sections are visible and lays the panel out
 * again so their positions can be checked. odeslano goes through the order up to dlgSoubory,
 * copies the fields it received and cancels. chyba presses Objednávka and returns the first failed
 * check. Every change to the form goes through the event thread.
 */
package dalsaro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;

import org.junit.jupiter.api.Test;

/** The auction form's rules: the category and electronic switches, what the order sends, the required fields. */
class FormularTest extends Program {

    static void nastavit(javax.swing.JComboBox<?> kombo, int i) throws Exception {
        naEdt(() -> {
            kombo.setSelectedIndex(i);
            return null;
        });
    }

    /**
     * Builds a space-separated list of the names of the visible sections, in the fixed order of
     * boxy.
     */
    static String viditelne(VDFrame vd) throws Exception {
        return naEdt(() -> {
            StringBuilder sb = new StringBuilder();
            Component[] boxy = {vd.VDZnackaBox, vd.VDPredmetBox, vd.VDNavrhovatelBox, vd.VDVlastniciBox, vd.VDDluznikBox,
                vd.VDZastavciBox, vd.VDZastavniPravaBox, vd.VDKatastrBox, vd.VDMistoBox, vd.VDDatumBox, vd.VDCastkyBox,
                vd.VDVydrazitelBox};
            String[] jmena = {"Znacka", "Predmet", "Navrhovatel", "Vlastnici", "Dluznik", "Zastavci", "Prava", "Katastr",
                "Misto", "Datum", "Castky", "Vydrazitel"};
            for (int i = 0; i < boxy.length; i++) if (boxy[i].isVisible()) sb.append(jmena[i]).append(' ');
            // Lays out the panel after the visibility change, so getY afterwards reports the new
            // positions.
            vd.jPanel3.doLayout();
            return sb.toString().trim();
        });
    }

    /** Objednávka, Pokračovat: what reaches dlgSoubory, which is then cancelled. */
    static String[] odeslano(VDFrame vd) throws Exception {
        stisknout(vd, "Objednávka");
        stisknout(okno(dlgObjednavka.class, null), "Pokračovat");
        dlgSoubory soubory = okno(dlgSoubory.class, null);
        // The fields are copied before Storno, so the returned array keeps what was sent whatever
        // the dialog does next.
        String[] obsah = soubory.DataObjekt.Obsah.clone();
        stisknout(soubory, "Storno");
        cekat(() -> !soubory.isShowing());
        return obsah;
    }

    /**
     * When a check fails, a message appears instead of dlgObjednavka. Answering it returns that
     * message's text.
     */
    static String chyba(VDFrame vd) throws Exception {
        stisknout(vd, "Objednávka");
        return odpovedet(0);
    }

    @Test
    void kategorieUkazujeJenSveOddily() throws Exception {
        stisknout(prvniSpusteni("tajneheslo"), "Nová");
        VDFrame vd = okno(VDFrame.class, null);
        // The default category shows every section except znacka and vydrazitel.
        String prvni = "Predmet Navrhovatel Vlastnici Dluznik Zastavci Prava Katastr Misto Datum Castky";
        assertEquals(prvni, viditelne(vd));
        assertFalse(vd.VDDrazba.isEnabled());
        // With all ten sections shown, the place section sits at y 1426. Category 1 moves it up to
        // 636 because the sections above it are hidden.
        assertEquals(1426, vd.VDMistoBox.getY());

        nastavit(vd.VDTyp, 1);
        assertEquals("Znacka Misto Datum Castky", viditelne(vd));
        // Category 1 selects index 1 in VDDrazba, which stays disabled until a category such as 9
        // enables it.
        assertEquals(1, vd.VDDrazba.getSelectedIndex());
        assertEquals(636, vd.VDMistoBox.getY());

        nastavit(vd.VDTyp, 9);
        nastavit(vd.VDDrazba, 0);
        assertEquals(prvni, viditelne(vd));
        assertTrue(vd.VDDrazba.isEnabled());
        assertEquals(1426, vd.VDMistoBox.getY());

        // Categories 5, 8 and 6 keep only the mark, plus the buyer section for 5.
        nastavit(vd.VDTyp, 5);
        assertEquals("Znacka Vydrazitel", viditelne(vd));
        nastavit(vd.VDTyp, 8);
        assertEquals("Znacka", viditelne(vd));
        nastavit(vd.VDTyp, 6);
        assertEquals("Znacka", viditelne(vd));
    }

    @Test
    void elektronickaDrazbaAKategorieUrcujiOdesilanaData() throws Exception {
        VDFrame vd = ObjednavkaTest.novaDrazba(prvniSpusteni("tajneheslo", true));
        vyplnit(vd.VDZastavce1, "Eva Žáková");
        // Index 0 makes the auction electronic: the web address is enabled, and region and
        // municipality are disabled.
        nastavit(vd.VDElektronickaDrazba, 0);
        assertTrue(vd.VDwww.isEnabled());
        assertFalse(vd.VDRegion.isEnabled() || vd.VDObec.isEnabled());
        vyplnit(vd.VDwww, "https://drazby.example.cz");
        String[] a = odeslano(vd);
        // With an electronic auction, field 58 carries the placeholder padded to 50, field 72 the
        // address padded to 250, and field 71 holds "A".
        assertEquals(String.format("%-50s", "nezadáno"), a[58]);
        assertEquals(String.format("%-250s", "https://drazby.example.cz"), a[72]);
        assertEquals("A", a[71]);
        assertEquals(String.format("%-250s", "Eva Žáková"), a[37]);

        nastavit(vd.VDElektronickaDrazba, 1);
        assertFalse(vd.VDwww.isEnabled());
        String[] n = odeslano(vd);
        // Back to an ordinary auction, the region defaults to "Nezadaný region", the municipality
        // is sent, and the address is both cleared and sent as the placeholder.
        assertEquals(String.format("%-50s", "Nezadaný region") + String.format("%-50s", "Řečany"), n[57] + n[58]);
        assertEquals(String.format("%-250s", "nezadáno"), n[72]);
        assertEquals("", vd.VDwww.getText());

        // Category 8 sends "DD" in field 6 and the mark padded to 8. The pledgee, the lowest bid
        // and field 63 go out as placeholders even though they were filled.
        nastavit(vd.VDTyp, 8);
        vyplnit(vd.VDZnacka, "12345678");
        String[] d = odeslano(vd);
        assertEquals("DD", d[6]);
        assertEquals(String.format("%-8s", "12345678"), d[1]);
        assertEquals(String.format("%-250s", "nezadáno"), d[37]);
        assertEquals(String.format("%-12s", "nezadáno"), d[61]);
        assertEquals("  nezadáno", d[63]);

        nastavit(vd.VDTyp, 5);
        naEdt(() -> {
            vd.VDVydrazenaCena.setValue(250000L);
            return null;
        });
        // Category 5 sends the buyer's price as a decimal text padded to 12, for example 250000 as
        // "250000.0".
        assertEquals(String.format("%-12s", "250000.0"), odeslano(vd)[69]);
    }

    @Test
    void kontrolaVyzadujePovinnePolozky() throws Exception {
        // The checks run in a fixed order. Each field is broken only after the earlier ones are
        // valid, then restored before the next, so each message belongs to exactly one field.
        VDFrame vd = ObjednavkaTest.novaDrazba(prvniSpusteni("tajneheslo", true));
        String datum = vd.VDDatum.getText();
        vyplnit(vd.VDDatum, "00.00.0000");
        assertEquals("Není vyplněna položka datum", chyba(vd));
        assertTrue(vd.isShowing());
        // A failed check leaves the form open and writes neither the prehledy folder nor
        // JCADRM.cfg.
        assertFalse(new java.io.File("prehledy").exists() || new java.io.File("JCADRM.cfg").exists());
        vyplnit(vd.VDDatum, datum);
        vyplnit(vd.VDPocetStran, "");
        assertEquals("Není vyplněna položka počet stran, které požadujeme uveřejnit", chyba(vd));
        vyplnit(vd.VDPocetStran, "2");
        vyplnit(vd.VDDrazebnikKodBanky, "");
        assertEquals("Není vyplněna položka kód banky dražebníka", chyba(vd));
        vyplnit(vd.VDDrazebnikKodBanky, "0100");
        vyplnit(vd.VDEvidencniCislo, "");
        assertEquals("Není vyplněna položka evidencni cislo dokumentu", chyba(vd));
        vyplnit(vd.VDEvidencniCislo, "EC-7");
        vyplnit(vd.VDObec, "");
        assertEquals("Není vyplněna položka místo dražby - obec", chyba(vd));
        vyplnit(vd.VDObec, "Řečany");
        vyplnit(vd.VDDatumDrazby, "00.00.0000");
        assertEquals("Není vyplněna položka datum dražby", chyba(vd));
        vyplnit(vd.VDDatumDrazby, "15.01.2027");
        naEdt(() -> {
            vd.VDRBJistotaDatum.doClick();
            return null;
        });
        assertTrue(vd.VDDatumJistota.isEnabled());
        assertEquals("Není vyplněna položka začátek pro složení jistoty", chyba(vd));
        naEdt(() -> {
            vd.VDRBJistotaUverejneni.doClick();
            return null;
        });
        // The web address is required only for an electronic auction, so index 1 is set back
        // before the category checks.
        nastavit(vd.VDElektronickaDrazba, 0);
        assertEquals("Není vyplněna položka místo dražby - www", chyba(vd));
        nastavit(vd.VDElektronickaDrazba, 1);
        nastavit(vd.VDTyp, 1);
        assertEquals("Není vyplněna položka značka dražby", chyba(vd));
        nastavit(vd.VDTyp, 8);
        assertEquals("Není vyplněna položka značka dražby", chyba(vd));
        vyplnit(vd.VDZnacka, "12345678");
        // With everything valid, dlgObjednavka opens and is cancelled there.
        stisknout(vd, "Objednávka");
        stisknout(okno(dlgObjednavka.class, null), "Storno");
    }
}
