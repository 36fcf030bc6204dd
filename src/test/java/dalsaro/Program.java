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

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Test helper: runs the program as JCADR starts it, in the (temporary) working folder that surefire gives
 * each test class, and answers its windows the way a user would: finds the showing window, fills it, presses its button.
 */
abstract class Program {
    static final long LIMIT_MS = 30000;
    /** status of the last System.exit the program tried, or null */
    static volatile Integer ukonceni;
    static Thread vlakno;

    static {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                boolean exit = false;
                for (StackTraceElement e : new Throwable().getStackTrace())
                    exit |= e.getClassName().equals("java.lang.Runtime") && e.getMethodName().equals("exit");
                if (exit && vlakno != null) {
                    ukonceni = status;
                    throw new SecurityException("System.exit(" + status + ")");
                }
            }
        });
    }

    @BeforeEach
    void cistyAdresar() throws Exception {
        Path cwd = Paths.get("").toAbsolutePath();
        if (Files.exists(cwd.resolve("pom.xml"))) throw new IllegalStateException("tests must not run in the checkout");
        try (Stream<Path> s = Files.walk(cwd)) {
            s.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(cwd)).forEach(p -> p.toFile().delete());
        }
        Files.copy(Paths.get(System.getProperty("basedir"), "src/main/dist/JCADR.rpk"), cwd.resolve("JCADR.rpk"));
        Global.JinaNastaveni[0] = null;
        ukonceni = null;
    }

    @AfterEach
    void zavrit() throws Exception {
        naEdt(() -> {
            for (Window w : Window.getWindows()) w.dispose();
            return null;
        });
        DataUtils.closeHSQLConn();
        vlakno = null;
    }

    /** Starts the program the way its README does: JCADR.main. */
    static void spustit() {
        ukonceni = null;
        vlakno = new Thread(() -> JCADR.main(new String[0]), "JCADR");
        vlakno.start();
    }

    /** Waits until JCADR.main has returned and gives the main window. */
    static MainFrame hlavniOkno() throws Exception {
        vlakno.join(LIMIT_MS);
        return Global.Frame;
    }

    /** First start with the shipped JCADR.rpk: info, new password, info, Nastavení confirmed; the main window. */
    static MainFrame prvniSpusteni(String heslo) throws Exception {
        spustit();
        odpovedet(0);
        dlgPassword dlg = okno(dlgPassword.class, null);
        vyplnit(dlg.Heslo1, heslo);
        vyplnit(dlg.Heslo2, heslo);
        stisknout(dlg, "OK");
        odpovedet(0);
        stisknout(okno(dlgNastaveni.class, null), "OK");
        return hlavniOkno();
    }

    static <T> T naEdt(Callable<T> c) throws Exception {
        Object[] v = new Object[1];
        Exception[] ex = new Exception[1];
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

    static JOptionPane panel(Container c) {
        for (Component k : c.getComponents()) {
            if (k instanceof JOptionPane) return (JOptionPane) k;
            if (k instanceof Container) {
                JOptionPane p = panel((Container) k);
                if (p != null) return p;
            }
        }
        return null;
    }

    /** Answers the showing message box with its button number i (0 = OK, Ano, Yes) and gives its text. */
    static String odpovedet(int i) throws Exception {
        JDialog d = okno(JDialog.class, w -> panel(w) != null);
        String zprava = String.valueOf(panel(d).getMessage());
        List<AbstractButton> tlacitka = new ArrayList<>();
        tlacitka(panel(d), tlacitka);
        SwingUtilities.invokeLater(tlacitka.get(i)::doClick);
        long konec = System.currentTimeMillis() + LIMIT_MS;
        while (d.isShowing() && System.currentTimeMillis() < konec) Thread.sleep(20);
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
            if (okno instanceof javax.swing.JFrame && ((javax.swing.JFrame) okno).getJMenuBar() != null)
                for (int i = 0; i < ((javax.swing.JFrame) okno).getJMenuBar().getMenuCount(); i++)
                    for (Component k : ((javax.swing.JFrame) okno).getJMenuBar().getMenu(i).getMenuComponents())
                        if (k instanceof AbstractButton) seznam.add((AbstractButton) k);
            for (AbstractButton t : seznam) if (text.equals(t.getText())) return t;
            return null;
        });
        if (b == null) throw new AssertionError("no button " + text);
        SwingUtilities.invokeLater(b::doClick);
    }

    static void vyplnit(JTextComponent pole, String text) throws Exception {
        naEdt(() -> {
            pole.setText(text);
            return null;
        });
    }
}
