/*
 * SmartProperty that hands the old and new value to its listener on every real change from either
 * setter.
 */
package com.ixvevio.core.framework;

public class ObservableSmartProperty<T> extends SmartProperty<T> {
    private final IPropertyChangeListener listener;

    /**
     * Shadows the package-level IPropertyChangeListener within this class, so the field and
     * constructors use this two-argument form.
     */
    public interface IPropertyChangeListener {
        void onPropertyChanged(final Object oldValue, final Object newValue);
    }

    public ObservableSmartProperty(IPropertyChangeListener listener, T defaultValue) {
        super(defaultValue);
        this.listener = listener;
    }

    public ObservableSmartProperty(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPropertyChanged(T oldValue, T newValue) {
        listener.onPropertyChanged(oldValue, newValue);
    }
}
