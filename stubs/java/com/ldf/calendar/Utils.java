// Stand-in for SuperCalendar (not served by any registry here): dp conversion and the marked dates the day
// renderers read.
package com.ldf.calendar;

import android.content.Context;

import java.util.HashMap;

public final class Utils {
    private static HashMap<String, String> markData = new HashMap<>();

    private Utils() {
    }

    public static int dpi2px(Context context, float dpi) {
        return (int) (dpi * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Marked dates, keyed by CalendarDate.formatDateToString() ("yyyy-MM-dd"), as CalendarViewAdapter.setMarkData gave them. */
    public static HashMap<String, String> loadMarkData() {
        return markData;
    }

    public static void setMarkData(HashMap<String, String> data) {
        markData = data == null ? new HashMap<String, String>() : data;
    }
}
