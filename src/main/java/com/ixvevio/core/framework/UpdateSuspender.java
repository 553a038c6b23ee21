/*
 * Counts nested update suspensions on an ISuspendable: each construction raises the target's
 * shared counter, each dispose lowers it, and the dispose that reaches zero calls resumeUpdates
 * unless told not to. The static using helpers wrap an action in a suspension, optionally under
 * the target's write lock, and log rather than rethrow exceptions.
 */
package com.ixvevio.core.framework;

import com.ixvevio.core.utility.IxveVioDebugLogger;

import java.util.concurrent.locks.Lock;

public final class UpdateSuspender extends DisposableBase implements IUpdateSuspender {
    private final ISuspendable suspendable;
    private boolean resumeTargetOnClose;

    public static boolean getIsSuspended(ISuspendable target) {
        return target.getUpdateSuspenderCount().get() != 0;
    }

    public UpdateSuspender(ISuspendable suspendable) {
        this.suspendable = suspendable;
        this.resumeTargetOnClose = true;

        this.suspendable.getUpdateSuspenderCount().incrementAndGet();
    }

    public static void using(ISuspendable target, Runnable action) {
        try (IUpdateSuspender ignored = target.suspendUpdates()) {
            action.run();
        } catch (Exception e) {
            IxveVioDebugLogger.instance().handleException(e);
        }
    }

    public static void using(ISuspendableWithLock target, Runnable action) {
        try (IUpdateSuspender ignored = target.suspendUpdates()) {
            // The write lock is taken after suspension starts and released before the suspender
            // closes, so closing happens outside the lock.
            final Lock lock = target.getLock().writeLock();

            lock.lock();

            try {
                action.run();
            } finally {
                lock.unlock();
            }
        } catch (Exception e) {
            IxveVioDebugLogger.instance().handleException(e);
        }
    }

    @Override
    public final boolean getResumeTargetOnClose() {
        return resumeTargetOnClose;
    }

    @Override
    public final void setResumeTargetOnClose(boolean resumeTargetOnDispose) {
        resumeTargetOnClose = resumeTargetOnDispose;
    }

    @Override
    public boolean isSuspended() {
        return getIsSuspended(suspendable);
    }

    @Override
    public void dispose() {
        // Example: two nested suspenders raise the count 0 to 1 to 2; the inner dispose drops it
        // to 1 and does nothing, and the outer drops it to 0 and resumes. With resumeTargetOnClose
        // false the count still drops but resumeUpdates is skipped.
        if (suspendable.getUpdateSuspenderCount().decrementAndGet() == 0 && resumeTargetOnClose) {
            suspendable.resumeUpdates(this);
        }
    }
}
