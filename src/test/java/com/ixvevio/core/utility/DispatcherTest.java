/*
 * Checks when Dispatcher runs work on the main looper: at once, at the next idle, after a delay,
 * or not at all once cancelled. Also checks that its visibility runnables set a view's visibility.
 */
package com.ixvevio.core.utility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {

    @Test
    public void runsWorkOnTheUiThreadWhenItsTimeComes() {
        final List<String> ran = new ArrayList<>();
        Dispatcher.runOnUiThread(() -> ran.add("at once"));
        Dispatcher.postOnUiThread(() -> ran.add("posted"));
        Dispatcher.postDelayedOnUiThread(() -> ran.add("delayed"), 100);
        final Runnable cancelled = () -> ran.add("cancelled");
        Dispatcher.postDelayedOnUiThread(cancelled, 100);
        Dispatcher.cancel(cancelled);
        // Only the immediate action has run; the posted work waits for the looper.
        assertEquals(List.of("at once"), ran);

        // Idling runs the posted work but not the work delayed by 100 milliseconds.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("at once", "posted"), ran);

        // Advancing the clock 100 milliseconds runs the delayed action, while the cancelled one
        // stays removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of("at once", "posted", "delayed"), ran);
    }

    @Test
    public void visibilityRunnablesShowAndHideTheirView() {
        final View view = new View(RuntimeEnvironment.getApplication());
        new Dispatcher.InvisibleRunnable(view).run();
        assertEquals(View.INVISIBLE, view.getVisibility());
        new Dispatcher.VisibleRunnable(view).run();
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
