/*
 * Drives the first start with the shipped JCADR.rpk through its dialogs in the order the program
 * shows them, then checks the main window and what UlozeneHeslo reads back. Each step waits up to
 * LIMIT_MS for its window, so a dialog that comes out of this order fails the test with a timeout.
 */
package dalsaro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Job 1: the first start with the shipped JCADR.rpk. */
class PrvniSpusteniTest extends Program {

    @Test
    void prvniSpusteniNastaviHesloAUkazeHlavniOkno() throws Exception {
        spustit();
        assertTrue(odpovedet(0).startsWith("Při prvním spuštění aplikace je potřeba inicializovat uživatelské heslo."));
        dlgPassword dlg = okno(dlgPassword.class, null);
        assertEquals("Inicializace hesla", dlg.getTitle());
        vyplnit(dlg.Heslo1, "tajneheslo");
        vyplnit(dlg.Heslo2, "tajneheslo");
        stisknout(dlg, "OK");
        assertTrue(odpovedet(0).startsWith("Údaje vyplněné v dialogu Nastavení"));
        // Nastavení is confirmed with nothing filled in, so the main window must still open when
        // the settings are empty.
        stisknout(okno(dlgNastaveni.class, null), "OK");

        MainFrame hlavni = hlavniOkno();
        assertTrue(hlavni.isShowing());
        // Nothing has been saved in the shipped JCADR.rpk yet, so the list of auctions must have
        // no rows.
        assertEquals(0, hlavni.jTable1.getRowCount());
        assertEquals("Otevřít Nová Kopírovat Smazat", hlavni.btnOpen.getText() + " " + hlavni.btnNew.getText() + " "
                + hlavni.btnCopy.getText() + " " + hlavni.btnDelete.getText());
        assertEquals("tajneheslo", new UlozeneHeslo().getHeslo());
        assertEquals(0, new UlozeneHeslo().getPocet());
    }

    @Test
    void hesloSMezeramiNaKrajichPlatiPriDalsimSpusteni() throws Exception {
        // The password has spaces at both ends. It is expected to be stored trimmed, and the same
        // padded text must still log in on the next start.
        konec(prvniSpusteni(" tajneheslo "));
        assertEquals("tajneheslo", new UlozeneHeslo().getHeslo());
        assertTrue(prihlasit(" tajneheslo ").isShowing());
    }

    @Test
    void ruznaNeboKratkaHeslaDialogOdmitne() throws Exception {
        spustit();
        odpovedet(0);
        dlgPassword dlg = okno(dlgPassword.class, null);
        vyplnit(dlg.Heslo1, "tajneheslo");
        vyplnit(dlg.Heslo2, "jineheslo");
        stisknout(dlg, "OK");
        // The mismatch is reported before the length is checked: "kratke" has six characters,
        // under the minimum of eight that the box names.
        assertEquals("Heslo a kontrola hesla jsou různé", odpovedet(0));
        vyplnit(dlg.Heslo1, "kratke");
        vyplnit(dlg.Heslo2, "kratke");
        stisknout(dlg, "OK");
        assertEquals("Minimální délka hesla je 8 znaků", odpovedet(0));
        assertTrue(dlg.isShowing());
        stisknout(dlg, "Storno");
        // Storno ends the program through System.exit, which Program's security manager
        // intercepts, recording status 0 in ukonceni; join waits at most LIMIT_MS for the JCADR
        // thread.
        vlakno.join(LIMIT_MS);
        assertEquals(0, ukonceni);
        // "Nezname" is the value expected while no password has been set, so cancelling must leave
        // it unchanged.
        assertEquals("Nezname", new UlozeneHeslo().getHeslo());
    }
}
