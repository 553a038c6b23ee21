/*
 * Checks through Robolectric's captured log how the shared debug logger writes to the Android log,
 * both with no facade and with the LogCat facade, and that creating a logged message records its
 * publishing. Both tests use the same singleton, so the method run after each test sets the facade
 * back to null, and neither test depends on the other's state.
 */
package com.ixvevio.core.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.ixvevio.core.utility.messaging.LoggedMessageBase;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggingTest {
    private static final class Refreshed extends LoggedMessageBase {
        Refreshed(Object sender) {
            super(sender);
        }
    }

    /**
     * Turns each entry into its priority number and text, for example Log.ERROR (6) gives "6 error
     * 3", so one list comparison checks both level and message.
     */
    private static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.type + " " + item.msg).collect(Collectors.toList());
    }

    @After
    public void removeFacade() {
        IxveVioDebugLogger.instance().setLoggerFacade(null);
    }

    @Test
    public void withoutAFacadeOnlyErrorsAndExceptionsReachTheLog() {
        final IxveVioDebugLogger logger = IxveVioDebugLogger.instance();
        // Cleared here too so the expectations hold even when this test runs first, before any
        // reset after a test.
        logger.setLoggerFacade(null);
        logger.writeLine("Chart", "info %d", 1);
        logger.logWarning("Chart", "warning %d", 2);
        logger.logError("Chart", "error %d", 3);
        logger.handleException(new IllegalStateException("failed"));

        // Only the error line is expected under "Chart": without a facade the info and warning
        // calls leave no entry.
        assertEquals(List.of(Log.ERROR + " error 3"), logged("Chart"));
        assertTrue(ShadowLog.getLogsForTag("Exception").get(0).throwable instanceof IllegalStateException);
    }

    @Test
    public void theLogCatFacadeLogsEachLevelAndMessagesTheirPublishing() {
        final IxveVioDebugLogger logger = IxveVioDebugLogger.instance();
        logger.setLoggerFacade(new LogCatLoggerFacade());
        logger.writeLine("Chart", "info %d", 1);
        logger.logWarning("Chart", "warning %d", 2);
        logger.logError("Chart", "error %d", 3);
        // Nothing is published explicitly; constructing the message alone is expected to produce
        // the "LoggedMessage" entry checked below.
        new Refreshed(this);

        assertEquals(List.of(Log.INFO + " info 1", Log.WARN + " warning 2", Log.ERROR + " error 3"), logged("Chart"));
        assertEquals(List.of(Log.INFO + " Publishing " + Refreshed.class.getName() + ", Sender = " + LoggingTest.class.getName()),
                logged("LoggedMessage"));
    }
}
