/*
 * Writes each message to Android logcat at info, warning or error priority after formatting it
 * with String.format.
 */
package com.ixvevio.core.utility;

import android.util.Log;

public class LogCatLoggerFacade implements IIxveVioDebugLoggerFacade {
    public void logInfo(String tag, String stringFormat, Object... args) {
        // Formatting runs on every call, so specifiers that don't match the arguments throw here.
        Log.i(tag, String.format(stringFormat, args));
    }

    public void logWarning(String tag, String stringFormat, Object... args) {
        Log.w(tag, String.format(stringFormat, args));
    }

    public void logError(String tag, String stringFormat, Object... args) {
        Log.e(tag, String.format(stringFormat, args));
    }

    public void handleException(String tag, Exception ex) {
        // Passing the exception makes logcat print its stack trace after the message.
        Log.e(tag, ex.getMessage(), ex);
    }
}
