/*
 * Checks DateUtil's calendar arithmetic on UTC midnight timestamps: rounding up to year or month
 * interval boundaries, testing whether a time lies on such a boundary, and adding intervals. Year
 * and month deltas follow the calendar, while other deltas add plain milliseconds.
 */
package com.ixvevio.core.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

public class DateUtilTest {
    private final DateUtil dateUtil = new DateUtil();

    /**
     * The month is one-based here while GregorianCalendar counts from zero; clear zeroes the time
     * fields so the result is midnight UTC.
     */
    private static long utc(int year, int month, int day) {
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    @Test
    public void roundsUpToCalendarBoundaries() {
        assertEquals(utc(2015, 1, 1), dateUtil.roundUp(utc(2013, 3, 15), DateIntervalUtil.fromYears(5)));
        // Six-month boundaries fall on January and July, so mid-March rounds to 1 July and
        // mid-August to the next 1 January.
        assertEquals(utc(2013, 7, 1), dateUtil.roundUp(utc(2013, 3, 15), DateIntervalUtil.fromMonths(6)));
        assertEquals(utc(2014, 1, 1), dateUtil.roundUp(utc(2013, 8, 15), DateIntervalUtil.fromMonths(6)));
        assertEquals(utc(2014, 1, 1), dateUtil.roundUp(utc(2013, 11, 15), DateIntervalUtil.fromMonths(3)));
        // Two-month boundaries fall on January, March, May and so on; 15 March is past 1 March, so
        // it rounds to 1 May.
        assertEquals(utc(2013, 5, 1), dateUtil.roundUp(utc(2013, 3, 15), DateIntervalUtil.fromMonths(2)));
        assertEquals(14000, dateUtil.roundUp(7001, 7000));
        // A time already on a boundary is returned unchanged.
        assertEquals(utc(2015, 1, 1), dateUtil.roundUp(utc(2015, 1, 1), DateIntervalUtil.fromYears(5)));
    }

    @Test
    public void tellsWhetherADateIsOnAnIntervalBoundary() {
        assertTrue(dateUtil.isDivisibleBy(utc(2015, 1, 1), DateIntervalUtil.fromYears(5)));
        assertFalse(dateUtil.isDivisibleBy(utc(2015, 2, 2), DateIntervalUtil.fromYears(5)));
        assertTrue(dateUtil.isDivisibleBy(utc(2013, 7, 1), DateIntervalUtil.fromMonths(6)));
        assertFalse(dateUtil.isDivisibleBy(utc(2013, 7, 2), DateIntervalUtil.fromMonths(3)));
        assertTrue(dateUtil.isDivisibleBy(utc(2013, 3, 1), DateIntervalUtil.fromMonths(1)));
        assertFalse(dateUtil.isDivisibleBy(utc(2013, 3, 1), DateIntervalUtil.fromYears(1)));
        // 1 February is not on a three-month boundary, and 2013 is not a multiple of five years.
        assertFalse(dateUtil.isDivisibleBy(utc(2013, 2, 1), DateIntervalUtil.fromMonths(3)));
        assertFalse(dateUtil.isDivisibleBy(utc(2013, 1, 1), DateIntervalUtil.fromYears(5)));
        assertTrue(dateUtil.isDivisibleBy(14000, 7000));
        assertFalse(dateUtil.isDivisibleBy(14001, 7000));
    }

    @Test
    public void addsYearsAndMonthsByCalendarAndOtherDeltasAsMilliseconds() {
        // 31 January plus one month is clamped to 28 February, and 29 February 2012 plus three
        // years becomes 28 February 2015.
        assertEquals(utc(2013, 2, 28), dateUtil.addDelta(utc(2013, 1, 31), DateIntervalUtil.fromMonths(1)));
        assertEquals(utc(2015, 2, 28), dateUtil.addDelta(utc(2012, 2, 29), DateIntervalUtil.fromYears(3)));
        assertEquals(utc(2013, 1, 31) + 1500, dateUtil.addDelta(utc(2013, 1, 31), 1500));
    }

    @Test
    public void intervalsRejectNaN() {
        // 1.0005 seconds gives 1001 milliseconds, so the fraction is not simply cut off.
        assertEquals(1001, DateIntervalUtil.fromSeconds(1.0005));
        assertThrows(IllegalArgumentException.class, () -> DateIntervalUtil.fromDays(Double.NaN));
    }
}
