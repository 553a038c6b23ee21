/*
 * Checks the argument guards, which return or pass silently on good input and throw on bad input,
 * and the range clamp in NumberUtil.
 */
package com.ixvevio.core.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class GuardTest {

    @Test
    public void guardsRejectBadArguments() {
        Guard.isTrue(true, "unused");
        assertEquals("must hold", assertThrows(IllegalArgumentException.class, () -> Guard.isTrue(false, "must hold")).getMessage());
        assertThrows(IllegalArgumentException.class, () -> Guard.notNull(null, "value"));

        final Object text = "text";
        assertSame(text, Guard.instanceOf(text, String.class));
        // The message names the expected type by its simple name; null is refused too, unlike with
        // as, which returns null on a mismatch.
        assertEquals("Expected instance of Integer", assertThrows(UnsupportedOperationException.class, () -> Guard.instanceOf(text, Integer.class)).getMessage());
        assertThrows(UnsupportedOperationException.class, () -> Guard.instanceOf(null, String.class));
        assertSame(text, Guard.as(text, CharSequence.class));
        assertNull(Guard.as(text, Integer.class));

        Guard.argumentIsRealNumber(1.5);
        assertThrows(UnsupportedOperationException.class, () -> Guard.argumentIsRealNumber(Double.NaN));
        assertThrows(UnsupportedOperationException.class, () -> Guard.argumentIsRealNumber(Double.NEGATIVE_INFINITY));
        // argumentIsNotNan accepts infinity and throws IllegalArgumentException for NaN, while
        // argumentIsRealNumber refuses both NaN and infinity with UnsupportedOperationException.
        Guard.argumentIsNotNan(Double.POSITIVE_INFINITY);
        assertThrows(IllegalArgumentException.class, () -> Guard.argumentIsNotNan(Double.NaN));
    }

    @Test
    public void constrainClampsIntoRange() {
        // Values below 2 clamp up to 2, values above 5 clamp down to 5, and values inside the
        // range are returned as they are.
        assertEquals(2, NumberUtil.constrain(1, 2, 5));
        assertEquals(5, NumberUtil.constrain(9, 2, 5));
        assertEquals(3, NumberUtil.constrain(3, 2, 5));
        assertEquals(0.5, NumberUtil.constrain(0.5, 0d, 1d), 0);
    }
}
