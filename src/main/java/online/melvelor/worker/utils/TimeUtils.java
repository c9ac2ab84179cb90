/*
 * Static date helpers built on SimpleDateFormat and Calendar. They format and parse strings with
 * the pattern constants, compare instants or calendar days, and snap calendars to week, month or
 * year bounds at midnight through resetCalendarHour. They also count month, day and week
 * differences as start minus the other argument. Each formatter is created per call, and calendars
 * from Calendar.getInstance use the default time zone. The only shared state is the lazily built
 * month-length table.
 */
package online.melvelor.worker.utils;

import android.annotation.SuppressLint;

import com.ldf.calendar.model.CalendarDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class TimeUtils {

    public static final String FORMAT_HOUR_MINITE_1 = "HH:mm";
    public static final String FORMAT_HOUR_MINITE_2 = "H时mm分";
    public static final String FORMAT_YEAR_MONTH_DAY_1 = "yyyy-MM-dd H时";
    public static final String FORMAT_YEAR_MONTH_DAY_2 = "yyyy/MM/dd";
    public static final String FORMAT_YEAR_MONTH_DAY_3 = "yyyy-MM-dd";
    public static final String FORMAT_YEAR_MONTH_DAY_4 = "yyyy年MM月dd日";
    public static final String FORMAT_YEAR_MONTH_DAY_5 = "yyyy年MM月dd日 HH:mm";
    public static final String FORMAT_YEAR_MONTH_DAY_6 = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_YEAR_MONTH_DAY_7 = "yyyy/MM/dd HH:mm";
    public static final String AGE = "yyyy-MM-dd HH:mm:ss";
    /**
     * Month lengths indexed 0 (January) to 11, as Calendar.MONTH numbers them. February holds 28,
     * and getDaysInMonth handles the leap case.
     */
    private static int[] DAYSINMONTH;

    public static String formatDate(long datetime, String pattern) {
        return formatDate(new Date(datetime), pattern);
    }

    public static String formatDate(Calendar calendar, String pattern) {
        return formatDate(calendar.getTime(), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return formatDate(date, pattern, null);
    }
    /**
     * On a parse failure it logs the stack trace and returns the current time, so the result is
     * never null.
     */
    public static Date StringformatDate(String stime, String pattern) {
        Date birthDay = null;
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            birthDay = format.parse(stime);
         } catch (ParseException e) {
            e.printStackTrace();
            birthDay = new Date();
        }

        return birthDay;
    }
    /**
     * A null locale falls back to the default locale of SimpleDateFormat.
     */
    public static String formatDate(Date date, String pattern, Locale local) {
        SimpleDateFormat sdf;
        if (null == local) {
            sdf = new SimpleDateFormat(pattern);
        } else {
            sdf = new SimpleDateFormat(pattern, local);
        }
        return sdf.format(date);
    }

    /**
     * month is 1-based here and is shifted to match Calendar.MONTH; e.g. 3 matches when the
     * current month field is MARCH (2).
     */
    public static boolean isToday(int year, int month, int day) {
        Calendar current = Calendar.getInstance();
        if (current.get(Calendar.YEAR) == year) {
            if (current.get(Calendar.MONTH) == month - 1) {
                if (current.get(Calendar.DATE) == day) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The CalendarDate month is likewise compared as 1-based.
     */
    public static boolean isToday(CalendarDate date) {
        Calendar current = Calendar.getInstance();
        int curMonth = current.get(Calendar.MONTH) + 1;
        if (date.year == current.get(Calendar.YEAR)) {
            if (date.month == curMonth) {
                if (date.day == current.get(Calendar.DATE)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the year, month and day fields are compared, so the time of day is ignored; each
     * calendar's fields are read in its own time zone.
     */
    public static boolean isToday(Calendar calendar) {
        Calendar current = Calendar.getInstance();
        if (calendar.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.MONTH) == current.get(Calendar.MONTH)) {
                if (calendar.get(Calendar.DATE) == current.get(Calendar.DATE)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * year %400 =0，year为闰年
     * year %4 = 0并且year%100!=0，则year为闰年
     *
     * @param year
     * @return
     */
    public static boolean isLeapYear(int year) {
        // Worked: a year divisible by 100 but not by 400 fails both tests, while one divisible by
        // 400 passes the second.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    public static boolean isSameDay(Calendar arg1, Calendar arg2) {
        if (arg1.get(Calendar.YEAR) == arg2.get(Calendar.YEAR)) {
            if (arg1.get(Calendar.MONTH) == arg2.get(Calendar.MONTH)) {
                if (arg1.get(Calendar.DATE) == arg2.get(Calendar.DATE)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both instants are read in the default time zone, so two instants an hour apart on either
     * side of midnight are different days.
     */
    public static boolean isSameDay(long arg1, long arg2) {
        Calendar current1 = Calendar.getInstance();
        current1.setTimeInMillis(arg1);
        Calendar current2 = Calendar.getInstance();
        current2.setTimeInMillis(arg2);

        if (current1.get(Calendar.YEAR) == current2.get(Calendar.YEAR)) {
            if (current1.get(Calendar.MONTH) == current2.get(Calendar.MONTH)) {
                if (current1.get(Calendar.DATE) == current2.get(Calendar.DATE)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Half-open range: true from twoSide[0] inclusive up to twoSide[1] exclusive; twoSide needs at
     * least two elements.
     */
    public static boolean isDayBetweenTwoDate(Calendar origin, Calendar[] twoSide) {
        return origin.getTimeInMillis() >= twoSide[0].getTimeInMillis() &&
                origin.getTimeInMillis() < twoSide[1].getTimeInMillis();
    }

    /**
     * Returns -1, 0 or 1 from the full millisecond instants, not from the day fields alone.
     */
    public static int compareCalendar(Calendar c1, Calendar c2) {
        return compare(c1.getTimeInMillis(), c2.getTimeInMillis());
    }

    /**
     * Same result as resetCalendarHour applied to now: midnight at the start of the current day.
     */
    public static Calendar getToday() {
        Calendar current = Calendar.getInstance();
        current.set(current.get(Calendar.YEAR), current.get(Calendar.MONTH),
                current.get(Calendar.DATE), 0, 0, 0);
        current.set(Calendar.MILLISECOND, 0);
        return current;
    }

    /**
     * 切换到星期1
     *
     * @param cal
     * @param isAddOne true:星期天为第一天
     */
    public static void setToMonday(Calendar cal, boolean isAddOne) {
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so this is the number of days since
        // Monday, or -1 on Sunday. E.g. Wednesday gives 2 and moves back two days.
        int distance_day = cal.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY;
        if (distance_day == 0) return;// 当天是星期一
        // 状态在星期天时候
        if (distance_day == -1 && !isAddOne) {
            distance_day = 6;
        }
        cal.add(Calendar.DATE, -distance_day);
    }

    /**
     * 切换到星期天
     *
     * @param cal
     * @param isAddOne true:星期天为第一天
     */
    public static void setToSunday(Calendar cal, boolean isAddOne) {
        // Days since Sunday: Wednesday gives 3.
        int distance_day = cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        if (distance_day == 0) return;// 当天是星期天
        // With Monday-first weeks Sunday ends the week, so the distance turns negative and the
        // calendar moves forward: Wednesday gives 3-7=-4, four days ahead. With isAddOne true it
        // instead moves back three days to the previous Sunday.
        if (!isAddOne) {
            distance_day -= 7;
        }
        cal.add(Calendar.DATE, -distance_day);
    }

    public static Calendar getSunday(boolean sundayAsFirst) {
        Calendar sunday = Calendar.getInstance();
        setToSunday(sunday, sundayAsFirst);
        // The time of day is then cleared, so the returned calendar holds midnight of the
        // computed day.
        resetCalendarHour(sunday);
        return sunday;
    }

    /**
     * Moves now to the Monday chosen by setToMonday, then to midnight.
     */
    public static Calendar getMonday(boolean sundayAsFirst) {
        Calendar monday = Calendar.getInstance();
        setToMonday(monday, sundayAsFirst);
        resetCalendarHour(monday);
        return monday;
    }

    /**
     * 获取当前所在年的1月1号
     *
     * @return
     */
    public static Calendar getYearStart() {
        Calendar current = Calendar.getInstance();
        current.set(current.get(Calendar.YEAR), Calendar.JANUARY, 1);
        // The time of day is then cleared to midnight.
        resetCalendarHour(current);
        return current;
    }

    /**
     * 获取当前所在年的12月31号
     *
     * @return
     */
    public static Calendar getYearEnd() {
        Calendar current = Calendar.getInstance();
        // The result is midnight at the start of the year's last day, not the end of that day.
        current.set(current.get(Calendar.YEAR), Calendar.DECEMBER, 31);
        resetCalendarHour(current);
        return current;
    }

    /**
     * 获取当前所在月的第1天
     *
     * @return
     */
    public static Calendar getMonthStart() {
        Calendar current = Calendar.getInstance();
        // Year and month stay as they are; only the day changes before the time is cleared.
        current.set(Calendar.DAY_OF_MONTH, 1);
        resetCalendarHour(current);
        return current;
    }

    /**
     * 获取当前所在月的最后1天
     *
     * @return
     */
    public static Calendar getMonthEnd() {
        Calendar current = Calendar.getInstance();
        // getActualMaximum takes the month's real length, e.g. 29 for February in a leap year. The
        // result is midnight at the start of that last day.
        int dayCount = getDaysInMonth(current);
        current.set(Calendar.DAY_OF_MONTH, dayCount);
        resetCalendarHour(current);
        return current;
    }

    public static int getDaysInMonth(Calendar calendar) {
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * month is 0-based like Calendar.MONTH, so 1 means February and gives 29 in a leap year. A
     * month outside 0-11 makes the array access throw; the exception is caught and logged, and 0
     * is returned.
     */
    public static int getDaysInMonth(int year, int month) {
        if (DAYSINMONTH == null) {
            DAYSINMONTH = new int[]{
                    31, 28, 31,
                    30, 31, 30,
                    31, 31, 30,
                    31, 30, 31
            };
        }
        if (isLeapYear(year) && month == 1) {
            return 29;
        } else {
            int date = 0;
            try {
                date = DAYSINMONTH[month];
            } catch (Exception e) {
                e.printStackTrace();
            }
            return date;
        }
    }

    /**
     * Copies only the instant; target keeps its own time zone and other settings.
     */
    public static void copyCalendar(Calendar target, Calendar source) {
        target.setTimeInMillis(source.getTimeInMillis());
    }

    /**
     * The new calendar takes the default time zone and locale from Calendar.getInstance, whatever
     * source used.
     */
    public static Calendar copyCalendar(Calendar source) {
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(source.getTimeInMillis());
        return target;
    }

    /**
     * Clears the hour, minute, second and millisecond and keeps the date. The millisecond needs
     * its own set, because the six-argument set leaves it unchanged.
     */
    public static void resetCalendarHour(Calendar current) {
        current.set(current.get(Calendar.YEAR),
                current.get(Calendar.MONTH),
                current.get(Calendar.DATE), 0, 0, 0);
        current.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Returns start minus selected in whole months and ignores days: start in March with selected
     * in the previous November gives 12*1 + (3-11) = 4.
     */
    public static int getMonthCountBetweenDate(Calendar start, Calendar selected) {
        int selectedYear = selected.get(Calendar.YEAR);
        int selectedMonth = selected.get(Calendar.MONTH) + 1;
        int currentYear = start.get(Calendar.YEAR);
        int currentMonth = start.get(Calendar.MONTH) + 1;
        return (currentYear - selectedYear) * 12 + (currentMonth - selectedMonth);
    }

    public static int getDaysBetweenDate(Calendar start, Calendar selected) {
        return getDaysBetweenDate(start.getTimeInMillis(), selected.getTimeInMillis());
    }

    public static int getDaysBetweenDate(long start, long selected) {
        // Counts start minus selected in whole 24-hour spans, truncated toward zero: 36 hours
        // gives 1 and -36 hours gives -1. A 23-hour span across a clock change counts as 0.
        int days = (int) ((start - selected) / (1000 * 24 * 60 * 60));
        return days;
    }

    /**
     * Copies of both inputs are moved back to their Monday, with Sunday treated as the week's last
     * day, so days within a week don't change the count. The result is start minus end: a
     * Wednesday start and an end on the Monday nine days earlier give Mondays seven days apart, so
     * 1.
     */
    public static int getWeeksBetweenDate(Calendar start, Calendar end) {
        Calendar mFirst = copyCalendar(start);
        Calendar mLast = copyCalendar(end);
        setToMonday(mFirst, false); //默认星期1为一周开始
        setToMonday(mLast, false);
        int distance_day = getDaysBetweenDate(mFirst, mLast);
        return distance_day / 7;
    }


    public static int compare(long x, long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    /**
     * date 转换为 String
     **/
    public static String dateToStr(Date date, String FORMAT) {

        SimpleDateFormat format = new SimpleDateFormat(FORMAT);
        String time = format.format(date);
        return time;
    }


    /**
     * String 转换为时间戳
     **/
    public static String dateToTimeStamp(String date, String format) {
        // Returns the parsed instant as a string of epoch milliseconds, or an empty string if
        // parsing fails.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date d = sdf.parse(date);
            long l = d.getTime();
            return String.valueOf(l);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String dateFormat(Long time) {

        String dateTime = "";
        // A time of 0 gives an empty string. A time less than five minutes before now returns a
        // fixed label, and so does any future time, because the difference is then negative.
        if (time != 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm ");
            Long now = System.currentTimeMillis();
            Long minutes = (now - time) / (1000 * 60);
            if (minutes < 5) {
                return "刚刚";
            } else {
                // format receives the Long as an Object holding milliseconds; the pattern's
                // trailing space stays in the output.
                dateTime = format.format(time);
            }

        }
        return dateTime;
    }

    public static String dateFormat2(Long time) {

        String dateTime = "";
        // 0 counts as no time and gives an empty string; otherwise only the date is shown, without
        // the time.
        if (time != 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            dateTime = format.format(time);
        }
        return dateTime;
    }

    public static String dateFormat3(Long time) {

        String dateTime = "";
        if (time != 0) {
            // Same pattern as dateFormat, but without the recent-time label.
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm ");

            dateTime = format.format(time);
        }
        return dateTime;
    }


}
