// Stand-in for SuperCalendar (not served by any registry here): base of a day renderer built from a layout.
// The layout is inflated into this view once; for each cell the calendar sets {@link #day}, calls
// refreshContent(), and draws the view into the cell.
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.Day;

public abstract class DayView extends RelativeLayout implements IDayRenderer {
    /** The cell being drawn. */
    protected Day day;

    public DayView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Updates the inflated views for {@link #day} (its date, its State, Utils.loadMarkData()). */
    public abstract void refreshContent();

    @Override
    public void drawDay(Canvas canvas, Day day, int width, int height) {
        this.day = day;
        refreshContent();
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        layout(0, 0, width, height);
        draw(canvas);
    }
}
