/*
 * Turns three WheelViews into a date picker. Each wheel gets a NumericAdapter, so a wheel's index
 * is its value minus its first number: year minus startYear, month minus 1, day minus 1. A shared
 * scroll listener rebuilds the day wheel when the year or month wheel stops. setDate rebuilds the
 * day wheel directly, because jumps without animation fire no scroll events.
 */
package com.hf.ccwjbao.widget.time;

import java.util.Calendar;

/**
 * Drives three wheels as a date: year, month (1 to 12) and day. The day wheel offers the days of
 * the month chosen, so settling on a shorter month also moves the day back.
 */
public class WheelMain {
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final int startYear;

    public WheelMain(WheelView wvYear, WheelView wvMonth, WheelView wvDay, int startYear, int endYear) {
        this.wvYear = wvYear;
        this.wvMonth = wvMonth;
        this.wvDay = wvDay;
        this.startYear = startYear;
        wvYear.setAdapter(new NumericAdapter(startYear, endYear, "年"));
        wvMonth.setAdapter(new NumericAdapter(1, 12, "月"));
        // Starts with the days of January of startYear, which matches the wheels' initial indexes.
        wvDay.setAdapter(new NumericAdapter(1, daysIn(startYear, 1), "日"));
        // The day count follows once a year or month wheel has come to rest, so a scroll that
        // passes a short month does not move the day.
        OnWheelScrollListener dayUpdater = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                updateDays();
            }
        };
        wvYear.addScrollingListener(dayUpdater);
        wvMonth.addScrollingListener(dayUpdater);
    }

    /**
     * @param month 1 to 12
     * @param animated let the wheels scroll to the date
     */
    public void setDate(int year, int month, int day, boolean animated) {
        wvYear.setCurrentItem(year - startYear, animated);
        wvMonth.setCurrentItem(month - 1, animated);
        // Rebuilt before the day is set, so the day index is clamped to the month: day 31 in a
        // 30-day month lands on index 29, which is day 30.
        wvDay.setAdapter(new NumericAdapter(1, daysIn(year, month), "日"));
        wvDay.setCurrentItem(day - 1, animated);
    }

    public int getYear() {
        return startYear + wvYear.getCurrentItem();
    }

    /**
     * @return 1 to 12
     */
    public int getMonth() {
        return wvMonth.getCurrentItem() + 1;
    }

    public int getDay() {
        return wvDay.getCurrentItem() + 1;
    }

    private void updateDays() {
        int days = daysIn(getYear(), getMonth());
        // Replaced only when the length changes, so the chosen day stays. When that day is past
        // the new last day, WheelView.setAdapter moves it to the last day.
        if (wvDay.getAdapter() == null || wvDay.getAdapter().getItemsCount() != days) {
            wvDay.setAdapter(new NumericAdapter(1, days, "日"));
        }
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields, so only the year and month set here decide the
        // result. Calendar months start at 0, and a leap year's February gives 29.
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The numbers from min to max, each followed by the label.
     */
    private static class NumericAdapter implements WheelAdapter {
        private final int min;
        private final int max;
        private final String label;

        NumericAdapter(int min, int max, String label) {
            this.min = min;
            this.max = max;
            this.label = label;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public String getItem(int index) {
            return (min + index) + label;
        }

        @Override
        public int getMaximumLength() {
            // WheelView uses this character count to measure its width.
            return String.valueOf(max).length() + label.length();
        }
    }
}
