/*
 * Schedules work on the Android main thread through one Handler bound to the main Looper. Work can
 * be posted, posted after a delay, or run at once when the caller is already on that thread. The
 * nested Runnables each wrap a small View update so they can be handed to these methods, and
 * keeping a reference to one lets cancel withdraw it before it runs.
 */
package com.ixvevio.core.utility;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class Dispatcher {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void postOnUiThread(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Runs synchronously when the caller is already on the main thread. In that case the work
     * finishes before this method returns, whereas postOnUiThread runs it later, after the
     * messages already queued.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (isUiThread()) {
            runnable.run();
        } else {
            postOnUiThread(runnable);
        }
    }

    public static void postDelayedOnUiThread(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    /**
     * Handler.removeCallbacks matches the same Runnable instance, so the caller must pass the
     * object it posted. Pending delayed posts are removed too, but a run that has already started
     * is not stopped.
     */
    public static void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    public static boolean isUiThread() {
        Thread thread = Thread.currentThread();
        // The main Looper's thread is the UI thread, so comparing against it tells whether the
        // caller may touch views directly.
        Thread mainThread = handler.getLooper().getThread();

        return thread.equals(mainThread);
    }

    public final static class VisibleRunnable implements Runnable {
        private final View view;

        public VisibleRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            this.view.setVisibility(View.VISIBLE);
            this.view.requestLayout();
        }
    }

    public final static class InvisibleRunnable implements Runnable {
        private final View view;

        public InvisibleRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            this.view.setVisibility(View.INVISIBLE);
        }
    }

    public final static class InvalidateRunnable implements Runnable {
        private final View view;

        public InvalidateRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            this.view.requestLayout();
            this.view.invalidate();
        }
    }

    public final static class RequestLayoutRunnable implements Runnable {
        private final View view;

        public RequestLayoutRunnable(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            this.view.requestLayout();
        }
    }
}
