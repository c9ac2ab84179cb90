// Stand-in for Android-PickerView 4.x (not served by any registry here): a time picker laid over the bottom of
// the activity, with a bar (cancel, title, confirm) and one platform NumberPicker per shown field, kept inside the
// range; confirm hands the chosen date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView {
    /** The settings TimePickerBuilder collects. */
    public static class Options {
        public OnTimeSelectListener listener;
        public boolean[] type = {true, true, true, false, false, false};
        public String titleText = "";
        public String cancelText = "取消";
        public String submitText = "确定";
        public int titleSize = 18;
        public int titleColor = Color.BLACK;
        public int submitColor = 0xFF057DFF;
        public int cancelColor = 0xFF057DFF;
        public int titleBgColor = 0xFFF5F5F5;
        public int bgColor = Color.WHITE;
        public boolean outSideCancelable = true;
        public boolean cyclic;
        public boolean centerLabel;
        public Calendar date;
        public Calendar startDate;
        public Calendar endDate;
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Context context;
    private final Options options;
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private View root;

    public TimePickerView(Context context, Options options) {
        this.context = context;
        this.options = options;
        if (options.date != null) {
            date.setTimeInMillis(options.date.getTimeInMillis());
        }
    }

    /** Moves the wheels to this date. */
    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        if (root != null) {
            clampToRange();
            updateWheels();
        }
    }

    public boolean isShowing() {
        return root != null && root.getParent() != null;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (root == null) {
            root = createView();
        }
        clampToRange();
        updateWheels();
        ViewGroup content = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        // The picker appears at once, without the slide-up animation the library plays.
        content.addView(root);
    }

    /**
     * This is private here, while the library's dismiss is public; it also removes the view at
     * once, with no slide-down animation.
     */
    private void dismiss() {
        if (isShowing()) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    private View createView() {
        FrameLayout overlay = new FrameLayout(context);
        overlay.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        overlay.setBackgroundColor(0x60000000);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.outSideCancelable) {
                    dismiss();
                }
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(options.bgColor);
        panel.setClickable(true);
        overlay.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        RelativeLayout bar = new RelativeLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        panel.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(44)));
        TextView cancel = barText(bar, options.cancelText, options.cancelColor, 17, RelativeLayout.ALIGN_PARENT_LEFT);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        barText(bar, options.titleText, options.titleColor, options.titleSize, RelativeLayout.CENTER_IN_PARENT);
        TextView submit = barText(bar, options.submitText, options.submitColor, 17, RelativeLayout.ALIGN_PARENT_RIGHT);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (options.listener != null) {
                    options.listener.onTimeSelect(date.getTime(), v);
                }
            }
        });

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setPadding(dp(8), dp(8), dp(8), dp(8));
        panel.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= options.type.length || !options.type[i]) {
                continue;
            }
            final int index = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheel(index, newVal);
                }
            });
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
            if (options.centerLabel) {
                TextView label = new TextView(context);
                label.setText(LABELS[i]);
                row.addView(label);
            }
        }
        return overlay;
    }

    private TextView barText(RelativeLayout bar, String text, int color, int sizeSp, int rule) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        bar.addView(view, params);
        return view;
    }

    private void onWheel(int index, int value) {
        int field = FIELDS[index];
        // Month wheels show 1-12.
        if (field == Calendar.MONTH) {
            value -= 1;
        }
        int day = date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clampToRange();
        updateWheels();
    }

    private void clampToRange() {
        if (options.startDate != null && date.before(options.startDate)) {
            date.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && date.after(options.endDate)) {
            date.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    /** Each wheel's range is the field's whole range, narrowed to a bound's value while all larger fields sit on it. */
    private void updateWheels() {
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        boolean onStart = start != null;
        boolean onEnd = end != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = date.get(field);
            int min;
            int max;
            if (field == Calendar.YEAR) {
                min = start != null ? start.get(field) : 1900;
                max = end != null ? end.get(field) : 2100;
            } else {
                min = onStart ? start.get(field) : date.getActualMinimum(field);
                max = onEnd ? end.get(field) : date.getActualMaximum(field);
            }
            onStart = onStart && value == start.get(field);
            onEnd = onEnd && value == end.get(field);
            if (wheels[i] != null) {
                int shift = field == Calendar.MONTH ? 1 : 0;
                setRange(wheels[i], min + shift, max + shift, value + shift, i);
            }
        }
    }

    private void setRange(NumberPicker wheel, int min, int max, int value, int index) {
        String[] shown = new String[max - min + 1];
        for (int v = min; v <= max; v++) {
            String number = index == 0 ? String.valueOf(v) : String.format(Locale.US, "%02d", v);
            shown[v - min] = options.centerLabel ? number : number + LABELS[index];
        }
        // The shown values must be cleared before the range changes, or NumberPicker rejects the range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(shown);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(options.cyclic);
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
