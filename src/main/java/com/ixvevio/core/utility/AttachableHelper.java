/*
 * Attaches and detaches IAttachable children only when their state calls for it: a null child is
 * skipped, an attached child is not attached again, and a detached child is not detached again.
 * The overloads that take a parent also act only while that parent is attached, and they attach
 * the child to the parent's services.
 */
package com.ixvevio.core.utility;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.framework.IAttachable;

public final class AttachableHelper {

    public static <T extends IServiceProvider & IAttachable> void tryAttachTo(T parent, IAttachable child) {
        if (parent.isAttached() && child != null && !child.isAttached()) {
            child.attachTo(parent.getServices());
        }
    }

    public static void tryDetachFrom(IAttachable parent, IAttachable child) {
        if (parent.isAttached() && child != null && child.isAttached()) {
            child.detach();
        }
    }

    public static void tryAttachTo(IServiceContainer parentServices, IAttachable child) {
        if (child != null && !child.isAttached()) {
            child.attachTo(parentServices);
        }
    }

    public static void tryDetach(IAttachable child) {
        if (child != null && child.isAttached()) {
            child.detach();
        }
    }
}
