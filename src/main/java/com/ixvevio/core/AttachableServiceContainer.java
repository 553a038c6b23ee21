/*
 * Extends the local service lookup with an optional fallback container. Queries check this
 * container first and fall through to the parent set by attachTo only while attached, so a child
 * can override a parent's services and inherit the rest.
 */
package com.ixvevio.core;

import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.utility.Guard;

public final class AttachableServiceContainer extends ServiceContainer implements IAttachable {
    
    // Private Fields

    private IServiceContainer parentContainer;
    private boolean attached;

    // Public Methods

    @Override
    public void attachTo(final IServiceContainer parentServiceContainer) {
        Guard.notNull(parentServiceContainer, "IServiceContainer should be not null");
        parentContainer = parentServiceContainer;
        attached = true;
    }

    @Override
    public void detach() {
        parentContainer = null;
        attached = false;
    }

    @Override
    public boolean isAttached() {
        return attached;
    }

    @Override
    public <T> boolean hasService(final Class<T> classType) {
        // The && short-circuit stops parentContainer, which is null after detach, from being
        // dereferenced when the container is not attached.
        return super.hasService(classType) || attached && parentContainer.hasService(classType);
    }

    @Override
    public <T> T getService(final Class<T> classType) {
        T result = super.getService(classType);
        // A null from the local lookup counts as missing, so the parent's value is returned only
        // when this container has none of its own.
        if (result == null && attached) {
            result = parentContainer.getService(classType);
        }
        return result;
    }
}
