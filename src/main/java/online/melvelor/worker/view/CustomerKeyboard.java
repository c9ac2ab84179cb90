/*
 * Builds a four-row number pad in code and forwards taps to one listener. Every key is a TextView
 * in a horizontal row, and the grey parent background shows through one-dp margins as the lines
 * between keys. Digit keys pass their label to onNumberClick, the delete key calls delete, and the
 * blank key does nothing.
 */
package online.melvelor.worker.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Number pad for the pay password: 1-9, 0 and a delete key, in rows of three.
 */
public class CustomerKeyboard extends LinearLayout {
    /**
     * The same text is the key's label and the value onClick compares against.
     */
    private static final String DELETE = "删除";
    private static final String[][] KEYS = {
            {"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE}};
    private CustomerKeyboardClickListener listener;

    public CustomerKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.LTGRAY);
        // One dp in pixels, rounded down, used as the width of the grid lines.
        int gap = (int) getResources().getDisplayMetrics().density;
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
            // Each row's top margin and each key's left margin make the lines; the bottom and
            // right edges get none.
            lineParams.topMargin = gap;
            addView(line, lineParams);
            for (final String key : row) {
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                // Single characters get 22sp and the longer delete label 16sp.
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.length() == 1 ? 22 : 16);
                keyView.setTextColor(Color.BLACK);
                keyView.setBackgroundColor(key.isEmpty() ? Color.TRANSPARENT : Color.WHITE);
                // Width 0 with weight 1 splits each row into three equal keys.
                LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                keyParams.leftMargin = gap;
                line.addView(keyView, keyParams);
                if (key.isEmpty()) {
                    continue;
                }
                keyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps made before a listener is set are dropped.
                        if (listener == null) {
                            return;
                        }
                        if (DELETE.equals(key)) {
                            listener.delete();
                        } else {
                            listener.onNumberClick(key);
                        }
                    }
                });
            }
        }
    }

    public void setOnCustomerKeyboardClickListener(CustomerKeyboardClickListener listener) {
        this.listener = listener;
    }

    public interface CustomerKeyboardClickListener {
        void onNumberClick(String number);

        void delete();
    }
}
