/*
 * Covers the auction records of the main window. The tests create, open, edit, copy and delete
 * auctions and check both the table and the database through DataUtils. sDrazbou builds the shared
 * starting point: a first start, a filled form with three subjects and a lowest bid, and a save.
 * Each test then works on hlavni.jTable1 and on Indexy, which maps table rows to record ids. Every
 * change is made on the event thread, and the test waits until the table reflects it.
 */
package dalsaro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Jobs 5 to 9: the auctions in the main window and their subjects. */
class DrazbyTest extends Program {

    /** First start, then an auction with three subjects saved from Nová. */
    static MainFrame sDrazbou() throws Exception {
        MainFrame hlavni = prvniSpusteni("tajneheslo", true);
        VDFrame vd = ObjednavkaTest.novaDrazba(hlavni);
        vyplnit(vd.VDNavrhovatelNazev, "Banka Řečany a.s.");
        vyplnit(vd.VDNavrhovatelIC1, "87654321");
        vyplnit(vd.VDVlastnik1, "Petr Žák");
        vyplnit(vd.VDZastavce1, "Eva Žáková");
        // Selecting the whole field first makes the typed digits replace what it holds instead of
        // adding to it.
        naEdt(() -> {
            vd.VDNejnizsiPodani.selectAll();
            return null;
        });
        // Types key by key so the field's input filter sees the digits, as it does when a user
        // types.
        PoleTest.napsat(vd.VDNejnizsiPodani, "250000");
        stisknout(vd, "Uložit");
        // The form closes only after a successful save, so its disappearance marks that the record
        // exists.
        cekat(() -> !vd.isShowing());
        return hlavni;
    }

    /**
     * Selects one row on the event thread. Smazat works on the selected row.
     */
    static void vybratRadek(MainFrame hlavni, int i) throws Exception {
        naEdt(() -> {
            hlavni.jTable1.setRowSelectionInterval(i, i);
            return null;
        });
    }

    @Test
    void novaDrazbaPribudeVTabulceSeSubjekty() throws Exception {
        MainFrame hlavni = sDrazbou();
        assertEquals(1, hlavni.jTable1.getRowCount());
        assertEquals("EC-7", hlavni.jTable1.getValueAt(0, 0));
        assertEquals("Dražba bytu v Řečanech", hlavni.jTable1.getValueAt(0, 1));
        assertEquals("15.01.2027", hlavni.jTable1.getValueAt(0, 2));
        Map<Integer, DalsiSubjekt> subjekty = DataUtils.getDalsiSubjekty(hlavni.Indexy.get(0));
        // The three keys match the three subject fields filled in sDrazbou. Sorting makes the
        // check independent of the map's order.
        assertEquals("[1, 11, 31]", subjekty.keySet().stream().sorted().toList().toString());
        assertEquals("87654321", subjekty.get(DalsiSubjekt.NAVRHOVATEL1).getIc1());

        stisknout(hlavni, "Nová");
        VDFrame vd = okno(VDFrame.class, null);
        vyplnit(vd.VDNazev, "Aukce pozemku");
        // a database that cannot be written: the error is shown and the form keeps what was entered
        DataUtils.getHSQLConn().createStatement().execute("SET SESSION CHARACTERISTICS AS TRANSACTION READ ONLY");
        stisknout(vd, "Uložit");
        assertTrue(odpovedet(0).startsWith("Při ukládání záznamu o dražbě do databáze nastala chyba"));
        // After the failure the form stays open, so a second save can go through without typing
        // again.
        assertTrue(naEdt(vd::isShowing));
        DataUtils.getHSQLConn().createStatement().execute("SET SESSION CHARACTERISTICS AS TRANSACTION READ WRITE");
        stisknout(vd, "Uložit");
        // The save runs on the event thread, so the test waits for the row count rather than
        // checking it at once.
        cekat(() -> hlavni.jTable1.getRowCount() == 2);
        // The new, undated record goes to row 0 and becomes the selection.
        assertEquals("Aukce pozemku", hlavni.jTable1.getValueAt(0, 1));
        assertEquals("nezadáno", hlavni.jTable1.getValueAt(0, 2));
        assertEquals(0, hlavni.jTable1.getSelectedRow());
    }

