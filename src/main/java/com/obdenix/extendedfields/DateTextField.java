/*
 * Edits a fixed mask of two digits, a dot, two digits, a dot and four digits, starting as
 * "00.00.0000", in overwrite mode. keyTyped lets only digits through and selects the character
 * after the caret so each digit replaces one character. caretUpdate steps the caret over the dots.
 * Inserts made while PovoleneZmeny is false, such as pastes, are rebuilt by insertUpdate into
 * eight digits and parked in NovyObsah, and the next keyTyped writes that text back, since a
 * document may not be changed from inside its own listener.
 */
package com.obdenix.extendedfields;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class DateTextField extends JTextField implements KeyListener, CaretListener, DocumentListener {

  private int keyCode;
  /**
   * True while keyTyped moves the selection, so caretUpdate does not push the caret past a dot
   * during that move.
   */
  private boolean ProbihaSelekce;
  private boolean PovoleneZmeny;
  private String NovyObsah;
  BorderLayout borderLayout1 = new BorderLayout();

  public DateTextField() {
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  private void jbInit() throws Exception {

    this.setLayout(borderLayout1);
    this.addKeyListener(this);
    this.addCaretListener(this);
    this.getDocument().addDocumentListener(this);
    PovoleneZmeny = true;
    setText("00.00.0000");
    NovyObsah = "";
  }

  public void keyTyped(KeyEvent e) {
    if (NovyObsah.length() > 0) {
      PovoleneZmeny = true;
      setText(NovyObsah);
      NovyObsah = "";
    }
    if (e.getKeyChar()!=KeyEvent.CHAR_UNDEFINED) {
      if (e.getKeyChar()==' ') e.setKeyChar('0');
      if (e.getKeyChar()==',') e.setKeyChar('.');
      if (this.getCaretPosition()>=10) e.setKeyChar(KeyEvent.CHAR_UNDEFINED);
      // Keys typed with the caret at 10 or beyond were made undefined above, so they fail this
      // test too and are dropped.
      if ("0123456789".indexOf(e.getKeyChar())==-1)
        e.setKeyChar(KeyEvent.CHAR_UNDEFINED);
      else
        PovoleneZmeny = true;
      if (this.getSelectionStart()<this.getSelectionEnd()) {
        int Start = this.getSelectionStart();
        // A selection is reset to the mask's characters at the same positions, e.g. selecting 3 to
        // 5 in "12.34.5678" gives "12.00.5678", and the caret returns to the selection start.
        this.replaceSelection("00.00.0000".substring(this.getSelectionStart(), this.getSelectionEnd()));
        this.setCaretPosition(Start);
      }

    // select the next character so the typed digit overwrites it
      if ("0123456789".indexOf(e.getKeyChar())>=0) {
        ProbihaSelekce = true;
        moveCaretPosition(getCaretPosition()+1);
        ProbihaSelekce = false;
      }
    }
  }

  public void keyPressed(KeyEvent e) {
    keyCode = e.getKeyCode();
    if (keyCode==KeyEvent.VK_DELETE) e.setKeyCode(KeyEvent.VK_0);
  }

  public void keyReleased(KeyEvent e) {
  }

  // skip over the dot separators
  public void caretUpdate(CaretEvent e) {
    if (!ProbihaSelekce) {
      // Positions 2 and 5 sit just before a dot; after Left the caret moves back to 1 or 4,
      // otherwise forward to 3 or 6.
      if (e.getDot()==2||e.getDot()==5) {
        if (keyCode==KeyEvent.VK_LEFT)
          this.setCaretPosition(e.getDot()-1);
        else
          this.setCaretPosition(e.getDot()+1);
      }
    }
  }

  public void insertUpdate(DocumentEvent e) {
    if (!PovoleneZmeny) {
      String Sx;
      if (e.getOffset()>0)
        Sx = getText().substring(0, e.getOffset()); else Sx = "";
      String SA = "";
      int I;
      for (I=0; I<Sx.length(); I++) {
        if ("0123456789".indexOf(Sx.charAt(I))>=0) SA = SA+Sx.charAt(I);
      }
      int De = e.getLength()+e.getOffset();
      Sx = getText().substring(e.getOffset(), De);
      for (I=0; I<Sx.length(); I++) {
        if ("0123456789".indexOf(Sx.charAt(I))>=0) SA = SA+Sx.charAt(I);
      }
      if (De<getText().length())
        Sx = getText().substring(De, getText().length()); else Sx = "";
      String Sy = "";
      for (I=0; I<Sx.length(); I++) {
        if ("0123456789".indexOf(Sx.charAt(I))>=0) Sy = Sy+Sx.charAt(I);
      }
      if (SA.length()>8) SA = SA.substring(0,8);
      if (SA.length()<8) {
        while (SA.length()+Sy.length()<8) SA = SA+'0';
        // Inserting "9" at 0 into "12.34.5678" gives SA "9" and Sy "12345678"; the last seven
        // digits of Sy are appended, so the text becomes "92.34.5678".
        SA = SA+Sy.substring(Sy.length()-(8-SA.length()), Sy.length());
      }
      PovoleneZmeny = true;
      NovyObsah = SA.substring(0, 2)+'.'+SA.substring(2, 4)+'.'+SA.substring(4, 8);
    }
    // Cleared after every insert, so one permission from keyTyped or jbInit covers only one insert
    // event.
    PovoleneZmeny = false;
  }

  public void removeUpdate(DocumentEvent e) {
  }

  public void changedUpdate(DocumentEvent e) {
  }
}
