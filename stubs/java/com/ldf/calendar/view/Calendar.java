// Stand-in for SuperCalendar (not served by any registry here): one month page, a 6 x 7 grid of days starting
// on the Sunday on or before the 1st, each cell drawn by the IDayRenderer; a tap on a cell reports its date.
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.Day;

public class Calendar extends View {
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final IDayRenderer renderer;
    private final OnSelectDateListener onSelectDateListener;
    private final int touchSlop;
    private CalendarDate seedDate = new CalendarDate();
    private CalendarDate selectedDate = seedDate;
    private float downX;
    private float downY;

    /** Taps are reported to the listener's onSelectDate, whatever month the tapped day is in. */
    public Calendar(Context context, IDayRenderer renderer, OnSelectDateListener onSelectDateListener) {
        super(context);
        this.renderer = renderer;
        this.onSelectDateListener = onSelectDateListener;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** A day of the month this page shows. */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public void setSeedDate(CalendarDate seedDate) {
        this.seedDate = seedDate;
        invalidate();
    }

    public void setSelectedDate(CalendarDate selectedDate) {
        this.selectedDate = selectedDate;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() / COLUMNS;
        int height = getHeight() / ROWS;
        if (width == 0 || height == 0) {
            return;
        }
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                CalendarDate date = dateAt(row, column);
                canvas.save();
                canvas.translate(column * width, row * height);
                renderer.drawDay(canvas, new Day(stateOf(date), date), width, height);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop
                        && getWidth() > 0 && getHeight() > 0) {
                    int column = Math.min(COLUMNS - 1, Math.max(0, (int) (event.getX() * COLUMNS / getWidth())));
                    int row = Math.min(ROWS - 1, Math.max(0, (int) (event.getY() * ROWS / getHeight())));
                    performClick();
                    onSelectDateListener.onSelectDate(dateAt(row, column));
                }
                return true;
            default:
                return true;
        }
    }

    private CalendarDate dateAt(int row, int column) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(seedDate.year, seedDate.month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK) + row * COLUMNS + column);
        return new CalendarDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private State stateOf(CalendarDate date) {
        if (date.equals(selectedDate)) {
            return State.SELECT;
        }
        int months = (date.year - seedDate.year) * 12 + date.month - seedDate.month;
        return months < 0 ? State.PAST_MONTH : months > 0 ? State.NEXT_MONTH : State.CURRENT_MONTH;
    }
}
