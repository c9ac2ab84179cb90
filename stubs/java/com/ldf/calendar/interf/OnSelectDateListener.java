// Stand-in for SuperCalendar (not served by any registry here): taps on the month grid.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    /** A day of the shown month was tapped; it is now the selected day. */
    void onSelectDate(CalendarDate date);

    /** A day of a neighbouring month was tapped (now selected): -1 the month before, 1 the month after. */
    void onSelectOtherMonth(int offset);
}
