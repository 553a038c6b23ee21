/*
 * Checks the growable primitive value lists: integer storage with insertion, removal, resizing and
 * bounds checks, and date storage kept as milliseconds.
 */
package com.ixvevio.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import java.util.Date;

import org.junit.Test;

public class ValuesTest {

    @Test
    public void integerValuesGrowInsertAndRemove() {
        final IntegerValues values = new IntegerValues();
        values.add(1);
        values.add(3);
        values.add(1, 2);
        values.set(2, 4);
        // The list went [1, 3], [1, 2, 3], [1, 2, 4]; removing index 0 leaves [2, 4].
        values.remove(0);
        assertEquals(2, values.size());
        assertEquals(2, values.get(0));
        assertEquals(4, values.get(1));

        // Growing the size fills the new slots with 0.
        values.setSize(6);
        assertEquals(6, values.size());
        assertEquals(0, values.get(5));

        // Index 6 is past the end of six values for get, set and remove, and so is 7 for add; each
        // throws ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> values.get(6));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> values.set(6, 1));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> values.add(7, 1));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> values.remove(6));
    }

    @Test
    public void dateValuesStoreMillisecondsAndHandOutNewDates() {
        final DateValues dates = new DateValues();
        final Date date = new Date(1000);
        dates.add(date);
        dates.add(0, new Date(500));
        assertEquals(500, dates.getTime(0));
        assertEquals(1000, dates.getItemsArray()[1]);

        // get builds a new Date, so changing it leaves the stored milliseconds as they were.
        final Date copy = dates.get(1);
        assertEquals(date, copy);
        assertNotSame(date, copy);
        copy.setTime(5);
        assertEquals(1000, dates.getTime(1));
    }
}
