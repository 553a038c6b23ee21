/*
 * Drives four parts of the library end to end and prints each result: a native-backed int vector,
 * a string projection that follows an observable source, a message published through an event
 * aggregator, and a touch event passed to a modifier subscribed through a motion event manager.
 * The nested classes supply the message type, a surface that keeps the dispatchers it is given,
 * and a modifier that reports each touch and sets its handled flag.
 */
package com.ixvevio.core.example;

import android.view.MotionEvent;

import com.ixvevio.core.cpp.IntVector;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.observable.ProjectionCollection;
import com.ixvevio.core.utility.NativeLibraryHelper;
import com.ixvevio.core.utility.messaging.EventAggregator;
import com.ixvevio.core.utility.messaging.MessageBase;
import com.ixvevio.core.utility.touch.IMotionEventDispatcher;
import com.ixvevio.core.utility.touch.IPublishMotionEvents;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;
import com.ixvevio.core.utility.touch.MotionEventManager;
import com.ixvevio.core.utility.touch.ReceiveMotionEventsBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Uses the library as a caller would and prints what each step gives back. Run it with
 * {@code mvn -B -q test -Dtest=Example}; it asserts nothing and is left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Carries one string; the aggregator's subscribers pick it out by its class.
     */
    static final class Greeting extends MessageBase {
        final String text;

        Greeting(Object sender, String text) {
            super(sender);
            this.text = text;
        }
    }

    static final class Surface implements IPublishMotionEvents {
        /**
         * Holds each dispatcher handed to the surface, so run can feed an event to one directly.
         */
        final List<IMotionEventDispatcher> dispatchers = new ArrayList<>();

        @Override
        public void addMotionEventDispatcher(IMotionEventDispatcher dispatcher) {
            dispatchers.add(dispatcher);
        }

        @Override
        public void removeMotionEventDispatcher(IMotionEventDispatcher dispatcher) {
            dispatchers.remove(dispatcher);
        }
    }

    static final class PanModifier extends ReceiveMotionEventsBase {
        @Override
        public boolean getIsEnabled() {
            return true;
        }

        @Override
        public void onTouch(ModifierTouchEventArgs args) {
            System.out.println("Touch routed to " + getName() + " at (" + args.e.getX() + ", " + args.e.getY() + "), master: " + args.isMaster);
            args.isHandled = true;
        }

        @Override
        public void onGenericMotion(ModifierTouchEventArgs args) {
        }

        @Override
        public boolean getReceiveHandledEvents() {
            // Returns false, so this modifier asks not to receive events that are already marked
            // handled.
            return false;
        }
    }

    @Test
    public void run() {
        NativeLibraryHelper.tryLoadCoreLibrary();
        final IntVector vector = new IntVector(new int[]{3, 1, 4});
        vector.add(1);
        // The list is now [5, 3, 1, 4, 1]: add appends, and add with an index inserts.
        vector.add(0, 5);
        System.out.println("IntVector: " + vector + ", size " + vector.size() + ", copy " + new IntVector(vector));

        final ObservableCollection<Integer> source = new ObservableCollection<>(List.of(1, 2, 3));
        final ProjectionCollection<String, Integer> labels = new ProjectionCollection<>(source, number -> "point " + number);
        source.add(4);
        // With an int argument this removes index 0, so the source becomes [2, 3, 4] and the
        // labels follow it.
        source.remove(0);
        System.out.println("Projection of " + source + ": " + labels);

        final EventAggregator aggregator = new EventAggregator();
        aggregator.subscribe(Greeting.class, message -> System.out.println("Message received: " + message.text));
        aggregator.publish(new Greeting(this, "hello from the event aggregator"));

        final MotionEventManager manager = new MotionEventManager();
        final Surface surface = new Surface();
        // The get(0) below needs this call to have handed the surface a dispatcher.
        manager.subscribe(surface, new PanModifier());
        // A down action at x 10, y 20, with both times and the meta state at zero.
        final MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0);
        System.out.println("Touch handled: " + surface.dispatchers.get(0).onTouchEvent(event));
    }
}
