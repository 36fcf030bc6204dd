/*
 * Checks backup and restore from start to end. Saving an auction leaves BCADRDB.script beside the
 * database. A CADRDB.script overwritten with garbage then makes the next start report a damaged
 * database and show an empty list. The next press of Nová restores the saved auction from the
 * backup, and RCADRDB.script is gone afterwards.
 */
package dalsaro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

/** Job 14: each save backs the database up; an unreadable database is restored from that copy. */
class ZalohaTest extends Program {

    @Test
    void poskozenaDatabazeSeObnoviZeZalohy() throws Exception {
        MainFrame hlavni = prvniSpusteni("tajneheslo", true);
        VDFrame vd = ObjednavkaTest.novaDrazba(hlavni);
        stisknout(vd, "Uložit");
        cekat(() -> !vd.isShowing());
        assertTrue(new File("BCADRDB.script").exists());
        konec(hlavni);

        hlavni = prihlasit("tajneheslo");
        stisknout(hlavni, "Otevřít");
        VDFrame znovu = okno(VDFrame.class, null);
        stisknout(znovu, "Uložit");
        cekat(() -> !znovu.isShowing());
        konec(hlavni);

        // Overwriting the database's script file with plain text makes it unreadable at the next
        // connect, while the backup written by the saves above stays intact.
        Files.write(Paths.get("CADRDB.script"), "toto neni databaze\n".getBytes());
        spustit();
        dlgPassword dlg = okno(dlgPassword.class, null);
        vyplnit(dlg.Heslo1, "tajneheslo");
        stisknout(dlg, "OK");
        // Two boxes follow the password in this order: the connection failure, then the damage
        // notice. Only after both does the main window open, with no rows.
        assertEquals("Nelze se připojit k databázi", odpovedet(0));
        assertTrue(odpovedet(0).startsWith("Databáze je poškozena a nelze s ní pracovat."));
        hlavni = hlavniOkno();
        assertEquals(0, hlavni.jTable1.getRowCount());
        assertTrue(new File("RCADRDB.script").exists());

        stisknout(hlavni, "Nová");
        // The restore runs when Nová is pressed, not at start. Storno then closes the new auction
        // without adding it, so the single row left is the restored one and RCADRDB.script must be
        // gone.
        assertEquals("Byla provedena obnova databáze ze záložní kopie", odpovedet(0));
        VDFrame obnova = okno(VDFrame.class, null);
        stisknout(obnova, "Storno");
        cekat(() -> !obnova.isShowing());
        assertFalse(new File("RCADRDB.script").exists());
        assertEquals(1, hlavni.jTable1.getRowCount());
        assertEquals("Dražba bytu v Řečanech", hlavni.jTable1.getValueAt(0, 1));
    }
}
