/*
 * Integer property that tells a value-less listener whenever a weak or strong set actually changes
 * the value.
 */
package com.ixvevio.core.framework;

public class NotifiableSmartPropertyInteger extends SmartPropertyInteger {
    private final IPropertyChangeListener listener;

    public NotifiableSmartPropertyInteger(IPropertyChangeListener listener, int defaultValue) {
        super(defaultValue);
        this.listener = listener;
    }

    /**
     * Without a default the value starts at 0.
     */
    public NotifiableSmartPropertyInteger(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPropertyChanged(int oldValue, int newValue) {
        listener.onPropertyChanged();
    }
}
