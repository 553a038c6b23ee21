/*
 * Turns a property-change notification into a call to invalidateElement on the wrapped element, so
 * it can be the listener of any NotifiableSmartProperty variant.
 */
package com.ixvevio.core.framework;

public final class InvalidatableElementCallback implements IPropertyChangeListener {
    private final IInvalidatableElement invalidatableElement;

    public InvalidatableElementCallback(IInvalidatableElement invalidatableElement) {
        this.invalidatableElement = invalidatableElement;
    }

    @Override
    public void onPropertyChanged() {
        invalidatableElement.invalidateElement();
    }
}
