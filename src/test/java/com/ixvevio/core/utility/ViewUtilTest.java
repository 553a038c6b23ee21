/*
 * Checks coordinate conversion and hit testing between two sibling views laid out in a real
 * activity window. Both views sit at fixed margins in one FrameLayout, so every expected number is
 * a difference of those margins.
 */
package com.ixvevio.core.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilTest {

    /**
     * The margins become the view's top-left corner inside the FrameLayout, so the offset between
     * two views is simply the difference of their margins.
     */
    private static View addView(FrameLayout parent, int left, int top, int width, int height) {
        final View view = new View(parent.getContext());
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        parent.addView(view, params);
        return view;
    }

    @Test
    public void measuresViewsAgainstEachOtherInTheirWindow() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final FrameLayout root = new FrameLayout(activity);
        final View chart = addView(root, 100, 50, 100, 50);
        final View axis = addView(root, 40, 20, 40, 20);
        activity.setContentView(root);
        // Running the main looper lets layout happen; without it the views would have no size or
        // position to measure.
        shadowOf(Looper.getMainLooper()).idle();

        final PointF point = new PointF(10, 10);
        // Chart is at (100, 50) and axis at (40, 20), so chart's (10, 10) becomes 10 + 100 - 40 =
        // 70 and 10 + 50 - 20 = 40 in axis space.
        assertTrue(ViewUtil.translatePoint(chart, point, axis));
        assertEquals(new PointF(70, 40), point);

        // Local hit tests cover 0 up to but not including the width: 99 is inside, 100 is outside.
        assertTrue(ViewUtil.isPointWithinBounds(chart, 99, 49));
        assertFalse(ViewUtil.isPointWithinBounds(chart, 100, 0));
        // Relative to axis, chart starts at x = 100 - 40 = 60, so 60 is inside and 59 is outside.
        assertTrue(ViewUtil.isPointWithinBounds(chart, 60, 30, axis));
        assertFalse(ViewUtil.isPointWithinBounds(chart, 59, 30, axis));

        final Rect bounds = new Rect();
        ViewUtil.getBoundsRelativeTo(chart, axis, bounds);
        assertEquals(new Rect(60, 30, 160, 80), bounds);
        final RectF boundsF = new RectF();
        ViewUtil.getBoundsRelativeTo(axis, chart, boundsF);
        // The reverse direction gives negative offsets: axis at 40 - 100 = -60 and 20 - 50 = -30,
        // ending at 80 - 100 = -20 and 40 - 50 = -10.
        assertEquals(new RectF(-60, -30, -20, -10), boundsF);
    }
}
