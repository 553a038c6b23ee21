/*
 * Checks the stopwatch on the plain JVM with real sleeps, so it asserts lower bounds rather than
 * exact times.
 */
package com.ixvevio.core.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StopwatchTest {

    @Test
    public void measuresFromTheFirstStartToTheStop() throws InterruptedException {
        final Stopwatch stopwatch = Stopwatch.startNew();
        Thread.sleep(30);
        // The test expects no elapsed time to be reported while the stopwatch is still running.
        assertEquals(0, stopwatch.getElapsedTime());

        // Calling start on a running stopwatch keeps the first start time, so both 30 ms sleeps
        // count, giving at least 60.
        stopwatch.start();
        Thread.sleep(30);
        stopwatch.stop();
        assertFalse(stopwatch.isRunning());
        assertTrue(stopwatch.getElapsedTime() >= 60);

        stopwatch.reset();
        assertEquals(0, stopwatch.getElapsedTime());
    }
}
