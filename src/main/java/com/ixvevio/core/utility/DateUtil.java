/*
 * Rounds and steps UTC timestamps along calendar-aware intervals. An interval in milliseconds is
 * matched against the average year, half-year, quarter and month lengths from DateIntervalUtil, in
 * that order. A matching interval snaps to the first day of a year or month, and any other
 * interval falls back to plain millisecond arithmetic. Each instance owns one UTC
 * GregorianCalendar, which every public method loads with a timestamp, works on and clears in a
 * finally block, so no state carries over between calls.
 */
package com.ixvevio.core.utility;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtil {

    /**
     * Indexed by Calendar.MONTH (0 = January); true marks January, April, July and October, the
     * months in which a quarter starts.
     */
    private static final boolean[] quarterMonthFlags = new boolean[]{
            true, false, false, true, false, false, true, false, false, true, false, false, true
    };

    /**
     * Uses the same indexing as quarterMonthFlags; true marks January and July.
     */
    private static final boolean[] halfYearMonthFlags = new boolean[]{
            true, false, false, false, false, false, true, false, false, false, false, false, true
    };

    /**
     * About 31,556,952,000 ms; the half-year, quarter and month values below are roughly a half, a
     * quarter and a twelfth of it.
     */
    private static final long yearInterval = DateIntervalUtil.fromYears(1);

    private static final long halfYearInterval = DateIntervalUtil.fromMonths(6);

    private static final long quarterInterval = DateIntervalUtil.fromMonths(3);

    private static final long monthInterval = DateIntervalUtil.fromMonths(1);

    public static final long DATE_MIN_TICKS_VALUE = 0;

    public static final long DATE_MAX_TICKS_VALUE = 315555177599999L;

    public static final Date DATE_MIN_VALUE = new Date(DATE_MIN_TICKS_VALUE);

    public static final Date DATE_MAX_VALUE = new Date(DATE_MAX_TICKS_VALUE);

    /**
     * The time zone is fixed to UTC so that day and month boundaries fall on UTC midnights;
     * clear() resets the fields but keeps the zone.
     */
    private final Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.getDefault());

    public DateUtil() {
        calendar.clear();
    }

    /**
     * Moves the calendar forward to a boundary of dateInterval, or leaves it alone if it is
     * already on one. Years are tested first because any whole number of years is also a multiple
     * of the half-year, quarter and month lengths, so the coarsest unit that divides the interval
     * picks the branch.
     */
    private static void roundUpCalendar(Calendar calendar, long dateInterval) {
        if (DoubleUtil.isDivisibleBy(dateInterval, yearInterval)) {
            long value = dateInterval / yearInterval;

            if (calendar.get(Calendar.DAY_OF_MONTH) != 1
                    || calendar.get(Calendar.MONTH) != Calendar.JANUARY
                    || !DoubleUtil.isDivisibleBy(calendar.get(Calendar.YEAR), value)) {
                int year = (int) DoubleUtil.roundUp(calendar.get(Calendar.YEAR) + 1, value);

                calendar.clear();
                calendar.set(year, Calendar.JANUARY, 1);
            }
        } else {
            if (DoubleUtil.isDivisibleBy(dateInterval, halfYearInterval)) {
                if (calendar.get(Calendar.DAY_OF_MONTH) != 1 || !halfYearMonthFlags[calendar.get(Calendar.MONTH)]) {
                    // Months are 0-based: May (4) becomes 6, which is July 1 of the same year, and
                    // August (7) becomes 12, which setYearAndMonth carries into January 1 of the
                    // next year.
                    int month = calendar.get(Calendar.MONTH) < 6 ? 6 : 12;

                    setYearAndMonth(calendar, calendar.get(Calendar.YEAR), month);
                }
            } else {
                if (DoubleUtil.isDivisibleBy(dateInterval, quarterInterval)) {
                    if (calendar.get(Calendar.DAY_OF_MONTH) != 1 || !quarterMonthFlags[calendar.get(Calendar.MONTH)]) {
                        int month;

                        // February (1) goes to 3, which is April 1, and November (10) goes to 12,
                        // which is January 1 of the next year.
                        if (calendar.get(Calendar.MONTH) < 3) {
                            month = 3;
                        } else if (calendar.get(Calendar.MONTH) < 6) {
                            month = 6;
                        } else if (calendar.get(Calendar.MONTH) < 9) {
                            month = 9;
                        } else {
                            month = 12;
                        }

                        setYearAndMonth(calendar, calendar.get(Calendar.YEAR), month);
                    }
                } else {
                    if (DoubleUtil.isDivisibleBy(dateInterval, monthInterval)) {
                        if (calendar.get(Calendar.DAY_OF_MONTH) != 1) {
                            // This is the number of months in the interval, for example 2 for a
                            // two-month interval. The next 0-based month index is then rounded up
                            // with this step by DoubleUtil.roundUp.
                            int value = (int) (dateInterval / monthInterval);
                            int month = (int) DoubleUtil.roundUp(calendar.get(Calendar.MONTH) + 1, value);

                            setYearAndMonth(calendar, calendar.get(Calendar.YEAR), month);
                        }
                    } else {
                        // Intervals that are no whole number of months, such as hours or days, are
                        // rounded on the raw millisecond count and ignore calendar fields.
                        long value = (long) DoubleUtil.roundUp(calendar.getTimeInMillis(), dateInterval);
                        calendar.clear();
                        calendar.setTimeInMillis(value);
                    }
                }
            }
        }
    }

    /**
     * Accepts a month past 11 and carries the excess into the year, so month 12 of year Y becomes
     * January of Y + 1. Clearing first drops the time of day, which gives midnight UTC on the
     * first of the month.
     */
    private static void setYearAndMonth(Calendar calendar, int year, int month) {
        int newYear = year;
        int newMonth = month;

        while (newMonth > 11) {
            newMonth -= 12;
            newYear++;
        }

        calendar.clear();
        calendar.set(newYear, newMonth, 1);
    }

    /**
     * Overflow of millis plus delta is not checked here.
     */
    public boolean isAdditionValid(long millis, long delta) {
        // A sum exactly equal to DATE_MAX_TICKS_VALUE already counts as invalid.
        return millis + delta < DATE_MAX_TICKS_VALUE;
    }

    /**
     * Year and month multiples are added through the calendar so the result stays on calendar
     * boundaries despite varying month lengths; any other delta is added as plain milliseconds.
     */
    public long addDelta(long millis, long delta) {
        // Years are tested before months because every multiple of a year is also a multiple of a
        // month. Calendar.add pins the day of month to the target month's length, so adding one
        // year to February 29 gives February 28.
        if (DoubleUtil.isDivisibleBy(delta, yearInterval)) {
            try {
                calendar.setTimeInMillis(millis);
                int value = (int) (delta / yearInterval);
                calendar.add(Calendar.YEAR, value);
                return calendar.getTimeInMillis();
            } finally {
                calendar.clear();
            }
        } else if (DoubleUtil.isDivisibleBy(delta, monthInterval)) {
            try {
                calendar.setTimeInMillis(millis);
                int value = (int) (delta / monthInterval);
                calendar.add(Calendar.MONTH, value);
                return calendar.getTimeInMillis();
            } finally {
                calendar.clear();
            }
        } else {
            return millis + delta;
        }
    }

    public boolean isDivisibleBy(long millis, long dateInterval) {
        try {
            calendar.setTimeInMillis(millis);

            // Fast paths: January 1 for a one year interval and the first of a month for month
            // intervals that are no whole number of quarters count as aligned without rounding.
            if (dateInterval == yearInterval && calendar.get(Calendar.DAY_OF_MONTH) == 1 && calendar.get(Calendar.MONTH) == Calendar.JANUARY) {
                return true;
            }
            if (dateInterval % monthInterval == 0 && dateInterval % quarterInterval != 0 && calendar.get(Calendar.DAY_OF_MONTH) == 1) {
                return true;
            }

            // When no fast path applies, the loaded calendar is rounded up and compared with the
            // input. Equal millis mean the timestamp already sits on a boundary: for example, July
            // 1 at midnight UTC with a half-year interval is left unchanged and returns true.
            roundUpCalendar(calendar, dateInterval);

            return millis == calendar.getTimeInMillis();
        } finally {
            calendar.clear();
        }
    }

    /**
     * Uses the same rounding as isDivisibleBy but returns the rounded timestamp instead of
     * comparing it.
     */
    public long roundUp(long millis, long dateInterval) {
        try {
            calendar.setTimeInMillis(millis);
            roundUpCalendar(calendar, dateInterval);
            return calendar.getTimeInMillis();
        } finally {
            calendar.clear();
        }
    }

}
