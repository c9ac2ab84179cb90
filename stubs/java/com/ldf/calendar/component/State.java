// Stand-in for SuperCalendar (not served by any registry here): how a day cell relates to its month page.
package com.ldf.calendar.component;

public enum State {
    /** A day of the page's month. */
    CURRENT_MONTH,
    /** A day of the month before, filling the first row. */
    PAST_MONTH,
    /** A day of the month after, filling the last rows. */
    NEXT_MONTH,
    /** The selected day. */
    SELECT
}
