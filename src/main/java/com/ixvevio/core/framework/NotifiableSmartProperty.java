/*
 * SmartProperty that tells a value-less listener whenever setWeakValue or setStrongValue actually
 * changes the value.
 */
package com.ixvevio.core.framework;

public class NotifiableSmartProperty<T> extends SmartProperty<T> {
    private final IPropertyChangeListener listener;

    public NotifiableSmartProperty(IPropertyChangeListener listener, T defaultValue) {
        super(defaultValue);
        this.listener = listener;
    }

    /**
     * Without a default the value starts as null.
     */
    public NotifiableSmartProperty(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPropertyChanged(T oldValue, T newValue) {
        listener.onPropertyChanged();
    }
}
