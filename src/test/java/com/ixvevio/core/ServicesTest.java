/*
 * Exercises service lookup by type. A plain container registers, replaces and removes one service
 * per class. An attachable container falls back to a parent only while it is attached. A helper
 * links a child element's services to a parent's only when the parent is already attached. Element
 * wraps one attachable container and forwards every call to it.
 */
package com.ixvevio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.utility.AttachableHelper;

import org.junit.Test;

public class ServicesTest {
    /**
     * Implements both interfaces so AttachableHelper can take it as the parent and as the child.
     */
    private static final class Element implements IServiceProvider, IAttachable {
        private final AttachableServiceContainer services = new AttachableServiceContainer();

        @Override
        public IServiceContainer getServices() {
            return services;
        }

        @Override
        public void attachTo(IServiceContainer parentServices) {
            services.attachTo(parentServices);
        }

        @Override
        public void detach() {
            services.detach();
        }

        @Override
        public boolean isAttached() {
            return services.isAttached();
        }
    }

    @Test
    public void containerRegistersFindsReplacesAndDeregisters() {
        final ServiceContainer services = new ServiceContainer();
        services.registerService(String.class, "first");
        // A second registration for the same class replaces the first, so the lookup below gives
        // "second".
        services.registerService(String.class, "second");
        assertTrue(services.hasService(String.class));
        assertEquals("second", services.getService(String.class));

        services.deregisterService(String.class);
        // Deregistering a class that was never registered passes without an exception.
        services.deregisterService(Integer.class);
        assertFalse(services.hasService(String.class));
        assertNull(services.getService(String.class));
    }

    @Test
    public void attachableContainerAsksItsParentOnlyWhileAttached() {
        final ServiceContainer parent = new ServiceContainer();
        parent.registerService(String.class, "parent");
        parent.registerService(Integer.class, 1);
        final AttachableServiceContainer child = new AttachableServiceContainer();
        // The child's own Integer is found ahead of the parent's 1 once attached.
        child.registerService(Integer.class, 2);
        // Before attaching, the parent's String is not visible through the child.
        assertFalse(child.hasService(String.class));

        child.attachTo(parent);
        assertTrue(child.hasService(String.class));
        assertEquals("parent", child.getService(String.class));
        assertEquals(Integer.valueOf(2), child.getService(Integer.class));

        child.detach();
        assertFalse(child.hasService(String.class));
        assertNull(child.getService(String.class));
    }

    @Test
    public void helperAttachesAChildOnlyWhileItsParentIsAttached() {
        final Element parent = new Element();
        final Element child = new Element();
        // The parent is not attached yet, so this call leaves the child unattached.
        AttachableHelper.tryAttachTo(parent, child);
        assertFalse(child.isAttached());

        parent.attachTo(new ServiceContainer());
        AttachableHelper.tryAttachTo(parent, child);
        // Registered only after the child attached, yet still found through the child, so the
        // child reads its parent's container at lookup time rather than copying it when it
        // attaches.
        parent.getServices().registerService(String.class, "from parent");
        assertEquals("from parent", child.getServices().getService(String.class));

        AttachableHelper.tryDetachFrom(parent, child);
        assertFalse(child.isAttached());
    }
}
