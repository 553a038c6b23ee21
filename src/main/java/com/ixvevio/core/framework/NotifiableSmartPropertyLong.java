/*
 * Long property that tells a value-less listener whenever a weak or strong set actually changes
 * the value.
 */
package com.ixvevio.core.framework;

public class NotifiableSmartPropertyLong extends SmartPropertyLong {
    private final IPropertyChangeListener listener;

    public NotifiableSmartPropertyLong(IPropertyChangeListener listener, long defaultValue) {
        super(defaultValue);
        this.listener = listener;
    }

    /**
     * Without a default the value starts at 0L.
     */
    public NotifiableSmartPropertyLong(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPropertyChanged(long oldValue, long newValue) {
        listener.onPropertyChanged();
    }
}
