/*
 * Boolean property that hands the old and new value to its listener on every real change from
 * either setter.
 */
package com.ixvevio.core.framework;

public class ObservableSmartPropertyBoolean extends SmartPropertyBoolean {
    private final IPropertyChangeListener listener;

    /**
     * Shadows the package-level IPropertyChangeListener within this class, so the field and
     * constructors take this two-value form.
     */
    public interface IPropertyChangeListener {
        void onPropertyChanged(final boolean oldValue, final boolean newValue);
    }

    public ObservableSmartPropertyBoolean(IPropertyChangeListener listener, boolean defaultValue) {
        super(defaultValue);
        this.listener = listener;
    }

    public ObservableSmartPropertyBoolean(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPropertyChanged(boolean oldValue, boolean newValue) {
        listener.onPropertyChanged(oldValue, newValue);
    }
}
