/*
 * Checks that IntVector behaves as a mutable List of Integer: insertion, replacement, removal
 * through a sub-list, copying, filled construction and index range checks.
 */
package com.ixvevio.core.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ixvevio.core.utility.NativeLibraryHelper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntVectorTest {

    @Test
    public void worksAsAListOfInts() {
        // Loads the native library before any IntVector is built.
        NativeLibraryHelper.tryLoadCoreLibrary();

        final IntVector vector = new IntVector(new int[]{1, 2, 3});
        vector.add(4);
        vector.add(0, 0);
        // set returns the value it replaced, turning [0, 1, 2, 3, 4] into [0, 1, 20, 3, 4].
        assertEquals(Integer.valueOf(2), vector.set(2, 20));
        assertEquals(List.of(0, 1, 20, 3, 4), vector);
        assertEquals(Integer.valueOf(20), vector.remove(2));
        // Clearing the view of indexes 1 and 2 removes 1 and 3 from [0, 1, 3, 4], leaving [0, 4].
        vector.subList(1, 3).clear();
        assertEquals(List.of(0, 4), vector);

        // The copy is independent: adding 5 to it leaves the original at size 2.
        final IntVector copy = new IntVector(vector);
        copy.add(5);
        assertEquals(2, vector.size());
        assertEquals(List.of(0, 4, 5), copy);
        // This constructor takes a count and then a value, here two sevens.
        assertEquals(List.of(7, 7), new IntVector(2, 7));

        vector.clear();
        assertTrue(vector.isEmpty());
        assertFalse(copy.isEmpty());
        assertThrows(IndexOutOfBoundsException.class, () -> copy.get(3));
    }
}
