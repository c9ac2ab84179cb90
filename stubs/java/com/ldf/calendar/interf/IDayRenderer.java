// Stand-in for SuperCalendar (not served by any registry here): draws one day cell of the month grid.
package com.ldf.calendar.interf;

import android.graphics.Canvas;

import com.ldf.calendar.model.Day;

public interface IDayRenderer {
    /** Draws {@code day} into a width x height cell whose top-left corner is the canvas origin. */
    void drawDay(Canvas canvas, Day day, int width, int height);
}
