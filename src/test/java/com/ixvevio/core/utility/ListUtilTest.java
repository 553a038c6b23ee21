/*
 * Checks ListUtil's query helpers over the fixed list 1 to 4. Element lookups throw
 * UnsupportedOperationException when nothing matches, or, for single, when more than one does. It
 * also checks predicate queries, projection, and an add that skips a reference already present.
 */
package com.ixvevio.core.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ixvevio.core.common.Predicate;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ListUtilTest {
    private static final List<Integer> NUMBERS = List.of(1, 2, 3, 4);
    /**
     * Matches 2 and 4.
     */
    private static final Predicate<Integer> EVEN = number -> number % 2 == 0;
    /**
     * Matches nothing, since every number in the list is at most 4.
     */
    private static final Predicate<Integer> NONE = number -> number > 9;

    @Test
    public void firstLastAndSingleFindTheirElementOrThrow() {
        assertEquals(Integer.valueOf(1), ListUtil.first(NUMBERS));
        assertEquals(Integer.valueOf(4), ListUtil.last(NUMBERS));
        assertEquals(Integer.valueOf(2), ListUtil.first(NUMBERS, EVEN));
        assertEquals(Integer.valueOf(4), ListUtil.last(NUMBERS, EVEN));
        assertEquals(Integer.valueOf(3), ListUtil.single(NUMBERS, number -> number == 3));

        // An empty list fails the same way as a predicate that matches nothing.
        assertEquals("There is no match", assertThrows(UnsupportedOperationException.class, () -> ListUtil.first(List.of())).getMessage());
        assertThrows(UnsupportedOperationException.class, () -> ListUtil.last(List.of()));
        assertThrows(UnsupportedOperationException.class, () -> ListUtil.first(NUMBERS, NONE));
        assertThrows(UnsupportedOperationException.class, () -> ListUtil.last(NUMBERS, NONE));
        assertEquals("There is no match", assertThrows(UnsupportedOperationException.class, () -> ListUtil.single(NUMBERS, NONE)).getMessage());
        // Both 2 and 4 are even, so single refuses.
        assertEquals("There is more than on element", assertThrows(UnsupportedOperationException.class, () -> ListUtil.single(NUMBERS, EVEN)).getMessage());
    }

    @Test
    public void queriesFilterCountAndProject() {
        assertTrue(ListUtil.any(NUMBERS, EVEN));
        assertFalse(ListUtil.any(NUMBERS, NONE));
        assertTrue(ListUtil.all(NUMBERS, number -> number > 0));
        assertFalse(ListUtil.all(NUMBERS, EVEN));
        assertEquals(List.of(2, 4), ListUtil.where(NUMBERS, EVEN));
        assertEquals(2, ListUtil.count(NUMBERS, EVEN));
        assertEquals(List.of("n1", "n2", "n3", "n4"), ListUtil.select(NUMBERS, number -> "n" + number));
    }

    @Test
    public void safeAddExactAddsAReferenceOnlyOnce() {
        final List<String> list = new ArrayList<>();
        // new String gives a distinct object, which a literal would not, so the test can tell
        // identity from equality.
        final String item = new String("item");
        ListUtil.safeAddExact(list, item);
        ListUtil.safeAddExact(list, item);
        ListUtil.safeAddExact(list, new String("item"));
        // The same reference was added once, and the equal but separate string was added too,
        // making two.
        assertEquals(2, list.size());
    }
}
