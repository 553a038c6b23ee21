/*
 * Primitive double property whose setWeakValue works only until the first setStrongValue; each
 * setter stores a differing value before calling onPropertyChanged with the old and new value.
 */
package com.ixvevio.core.framework;

public class SmartPropertyDouble {
    private double value;
    private boolean weakUpdatesAllowed = true;

    public SmartPropertyDouble(double defaultValue) {
        value = defaultValue;
    }

    public SmartPropertyDouble() {
    }

    public final void setWeakValue(double newValue) {
        if (!weakUpdatesAllowed) {
            return;
        }

        if (value != newValue) {
            double oldValue = value;
            this.value = newValue;

            onPropertyChanged(oldValue, newValue);
        }
    }

    public final void setStrongValue(double newValue) {
        try {
            double oldValue = value;
            // Uses !=, so NaN over NaN counts as a change and notifies, while 0.0 over -0.0 does
            // not.
            if (value != newValue) {
                this.value = newValue;

                onPropertyChanged(oldValue, newValue);
            }
        } finally {
            weakUpdatesAllowed = false;
        }
    }

    protected void onPropertyChanged(double oldValue, double newValue) {

    }

    public final double getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SmartPropertyDouble that = (SmartPropertyDouble) o;

        // Double.compare, unlike the setters, treats NaN as equal to NaN and 0.0 as different from
        // -0.0.
        return Double.compare(that.value, value) == 0;
    }

    @Override
    public int hashCode() {
        // Folds the 64 raw bits into 32 by XOR of the high and low halves, matching
        // Double.hashCode.
        long temp = Double.doubleToLongBits(value);
        return (int) (temp ^ (temp >>> 32));
    }

    @Override
    public String toString() {
        return Double.toString(value);
    }
}
