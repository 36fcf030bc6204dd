/*
 * Follows an order from the auction form to its files. The order goes from the filled form through
 * the summary in dlgObjednavka to dlgSoubory, which copies the document, writes the windows-1250
 * data file and the RTF order, saves the auction and launches crypta. The second test drives
 * dlgSoubory alone and checks that it refuses a missing document, an oversized one and a deleted
 * one. novaDrazba fills only the fields the order checks require, so callers add what their own
 * checks need.
 */
package dalsaro;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

/** Job 10: the order from the auction form, and the checks it rests on. */
class ObjednavkaTest extends Program {

    static VDFrame novaDrazba(MainFrame hlavni) throws Exception {
        stisknout(hlavni, "Nová");
        VDFrame vd = okno(VDFrame.class, null);
        vyplnit(vd.VDEvidencniCislo, "EC-7");
        vyplnit(vd.VDNazev, "Dražba bytu v Řečanech");
        vyplnit(vd.VDObec, "Řečany");
        vyplnit(vd.VDMistoDrazby, "Sál radnice");
        vyplnit(vd.VDDatumDrazby, "15.01.2027");
        return vd;
    }

    @Test
    void objednavkaZapiseSouboryUloziDrazbuASpustiCryptu() throws Exception {
        MainFrame hlavni = prvniSpusteni("tajneheslo", true);
        VDFrame vd = novaDrazba(hlavni);
        Path dokument = Paths.get("vyhlaska.rtf").toAbsolutePath();
        Files.write(dokument, "{\\rtf1 vyhlaska}".getBytes());
        Path vystup = Paths.get("vystup").toAbsolutePath();

        stisknout(vd, "Objednávka");
        dlgObjednavka prehled = okno(dlgObjednavka.class, null);
        assertTrue(prehled.Memo1.getText().contains("Název dražby: Dražba bytu v Řečanech"));
        stisknout(prehled, "Pokračovat");
        dlgSoubory soubory = okno(dlgSoubory.class, null);
        stisknout(soubory, "Přidat");
        vybrat(dokument.toFile());
        cekat(() -> soubory.FileListModel.getSize() == 1);
        vyplnit(soubory.EditAdresar, vystup.toString());
        stisknout(soubory, "Crypta");
        // The output folder does not exist yet, so answering 0 lets the dialog create it. The
        // placement message follows, and the print question is answered with the second button.
        assertTrue(odpovedet(0).endsWith("neexistuje. Má se vytvořit?"));
        assertTrue(odpovedet(0).startsWith("Soubory byly umístěny do složky"));
        assertTrue(odpovedet(1).startsWith("Přejete si vytisknout"));
        cekat(() -> !vd.isShowing());

        File slozka = vystup.resolve(Global.JmenoAdresare).toFile();
        // Global holds the names used for the last order, so the test locates the files through
        // them.
        assertTrue(Global.JmenoAdresare.startsWith("12345678_00D"));
        assertArrayEquals(Files.readAllBytes(dokument), Files.readAllBytes(new File(slozka, Global.JmenoDokumentu + "01.rtf").toPath()));
        assertTrue(Global.JmenoDat.endsWith(".TXT") && Global.JmenoObjednavky.endsWith(".RTF"));

        byte[] data = Files.readAllBytes(new File(slozka, Global.JmenoDat).toPath());
        // windows-1250 uses one byte per character, so the byte length equals the text length. Ř
        // is 0xD8 and ž is 0x9E there.
        String text = new String(data, Charset.forName("windows-1250"));
        // The file starts with fixed-width fields joined without separators: the date, the empty
        // mark as "nezadáno", the record number padded to 50, DRP and DRD, the title padded to
        // 250, and DV.
        String ocekavany = Global.CalendarToString() + "nezadáno" + String.format("%-50s", "EC-7") + "DRPDRD"
                + String.format("%-250s", "Dražba bytu v Řečanech") + "DV";
        assertTrue(text.startsWith(ocekavany), text.substring(0, 400));
        assertEquals(text.length(), data.length);
        assertEquals((byte) 0xD8, data[text.indexOf('Ř')]);
        assertEquals((byte) 0x9E, data[text.indexOf('ž')]);
        assertTrue(text.contains(String.format("%-50s", "Řečany") + String.format("%-250s", "Sál radnice") + "15.01.2027"));
        assertTrue(text.endsWith("N" + String.format("%-250s", "nezadáno")));

        String rtf = new String(Files.readAllBytes(new File(slozka, Global.JmenoObjednavky).toPath()), "US-ASCII");
        assertTrue(rtf.startsWith("{\\rtf1"));
        assertTrue(rtf.contains("Dra\\u382?ba bytu v \\u344?e\\u269?anech"), rtf);
        assertTrue(rtf.contains("12345678 ") && rtf.contains("drazby@example.cz") && !rtf.contains("%%"));

        String prehledRtf = new String(Files.readAllBytes(Paths.get("prehledy", Global.JmenoObjednavky)), "US-ASCII");
        assertTrue(prehledRtf.startsWith("{\\rtf1") && prehledRtf.contains("EC-7"));

        assertEquals(1, hlavni.jTable1.getRowCount());
        assertEquals("Dražba bytu v Řečanech", hlavni.jTable1.getValueAt(0, 1));
        // The first line of JCADRM.cfg keeps the output folder chosen for this order.
        assertEquals(vystup.toString(), Files.readAllLines(Paths.get("JCADRM.cfg")).get(0));
        cekat(() -> new File("crypta.log").exists());
        assertTrue(Files.readAllLines(Paths.get("crypta.log")).get(0).endsWith(Paths.get("").toAbsolutePath().toString()));
    }

