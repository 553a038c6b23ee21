/*
 * Checks that the pool creates items through its factory only when it has nothing stored, and that
 * it clears each item handed back before reusing it.
 */
package com.ixvevio.core.utility.objectPooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixvevio.core.framework.ICleanable;

import org.junit.Test;

public class ObjectPoolTest {
    private static final class Buffer implements ICleanable {
        private boolean cleared;

        @Override
        public void clear() {
            cleared = true;
        }
    }

    @Test
    public void handsOutClearedItemsBeforeCreatingNewOnes() {
        // An array holds the counter so the factory lambda can increment it.
        final int[] created = {0};
        final ObjectPool<Buffer> pool = new ObjectPool<>(() -> {
            created[0]++;
            return new Buffer();
        });
        final Buffer first = pool.get();
        pool.get();

        pool.put(first);
        assertTrue(first.cleared);
        // The returned item is handed out again instead of a new one being created, so the factory
        // count stays at 2.
        assertSame(first, pool.get());
        assertTrue(pool.isEmpty());
        assertEquals(2, created[0]);
        // size() is expected to be 2 while isEmpty() is true, so the two report different counts.
        assertEquals(2, pool.size());
    }
}
