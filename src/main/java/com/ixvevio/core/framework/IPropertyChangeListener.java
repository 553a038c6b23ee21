/*
 * No-argument change callback fired by the NotifiableSmartProperty classes; it carries no values.
 */
package com.ixvevio.core.framework;

public interface IPropertyChangeListener {
    void onPropertyChanged();
}
