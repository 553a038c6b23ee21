/*
 * Logging contract: info, warning and error calls each take a tag and a format string with
 * arguments, plus a call for reporting caught exceptions.
 */
package com.ixvevio.core.utility;

public interface IIxveVioDebugLoggerFacade {
    void logInfo(String tag, String stringFormat, Object... args);

    void logWarning(String tag, String stringFormat, Object... args);

    void logError(String tag, String stringFormat, Object... args);

    void handleException(String tag, Exception ex);
}
