package com.obdenix.extendedfields;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFormattedTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This class spreads the functionality of standard javax.swing.JFormattedTextField,
 * spreads about adding the setMaxLength(int) method. This method switch on the
 * defined limitation of number of allowed chars in the edited text field.
 */
public class ExtendedTextField extends JFormattedTextField implements KeyListener, DocumentListener {
  BorderLayout borderLayout1 = new BorderLayout();

// definition of the possible allowed char subsets
  public static final int CHAR_SUBSET_DIGITS = 1;
  /**
   * charSubset is compared with ==, so these values are used one at a time, and 0 allows any
   * character. CHAR_SUBSET_NO_DIGITS is checked only by StringFormatter.
   */
  public static final int CHAR_SUBSET_NO_DIGITS = 2;
  public static final int CHAR_SUBSET_FLOATS = 4;

  // new content for setText method
  private String NovyObsah;
  // maximum length of ot string
  private int maxLength;
  // allowed allowd char subset
  private int charSubset;
  // kod posledne stisknute klavesy
  private int keyCode;
  // promenna ulozeni puvodni barvy pri Disable/neEnabled
  private Color barva;


  /**
   * Max 0 means no length limit.
   */
  public ExtendedTextField(int Max, int Subset) {
    maxLength = Max;
    charSubset = Subset;
    addKeyListener(this);
    getDocument().addDocumentListener(this);
    NovyObsah = "";
    barva = getBackground();
  }

  public ExtendedTextField(int Max) {
    this(Max, 0);
  }

  public ExtendedTextField() {
    this(0, 0);
  }
  public int getMaxLength() {
    return maxLength;
  }

  public void setMaxLength(int maxLength) {
    this.maxLength = maxLength;
  }

  public int getCharSubset() {
    return charSubset;
  }

  public void setCharSubset(int charSubset) {
    this.charSubset = charSubset;
  }

  /**
   * Returns at most maxLength characters even while the document briefly holds more.
   */
  public String getText() {
    if (maxLength!=0&&super.getText().length()>maxLength)
      return super.getText().substring(0,maxLength);
    else
      return super.getText();
  }

  public void setText(String t) {
    if (maxLength!=0&&t!=null&&t.length()>maxLength)
      super.setText(t.substring(0,maxLength));
    else
      super.setText(t);
    setCaretPosition(0);
  }

// rozsireni metody setEnabled o zamenu standardni barvy pozadi Disabled textoveho
// pole za barvu rodice, tj. panelu
  public void setEnabled(boolean b) {
    if (b) {
      setBackground(barva);
    } else {
	    if (isBackgroundSet())
        barva = Color.white;
      else
        barva = getBackground();
      if (getParent() != null) {
        setBackground(getParent().getBackground());
      }
    }
    super.setEnabled(b);
  }

// odchyceni udalosti stiskuti klavesy na klavesnici
  public void keyTyped(KeyEvent e) {
// restore the content filtered in the document listener, keeping the caret position
	  if (!(keyCode==KeyEvent.VK_BACK_SPACE)&&!(super.getText().equals(NovyObsah))) {
      // The document cannot be changed inside its own listener, so the filtered text from the
      // listeners is applied on the next key, keeping the caret if it still fits.
      int car = getCaretPosition();
      super.setText(NovyObsah);
      if (car<NovyObsah.length()) setCaretPosition(car);
      NovyObsah = super.getText();
    }
    if (e.getKeyChar()!=KeyEvent.CHAR_UNDEFINED) {
      // When full and nothing is selected the key is dropped; Backspace is never blocked.
      if ((maxLength>0)&&(getText().length()>=maxLength)&&(getSelectionStart() == getSelectionEnd())&&(!(keyCode==KeyEvent.VK_BACK_SPACE))) {
        Toolkit.getDefaultToolkit().beep();
        e.setKeyChar(KeyEvent.CHAR_UNDEFINED);
      }
      if ((charSubset==CHAR_SUBSET_DIGITS) && "0123456789".indexOf(e.getKeyChar())==-1 && !(keyCode==KeyEvent.VK_BACK_SPACE)) {
        Toolkit.getDefaultToolkit().beep();
        e.setKeyChar(KeyEvent.CHAR_UNDEFINED);
      }
// extension for float point box
      if ((charSubset==CHAR_SUBSET_FLOATS) && (e.getKeyChar()==','))
        e.setKeyChar('.');
      // In float mode only digits and a single dot pass; a second dot or any other sign beeps,
      // e.g. "." after "3.1".
      if ((charSubset==CHAR_SUBSET_FLOATS) &&
          !(keyCode==KeyEvent.VK_BACK_SPACE) &&
          "0123456789".indexOf(e.getKeyChar())==-1 &&
          (!(e.getKeyChar()=='.') || (e.getKeyChar()=='.' && getText().indexOf('.')>=0))
      ) {
        Toolkit.getDefaultToolkit().beep();
        e.setKeyChar(KeyEvent.CHAR_UNDEFINED);
      }
    }
  }

// odchyceni udalosti stiskuti jakekoliv klavesy a ulozeni tohoto kodu
  public void keyPressed(KeyEvent e) {
    keyCode = e.getKeyCode();
  }

  public void keyReleased(KeyEvent e) {
  }

  public void insertUpdate(DocumentEvent e) {
    String S = super.getText();
    String S1 = super.getText();
    // Digit mode strips non-digits from the whole text, so pasting "12-34" becomes "1234" at the
    // next key; float mode is not filtered here.
    if (charSubset==CHAR_SUBSET_DIGITS) {
      S = "";
      for (int I=0; I<S1.length(); I++) {
        if ("0123456789".indexOf(S1.charAt(I))>=0) S = S+S1.charAt(I);
      }
    }
    if (maxLength>0&&S.length()>maxLength)
      NovyObsah = S.substring(0, maxLength);
    else
      NovyObsah = S;
  }

  public void removeUpdate(DocumentEvent e) {
    // Deletions update NovyObsah too, so the restore in keyTyped does not bring removed text back.
    String S = super.getText();
    String S1 = super.getText();
    if (charSubset==CHAR_SUBSET_DIGITS) {
      S = "";
      for (int I=0; I<S1.length(); I++) {
        if ("0123456789".indexOf(S1.charAt(I))>=0) S = S+S1.charAt(I);
      }
    }
    if (maxLength>0&&S.length()>maxLength)
      NovyObsah = S.substring(0, maxLength);
    else
      NovyObsah = S;
  }

  public void changedUpdate(DocumentEvent e) {
    String S = super.getText();
    String S1 = super.getText();
    if (charSubset==CHAR_SUBSET_DIGITS) {
      S = "";
      for (int I=0; I<S1.length(); I++) {
        if ("0123456789".indexOf(S1.charAt(I))>=0) S = S+S1.charAt(I);
      }
    }
    if (maxLength>0&&S.length()>maxLength)
      NovyObsah = S.substring(0, maxLength);
    else
      NovyObsah = S;
  }

} // end of class
