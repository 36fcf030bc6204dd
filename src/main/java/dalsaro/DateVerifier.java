/*
 * Accepts a blank field, the literal 00.00.0000, or a date Global.IsValidDate accepts, writing
 * valid dates back reformatted; anything else beeps and fails.
 */
package dalsaro;

import java.awt.Toolkit;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class DateVerifier extends InputVerifier {

    @Override
    public boolean verify(JComponent input) {
        // Assumes a JTextField; any other component throws ClassCastException.
        String S = ((JTextField) input).getText().trim();
        if (S.length() == 0) {
            return true;
        }
        if (S.equals("00.00.0000")) {
            return true;
        }
        if (Global.IsValidDate(S)) {
            // normalize the entered date to the dd.MM.yyyy form
            ((JTextField) input).setText(Global.CalendarToString(Global.GetDate(S)));
            return true;
        }
        Toolkit.getDefaultToolkit().beep();
        // Returning false makes Swing keep focus in the field.
        return false;
    }
}
