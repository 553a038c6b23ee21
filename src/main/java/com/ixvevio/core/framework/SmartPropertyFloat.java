/*
 * Primitive float property whose setWeakValue works only until the first setStrongValue; each
 * setter stores a differing value before calling onPropertyChanged with the old and new value.
 */
package com.ixvevio.core.framework;

public class SmartPropertyFloat {
    private float value;
    private boolean weakUpdatesAllowed = true;

    public SmartPropertyFloat(float defaultValue) {
        value = defaultValue;
    }

    public SmartPropertyFloat() {
    }

    public final void setWeakValue(float newValue) {
        if (!weakUpdatesAllowed) {
            return;
        }

        if (value != newValue) {
            float oldValue = value;
            this.value = newValue;

            onPropertyChanged(oldValue, newValue);
        }
    }

    public final void setStrongValue(float newValue) {
        try {
            float oldValue = value;
            // Uses !=, so NaN over NaN notifies again and -0.0f over 0.0f is ignored.
            if (value != newValue) {
                this.value = newValue;

                onPropertyChanged(oldValue, newValue);
            }
        } finally {
            weakUpdatesAllowed = false;
        }
    }

    protected void onPropertyChanged(float oldValue, float newValue) {

    }

    public final float getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SmartPropertyFloat that = (SmartPropertyFloat) o;

        return Float.compare(that.value, value) == 0;
    }

    @Override
    public int hashCode() {
        // -0.0f equals +0.0f under !=, so both zeros hash to 0 even though equals, via
        // Float.compare, tells them apart; other values hash to their raw bits.
        return (value != +0.0f ? Float.floatToIntBits(value) : 0);
    }

    @Override
    public String toString() {
        return Float.toString(value);
    }
}
