/*
 * Primitive boolean property whose setWeakValue works only until the first setStrongValue; each
 * setter stores a differing value and then calls onPropertyChanged with the old and new value.
 */
package com.ixvevio.core.framework;

public class SmartPropertyBoolean {
    private boolean value;
    private boolean weakUpdatesAllowed = true;

    public SmartPropertyBoolean(boolean defaultValue) {
        value = defaultValue;
    }

    public SmartPropertyBoolean() {
    }

    public final void setWeakValue(boolean newValue) {
        if (!weakUpdatesAllowed) {
            return;
        }

        if (value != newValue) {
            boolean oldValue = value;
            this.value = newValue;

            onPropertyChanged(oldValue, newValue);
        }
    }

    public final void setStrongValue(boolean newValue) {
        try {
            boolean oldValue = value;
            if (value != newValue) {
                this.value = newValue;

                onPropertyChanged(oldValue, newValue);
            }
        } finally {
            // Set whether or not the value changed, so even a strong set of the current value
            // blocks all later weak sets.
            weakUpdatesAllowed = false;
        }
    }

    protected void onPropertyChanged(boolean oldValue, boolean newValue) {

    }

    public final boolean getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a subclass instance is never equal to a plain
        // SmartPropertyBoolean holding the same value.
        if (o == null || getClass() != o.getClass()) return false;

        SmartPropertyBoolean that = (SmartPropertyBoolean) o;

        return value == that.value;
    }

    @Override
    public int hashCode() {
        return (value ? 1 : 0);
    }

    @Override
    public String toString() {
        return Boolean.toString(value);
    }
}
