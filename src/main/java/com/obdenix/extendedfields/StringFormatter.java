/*
 * Turns the text of an ExtendedTextField into its value. It cuts the text to the field's maximum
 * length, then throws a ParseException at offset 0 if any character breaks the field's digits or
 * no-digits subset.
 */
package com.obdenix.extendedfields;

import java.text.ParseException;

import javax.swing.text.InternationalFormatter;

class StringFormatter extends InternationalFormatter {
	ExtendedTextField field;
	
	StringFormatter(ExtendedTextField Pole) {
		field = Pole;
  	setFormat(null);
  }
  
  public Object stringToValue (String S) throws ParseException {
  	// A maximum of zero or less means no cut.
  	if (field.getMaxLength()>0 && S.length()>field.getMaxLength()) {
      S = S.substring(0, field.getMaxLength());
    }
  	if (field.getCharSubset()==ExtendedTextField.CHAR_SUBSET_DIGITS) {
    	for (int i = 0; i < S.length(); i++) {
    		if ("0123456789".indexOf(S.charAt(i))<0) {
    			throw new ParseException("Neplatný formát vstupního řetězce", 0);
    		}
    	}
    }
  	if (field.getCharSubset()==ExtendedTextField.CHAR_SUBSET_NO_DIGITS) {
    	for (int i = 0; i < S.length(); i++) {
    		if ("0123456789".indexOf(S.charAt(i))>=0) {
    			throw new ParseException("Neplatný formát vstupního řetězce", 0);
    		}
    	}
    }
  	return S;
  }
}
