/*
 * A numeric Swing text field whose formatter is built from a count of decimal digits and rejects
 * invalid edits. It registers itself as its own key listener: keyPressed records the key code, and
 * keyTyped uses it so Backspace still works once the text has reached the length limit. The text
 * is read back through getCompressedText and getDouble. It is written through setText overloads
 * that either rewrite separators in a string or format a double. setEnabled shows the parent's
 * background while the field is disabled and restores a saved colour when it is enabled again.
 */
package com.obdenix.extendedfields;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import javax.swing.JFormattedTextField;
import javax.swing.text.NumberFormatter;

/**
 * This class spreads the functionality of standard javax.swing.JFormattedTextField
 * for numeric input, adding the setMaxLength(int) method. This method switch on the
 * defined limitation of number of allowed chars in the edited text field.
 */
public class FloatTextField extends JFormattedTextField implements KeyListener {
  /**
   * A value of zero or less turns the length limit off, because keyTyped checks maxLength>0.
   */
  private int maxLength;
  /**
   * keyPressed fires before keyTyped for the same keystroke, so keyTyped sees the key that
   * produced the character.
   */
  private int keyCode;
  private boolean OverWriteMode;
  /**
   * The colour restored on enable: it is captured at construction and refreshed on each disable.
   */
  private Color barva;

  
  public FloatTextField(int Max, int Precision, boolean Over) {
  	super(new NumberFormatterEx(Precision));
  	((NumberFormatter) getFormatter()).setOverwriteMode(Over);
  	((NumberFormatter) getFormatter()).setAllowsInvalid(false);
    maxLength = Max;
    OverWriteMode = Over;
    barva = getBackground();
    addKeyListener(this);
  }

  public FloatTextField(int Max, int Precision) {
      this(Max, Precision, false);

  }

  public FloatTextField(int Max) {
    this(Max, 0, false);
  }

  public FloatTextField() {
    this(0, 0, false);
  }

  public int getMaxLength() {
    return maxLength;
  }

  public void setMaxLength(int maxLength) {
    this.maxLength = maxLength;
  }


  public void setOverWriteMode(boolean Over) {
  	OverWriteMode = Over;
  	((NumberFormatter) getFormatter()).setOverwriteMode(Over);
  }

  public boolean getOverWriteMode() {
  	return OverWriteMode;
  }

  /**
   * With '.' grouping and ',' decimal, "1.234,5" compresses to "1234,5", becomes "1234.5" and
   * parses as 1234.5. Any failure, including empty text, gives 0.0.
   */
  public double getDouble() {
  	try {
  		return Double.parseDouble(this.getCompressedText().replace(',','.'));
  	}
  	catch (Exception E) {
  		return 0.0;
  	}
  }

  // text without grouping separators
  public String getCompressedText() {
  	StringBuffer SB = new StringBuffer(getText().length());
  	DecimalFormatSymbols DecFS = new DecimalFormatSymbols();
    for (int i = 0; i < this.getText().length(); i++) {
   		if (this.getText().charAt(i)!=DecFS.getGroupingSeparator()) SB.append(this.getText().charAt(i));
    }
    return SB.toString();
  }
  
  public void clear() {
    	this.selectAll();
    	this.replaceSelection("0");
  }

// rozsireni metody setEnabled o zamenu standardni barvy pozadi Disabled textoveho
// pole za barvu rodice, tj. panelu
  public void setEnabled(boolean b) {
    if (b) {
      setBackground(barva);
    } else {
	    // When a background was set explicitly, white is remembered instead, so re-enabling gives
	    // white.
	    if (isBackgroundSet())
        barva = Color.white;
      else
        barva = getBackground();
      // Without a parent the background is left as it is.
      if (getParent() != null) {
        setBackground(getParent().getBackground());
      }
    }
    super.setEnabled(b);
  }

	public void keyTyped(KeyEvent e) {
    if (e.getKeyChar()!=KeyEvent.CHAR_UNDEFINED) {
      // Characters are blocked only when the limit is active, no text is selected (a selection
      // would be replaced) and the last key was not Backspace.
      if ((maxLength>0)&&(getCompressedText().length()>=maxLength)&&(getSelectionStart() == getSelectionEnd())&&(!(keyCode==KeyEvent.VK_BACK_SPACE))) {
        Toolkit.getDefaultToolkit().beep();
        e.setKeyChar(KeyEvent.CHAR_UNDEFINED);
      }
    }
	}

  public void keyPressed(KeyEvent e) {
    keyCode = e.getKeyCode();
  }

  public void keyReleased(KeyEvent e) {
  }

  public void setText(String S) {
  	if (S!=null) {
	  	DecimalFormatSymbols DFS = new DecimalFormatSymbols();
	  	// In a locale with space grouping and ',' decimal, "3.5" becomes "3,5".
	  	if (DFS.getGroupingSeparator()!='.') S = S.replace('.',DFS.getDecimalSeparator());
	  	if (DFS.getGroupingSeparator()!=',') S = S.replace(',',DFS.getDecimalSeparator());
	    super.setText(S);
	    setCaretPosition(0);
  	}
  }

  public void setText(double d) {
  	// Zero shows as empty text, which the formatter reads back as null and getDouble as 0.0.
  	if (d==0.0) {
  		super.setText("");
  	} else {
      super.setText(((DecimalFormat) ((NumberFormatter) getFormatter()).getFormat()).format(d));
    }
    setCaretPosition(0);
  }

} // end of class
