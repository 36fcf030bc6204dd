/*
 * Wraps database access for table DRAZBA and its linked SUBJEKT rows in an embedded HSQLDB
 * database, over one lazily opened connection that every method shares through getHSQLConn. Tables
 * are created on demand: save paths call tableExists and create a missing table, while read and
 * delete paths return null or do nothing when it is absent. Saving a DRAZBA row takes two steps:
 * getDrazbaSaveStm prepares an INSERT or UPDATE, the caller binds the column values, and
 * saveDrazbaData executes it and returns the row id. New ids come from getLastIdentity, which
 * depends on the shared connection having just run the INSERT.
 */
package dalsaro;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public final class DataUtils {

    private DataUtils() {
    }
    /**
     * Shared by every method here; it is null until getHSQLConn first connects and again after
     * closeHSQLConn, so the next request reopens it.
     */
    private static Connection HSQLConn = null;

    /**
     * Opens the connection on first use and returns the same object afterwards. If the driver
     * class cannot be loaded it still tries to connect; if connecting fails, the error is shown,
     * the field stays null and null is returned, so a later call tries again.
     */
    public static Connection getHSQLConn() {
        if (HSQLConn == null) {
            try {
                Class.forName("org.hsqldb.jdbcDriver");
            } catch (Exception ex) {
                Global.ShowError("Nepodařilo se načíst ovladač databáze HSQLDB JDBC.");
                ex.printStackTrace();
            }
            try {
                // An in-process HSQLDB database named CADRDB, whose files are resolved against the
                // working directory.
                HSQLConn = DriverManager.getConnection("jdbc:hsqldb:CADRDB", "sa", "");
            } catch (Exception ex) {
                Global.ShowError("Nelze se připojit k databázi");
                ex.printStackTrace();
            }
        }
        return HSQLConn;
    }

    public static void closeHSQLConn() {
        if (HSQLConn == null) {
            return;
        }
        try {
            if (!HSQLConn.isClosed()) {
                // SHUTDOWN makes HSQLDB write its files and close the database before the JDBC
                // connection is dropped; clearing the field afterwards lets getHSQLConn reopen it.
                HSQLConn.createStatement().execute("SHUTDOWN");
                HSQLConn.close();
                HSQLConn = null;
            }
        } catch (SQLException e) {
            Global.ShowError("Při ukončení připojení k databázi nastala chyba\n" + e.getMessage());
        }
    }

    public static boolean tableExists(String tableName) {
        // HSQLDB stores unquoted identifiers in upper case, so callers may pass "drazba" or
        // "DRAZBA" alike.
        String table = tableName.toUpperCase();
        try {
            DatabaseMetaData metaData = getHSQLConn().getMetaData();
            // Tables of every catalog and schema are listed and compared by name only, so a match
            // in any schema counts as found.
            ResultSet rs = metaData.getTables(null, null, null, null);
            while (rs.next()) {
                if (rs.getString("TABLE_NAME").equals(table)) {
                    rs.close();
                    return true;
                }
            }
            rs.close();
        } catch (SQLException eSQL) {
            Global.ShowError("Nepodařilo se získat metadata databáze.");
            eSQL.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the identity value HSQLDB generated for the last INSERT on this connection; it has to
     * run right after that INSERT on the shared connection, as insertDalsiSubjekt and
     * saveDrazbaData do.
     */
    public static long getLastIdentity() throws SQLException {
        PreparedStatement stmCallIdentity = getHSQLConn().prepareStatement("CALL IDENTITY()");
        ResultSet rs = stmCallIdentity.executeQuery();
        rs.next();
        long res = rs.getLong(1);
        rs.close();
        stmCallIdentity.close();
        return res;
    }
    
    /**
     * Returns an open ResultSet whose statement is not closed here, so the caller owns it until it
     * is done reading. orderBy is appended to the SQL text as is, so it must be a valid ordering
     * clause such as "datumdrazby DESC".
     */
    public static ResultSet getListData(String orderBy) throws SQLException {
        PreparedStatement stmDrazbySelect = getHSQLConn().prepareStatement("SELECT id, znacka, ecd, nazev, datumdrazby FROM DRAZBA ORDER BY " + orderBy);
        return stmDrazbySelect.executeQuery();
    }

    /**
     * Copies every row of table DRAZBY into DRAZBA, creating DRAZBA first when needed; id is not
     * copied, so DRAZBA assigns new ids.
     */
    public static void dataTransfer() throws SQLException {
        if (!DataUtils.tableExists("DRAZBA")) {
            DataUtils.createTableDrazba();
        }
        PreparedStatement pstmget = getHSQLConn().prepareStatement("SELECT * FROM DRAZBY ORDER BY ID");
        ResultSet rs = pstmget.executeQuery();

        PreparedStatement pstmput = getHSQLConn().prepareStatement("INSERT INTO DRAZBA (datum, znacka, ecd, drazba, druh, nazev, predmet, datumdrazby) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
        while (rs.next()) {
            // The source holds dates as text; getSqlDate turns them into DATE values and stores
            // NULL for text it cannot parse.
            pstmput.setDate(1, getSqlDate(rs.getString("datum")));
            pstmput.setString(2, rs.getString("znacka"));
            pstmput.setString(3, rs.getString("ecd"));
            pstmput.setString(4, rs.getString("drazba"));
            pstmput.setString(5, rs.getString("druh"));
            pstmput.setString(6, rs.getString("nazev"));
            pstmput.setString(7, rs.getString("predmet"));
            pstmput.setDate(8, getSqlDate(rs.getString("datumdrazby")));
            // Rows are inserted one at a time; nothing marks a row as copied, so each call inserts
            // all source rows again.
            pstmput.executeUpdate();
        }
        pstmput.close();
        rs.close();
        pstmget.close();
    }

    /**
     * Parses a day.month.year string through Global.GetDate at midnight, e.g. "7.3.2021" becomes
     * 2021-03-07; returns null for text GetDate rejects, such as "7.3.1999", because that overload
     * refuses years before 2000.
     */
    public static java.sql.Date getSqlDate(String date) {
        Calendar cal = Global.GetDate(date);
        if (cal != null) {
            return new java.sql.Date(cal.getTimeInMillis());
        } else {
            return null;
        }
    }

    public static void createTableDrazba() throws SQLException {
        // id BIGINT IDENTITY makes HSQLDB generate the key that getLastIdentity reads; the other
        // columns follow the same order as the 22 parameters of the statements built in
        // getDrazbaSaveStm.
        String createTableDrazba = "CREATE TABLE DRAZBA ("
                + "id BIGINT IDENTITY, "
                + "datum DATE, "
                + "znacka VARCHAR(8), "
                + "ecd VARCHAR(50), "
                + "drazba VARCHAR(3), "
                + "druh VARCHAR(3), "
                + "nazev VARCHAR(250), "
                + "predmet VARCHAR(6), "
                + "region VARCHAR(50), "
                + "obec VARCHAR(50), "
                + "mistodrazby VARCHAR(250), "
                + "datumdrazby DATE,  "
                + "nejnizsipodani BIGINT, "
                + "drazebnijistota BIGINT, "
                + "slozenijistoty DATE, "
                + "dnemuverejneni BOOLEAN, "
                + "cenapredmetu BIGINT, "
                + "minimalniprihoz BIGINT,  "
                + "katastralniuzemi VARCHAR(50), "
                + "katastralniurad VARCHAR(50), "
                + "vydrazenacena BIGINT, "
                + "elektronicka VARCHAR(1), "
                + "www VARCHAR(250)"
                + ")";
        PreparedStatement pstm = getHSQLConn().prepareStatement(createTableDrazba);
        pstm.executeUpdate();
        pstm.close();
    }

    public static void createTableSubjekt() throws SQLException {
        // drazbaid holds the DRAZBA id a row belongs to and typ tells the rows of one DRAZBA
        // apart; getDalsiSubjekty and saveDalsiSubjekty treat the pair as the row's key.
        String createTableSubjekt = "CREATE TABLE SUBJEKT ("
                + "id BIGINT IDENTITY, "
                + "drazbaid BIGINT, "
                + "typ INTEGER, "
                + "nazev VARCHAR(250), "
                + "ic1 VARCHAR(8), "
                + "ic2 VARCHAR(2)"
                + ")";
        PreparedStatement pstm = getHSQLConn().prepareStatement(createTableSubjekt);
        pstm.executeUpdate();
        pstm.close();
    }

    /**
     * Removes one DRAZBA row by id; a missing table or id leaves the database unchanged, and
     * linked SUBJEKT rows are removed separately by deleteSubjektyDrazby.
     */
    public static void deleteDrazba(long drazbaId) throws SQLException {
        if (tableExists("drazba")) {
            String deleteDrazba = "DELETE FROM DRAZBA WHERE ID = ?";
            PreparedStatement pstm = getHSQLConn().prepareStatement(deleteDrazba);
            pstm.setLong(1, drazbaId);
            pstm.executeUpdate();
            pstm.close();
        }
    }

    public static void deleteSubjektyDrazby(long drazbaId) throws SQLException {
        if (tableExists("subjekt")) {
            String deleteSubjekty = "DELETE FROM SUBJEKT WHERE DRAZBAID = ?";
            PreparedStatement pstm = getHSQLConn().prepareStatement(deleteSubjekty);
            pstm.setLong(1, drazbaId);
            pstm.executeUpdate();
            pstm.close();
        }
    }

    /**
     * Returns null when SUBJEKT does not exist yet, but an empty map when it exists without
     * matching rows. Rows are keyed by typ, so if two rows of one drazbaId share a typ, the one
     * read last replaces the other.
     */
    public static Map<Integer, DalsiSubjekt> getDalsiSubjekty(long drazbaId) throws SQLException {
        if (!tableExists("subjekt")) {
            return null;
        }
        Map<Integer, DalsiSubjekt> dsmap = new HashMap<Integer, DalsiSubjekt>();
        // try-with-resources closes the statement, and with it its ResultSet, even when reading a
        // row throws.
        try (PreparedStatement stmDalsiSubjektySelect = getHSQLConn().prepareStatement("SELECT * FROM SUBJEKT WHERE DRAZBAID = ?")) {
            stmDalsiSubjektySelect.setLong(1, drazbaId);
            ResultSet rs = stmDalsiSubjektySelect.executeQuery();
            while (rs.next()) {
                DalsiSubjekt ds = new DalsiSubjekt(
                        rs.getLong("ID"),
                        rs.getLong("DRAZBAID"),
                        rs.getInt("TYP"),
                        rs.getString("NAZEV"),
                        rs.getString("IC1"),
                        rs.getString("IC2"));
                dsmap.put(ds.getTyp(), ds);
            }
            rs.close();
        }
        return dsmap;
    }

    public static void saveDalsiSubjekty(Map<Integer, DalsiSubjekt> dsmap) throws SQLException {
        // A null or empty map returns before touching the database, so SUBJEKT is only created
        // once there is something to store.
        if (dsmap == null || dsmap.isEmpty()) {
            return;
        }

        PreparedStatement stmDalsiSubjektyUpdate = null;
        PreparedStatement stmDalsiSubjektyInsert = null;
        try {
            if (!tableExists("subjekt")) {
                createTableSubjekt();
            }
            // The UPDATE locates the row by drazbaid and typ rather than by id, the same key
            // getDalsiSubjekty uses for the map.
            stmDalsiSubjektyUpdate = getHSQLConn().prepareStatement("UPDATE SUBJEKT SET NAZEV = ?, IC1 = ?, IC2 = ? WHERE DRAZBAID = ? AND TYP = ?");
            stmDalsiSubjektyInsert = getHSQLConn().prepareStatement("INSERT INTO SUBJEKT (DRAZBAID, TYP, NAZEV, IC1, IC2) VALUES(?,?,?,?,?)");
            for (DalsiSubjekt ds : dsmap.values()) {
                // An id above -1 marks a row already stored; -1 marks a new one whose id
                // insertDalsiSubjekt fills in, so saving the same map again updates instead of
                // inserting twice.
                if (ds.getId() > -1) {
                    updateDalsiSubjekt(ds, stmDalsiSubjektyUpdate);
                } else {
                    insertDalsiSubjekt(ds, stmDalsiSubjektyInsert);
                }
            }
        } finally {
            // Both statements are closed even when an insert or update fails; the exception still
            // reaches the caller.
            if (stmDalsiSubjektyUpdate != null) {
                stmDalsiSubjektyUpdate.close();
            }
            if (stmDalsiSubjektyInsert != null) {
                stmDalsiSubjektyInsert.close();
            }
        }
    }

    private static void updateDalsiSubjekt(DalsiSubjekt ds, PreparedStatement stmDalsiSubjektyUpdate) throws SQLException {
        // Values are bound in placeholder order: the three data columns first, then the two key
        // columns of the WHERE clause.
        stmDalsiSubjektyUpdate.setString(1, ds.getNazev());
        stmDalsiSubjektyUpdate.setString(2, ds.getIc1());
        stmDalsiSubjektyUpdate.setString(3, ds.getIc2());
        stmDalsiSubjektyUpdate.setLong(4, ds.getDrazbaId());
        stmDalsiSubjektyUpdate.setInt(5, ds.getTyp());
        stmDalsiSubjektyUpdate.executeUpdate();
    }

    private static void insertDalsiSubjekt(DalsiSubjekt ds, PreparedStatement stmDalsiSubjektyInsert) throws SQLException {
        stmDalsiSubjektyInsert.setLong(1, ds.getDrazbaId());
        stmDalsiSubjektyInsert.setInt(2, ds.getTyp());
        stmDalsiSubjektyInsert.setString(3, ds.getNazev());
        stmDalsiSubjektyInsert.setString(4, ds.getIc1());
        stmDalsiSubjektyInsert.setString(5, ds.getIc2());
        stmDalsiSubjektyInsert.executeUpdate();
        // The generated id is read at once, before any other INSERT on the shared connection, and
        // written back so later saves of this object update the row.
        ds.setId(getLastIdentity());
    }

    /**
     * Returns null when DRAZBA does not exist; otherwise an open ResultSet with zero or one row,
     * which the caller must close.
     */
    public static ResultSet getDrazba(long drazbaId) throws SQLException {
        if (!DataUtils.tableExists("drazba")) {
            return null;
        }
        PreparedStatement stmDrazbaSelect = getHSQLConn().prepareStatement("SELECT * FROM DRAZBA WHERE ID = ? ");
        stmDrazbaSelect.setLong(1, drazbaId);
        return stmDrazbaSelect.executeQuery();
    }

    /**
     * Prepares but does not run the save statement: drazbaId -1 gives an INSERT, any other value
     * an UPDATE of that id. The caller binds parameters 1 to 22 in the listed column order, then
     * passes the statement to saveDrazbaData, which executes and closes it.
     */
    public static PreparedStatement getDrazbaSaveStm(long drazbaId) throws SQLException {
        PreparedStatement pstm;
        if (!tableExists("DRAZBA")) {
            createTableDrazba();
        }
        if (drazbaId == -1) {
            pstm = getHSQLConn().prepareStatement("INSERT INTO DRAZBA ("
                    + "datum, "
                    + "znacka, "
                    + "ecd, "
                    + "drazba, "
                    + "druh, "
                    + "nazev, "
                    + "predmet, "
                    + "region, "
                    + "obec, "
                    + "mistodrazby, "
                    + "datumdrazby, "
                    + "nejnizsipodani, "
                    + "drazebnijistota, "
                    + "slozenijistoty, "
                    + "dnemuverejneni, "
                    + "cenapredmetu, "
                    + "minimalniprihoz, "
                    + "katastralniuzemi, "
                    + "katastralniurad, "
                    + "vydrazenacena, "
                    + "elektronicka, "
                    + "www"
                    + ") "
                    + "VALUES "
                    + "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        } else {
            pstm = getHSQLConn().prepareStatement("UPDATE DRAZBA \n"
                    + "SET datum = ?, znacka = ?, ecd = ?, drazba = ?, druh = ?, nazev = ?, predmet = ?, region = ?, \n"
                    + "obec = ?, mistodrazby = ?, datumdrazby = ?, nejnizsipodani = ?, drazebnijistota = ?, \n"
                    + "slozenijistoty = ?, dnemuverejneni = ?, cenapredmetu = ?, minimalniprihoz = ?, \n"
                    + "katastralniuzemi = ?, katastralniurad = ?, vydrazenacena = ?, elektronicka = ?, www = ?\n"
                    + "WHERE id = ?");
            // The id goes last, after the 22 SET values, so the caller binds parameters 1 to 22
            // the same way for INSERT and UPDATE.
            pstm.setLong(23, drazbaId);
        }
        return pstm;
    }
    
    /**
     * Returns the given id after an UPDATE or the new identity after an INSERT, e.g. drazbaId -1
     * with next identity 42 returns 42; the identity is read before the statement is closed.
     */
    public static long saveDrazbaData(PreparedStatement prst, long drazbaId) throws SQLException {
        long res = drazbaId;
        prst.executeUpdate();
        if (drazbaId == -1) {
            res = getLastIdentity();
        }
        prst.close();
        return res;
    }
}
