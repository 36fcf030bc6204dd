/*
 * Checks login at a later start and the password change through dlgPassword, with the program
 * running through Program's helpers. A cancelled login or the fifth wrong password ends the
 * program with status 0. After the fifth, UlozeneHeslo holds "Konec", and the next start shows
 * only the block message. A changed password is checked against the stored one at the following
 * start.
 */
package dalsaro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Jobs 2 and 3: logging in at later starts, the lock after five wrong passwords, and the password change. */
class HesloTest extends Program {

    static void zadat(String heslo) throws Exception {
        dlgPassword dlg = okno(dlgPassword.class, null);
        vyplnit(dlg.Heslo1, heslo);
        stisknout(dlg, "OK");
    }

    @Test
    void prihlaseniPetChybnychHeselZablokujeAplikaci() throws Exception {
        // The first start sets the password, and the program is then ended so later starts ask for
        // it.
        konec(prvniSpusteni("tajneheslo"));

        spustit();
        stisknout(okno(dlgPassword.class, null), "Storno");
        vlakno.join(LIMIT_MS);
        assertEquals(0, ukonceni);

        MainFrame hlavni = prihlasit("tajneheslo");
        assertTrue(hlavni.isShowing());
        assertNull(ukonceni);
        konec(hlavni);

        spustit();
        // Wrong passwords one to four each bring up a message. The fifth at 445 ends the program
        // without one.
        for (int i = 1; i < 5; i++) {
            zadat("spatneheslo");
            assertEquals("Zadané heslo je neplatné", odpovedet(0));
        }
        zadat("spatneheslo");
        vlakno.join(LIMIT_MS);
        assertEquals(0, ukonceni);
        assertEquals("Konec", new UlozeneHeslo().getHeslo());

        spustit();
        assertTrue(odpovedet(0).startsWith("Opětovné nesprávné zadání hesla způsobilo zablokování aplikace."));
        vlakno.join(LIMIT_MS);
        assertEquals(0, ukonceni);
    }

    @Test
    void zmenaHeslaPlatiOdDalsihoSpusteni() throws Exception {
        MainFrame hlavni = prvniSpusteni("tajneheslo");
        stisknout(hlavni, "Změna hesla");
        dlgPassword dlg = okno(dlgPassword.class, null);
        assertEquals("Změna hesla", dlg.getTitle());
        vyplnit(dlg.Heslo1, "spatneheslo");
        vyplnit(dlg.Heslo2, "noveheslo1");
        vyplnit(dlg.Heslo3, "noveheslo1");
        stisknout(dlg, "OK");
        assertEquals("Zadané heslo je neplatné", odpovedet(0));
        // The dialog shows again after a wrong current password. Only Heslo1 is refilled, so the
        // new password typed before is kept.
        dlg = okno(dlgPassword.class, null);
        vyplnit(dlg.Heslo1, "tajneheslo");
        stisknout(dlg, "OK");
        cekat(() -> "noveheslo1".equals(new UlozeneHeslo().getHeslo()));
        // The change also resets the stored count of wrong attempts.
        assertEquals(0, new UlozeneHeslo().getPocet());
        konec(hlavni);

        spustit();
        zadat("tajneheslo");
        assertEquals("Zadané heslo je neplatné", odpovedet(0));
        zadat("noveheslo1");
        assertTrue(hlavniOkno().isShowing());
    }
}
