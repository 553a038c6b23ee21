/*
 * Long property that hands the old and new value to its listener on every real change from either
 * setter.
 */
package com.ixvevio.core.framework;

public class ObservableSmartPropertyLong extends SmartPropertyLong {
    private final IPropertyChangeListener listener;

    /**
     * Shadows the package-level IPropertyChangeListener within this class, so the field and
     * constructors take this two-value form.
     */
    public interface IPropertyChangeListener {
        void onPropertyChanged(long oldValue, long newValue);
    }

    public ObservableSmartPropertyLong(IPropertyChangeListener listener, long defaultValue) {
        super(defaultValue);
        this.listener = listener;
    }

    public ObservableSmartPropertyLong(IPropertyChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPropertyChanged(long oldValue, long newValue) {
        listener.onPropertyChanged(oldValue, newValue);
    }
}
