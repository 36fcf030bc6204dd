/*
 * Drives the running application through its windows to check three things: the about box,
 * shutting the program down, and converting an old DRAZBY table on first start. Each test uses
 * helpers inherited from Program to start the program, press buttons by their label, find windows
 * and wait for conditions. The exit status it reads is in ukonceni. HSQLDB keeps CADRDB.lck only
 * while the database is open, so the file's presence before and after shutdown shows whether the
 * program closed the database.
 */
package dalsaro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/** Jobs 11, 12 and 13: the about box, the end of the program, the migration of an old DRAZBY table. */
class AplikaceTest extends Program {

    @Test
    void oAplikaciSeOtevreAZavre() throws Exception {
        MainFrame hlavni = prvniSpusteni("tajneheslo");
        stisknout(hlavni, "O aplikaci");
        MainFrame_AboutBox about = okno(MainFrame_AboutBox.class, null);
        assertEquals("Verze 2.00", about.label2.getText());
        assertEquals("CADR PCJ VD", najit(about, JLabel.class).getText());
        stisknout(about, "OK");
        // OK must dispose the box rather than just hide it, because isDisplayable turns false only
        // after dispose.
        cekat(() -> !about.isDisplayable());
    }

    @Test
    void konecAZavreniOknaUkonciDatabazi() throws Exception {
        // Starts from the saved auction of DrazbyTest, so the restart below has one row to show.
        MainFrame hlavni = DrazbyTest.sDrazbou();
        assertTrue(new File("CADRDB.lck").exists());
        konec(hlavni);
        assertEquals(0, ukonceni);
        assertFalse(new File("CADRDB.lck").exists());

        // After the restart the single row is still there, which proves the shutdown kept the data
        // and not only the lock.
        hlavni = prihlasit("tajneheslo");
        assertEquals(1, hlavni.jTable1.getRowCount());
        assertTrue(new File("CADRDB.lck").exists());
        // Clears the previous status so the wait below can end only on the exit caused by the
        // closing event.
        ukonceni = null;
        MainFrame okno = hlavni;
        // Sends the close on the event thread the way the window system would, instead of through
        // the program's own end action.
        javax.swing.SwingUtilities.invokeLater(() -> okno.dispatchEvent(new WindowEvent(okno, WindowEvent.WINDOW_CLOSING)));
        cekat(() -> ukonceni != null);
        assertEquals(0, ukonceni);
        assertFalse(new File("CADRDB.lck").exists());
    }

    @Test
    void staraTabulkaDrazbySePrevedeDoDrazba() throws Exception {
        // Builds the old table with text dates straight through JDBC before the program has ever
        // run. SHUTDOWN closes the database so the program can open the files itself.
        try (Connection c = DriverManager.getConnection("jdbc:hsqldb:CADRDB", "sa", "");
             Statement s = c.createStatement()) {
            s.execute("CREATE TABLE DRAZBY (id INTEGER, datum VARCHAR(10), znacka VARCHAR(8), ecd VARCHAR(50), drazba VARCHAR(3), "
                    + "druh VARCHAR(3), nazev VARCHAR(250), predmet VARCHAR(6), datumdrazby VARCHAR(10))");
            s.execute("INSERT INTO DRAZBY VALUES (1, '01.02.2008', '', 'EC-1', 'DRP', 'DRD', 'Stará dražba', ' 30100', '15.03.2008')");
            s.execute("INSERT INTO DRAZBY VALUES (2, '02.02.2008', '', 'EC-2', 'DRP', 'DRD', 'Aukce bez data', ' 30100', '')");
            s.execute("SHUTDOWN");
        }
        MainFrame hlavni = prvniSpusteni("tajneheslo");
        assertEquals(2, hlavni.jTable1.getRowCount());
        // The undated row comes first, and its empty date is shown as "nezadáno".
        assertEquals("Aukce bez data", hlavni.jTable1.getValueAt(0, 1));
        assertEquals("nezadáno", hlavni.jTable1.getValueAt(0, 2));
        assertEquals("EC-1", hlavni.jTable1.getValueAt(1, 0));
        assertEquals("15.03.2008", hlavni.jTable1.getValueAt(1, 2));
        // Indexy holds the record ids in table order. Reading datum with getDate shows that the
        // text '01.02.2008' now sits in a date column.
        java.sql.ResultSet rs = DataUtils.getDrazba(hlavni.Indexy.get(1));
        assertTrue(rs.next());
        assertEquals("01.02.2008", Global.dateToString(rs.getDate("datum")));
    }
}
