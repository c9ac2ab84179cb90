/*
 * Draws one cell of the calendar library's month view. The constructor looks up the cell's views
 * and colours and prepares two oval drawables once. refreshContent, called for each redraw, sets
 * the number, the background, the text colour and the mark dot from the cell's date and state.
 */
package online.melvelor.worker.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.State;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;

import online.melvelor.worker.R;

/**
 * A day of the maintenance plan calendar: the day number, a filled circle when it is the selected
 * day, the primary colour for today, grey for days of the months around, and a dot under the
 * number when the day is in the calendar's marked dates (a day with plans).
 */
public class CustomDayView extends DayView {
    private final TextView tv_date_day;
    private final View v_mark_day;
    /**
     * Made once per cell and reused on every refresh.
     */
    private final GradientDrawable selectedBackground = new GradientDrawable();
    private final GradientDrawable markDot = new GradientDrawable();
    private final int primaryColor;
    private final int textColor;
    private final int otherMonthColor;
    private final int white;

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        tv_date_day = findViewById(R.id.tv_date_day);
        v_mark_day = findViewById(R.id.v_mark_day);
        primaryColor = getResources().getColor(R.color.colorPrimary);
        textColor = getResources().getColor(R.color.colorTextBlack);
        otherMonthColor = getResources().getColor(R.color.colorGray);
        white = getResources().getColor(R.color.colorWhite);
        selectedBackground.setShape(GradientDrawable.OVAL);
        selectedBackground.setColor(primaryColor);
        markDot.setShape(GradientDrawable.OVAL);
        // The dot is the view's background, so the colour set on markDot in refreshContent shows
        // directly.
        v_mark_day.setBackground(markDot);
    }

    @Override
    public void refreshContent() {
        CalendarDate date = day.getDate();
        State state = day.getState();
        boolean selected = state == State.SELECT;
        tv_date_day.setText(String.valueOf(date.getDay()));
        tv_date_day.setBackground(selected ? selectedBackground : null);
        // The selected state is checked first, then days outside the current month, then today, so
        // a selected today shows white on the circle.
        if (selected) {
            tv_date_day.setTextColor(white);
        } else if (state != State.CURRENT_MONTH) {
            tv_date_day.setTextColor(otherMonthColor);
        } else if (date.equals(new CalendarDate())) {
            tv_date_day.setTextColor(primaryColor);
        } else {
            tv_date_day.setTextColor(textColor);
        }
        // A white dot on the filled circle stays visible; other cells use the primary colour.
        markDot.setColor(selected ? white : primaryColor);
        // Looks up the date's string form as the key, so it must match the keys the mark data was
        // filled with. INVISIBLE keeps the dot's space so the numbers line up.
        v_mark_day.setVisibility(Utils.loadMarkData().containsKey(date.formatDateToString()) ? VISIBLE : INVISIBLE);
    }
}
