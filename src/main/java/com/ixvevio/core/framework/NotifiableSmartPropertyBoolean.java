/*
 * Boolean property that tells a value-less listener whenever a weak or strong set actually changes
 * the value.
 */
package com.ixvevio.core.framework;

public class NotifiableSmartPropertyBoolean extends SmartPropertyBoolean {
    private final IPropertyChangeListener listener;

    public NotifiableSmartPropertyBoolean(IPropertyChangeListener listener, boolean defaultValue) {
        super(defaultValue);
        this.listener = listener;
    }

    /**
     * Without a default the value starts as false.
     */
    public NotifiableSmartPropertyBoolean(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPropertyChanged(boolean oldValue, boolean newValue) {
        listener.onPropertyChanged();
    }
}
