/*
 * An EditText that regroups its own text after every edit and reports the shown length to an
 * optional listener. A length filter caps the characters, the watcher normalises the text through
 * format and writes it back, and getTextWithoutSpace gives the digits alone to callers.
 */
package online.melvelor.worker.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Bank card number field that shows the number in groups of four ("6222 0000 1111 2222 333"), at
 * most 19 digits, and reports the shown length (spaces included, 23 at most) on every change.
 */
public class BankCardNumEditText extends EditText {
    private static final int MAX_DIGITS = 19;
    private OnLentchClickListener onLentchClickListener;

    public BankCardNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 19 digits plus 19 / 4 = 4 group spaces, 23 characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DIGITS + MAX_DIGITS / 4)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strips every space, cuts to 19 digits and regroups, so pasted text and edits in
                // the middle are normalised too.
                String formatted = format(s.toString());
                // The nested call made by setText finds the text already grouped and reports the
                // length, so returning here keeps the listener from being told twice.
                if (!formatted.equals(s.toString())) {
                    // Re-enters this watcher once with the text already grouped.
                    setText(formatted);
                    // After regrouping, the cursor is moved to the end of the text.
                    setSelection(formatted.length());
                    return;
                }
                if (onLentchClickListener != null) {
                    onLentchClickListener.onLentchClick(formatted.length());
                }
            }
        });
    }

    private static String format(String text) {
        String raw = text.replace(" ", "");
        if (raw.length() > MAX_DIGITS) {
            raw = raw.substring(0, MAX_DIGITS);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            // A space goes before every fourth digit: "12345678" gives "1234 5678", and a group of
            // exactly four gets no trailing space.
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(raw.charAt(i));
        }
        return builder.toString();
    }

    /**
     * The number as typed, without the group spaces.
     */
    public String getTextWithoutSpace() {
        return getText().toString().replace(" ", "");
    }

    /**
     * Sets the listener told of each length change; null stops the reports.
     */
    public void setOnPlayClickListener(OnLentchClickListener onLentchClickListener) {
        this.onLentchClickListener = onLentchClickListener;
    }

    /**
     * Told the length of the shown text after each change.
     */
    public interface OnLentchClickListener {
        void onLentchClick(int length);
    }
}
