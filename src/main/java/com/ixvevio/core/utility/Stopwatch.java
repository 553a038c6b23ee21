/*
 * Measures one wall-clock interval in milliseconds between start and stop.
 */
package com.ixvevio.core.utility;

public final class Stopwatch {
    public static Stopwatch startNew() {
        Stopwatch result = new Stopwatch();
        result.start();
        return result;
    }

    private long startTime = 0;
    private long elapsedTime = 0;
    private boolean running = false;

    public void start() {
        if (!running) {
            // A start call while the watch is already running is ignored, so the original start
            // time is kept.
            startTime = System.currentTimeMillis();
            running = true;
        }
    }

    public void stop() {
        if (running) {
            long endTime = System.currentTimeMillis();
            // Replaces the stored value rather than adding to it. A start at 1000 and a stop at
            // 1250 gives 250, even if earlier intervals were measured.
            elapsedTime = endTime - startTime;
            running = false;
        }
    }

    public void reset() {
        startTime = elapsedTime = 0;
        running = false;
    }

    public long getElapsedTime() {
        // While the watch is running, this returns the previous interval, or 0 if there was none.
        return elapsedTime;
    }

    public boolean isRunning() {
        return running;
    }
}