    @Test
    void souboryBezDokumentuNeboSChybejicimDokumentemOdmitne() throws Exception {
        dlgSoubory dlg = new dlgSoubory(null);
        // Execute blocks until the dialog closes, so it runs on its own thread, which the test
        // joins after Storno.
        Thread t = new Thread(() -> dlg.Execute(new TVerejnaDrazba(), "{\\rtf1}", "CA"));
        t.start();
        okno(dlgSoubory.class, null);
        vyplnit(dlg.EditAdresar, Paths.get("vystup").toAbsolutePath().toString());
        stisknout(dlg, "Crypta");
        assertEquals("Není zadán soubor obsahující zasílaný dokument", odpovedet(0));

        File velky = new File("velky.pdf");
        try (RandomAccessFile f = new RandomAccessFile(velky, "rw")) {
            // One byte over 10 MB, the smallest size the dialog refuses.
            f.setLength(10L * 1024 * 1024 + 1);
        }
        File chybi = new File("smazany.rtf");
        Files.write(chybi.toPath(), new byte[] {1});
        stisknout(dlg, "Přidat");
        // Of the two chosen files, the large one is refused with a message and only the small one
        // joins the list. Deleting it afterwards lets the missing-file check fail before anything
        // is written to vystup.
        vybrat(velky.getAbsoluteFile(), chybi.getAbsoluteFile());
        assertTrue(odpovedet(0).endsWith("je příliš velký.\nMaximální velikost je 10 MB"));
        cekat(() -> dlg.FileListModel.getSize() == 1);
        chybi.delete();
        stisknout(dlg, "Crypta");
        assertEquals("Soubor " + chybi.getAbsolutePath() + " nelze nalézt", odpovedet(0));
        assertFalse(new File("vystup").exists());

        naEdt(() -> {
            dlg.FileList.setSelectedIndex(0);
            return null;
        });
        stisknout(dlg, "Odebrat");
        cekat(() -> dlg.FileListModel.getSize() == 0);
        stisknout(dlg, "Storno");
        t.join(LIMIT_MS);
        assertFalse(dlg.Result);
    }
}
