/*
 * Input filter for an amount field that checks each edit against the whole resulting text and
 * either accepts it or refuses it by returning an empty replacement.
 */
package online.melvelor.worker.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits and one decimal point, at most two decimals, no leading zeros, and a value
 * no larger than {@link #MAX_VALUE}. An edit that would break a rule is refused.
 */
public class CashierInputFilter implements InputFilter {
    private static final double MAX_VALUE = 999999.99;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit, so the rules judge the whole value and
        // not just the typed characters.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            // Clearing the field is always allowed.
            return null;
        }
        // "." alone becomes "0." only when typed into an empty field.
        if (result.equals(".")) {
            return dest.length() == 0 ? "0." : "";
        }
        // Accepts "0", "0.", "12.3" and "12.34"; refuses "012", "1.234", "1..2" and letters.
        // Returning "" drops the edit, while null keeps it as typed.
        if (!result.matches("(0|[1-9]\\d*)(\\.\\d{0,2})?")) {
            return "";
        }
        // The pattern allows at most two decimals, so any accepted text parses as a double.
        if (Double.parseDouble(result) > MAX_VALUE) {
            return "";
        }
        return null;
    }
}
