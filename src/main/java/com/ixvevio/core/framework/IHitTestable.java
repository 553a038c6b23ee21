/*
 * Contract for point and bounds queries, either local or against another IHitTestable, with Rect
 * and RectF overloads and access to the backing android View.
 */
package com.ixvevio.core.framework;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public interface IHitTestable {
    boolean isPointWithinBounds(float x, float y);

    boolean isPointWithinBounds(float x, float y, IHitTestable relativeTo);

    boolean translatePoint(PointF point, IHitTestable relativeTo);

    boolean getBoundsRelativeTo(Rect bounds, IHitTestable relativeTo);

    boolean getBoundsRelativeTo(RectF bounds, IHitTestable relativeTo);

    View getView();
}
