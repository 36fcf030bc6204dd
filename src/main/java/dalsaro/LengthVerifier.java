/*
 * Accepts a Swing text field's trimmed text only when its length lies within the given bounds and,
 * if digit selection is set, every character is a decimal digit; each rejection beeps.
 */
package dalsaro;

import java.awt.Toolkit;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class LengthVerifier extends InputVerifier
{
    public static final int NO_SELECT    = 0;
    public static final int DIGIT_SELECT = 1;
    
    int minLength;
    int maxLength;
    int charSelect;
    boolean allowEmpty;


    public LengthVerifier(int Min, int Max, int CharSel, boolean AllowEmpty) {
        this.minLength=Min;
        this.maxLength=Max;
        this.charSelect=CharSel;
        this.allowEmpty=AllowEmpty;
    }

    public boolean verify(JComponent input) {
        // Trimming means surrounding spaces neither count toward the length nor fail the digit
        // test.
        String S = ((JTextField) input).getText().trim();
        // When allowEmpty is false, empty text still passes if minLength is 0.
        if ((S.length()==0) && (allowEmpty)) return(true);
        if ((S.length() < minLength) || (S.length() > maxLength)) {
            Toolkit.getDefaultToolkit().beep();
            return (false);
        }
        else {
            String CharSet;            
            // Any other charSelect value, including NO_SELECT, skips character checks.
            switch (charSelect) {
                case (DIGIT_SELECT) : {
                    CharSet = "0123456789";
                    // For "12a", index 2 fails.
                    for (int i=0;i<S.length();i++) if (CharSet.indexOf(S.charAt(i))<0) {
                        Toolkit.getDefaultToolkit().beep();
                        return(false);
                    }
                    break;
                }
            }
            return (true);
        }
    }

}
