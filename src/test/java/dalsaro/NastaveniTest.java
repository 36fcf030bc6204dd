/*
 * Checks that the settings dialog writes JCADR.cfg as a serialized Nastaveni, and that after a
 * restart a new auction form takes the auctioneer's name, IČ and bank code from it. The folder and
 * crypta.exe are created first so the choosers have something real to pick.
 */
package dalsaro;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

import org.junit.jupiter.api.Test;

/** Job 4: the settings dialog, kept in JCADR.cfg, loaded at the next start and used by a new auction form. */
class NastaveniTest extends Program {

    @Test
    void nastaveniSeUlozi() throws Exception {
        MainFrame hlavni = prvniSpusteni("tajneheslo");
        File adresar = new File("prehledy").getAbsoluteFile();
        adresar.mkdir();
        File crypta = new File("crypta.exe").getAbsoluteFile();
        crypta.createNewFile();

        stisknout(hlavni, "Nastavení");
        dlgNastaveni dlg = okno(dlgNastaveni.class, null);
        vyplnit(dlg.NastaveniNazev, "Dražby Žďár s.r.o.");
        vyplnit(dlg.NastaveniIC1, "12345678");
        vyplnit(dlg.NastaveniKodBanky, "0800");
        stisknout(dlg, "...");
        vybrat(adresar);
        cekat(() -> adresar.getPath().equals(dlg.NastaveniAdresar.getText()));
        // Clicked on the event thread without waiting, leaving the test thread free to answer the
        // chooser with vybrat.
        javax.swing.SwingUtilities.invokeLater(dlg.btnNastaveniCrypta::doClick);
        vybrat(crypta);
        cekat(() -> crypta.getPath().equals(dlg.NastaveniCrypta.getText()));
        stisknout(dlg, "OK");
        cekat(() -> !dlg.isShowing());

        Nastaveni ulozene;
        // The file holds one serialized Nastaveni object, read back directly rather than through
        // the program.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream("JCADR.cfg"))) {
            ulozene = (Nastaveni) in.readObject();
        }
        assertEquals("Dražby Žďár s.r.o.", ulozene.Nazev);
        assertEquals(adresar.getPath(), ulozene.Adresar);
        assertEquals(crypta.getPath(), ulozene.Crypta);
        konec(hlavni);

        // A restart makes the program load the settings again from the file.
        hlavni = prihlasit("tajneheslo");
        stisknout(hlavni, "Nová");
        VDFrame vd = okno(VDFrame.class, null);
        assertEquals("Dražby Žďár s.r.o.", vd.VDDrazebnikNazev.getText());
        assertEquals("12345678", vd.VDDrazebnikIC1.getText());
        assertEquals("0800", vd.VDDrazebnikKodBanky.getText());
    }
}
