/*
 * Disposable handle exposing a suspended flag and a read-write resume-target-on-close setting.
 */
package com.ixvevio.core.framework;

public interface IUpdateSuspender extends IDisposable {
    boolean isSuspended();

    boolean getResumeTargetOnClose();

    void setResumeTargetOnClose(boolean resumeTargetOnClose);
}
