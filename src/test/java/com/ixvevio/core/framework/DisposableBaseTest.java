/*
 * Checks the static helper that disposes every value held by a list, a SparseArray or a map and
 * then empties the container, and that closing a DisposableBase disposes it. Each container also
 * holds a null entry, which the helper gets past without failing.
 */
package com.ixvevio.core.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisposableBaseTest {
    private static final class Resource extends DisposableBase {
        /**
         * Counts dispose calls so the test can show each value was disposed exactly once.
         */
        private int disposed;

        @Override
        public void dispose() {
            disposed++;
        }
    }

    @Test
    public void tryDisposeDisposesEachValueAndEmptiesTheContainer() {
        final Resource inList = new Resource();
        final List<Resource> list = new ArrayList<>(Arrays.asList(inList, null));
        DisposableBase.tryDispose(list);
        assertTrue(list.isEmpty());

        final Resource inArray = new Resource();
        final SparseArray<Resource> sparseArray = new SparseArray<>();
        sparseArray.put(3, inArray);
        sparseArray.put(7, null);
        DisposableBase.tryDispose(sparseArray);
        assertEquals(0, sparseArray.size());

        final Resource inMap = new Resource();
        final Map<String, Resource> map = new HashMap<>();
        map.put("resource", inMap);
        map.put("nothing", null);
        DisposableBase.tryDispose(map);
        assertTrue(map.isEmpty());

        assertEquals(1, inList.disposed);
        assertEquals(1, inArray.disposed);
        assertEquals(1, inMap.disposed);
    }

    @Test
    public void closeDisposes() throws Exception {
        final Resource resource = new Resource();
        // try-with-resources calls close at the end of the block, and close leads to dispose.
        try (Resource ignored = resource) {
            assertEquals(0, resource.disposed);
        }
        assertEquals(1, resource.disposed);
    }
}
