// Stand-in for SuperCalendar (not served by any registry here): calendar settings. Weeks start on Sunday and only
// the month view exists.
package com.ldf.calendar.component;

public class CalendarAttr {
    public enum WeekArrayType {
        Sunday
    }

    /**
     * This stub's CalendarType has no constants, while SuperCalendar's has WEEK and MONTH.
     */
    public enum CalendarType {
    }
}
