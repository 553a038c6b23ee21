/*
 * Exposes an Android Context; unused warnings are suppressed for the whole interface.
 */
package com.ixvevio.core.framework;

import android.content.Context;

@SuppressWarnings("unused")
public interface IContextProvider {
    Context getContext();
}
