/*
 * Integer property that hands the old and new value to its listener on every real change from
 * either setter.
 */
package com.ixvevio.core.framework;

public class ObservableSmartPropertyInteger extends SmartPropertyInteger {
    private final IPropertyChangeListener listener;

    /**
     * Shadows the package-level IPropertyChangeListener within this class, so the field and
     * constructors take this two-value form.
     */
    public interface IPropertyChangeListener {
        void onPropertyChanged(int oldValue, int newValue);
    }

    public ObservableSmartPropertyInteger(IPropertyChangeListener listener, int defaultValue) {
        super(defaultValue);
        this.listener = listener;
    }

    public ObservableSmartPropertyInteger(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPropertyChanged(int oldValue, int newValue) {
        listener.onPropertyChanged(oldValue, newValue);
    }
}
