package com.ixvevio.core.framework;

/**
 * Float property passing old and new values to its listener on each change.
 */
public class ObservableSmartPropertyFloat extends SmartPropertyFloat {
    private final IPropertyChangeListener listener;

    public interface IPropertyChangeListener {
        void onPropertyChanged(float oldValue, float newValue);
    }

    /**
     * The long default is widened to float by the super call.
     */
    public ObservableSmartPropertyFloat(IPropertyChangeListener listener, long defaultValue) {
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
