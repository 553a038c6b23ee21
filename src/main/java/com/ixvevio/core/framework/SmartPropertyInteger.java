/*
 * Primitive int property whose setWeakValue works only until the first setStrongValue; each setter
 * stores a differing value before calling onPropertyChanged with the old and new value.
 */
package com.ixvevio.core.framework;

public class SmartPropertyInteger {
    private int value;
    private boolean weakUpdatesAllowed = true;

    public SmartPropertyInteger(int defaultValue) {
        value = defaultValue;
    }

    public SmartPropertyInteger() {
    }

    public final void setWeakValue(int newValue) {
        if (!weakUpdatesAllowed) {
            return;
        }

        if (value != newValue) {
            int oldValue = value;
            this.value = newValue;

            onPropertyChanged(oldValue, newValue);
        }
    }

    public final void setStrongValue(int newValue) {
        try {
            int oldValue = value;
            if (value != newValue) {
                this.value = newValue;

                onPropertyChanged(oldValue, newValue);
            }
        } finally {
            // Runs whether or not the value changed, so a strong set of the current value still
            // blocks later weak sets.
            weakUpdatesAllowed = false;
        }
    }

    protected void onPropertyChanged(int oldValue, int newValue) {

    }

    public final int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SmartPropertyInteger that = (SmartPropertyInteger) o;

        return value == that.value;
    }

    @Override
    public int hashCode() {
        // The value itself is the hash, consistent with equals comparing values with ==.
        return value;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
