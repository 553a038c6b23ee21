/*
 * Float property that hands the old and new value to its listener on every real change from either
 * setter.
 */
package com.ixvevio.core.framework;

public class ObservableSmartPropertyFloat extends SmartPropertyFloat {
    private final IPropertyChangeListener listener;

    /**
     * Shadows the package-level IPropertyChangeListener within this class, so the field and
     * constructors take this two-value form.
     */
    public interface IPropertyChangeListener {
        void onPropertyChanged(float oldValue, float newValue);
    }

    public ObservableSmartPropertyFloat(IPropertyChangeListener listener, float defaultValue) {
        super(defaultValue);
        this.listener = listener;
    }

    public ObservableSmartPropertyFloat(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPropertyChanged(float oldValue, float newValue) {
        listener.onPropertyChanged(oldValue, newValue);
    }
}
