/*
 * Contract for nestable suspension: UpdateSuspender raises and lowers the shared AtomicInteger
 * count and calls resumeUpdates when it reaches zero.
 */
package com.ixvevio.core.framework;

import java.util.concurrent.atomic.AtomicInteger;

public interface ISuspendable {
    boolean getIsSuspended();

    IUpdateSuspender suspendUpdates();
    void resumeUpdates(IUpdateSuspender suspender);
    void decrementSuspend();

    AtomicInteger getUpdateSuspenderCount();
}
