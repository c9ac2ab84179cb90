// Stand-in for SuperCalendar (not served by any registry here): the MonthPager's adapter. Page
// MonthPager.CURRENT_DAY_INDEX shows the current month, each page away one month more or less; three Calendar
// views are reused in turn. One day is selected (today at first); a page's seed date is the selected day of the
// month carried into that page's month, and turning to a page selects its seed date.
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarViewAdapter extends PagerAdapter {
    private static final int PAGES = 3;

    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    private final ArrayList<Calendar> pagers = new ArrayList<>();
    /** The adapter position each of the pagers shows, -1 while it shows none. */
    private final int[] pagerPositions = new int[PAGES];
    private final CalendarDate today = new CalendarDate();
    private final OnSelectDateListener onSelectDateListener;
    private CalendarDate selectedDate = today;
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;
    private MonthPager monthPager;

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayRenderer) {
        this.onSelectDateListener = onSelectDateListener;
        OnSelectDateListener pageListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                int offset = monthsBetween(seedDate(currentPosition), date);
                select(date);
                if (offset == 0) {
                    CalendarViewAdapter.this.onSelectDateListener.onSelectDate(date);
                } else {
                    CalendarViewAdapter.this.onSelectDateListener.onSelectOtherMonth(offset);
                }
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                CalendarViewAdapter.this.onSelectDateListener.onSelectOtherMonth(offset);
            }
        };
        for (int i = 0; i < PAGES; i++) {
            pagers.add(new Calendar(context, dayRenderer, pageListener));
            pagerPositions[i] = -1;
        }
    }

    /** Only the month view exists, so the listener is never called. */
    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
    }

    public ArrayList<Calendar> getPagers() {
        return pagers;
    }

    /** Keys are "yyyy-MM-dd"; the day renderers read them through Utils.loadMarkData(). */
    public void setMarkData(HashMap<String, String> markData) {
        Utils.setMarkData(markData);
    }

    /** Redraws the pages, e.g. after setMarkData. */
    public void notifyDataChanged() {
        for (Calendar calendar : pagers) {
            calendar.invalidate();
        }
    }

    /** Selects {@code date} and turns the pager to its month. */
    public void notifyDataChanged(CalendarDate date) {
        select(date);
        if (monthPager != null) {
            monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX + monthsBetween(today, date));
        }
    }

    @Override
    public int getCount() {
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (container instanceof MonthPager) {
            monthPager = (MonthPager) container;
        }
        int index = position % PAGES;
        Calendar calendar = pagers.get(index);
        pagerPositions[index] = position;
        refresh(index);
        if (calendar.getParent() != container) {
            if (calendar.getParent() != null) {
                ((ViewGroup) calendar.getParent()).removeView(calendar);
            }
            container.addView(calendar);
        }
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int index = position % PAGES;
        // The view may already have been handed to a new position.
        if (pagerPositions[index] == position) {
            pagerPositions[index] = -1;
            container.removeView((View) object);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentPosition = position;
        CalendarDate seed = seedDate(position);
        if (!seed.equals(selectedDate)) {
            select(seed);
        }
    }

    private void select(CalendarDate date) {
        selectedDate = date;
        for (int i = 0; i < PAGES; i++) {
            refresh(i);
        }
    }

    private void refresh(int index) {
        Calendar calendar = pagers.get(index);
        if (pagerPositions[index] >= 0) {
            calendar.setSeedDate(seedDate(pagerPositions[index]));
        }
        calendar.setSelectedDate(selectedDate);
    }

    /** The selected day of the month, carried into the month of {@code position} (cut to its last day). */
    private CalendarDate seedDate(int position) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(today.year, today.month - 1, 1);
        c.add(java.util.Calendar.MONTH, position - MonthPager.CURRENT_DAY_INDEX);
        c.set(java.util.Calendar.DAY_OF_MONTH, Math.min(selectedDate.day, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)));
        return new CalendarDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static int monthsBetween(CalendarDate from, CalendarDate to) {
        return (to.year - from.year) * 12 + to.month - from.month;
    }
}
