/*
 * Converts positions between Android views through window coordinates: each method reads both
 * views' positions with getLocationInWindow, adds one view's offset and subtracts the other's. The
 * IHitTestable overloads unwrap the target with getView and forward to the View versions. The
 * translate and getBounds methods return true unconditionally, and the bounds tests use half-open
 * ranges, so a point on the right or bottom edge counts as outside.
 */
package com.ixvevio.core.utility;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.ixvevio.core.framework.IHitTestable;

/**
 * Provides Utility methods for android Views
 */
public final class ViewUtil
{
    public static boolean translatePoint(final View fromView, final PointF point, final IHitTestable toView) 
    {
        return translatePoint(fromView, point, toView.getView());
    }
    
    /**
     * Rewrites point in place from fromView's local coordinates to toView's. Example: fromView at
     * window (100, 50), toView at (20, 10), point (5, 5) becomes (105, 55) and then (85, 45). The
     * one array is reused, so the first offset must be applied before the second location read
     * overwrites it.
     */
    public static boolean translatePoint(final View fromView, final PointF point, final View toView) 
    {
        final int[] location = new int[2];
        fromView.getLocationInWindow(location);
        
        point.x += location[0];
        point.y += location[1];
        
        toView.getLocationInWindow(location);
        
        point.x -= location[0];
        point.y -= location[1];
        
        return true;
    }
    
    /**
     * The point must already be in the view's own coordinates, and a zero-sized view contains no
     * point.
     */
    public static boolean isPointWithinBounds(final View view, float x, final float y) 
    {    
        return x >= 0 && x < view.getWidth() && y >= 0 && y < view.getHeight();
    }

    public static boolean isPointWithinBounds(final View fromView, float x, final float y, final IHitTestable toView) 
    {
        return isPointWithinBounds(fromView, x, y, toView.getView());
    }
    
    /**
     * Here x and y are taken in toView's coordinates, shifted into window space by toView's
     * location, then tested against fromView's window rectangle. Example: toView at (10, 10) and
     * point (5, 5) give (15, 15), which lies inside a fromView at (0, 0) sized 20 by 20.
     */
    public static boolean isPointWithinBounds(final View fromView, float x, float y, final View toView) 
    {           
        final int[] location = new int[2];
        toView.getLocationInWindow(location); 

        x += location[0];
        y += location[1];
                
        fromView.getLocationInWindow(location); 
        
        final int l = location[0];
        final int r = l + fromView.getWidth();
        final int t = location[1];
        final int b = t + fromView.getHeight();

        return x >= l && x < r && y >= t && y < b;
    }    
    
    public static boolean getBoundsRelativeTo(final View view, final IHitTestable relativeTo, final Rect bounds) 
    {
        return getBoundsRelativeTo(view, relativeTo.getView(), bounds);
    }
    
    /**
     * Writes view's rectangle, in relativeTo's coordinates, into bounds. Example: view at (30, 40)
     * sized 10 by 20, relativeTo at (10, 10), gives (20, 30, 30, 50).
     */
    public static boolean getBoundsRelativeTo(final View view, final View relativeTo, final Rect bounds) 
    {
        final int[] location = new int[2];
        int x = 0;
        int y = 0;

        view.getLocationInWindow(location);
        
        x += location[0];
        y += location[1];
        
        relativeTo.getLocationInWindow(location);
        
        x -= location[0];
        y -= location[1];
        
        bounds.set(x, y, x + view.getWidth(), y + view.getHeight()); 
        
        return true;
    }

    public static boolean getBoundsRelativeTo(final View view, final IHitTestable relativeTo, final RectF bounds) 
    {
        return getBoundsRelativeTo(view, relativeTo.getView(), bounds);
    }
    
    /**
     * Same computation as the Rect overload, with the integer results stored in the RectF.
     */
    public static boolean getBoundsRelativeTo(final View view, final View relativeTo, final RectF bounds) 
    {
        final int[] location = new int[2];
        int x = 0;
        int y = 0;

        view.getLocationInWindow(location);
        
        x += location[0];
        y += location[1];
        
        relativeTo.getLocationInWindow(location);
        
        x -= location[0];
        y -= location[1];
        
        bounds.set(x, y, x + view.getWidth(), y + view.getHeight());        
                
        return true;
    }
}
