/*
 * Holds one value with a change hook and two setters: weak sets apply only until the first strong
 * set, after which they are ignored. Each setter compares with Objects.equals, stores the new
 * value, then calls onPropertyChanged, so getValue inside the hook returns the new value.
 */
package com.ixvevio.core.framework;

import java.util.Objects;

public class SmartProperty<T> {
    private T value;
    private boolean weakUpdatesAllowed = true;

    public SmartProperty(T defaultValue) {
        value = defaultValue;
    }

    public SmartProperty() {
    }

    public final void setWeakValue(T newValue) {
        if (!weakUpdatesAllowed) {
            return;
        }

        if (!Objects.equals(value, newValue)) {
            T oldValue = value;
            this.value = newValue;

            onPropertyChanged(oldValue, newValue);
        }
    }

    public final void setStrongValue(T newValue) {
        try {
            if (!Objects.equals(value, newValue)) {
                T oldValue = value;
                this.value = newValue;

                onPropertyChanged(oldValue, newValue);
            }
        } finally {
            // Runs even when the value is unchanged or the hook throws. Example: weak 1 stores 1,
            // strong 2 stores 2, and a later weak 3 is dropped.
            weakUpdatesAllowed = false;
        }
    }

    protected void onPropertyChanged(T oldValue, T newValue) {

    }

    public final T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SmartProperty that = (SmartProperty) o;

        return Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
