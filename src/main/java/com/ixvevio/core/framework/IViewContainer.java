/*
 * Contract for a container that adds views, optionally with layout params, and removes them.
 */
package com.ixvevio.core.framework;

import android.view.View;
import android.view.ViewGroup;

public interface IViewContainer extends IView, ICleanable {
    void safeAdd(final View view);

    void safeAdd(final View view, final ViewGroup.LayoutParams layoutParams);

    void safeRemove(final View view);
}