    @Test
    void otevrenaDrazbaUkazeUlozeneHodnotyAUlozeniJeZmeni() throws Exception {
        MainFrame hlavni = sDrazbou();
        long id = hlavni.Indexy.get(0);
        naEdt(() -> {
            // A MOUSE_CLICKED with click count 2 at (5, 5) is a double click on the first row,
            // which opens its form.
            hlavni.jTable1.dispatchEvent(new MouseEvent(hlavni.jTable1, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
            return null;
        });
        VDFrame vd = okno(VDFrame.class, null);
        assertEquals("Dražba bytu v Řečanech", vd.VDNazev.getText());
        assertEquals("Řečany", vd.VDObec.getText());
        assertEquals("15.01.2027", vd.VDDatumDrazby.getText());
        assertEquals("Banka Řečany a.s.", vd.VDNavrhovatelNazev.getText());
        assertEquals("87654321", vd.VDNavrhovatelIC1.getText());
        assertEquals("Eva Žáková", vd.VDZastavce1.getText());
        assertEquals(250000L, Global.getLong(vd.VDNejnizsiPodani));
        vyplnit(vd.VDNazev, "Dražba domu v Řečanech");
        vyplnit(vd.VDVlastnik1, "Pavel Žák");
        naEdt(() -> {
            // Choosing the date variant enables VDDatumJistota, and the reopened form must restore
            // both the choice and the date.
            vd.VDRBJistotaDatum.doClick();
            return null;
        });
        vyplnit(vd.VDDatumJistota, "01.02.2027");
        stisknout(vd, "Uložit");
        cekat(() -> "Dražba domu v Řečanech".equals(hlavni.jTable1.getValueAt(0, 1)));
        assertEquals(1, hlavni.jTable1.getRowCount());
        assertEquals("Pavel Žák", DataUtils.getDalsiSubjekty(id).get(DalsiSubjekt.VLASTNIK1).getNazev());
        java.sql.ResultSet rs = DataUtils.getDrazba(id);
        assertTrue(rs.next());
        // The lowest bid was not touched in the form and must survive the save unchanged.
        assertEquals(250000L, rs.getLong("nejnizsipodani"));

        stisknout(hlavni, "Otevřít");
        VDFrame znovu = okno(VDFrame.class, null);
        assertEquals("Pavel Žák", znovu.VDVlastnik1.getText());
        assertTrue(znovu.VDRBJistotaDatum.isSelected() && znovu.VDDatumJistota.isEnabled());
        assertEquals("01.02.2027", znovu.VDDatumJistota.getText());
    }

    @Test
    void kopieMaNoveIdPrazdnouZnackuAVlastniSubjekty() throws Exception {
        MainFrame hlavni = sDrazbou();
        stisknout(hlavni, "Otevřít");
        VDFrame vd = okno(VDFrame.class, null);
        naEdt(() -> {
            // Category 1 shows the znacka section, so the mark can be typed and saved.
            vd.VDTyp.setSelectedIndex(1);
            return null;
        });
        vyplnit(vd.VDZnacka, "12345678");
        stisknout(vd, "Uložit");
        cekat(() -> !vd.isShowing());
        long puvodni = hlavni.Indexy.get(0);

        stisknout(hlavni, "Kopírovat");
        VDFrame kopie = okno(VDFrame.class, null);
        assertEquals("", kopie.VDZnacka.getText());
        assertEquals("Dražba bytu v Řečanech", kopie.VDNazev.getText());
        stisknout(kopie, "Uložit");
        cekat(() -> hlavni.jTable1.getRowCount() == 2);
        // The order of rows after the copy is not fixed, so the new id is whichever of the two is
        // not the original.
        long nove = hlavni.Indexy.get(0) == puvodni ? hlavni.Indexy.get(1) : hlavni.Indexy.get(0);
        assertNotEquals(puvodni, nove);
        java.sql.ResultSet rs = DataUtils.getDrazba(puvodni);
        assertTrue(rs.next());
        assertEquals("12345678", rs.getString("znacka"));
        rs = DataUtils.getDrazba(nove);
        assertTrue(rs.next());
        assertEquals("", rs.getString("znacka"));
        Map<Integer, DalsiSubjekt> a = DataUtils.getDalsiSubjekty(puvodni), b = DataUtils.getDalsiSubjekty(nove);
        assertEquals(a.keySet(), b.keySet());
        // The copy gets its own subject rows with new ids but the same names, so editing one
        // auction cannot change the other.
        assertNotEquals(a.get(DalsiSubjekt.VLASTNIK1).getId(), b.get(DalsiSubjekt.VLASTNIK1).getId());
        assertEquals("Petr Žák", b.get(DalsiSubjekt.VLASTNIK1).getNazev());
    }

    @Test
    void smazaniOdstraniDrazbuISubjekty() throws Exception {
        MainFrame hlavni = sDrazbou();
        long id = hlavni.Indexy.get(0);
        vybratRadek(hlavni, 0);
        stisknout(hlavni, "Smazat");
        cekat(() -> hlavni.jTable1.getRowCount() == 0);
        assertTrue(hlavni.Indexy.isEmpty());
        // Both the auction row and its subjects are gone, checked in the database and not only in
        // the table.
        assertFalse(DataUtils.getDrazba(id).next());
        assertTrue(DataUtils.getDalsiSubjekty(id).isEmpty());
    }
}
