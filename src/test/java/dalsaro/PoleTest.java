/*
 * Types into the form controls with real key events and checks what each control keeps: digits
 * only, length limits, multi-line limits, amounts and dates. It also calls the verifiers directly
 * to see which texts they accept and how DateVerifier rewrites a date. napsat is shared with
 * DrazbyTest, which uses it for the lowest bid.
 */
package dalsaro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.obdenix.extendedfields.DateTextField;
import com.obdenix.extendedfields.ExtendedTextArea;
import com.obdenix.extendedfields.ExtendedTextField;
import com.obdenix.extendedfields.FloatTextField;

/** Job 15: the form controls as a user types into them, and the verifiers the forms give them. */
class PoleTest {

    /** Types the text key by key: pressed, typed, released, as the keyboard does. */
    static void napsat(JComponent pole, String text) throws Exception {
        // Everything runs on the event thread and the call waits until all keys have been
        // delivered.
        SwingUtilities.invokeAndWait(() -> {
            // A control not yet on screen gets a frame of its own first, so it is displayable when
            // the key events reach it.
            if (!pole.isShowing()) {
                JFrame okno = new JFrame();
                okno.add(pole);
                okno.pack();
                okno.setVisible(true);
            }
            for (char c : text.toCharArray()) {
                // A backspace needs the VK_BACK_SPACE code, while every other character uses its
                // extended key code.
                int kod = c == '\b' ? KeyEvent.VK_BACK_SPACE : KeyEvent.getExtendedKeyCodeForChar(c);
                long t = System.currentTimeMillis();
                pole.dispatchEvent(new KeyEvent(pole, KeyEvent.KEY_PRESSED, t, 0, kod, c));
                pole.dispatchEvent(new KeyEvent(pole, KeyEvent.KEY_TYPED, t, 0, KeyEvent.VK_UNDEFINED, c));
                pole.dispatchEvent(new KeyEvent(pole, KeyEvent.KEY_RELEASED, t, 0, kod, c));
            }
        });
    }

    @Test
    void polePrijmouJenPovoleneZnakyDoMaximalniDelky() throws Exception {
        ExtendedTextField ic = new ExtendedTextField(8, ExtendedTextField.CHAR_SUBSET_DIGITS);
        // Letters and the dash are refused, and digits beyond eight are dropped, which leaves
        // "12345678".
        napsat(ic, "12a3-45678901");
        assertEquals("12345678", ic.getText());
        napsat(ic, "\b");
        assertEquals("1234567", ic.getText());
        // text pasted past the limit, then a key refused and another key: the field keeps its content
        SwingUtilities.invokeAndWait(() -> ic.replaceSelection("9a9"));
        napsat(ic, "x5");
        assertEquals("12345679", ic.getText());

        ExtendedTextField nazev = new ExtendedTextField(5);
        napsat(nazev, "Žďár nad Sázavou");
        // The limit of 5 counts the space, so "Žďár " fills the field.
        assertEquals("Žďár ", nazev.getText());

        ExtendedTextArea oblast = new ExtendedTextArea(3, 20, 6);
        napsat(oblast, "Řádek\ndruhý");
        // The limit of 6 counts the newline, so "Řádek\n" fills the area and neither the paste nor
        // typing adds more.
        assertEquals("Řádek\n", oblast.getText());
        SwingUtilities.invokeAndWait(() -> oblast.replaceSelection("X"));
        napsat(oblast, "yz");
        assertEquals("Řádek\n", oblast.getText());

        FloatTextField castka = new FloatTextField(12);
        // Clearing and then selecting everything makes the typed digits replace the field's
        // initial text.
        SwingUtilities.invokeAndWait(castka::clear);
        SwingUtilities.invokeAndWait(castka::selectAll);
        napsat(castka, "1234567");
        assertEquals(1234567L, Global.getLong(castka));
        // The value read back is 1234567 while the shown text is longer, so the field formats what
        // was typed.
        assertTrue(castka.getText().length() > 7, castka.getText());

        DateTextField datum = new DateTextField();
        SwingUtilities.invokeAndWait(() -> datum.setCaretPosition(0));
        // With the caret at the start, eight digits fill the day, month and year, and the dots are
        // in place.
        napsat(datum, "15012027");
        assertEquals("15.01.2027", datum.getText());
    }

    @Test
    void overovaciPravidlaPoli() {
        // The expected results show the rules: an empty field passes, 7 digits are too short, a
        // letter fails, 13 digits are too long, and surrounding spaces do not count.
        LengthVerifier ic = new LengthVerifier(8, 12, LengthVerifier.DIGIT_SELECT, true);
        JTextField pole = new JTextField();
        assertTrue(ic.verify(pole));
        pole.setText("1234567");
        assertFalse(ic.verify(pole));
        pole.setText("1234567A");
        assertFalse(ic.verify(pole));
        pole.setText("1234567890123");
        assertFalse(ic.verify(pole));
        pole.setText(" 12345678 ");
        assertTrue(ic.verify(pole));
        // With these arguments an empty field fails, and exactly four characters, including a
        // letter and a dash, pass.
        assertFalse(new LengthVerifier(4, 4, LengthVerifier.NO_SELECT, false).verify(new JTextField("")));
        assertTrue(new LengthVerifier(4, 4, LengthVerifier.NO_SELECT, false).verify(new JTextField("AB-1")));

        DateVerifier datum = new DateVerifier();
        pole.setText("1/2/2027");
        assertTrue(datum.verify(pole));
        // The verifier writes the normalized form back into the field, padding day and month to
        // two digits.
        assertEquals("01.02.2027", pole.getText());
        pole.setText("00.00.0000");
        // The all-zero date is accepted, and the year 1999 is refused.
        assertTrue(datum.verify(pole));
        pole.setText("31.13.2027");
        assertFalse(datum.verify(pole));
        pole.setText("01.01.1999");
        assertFalse(datum.verify(pole));
    }
}
