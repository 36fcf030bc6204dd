/*
 * Builds the pattern "#,##0" plus a dot and Precision zeros, so 2 gives "#,##0.00". Empty or null
 * text parses to null instead of failing.
 */
package com.obdenix.extendedfields;

import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.text.NumberFormatter;

class NumberFormatterEx extends NumberFormatter {

	NumberFormatterEx (int Precision) {
  	String S = "";
    for (int i = 1; i <= Precision; i++) {
    	S = S+"0";
    }
    if (S.length()>0)
      S = "#,##0."+S;
    else
    	S = "#,##0";
    setFormat(new DecimalFormat(S));
	}

	public Object stringToValue (String text) throws ParseException {
		if (text==null) return null;
		if (text.length()==0) return null;
		return super.stringToValue(text);
	}
}
