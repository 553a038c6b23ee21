/*
 * Checks that the helpers move a view from one parent to another, ignore arguments that are not a
 * view group and a view, and remove a child only from its actual parent.
 */
package com.ixvevio.core.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewGroupUtilTest {

    @Test
    public void movesAndRemovesChildrenSafely() {
        final Context context = RuntimeEnvironment.getApplication();
        final FrameLayout first = new FrameLayout(context);
        final FrameLayout second = new FrameLayout(context);
        final View child = new View(context);
        final View sibling = new View(context);

        ViewGroupUtil.safeAddChild(first, child);
        ViewGroupUtil.safeAddChild(second, sibling);
        // The child already sits in first; this add is expected to detach it from first and put it
        // ahead of sibling at index 0.
        ViewGroupUtil.safeAddChild(second, child, 0);
        assertEquals(0, first.getChildCount());
        assertSame(child, second.getChildAt(0));

        // A String is not a view, so the call is expected to change nothing.
        ViewGroupUtil.safeAddChild(second, "not a view");
        // sibling is a plain View rather than a view group, so child stays in second and the count
        // stays at 2.
        ViewGroupUtil.safeAddChild((Object) sibling, child);
        assertEquals(2, second.getChildCount());
        assertSame(second, child.getParent());

        // first is not the child's parent, so nothing is removed.
        ViewGroupUtil.safeRemoveChild(first, child);
        assertSame(second, child.getParent());
        ViewGroupUtil.safeRemoveChild(second, child);
        assertNull(child.getParent());
    }
}
