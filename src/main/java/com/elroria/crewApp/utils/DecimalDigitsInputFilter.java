package com.elroria.crewApp.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Keeps a decimal number within a number of digits before the decimal point and a number of
 * digits after it. An edit that would give any other text is refused.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final Pattern pattern;

    public DecimalDigitsInputFilter(int digitsBeforeDecimal, int digitsAfterDecimal) {
        String after = digitsAfterDecimal > 0 ? "(\\.[0-9]{0," + digitsAfterDecimal + "})?" : "";
        pattern = Pattern.compile("[0-9]{0," + digitsBeforeDecimal + "}" + after);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text the field would hold after the edit.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (pattern.matcher(result).matches()) {
            return null;
        }
        return "";
    }
}
