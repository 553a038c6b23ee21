/*
 * Checks suspension counting and the locked update helper on a minimal target. Chart keeps the
 * shared suspender counter and read-write lock that UpdateSuspender works with, and counts how
 * often it is resumed. The tests read that count to see when the last open suspender hands control
 * back.
 */
package com.ixvevio.core.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UpdateSuspenderTest {
    private static final class Chart implements ISuspendableWithLock {
        /**
         * Handed to UpdateSuspender through getUpdateSuspenderCount.
         */
        private final AtomicInteger suspenderCount = new AtomicInteger();
        private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        private int resumed;

        @Override
        public boolean getIsSuspended() {
            return UpdateSuspender.getIsSuspended(this);
        }

        @Override
        public IUpdateSuspender suspendUpdates() {
            return new UpdateSuspender(this);
        }

        @Override
        public void resumeUpdates(IUpdateSuspender suspender) {
            // Only counts calls, so tests can tell how many times the target was resumed.
            resumed++;
        }

        @Override
        public void decrementSuspend() {
        }

        @Override
        public AtomicInteger getUpdateSuspenderCount() {
            return suspenderCount;
        }

        @Override
        public ReadWriteLock getLock() {
            return lock;
        }
    }

    @Test
    public void nestedSuspendersResumeTheTargetOnceWhenTheLastCloses() {
        final Chart chart = new Chart();
        final IUpdateSuspender outer = chart.suspendUpdates();
        final IUpdateSuspender inner = chart.suspendUpdates();

        // Closing the inner one leaves the outer still open, so no resume happens yet.
        inner.dispose();
        assertTrue(outer.isSuspended());
        assertEquals(0, chart.resumed);

        outer.dispose();
        assertFalse(chart.getIsSuspended());
        assertEquals(1, chart.resumed);

        final IUpdateSuspender quiet = chart.suspendUpdates();
        // With resuming switched off, closing this one leaves the count at 1.
        quiet.setResumeTargetOnClose(false);
        quiet.dispose();
        assertEquals(1, chart.resumed);
    }

    @Test
    public void usingRunsTheActionUnderTheWriteLockAndLogsWhatItThrows() {
        final Chart chart = new Chart();
        final boolean[] heldAndSuspended = {false};
        // The action records whether, while it runs, the current thread holds the write lock and
        // the chart reports itself suspended.
        UpdateSuspender.using(chart, () -> heldAndSuspended[0] = chart.lock.isWriteLockedByCurrentThread() && chart.getIsSuspended());
        assertTrue(heldAndSuspended[0]);
        assertEquals(1, chart.resumed);

        // The exception does not escape: it is logged under the tag Exception, the write lock is
        // released and the chart is still resumed.
        UpdateSuspender.using(chart, () -> {
            throw new IllegalStateException("failed update");
        });
        assertFalse(chart.lock.isWriteLocked());
        assertEquals(2, chart.resumed);
        assertTrue(ShadowLog.getLogsForTag("Exception").stream().anyMatch(item -> item.throwable instanceof IllegalStateException));
    }
}
