/*
 * Double property that hands the old and new value to its listener on every real change from
 * either setter.
 */
package com.ixvevio.core.framework;

public class ObservableSmartPropertyDouble extends SmartPropertyDouble {
    private final IPropertyChangeListener listener;

    /**
     * Shadows the package-level IPropertyChangeListener within this class, so the field and
     * constructors take this two-value form.
     */
    public interface IPropertyChangeListener {
        void onPropertyChanged(double oldValue, double newValue);
    }

    public ObservableSmartPropertyDouble(IPropertyChangeListener listener, double defaultValue) {
        super(defaultValue);
        this.listener = listener;
    }

    public ObservableSmartPropertyDouble(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPropertyChanged(double oldValue, double newValue) {
        listener.onPropertyChanged(oldValue, newValue);
    }
}
