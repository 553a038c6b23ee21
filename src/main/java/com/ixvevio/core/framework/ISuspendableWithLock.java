/*
 * Adds a ReadWriteLock whose write half UpdateSuspender.using holds while running its action.
 */
package com.ixvevio.core.framework;

import java.util.concurrent.locks.ReadWriteLock;

public interface ISuspendableWithLock extends ISuspendable {
    ReadWriteLock getLock();
}
