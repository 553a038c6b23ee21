/*
 * Primitive long property whose setWeakValue works only until the first setStrongValue; each
 * setter stores a differing value before calling onPropertyChanged with the old and new value.
 */
package com.ixvevio.core.framework;

public class SmartPropertyLong {
    private long value;
    private boolean weakUpdatesAllowed = true;

    public SmartPropertyLong(long defaultValue) {
        value = defaultValue;
    }

    public SmartPropertyLong() {
    }

    public final void setWeakValue(long newValue) {
        if (!weakUpdatesAllowed) {
            return;
        }

        if (value != newValue) {
            long oldValue = value;
            this.value = newValue;

            onPropertyChanged(oldValue, newValue);
        }
    }

    public final void setStrongValue(long newValue) {
        try {
            long oldValue = value;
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

    protected void onPropertyChanged(long oldValue, long newValue) {

    }

    public final long getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SmartPropertyLong that = (SmartPropertyLong) o;

        return value == that.value;
    }

    @Override
    public int hashCode() {
        // XORs the high 32 bits into the low 32 and truncates; for example (1L << 32) + 5 gives 1
        // XOR 5 = 4.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
