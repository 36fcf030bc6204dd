package dalsaro;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Test helper: runs the program as JCADR starts it, in the (temporary) working folder that surefire gives
 * each test class, and answers its windows the way a user would: finds the showing window, fills it, presses its button.
 */
abstract class Program {
    /**
     * Every wait in these tests gives up after 30 seconds.
     */
    static final long LIMIT_MS = 30000;
    /** status of the last System.exit the program tried, or null */
    static volatile Integer ukonceni;
    /**
     * Set only from spustit until zavrit. Only while it is set is System.exit turned into an
     * exception.
     */
    static Thread vlakno;

    static {
        // Installed once per JVM, so every test class shares it.
        System.setSecurityManager(new SecurityManager() {
            // Permits everything, so the manager blocks nothing but exits.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Runtime.halt also asks checkExit; the stack walk lets only calls through
                // Runtime.exit be caught.
                boolean exit = false;
                for (StackTraceElement e : new Throwable().getStackTrace())
                    exit |= e.getClassName().equals("java.lang.Runtime") && e.getMethodName().equals("exit");
                // When surefire ends the JVM after the tests, vlakno is null, so that exit goes
                // ahead.
                if (exit && vlakno != null) {
                    // Recorded before throwing, so a test waiting for ukonceni sees the status
                    // even though the exception unwinds the program's thread.
                    ukonceni = status;
                    throw new SecurityException("System.exit(" + status + ")");
                }
            }
        });
    }

    @BeforeEach
    void cistyAdresar() throws Exception {
        // The folder itself is kept because it is the working directory.
        smazat(false);
        Path cwd = Paths.get("").toAbsolutePath();
        // Files.copy fails if the target exists, hence the emptying first. The fresh JCADR.rpk
        // makes every test a first start.
        Files.copy(Paths.get(System.getProperty("basedir"), "src/main/dist/JCADR.rpk"), cwd.resolve("JCADR.rpk"));
        // Static state outlives a test in the same JVM, so it is reset here.
        Global.JinaNastaveni[0] = null;
        ukonceni = null;
    }

    /** Empties the temporary working folder; at the end of the class, removes it too. */
    @AfterAll
    static void smazatAdresar() throws Exception {
        smazat(true);
    }

    static void smazat(boolean iAdresar) throws Exception {
        Path cwd = Paths.get("").toAbsolutePath();
        // Refuses to delete anything in a folder holding pom.xml.
        if (Files.exists(cwd.resolve("pom.xml"))) throw new IllegalStateException("tests must not run in the checkout");
        try (Stream<Path> s = Files.walk(cwd)) {
            // Reverse order deletes children before their folders. A file that cannot be deleted
            // is left in place without an error.
            s.sorted(Comparator.reverseOrder()).filter(p -> iAdresar || !p.equals(cwd)).forEach(p -> p.toFile().delete());
        }
    }

    @AfterEach
    void zavrit() throws Exception {
        // Windows close first, then the database connection. vlakno is cleared last, so an exit
        // after the test is no longer caught.
        zavritOkna();
        DataUtils.closeHSQLConn();
        vlakno = null;
    }

    static void zavritOkna() throws Exception {
        naEdt(() -> {
            for (Window w : Window.getWindows()) w.dispose();
            return null;
        });
    }

    /** Waits until the condition, read on the event thread, holds. */
    static void cekat(java.util.function.BooleanSupplier podminka) throws Exception {
        long konec = System.currentTimeMillis() + LIMIT_MS;
        // The condition is read on the event thread, so Swing state is never read from the test
        // thread. It is polled every 20 ms.
        while (!naEdt(podminka::getAsBoolean)) {
            if (System.currentTimeMillis() > konec) throw new AssertionError("waited in vain");
            Thread.sleep(20);
        }
    }

    /** Starts the program the way its README does: JCADR.main. */
    static void spustit() {
        ukonceni = null;
        // main runs on its own thread, so the test thread stays free to answer its modal dialogs
        // while main blocks.
        vlakno = new Thread(() -> JCADR.main(new String[0]), "JCADR");
        vlakno.start();
    }

    /** Waits until JCADR.main has returned and gives the main window. */
    static MainFrame hlavniOkno() throws Exception {
        // If main has not returned within the limit, this gives whatever Global.Frame holds then,
        // possibly null.
        vlakno.join(LIMIT_MS);
        return Global.Frame;
    }

    /** First start with the shipped JCADR.rpk: info, new password, info, Nastavení confirmed; the main window. */
    static MainFrame prvniSpusteni(String heslo) throws Exception {
        return prvniSpusteni(heslo, false);
    }

    /** The same, with the auctioneer's identity, the folder for orders and the Crypta stand-in typed into Nastavení. */
    static MainFrame prvniSpusteni(String heslo, boolean vyplnitNastaveni) throws Exception {
        spustit();
        odpovedet(0);
        dlgPassword dlg = okno(dlgPassword.class, null);
        vyplnit(dlg.Heslo1, heslo);
        vyplnit(dlg.Heslo2, heslo);
        stisknout(dlg, "OK");
        odpovedet(0);
        dlgNastaveni n = okno(dlgNastaveni.class, null);
        if (vyplnitNastaveni) {
            Path crypta = Paths.get("crypta.sh").toAbsolutePath();
            // Copied afresh into each test's empty folder; Files.copy would fail on an existing
            // file.
            Files.copy(Paths.get(System.getProperty("basedir"), "stubs/crypta/crypta.sh"), crypta);
            crypta.toFile().setExecutable(true);
            vyplnit(n.NastaveniNazev, "Dražby Žďár s.r.o.");
            vyplnit(n.NastaveniIC1, "12345678");
            vyplnit(n.NastaveniDIC, "CZ12345678");
            vyplnit(n.NastaveniSidlo, "Náměstí 1, Žďár nad Sázavou");
            vyplnit(n.NastaveniKontakt, "Jan Novák");
            vyplnit(n.NastaveniTelefon, "566123456");
            vyplnit(n.NastaveniAdresaFakturacni, "Náměstí 1, 591 01 Žďár");
            vyplnit(n.NastaveniAdresaZasilaci, "P. O. Box 7, 591 01 Žďár");
            vyplnit(n.NastaveniAdresaOznameni, "drazby@example.cz");
            vyplnit(n.NastaveniUcet, "123-4567890");
            vyplnit(n.NastaveniKodBanky, "0100");
            vyplnit(n.NastaveniAdresar, Paths.get("prehledy").toAbsolutePath().toString());
            vyplnit(n.NastaveniCrypta, crypta.toString());
        }
        stisknout(n, "OK");
        return hlavniOkno();
    }

    /** A later start: the password typed into the ENTER dialog; the main window. */
    static MainFrame prihlasit(String heslo) throws Exception {
        spustit();
        dlgPassword dlg = okno(dlgPassword.class, null);
        vyplnit(dlg.Heslo1, heslo);
        stisknout(dlg, "OK");
        return hlavniOkno();
    }

    /** Menu CADR PCJ VD / Konec: the exit is observed, then the windows are closed. */
    static void konec(MainFrame hlavni) throws Exception {
        stisknout(hlavni, "Konec");
        cekat(() -> ukonceni != null);
        zavritOkna();
    }

    static <T> T naEdt(Callable<T> c) throws Exception {
        // Arrays carry the result and the exception out of the lambda. An exception is rethrown on
        // the calling thread.
        Object[] v = new Object[1];
        Exception[] ex = new Exception[1];
        // invokeAndWait throws if called on the event thread itself, so naEdt is only for the test
        // thread.
        SwingUtilities.invokeAndWait(() -> {
            try {
                v[0] = c.call();
            } catch (Exception e) {
                ex[0] = e;
            }
        });
        if (ex[0] != null) throw ex[0];
        @SuppressWarnings("unchecked") T t = (T) v[0];
        return t;
    }

    /** The showing window of that type (and passing the test, if any), waiting for it. */
    static <T extends Window> T okno(Class<T> typ, Predicate<T> podminka) throws Exception {
        long konec = System.currentTimeMillis() + LIMIT_MS;
        while (System.currentTimeMillis() < konec) {
            T nalez = naEdt(() -> {
                for (Window w : Window.getWindows())
                    if (typ.isInstance(w) && w.isShowing() && (podminka == null || podminka.test(typ.cast(w))))
                        return typ.cast(w);
                return null;
            });
            if (nalez != null) return nalez;
            Thread.sleep(50);
        }
        throw new AssertionError("no window " + typ.getSimpleName() + " showed");
    }

    /** Answers the showing message box with its button number i (0 = OK, Ano, Yes) and gives its text. */
    static String odpovedet(int i) throws Exception {
        // Only a dialog holding a JOptionPane matches, so file choosers and the program's own
        // dialogs are skipped.
        JDialog d = okno(JDialog.class, w -> najit(w, JOptionPane.class) != null);
        String zprava = String.valueOf(najit(d, JOptionPane.class).getMessage());
        List<AbstractButton> tlacitka = new ArrayList<>();
        // Buttons are collected in component order, and i counts in that order.
        tlacitka(najit(d, JOptionPane.class), tlacitka);
        // invokeLater, because the click may open a modal dialog whose loop would keep
        // invokeAndWait from returning.
        SwingUtilities.invokeLater(tlacitka.get(i)::doClick);
        cekat(() -> !d.isShowing());
        return zprava;
    }

    private static void tlacitka(Container c, List<AbstractButton> seznam) {
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton) seznam.add((AbstractButton) k);
            else if (k instanceof Container) tlacitka((Container) k, seznam);
        }
    }

    /** Presses the button or menu item with that text inside the window, as a click does. */
    static void stisknout(Container okno, String text) throws Exception {
        AbstractButton b = naEdt(() -> {
            List<AbstractButton> seznam = new ArrayList<>();
            tlacitka(okno, seznam);
            // Menu items are not in the frame's component tree while menus are closed, so they are
            // taken from the menu bar. Only items directly under a top menu are reached.
            if (okno instanceof javax.swing.JFrame && ((javax.swing.JFrame) okno).getJMenuBar() != null)
                for (int i = 0; i < ((javax.swing.JFrame) okno).getJMenuBar().getMenuCount(); i++)
                    for (Component k : ((javax.swing.JFrame) okno).getJMenuBar().getMenu(i).getMenuComponents())
                        if (k instanceof AbstractButton) seznam.add((AbstractButton) k);
            // The first match wins. A JMenu is never pressed, even when its title equals the text.
            for (AbstractButton t : seznam) if (text.equals(t.getText()) && !(t instanceof javax.swing.JMenu)) return t;
            return null;
        });
        if (b == null) throw new AssertionError("no button " + text);
        // invokeLater, for the same reason as in odpovedet.
        SwingUtilities.invokeLater(b::doClick);
    }

    /** Chooses the files in the showing file dialog and presses its approve button. */
    static void vybrat(java.io.File... soubory) throws Exception {
        JDialog d = okno(JDialog.class, w -> najit(w, javax.swing.JFileChooser.class) != null);
        javax.swing.JFileChooser ch = najit(d, javax.swing.JFileChooser.class);
        // the chooser reads a folder in the background and then resets the selection; select after that
        naEdt(() -> {
            ch.setCurrentDirectory(soubory[0].getParentFile());
            return null;
        });
        // The cast assumes the look and feel's chooser UI derives from BasicFileChooserUI.
        javax.swing.plaf.basic.BasicDirectoryModel seznam = ((javax.swing.plaf.basic.BasicFileChooserUI) ch.getUI()).getModel();
        // A selection made before the folder listing finishes would be reset.
        cekat(() -> java.util.Arrays.stream(soubory).allMatch(seznam::contains));
        naEdt(() -> {
            // With single selection, only the first file is chosen.
            if (ch.isMultiSelectionEnabled()) ch.setSelectedFiles(soubory);
            else ch.setSelectedFile(soubory[0]);
            return null;
        });
        SwingUtilities.invokeLater(ch::approveSelection);
    }

    /**
     * Searches depth first and gives the first match, or null. Owned windows are not searched.
     */
    static <T extends Component> T najit(Container c, Class<T> typ) {
        for (Component k : c.getComponents()) {
            if (typ.isInstance(k)) return typ.cast(k);
            if (k instanceof Container) {
                T t = najit((Container) k, typ);
                if (t != null) return t;
            }
        }
        return null;
    }

    static void vyplnit(JTextComponent pole, String text) throws Exception {
        naEdt(() -> {
            pole.setText(text);
            return null;
        });
    }
}
