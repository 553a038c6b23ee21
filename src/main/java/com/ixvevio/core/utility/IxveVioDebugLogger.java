/*
 * Routes debug, warning and error messages plus exceptions through one shared logger to a
 * pluggable facade. Callers take the single instance from instance(), and setLoggerFacade installs
 * the facade that every later call uses. Until a facade is set, info and warning messages are
 * dropped, while errors and exceptions still reach Android's Log.e.
 */
package com.ixvevio.core.utility;

import android.util.Log;

public final class IxveVioDebugLogger {
    /**
     * Created eagerly. The constructor is private, so this is the only instance.
     */
    private static IxveVioDebugLogger sharedInstance = new IxveVioDebugLogger();

    public static IxveVioDebugLogger instance() {
        return sharedInstance;
    }

    private IIxveVioDebugLoggerFacade loggerFacade;

    private IxveVioDebugLogger() {

    }

    public void setLoggerFacade(IIxveVioDebugLoggerFacade loggingFacade) {
        // Writes to sharedInstance, which is the same object as this because no other instance can
        // exist.
        sharedInstance.loggerFacade = loggingFacade;
    }

    public void writeLine(String tag, String format, Object... args) {
        if (loggerFacade != null) {
            loggerFacade.logInfo(tag, format, args);
        }
    }

    public void logWarning(String tag, String format, Object... args) {
        if (loggerFacade != null) {
            loggerFacade.logWarning(tag, format, args);
        }
    }

    public void logError(String tag, String format, Object... args) {
        if (loggerFacade != null) {
            loggerFacade.logError(tag, format, args);
        } else {
            // Without a facade, the message is formatted here so errors are never lost. For
            // example, ("%d items", 3) becomes "3 items".
            String message = String.format(format, args);
            Log.e(tag, message);
        }
    }

    public void handleException(final Exception exception) {
        if (loggerFacade != null) {
            loggerFacade.handleException("Exception", exception);
        } else {
            Log.e("Exception", null, exception);
        }
    }
}
