package com.obdenix.extendedfields;

import java.awt.Color;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Tato trida slouzi k nahrazeni tridy JTextArea. Omezuje pocet vkladanych znaku
 * na nastavenou maximalni delku.
 */
public class ExtendedTextArea extends JTextArea implements KeyListener, DocumentListener {

// maximalni pocet vkladanych znaku
  private int maxLength;
// kod posledne stisknute klavesy
  private int keyCode;
// prznak povoleni/zakazu modifikace obsahu
  private boolean PovoleneZmeny = false;
// novy obsah pro metodu setText
  private String NovyObsah;
// promenna ulozeni puvodni barvy pri Disable/neEnabled
  private Color barva;

  public ExtendedTextArea(int row, int col, int Max) {
    super(row, col);
    maxLength = Max;
    addKeyListener(this);
    getDocument().addDocumentListener(this);
    NovyObsah = "";
    barva = getBackground();
    setLineWrap(true);
    setWrapStyleWord(true);
    setBorder(BorderFactory.createLineBorder(Color.BLACK));
    Set keystroky = new HashSet();
    // Tab as the only forward traversal key makes it move focus instead of inserting a tab.
    keystroky.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
    setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, keystroky);
  }

  public ExtendedTextArea() {
    this(0,0,0);
  }

  public int getMaxLength() {
    return maxLength;
  }

  public void setMaxLength(int maxLength) {
    this.maxLength = maxLength;
  }

  /**
   * A maxLength of 0 means no limit; the document may briefly hold more until the next key
   * restores it.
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
    // The caret goes to the start, so the beginning of the text is shown.
    setCaretPosition(0);
  }

// rozsireni metody setEnabled o zamenu standardni barvy pozadi Disabled textoveho
// pole za barvu rodice, tj. panelu
  public void setEnabled(boolean b) {
    if (b) {
      setBackground(barva);
    } else {
	    // A disabled area takes the parent's background; barva keeps the color restored on enable,
	    // white when a background was set explicitly.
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

// obnoveni obsahu zkraceneho na maximalni delku se zachovanim pozice kurzoru
	  if (!(keyCode==KeyEvent.VK_BACK_SPACE)&&!(super.getText().equals(NovyObsah))) {
      // Truncation computed in the document listener is applied here, since the document cannot be
      // changed inside its own listener; Backspace skips it.
      PovoleneZmeny = true;
      int car = getCaretPosition();
      super.setText(NovyObsah);
      if (car<NovyObsah.length()) setCaretPosition(car);
      NovyObsah = super.getText();
    }

// omezeni vkladaneho textu na nastavenou maximalni delku
    if (e.getKeyChar()!=KeyEvent.CHAR_UNDEFINED) {
      // A full area beeps and drops the key; with a selection the key replaces it, so the length
      // cannot grow.
      if ((maxLength>0)&&(getText().length()>=maxLength)&&(getSelectionStart() == getSelectionEnd())&&(!(keyCode==KeyEvent.VK_BACK_SPACE))) {
        Toolkit.getDefaultToolkit().beep();
        e.setKeyChar(KeyEvent.CHAR_UNDEFINED);
      } else {
        PovoleneZmeny = true;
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
    PovoleneZmeny = true;
    if (maxLength>0&&super.getText().length()>maxLength)
      NovyObsah = super.getText().substring(0, maxLength);
    else
      NovyObsah = super.getText();
    PovoleneZmeny = false;
  }

  public void removeUpdate(DocumentEvent e) {
    // Tracking deletions too keeps the restore in keyTyped from bringing removed text back.
    PovoleneZmeny = false;
    if (maxLength>0&&super.getText().length()>maxLength)
      NovyObsah = super.getText().substring(0, maxLength);
    else
      NovyObsah = super.getText();
  }

  public void changedUpdate(DocumentEvent e) {
  }

} // end of class
