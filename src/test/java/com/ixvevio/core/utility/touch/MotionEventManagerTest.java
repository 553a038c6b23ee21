/*
 * Checks how the manager routes a touch from a surface to the receiver subscribed to it and to
 * receivers on other surfaces that share its motion event group. A surface records the dispatchers
 * the manager registers and replays an event to them. Each receiver logs its name and the master
 * and in-bounds flags it sees. The test then changes the handled and enabled state between
 * touches. It finally checks that unsubscribing either the receiver or the surface takes the
 * dispatcher off the surface.
 */
package com.ixvevio.core.utility.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.utility.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MotionEventManagerTest {
    /**
     * Event source backed by a 100 by 100 view; it keeps the dispatchers the manager registers so
     * the test can replay an event to them and check registration.
     */
    private static final class Surface implements IPublishMotionEvents, IHitTestable {
        private final List<IMotionEventDispatcher> dispatchers = new ArrayList<>();
        private final View view = new View(RuntimeEnvironment.getApplication());

        Surface() {
            // Laying the view out directly gives it bounds (0, 0, 100, 100) without attaching it
            // to a window.
            view.layout(0, 0, 100, 100);
        }

        void touch(MotionEvent event) {
            // Iterates over a copy so a dispatcher added or removed while the event is being
            // delivered cannot disturb the loop.
            for (IMotionEventDispatcher dispatcher : new ArrayList<>(dispatchers)) {
                dispatcher.onTouchEvent(event);
            }
        }

        @Override
        public void addMotionEventDispatcher(IMotionEventDispatcher dispatcher) {
            dispatchers.add(dispatcher);
        }

        @Override
        public void removeMotionEventDispatcher(IMotionEventDispatcher dispatcher) {
            dispatchers.remove(dispatcher);
        }

        @Override
        public boolean isPointWithinBounds(float x, float y) {
            return ViewUtil.isPointWithinBounds(view, x, y);
        }

        @Override
        public boolean isPointWithinBounds(float x, float y, IHitTestable relativeTo) {
            return ViewUtil.isPointWithinBounds(view, x, y, relativeTo);
        }

        @Override
        public boolean translatePoint(PointF point, IHitTestable relativeTo) {
            return ViewUtil.translatePoint(view, point, relativeTo);
        }

        @Override
        public boolean getBoundsRelativeTo(Rect bounds, IHitTestable relativeTo) {
            return ViewUtil.getBoundsRelativeTo(view, relativeTo, bounds);
        }

        @Override
        public boolean getBoundsRelativeTo(RectF bounds, IHitTestable relativeTo) {
            return ViewUtil.getBoundsRelativeTo(view, relativeTo, bounds);
        }

        @Override
        public View getView() {
            return view;
        }
    }

    /**
     * Receiver that logs each touch into a shared list. All instances report the same group,
     * "touch-test", which lets a touch on one surface reach receivers on other surfaces. The flags
     * let the test switch enabled, handling and handled-event behaviour between touches.
     */
    private static final class Modifier extends ReceiveMotionEventsBase implements IReceiveMotionEventGroup {
        private final String name;
        private final Surface surface;
        private final List<String> received;
        private boolean enabled = true;
        private boolean receivesHandledEvents;
        private boolean handles;

        Modifier(String name, Surface surface, List<String> received) {
            this.name = name;
            this.surface = surface;
            this.received = received;
        }

        @Override
        public boolean getIsEnabled() {
            return enabled;
        }

        @Override
        public void onTouch(ModifierTouchEventArgs args) {
            // Writes for example "quiet in bounds", so one list comparison captures who received
            // the event, in what order, and which flags were set.
            received.add(name + (args.isMaster ? " as master" : "") + (args.isInSourceBounds ? " in bounds" : ""));
            // OR-assigning means a receiver that does not handle the event never clears a handled
            // flag set by an earlier receiver.
            args.isHandled |= handles;
        }

        @Override
        public void onGenericMotion(ModifierTouchEventArgs args) {
        }

        @Override
        public boolean getReceiveHandledEvents() {
            return receivesHandledEvents;
        }

        @Override
        public String getMotionEventGroup() {
            return "touch-test";
        }

        /**
         * Converts through this receiver's own surface, whose view sits at the origin like the
         * others.
         */
        @Override
        public boolean getPointRelativeTo(PointF point, IHitTestable element) {
            return surface.translatePoint(point, element);
        }

        @Override
        public IHitTestable getEventsSource() {
            return surface;
        }
    }

    @Test
    public void routesATouchToItsReceiverAndTheRestOfItsGroup() {
        final MotionEventManager manager = new MotionEventManager();
        final List<String> received = new ArrayList<>();
        final Surface surface = new Surface();
        final Modifier master = new Modifier("master", surface, received);
        // quiet and eager get surfaces of their own that are never touched, so they can receive
        // the event only through group sharing.
        final Modifier quiet = new Modifier("quiet", new Surface(), received);
        final Modifier eager = new Modifier("eager", new Surface(), received);
        eager.receivesHandledEvents = true;
        manager.subscribe(surface, master);
        manager.subscribe(quiet.surface, quiet);
        manager.subscribe(eager.surface, eager);
        // A down event at (10, 10) falls inside every 100 by 100 surface, so every receiver
        // reports "in bounds".
        final MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);

        surface.touch(event);
        // master, subscribed to the touched surface, comes first as master, and the rest of the
        // group follows in subscription order.
        assertEquals(List.of("master as master in bounds", "quiet in bounds", "eager in bounds"), received);

        received.clear();
        master.handles = true;
        surface.touch(event);
        // Once master handles the event, quiet is skipped, while eager still receives it because
        // it asks for handled events.
        assertEquals(List.of("master as master in bounds", "eager in bounds"), received);

        received.clear();
        master.enabled = false;
        surface.touch(event);
        // A disabled master gets nothing, and the group members still receive the event.
        assertEquals(List.of("quiet in bounds", "eager in bounds"), received);

        manager.unsubscribe(master);
        // Unsubscribing master, the surface's only receiver, is expected to remove its dispatcher
        // from the surface.
        assertTrue(surface.dispatchers.isEmpty());
        manager.subscribe(surface, master);
        // Unsubscribing by surface is expected to remove the dispatcher in the same way.
        manager.unsubscribe(surface);
        assertTrue(surface.dispatchers.isEmpty());
    }
}
