/*
 * Converts amounts from seconds up to years into rounded milliseconds. Months and years use
 * average calendar lengths, and DateUtil uses these values to recognise calendar intervals.
 */
package com.ixvevio.core.utility;

public class DateIntervalUtil {
    /**
     * 365.2425 days makes fromMonths(1) equal to 30.436875 days, or 2,629,746,000 ms.
     */
    public static final double DAYS_IN_YEAR = 365.2425;
    public static final double DAYS_IN_MONTH = DAYS_IN_YEAR / 12d;

    public static long fromSeconds(double value) {
        return toMillis(value, 1000);
    }

    public static long fromMinutes(double value) {
        return toMillis(value, 1000 * 60);
    }

    public static long fromHours(double value) {
        return toMillis(value, 1000 * 60 * 60);
    }

    public static long fromDays(double value) {
        return toMillis(value, 1000 * 60 * 60 * 24);
    }

    public static long fromWeeks(double value) {
        return fromDays(value * 7);
    }

    public static long fromMonths(double value) {
        return fromDays(value * DAYS_IN_MONTH);
    }

    public static long fromYears(double value) {
        return fromDays(value * DAYS_IN_YEAR);
    }

    private static long toMillis(double value, int period) {
        if (!Double.isNaN(value)) {
            // The cast truncates toward zero, so adding ±0.5 first rounds half away from zero: a
            // product of 2.5 becomes 3 and -2.5 becomes -3.
            return (long) (value * period + (value >= 0 ? 0.5 : -0.5));
        }

        throw new IllegalArgumentException("value can't be NULL");
    }
}
