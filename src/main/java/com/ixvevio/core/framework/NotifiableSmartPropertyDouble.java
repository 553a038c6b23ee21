/*
 * Double property that tells a value-less listener whenever a weak or strong set actually changes
 * the value.
 */
package com.ixvevio.core.framework;

public class NotifiableSmartPropertyDouble extends SmartPropertyDouble {
    private final IPropertyChangeListener listener;

    public NotifiableSmartPropertyDouble(IPropertyChangeListener listener, double defaultValue) {
        super(defaultValue);
        this.listener = listener;
    }

    /**
     * Without a default the value starts at 0.0.
     */
    public NotifiableSmartPropertyDouble(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPropertyChanged(double oldValue, double newValue) {
        listener.onPropertyChanged();
    }
}
