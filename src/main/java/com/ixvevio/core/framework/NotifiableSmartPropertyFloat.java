/*
 * Float property that tells a value-less listener whenever a weak or strong set actually changes
 * the value.
 */
package com.ixvevio.core.framework;

public class NotifiableSmartPropertyFloat extends SmartPropertyFloat {
    private final IPropertyChangeListener listener;

    public NotifiableSmartPropertyFloat(IPropertyChangeListener listener, float defaultValue) {
        super(defaultValue);
        this.listener = listener;
    }

    /**
     * Without a default the value starts at 0.0f.
     */
    public NotifiableSmartPropertyFloat(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPropertyChanged(float oldValue, float newValue) {
        listener.onPropertyChanged();
    }
}
