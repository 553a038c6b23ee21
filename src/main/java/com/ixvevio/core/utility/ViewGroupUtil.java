/*
 * Adds Views to and removes them from a ViewGroup while tolerating arguments of type Object.
 * Non-View children and non-ViewGroup parents are silently ignored. The Object-parent overloads
 * check the parent's type and forward to the ViewGroup overloads, which detach a child from any
 * current parent before adding it.
 */
package com.ixvevio.core.utility;

import android.view.View;
import android.view.ViewGroup;

public final class ViewGroupUtil {

    public static void safeAddChild(final ViewGroup parent, final Object child) {
        if (child instanceof View) {
            final View childView = (View) child;

            // Assumes the current parent, if any, is a ViewGroup.
            final ViewGroup parentViewGroup = (ViewGroup) childView.getParent();
            if (parentViewGroup != null) {
                // Detaching first matters because Android's addView throws IllegalStateException
                // for a child that already has a parent.
                parentViewGroup.removeView(childView);
            }

            parent.addView(childView);
        }
    }

    public static void safeAddChild(final ViewGroup parent, final Object child, final int index) {
        if (child instanceof View) {
            final View childView = (View) child;

            final ViewGroup parentViewGroup = (ViewGroup) childView.getParent();
            if (parentViewGroup != null) {
                // If the child is already in the target parent, removing it shifts the indices.
                // For example, a child at 0 of 3 that is re-added at index 2 ends up last among
                // the 3 children.
                parentViewGroup.removeView(childView);
            }

            parent.addView(childView, index);
        }
    }

    public static void safeRemoveChild(final ViewGroup parent, final Object child) {
        if (child instanceof View) {
            final View childView = (View) child;
            // Removes the child only when this exact parent holds it, so a child attached
            // elsewhere stays where it is.
            if (parent == childView.getParent()) {
                parent.removeView(childView);
            }
        }
    }

    /**
     * Java chooses this overload only when the parent's static type is not ViewGroup.
     */
    public static void safeAddChild(final Object parent, final Object child) {
        if (parent instanceof ViewGroup) {
            safeAddChild((ViewGroup) parent, child);
        }
    }

    public static void safeRemoveChild(final Object parent, final Object child) {
        if (parent instanceof ViewGroup) {
            safeRemoveChild((ViewGroup) parent, child);
        }
    }
}
