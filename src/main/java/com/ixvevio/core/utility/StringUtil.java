/*
 * Tells whether a string is null or has no characters.
 */
package com.ixvevio.core.utility;

public final class StringUtil {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
