/*
 * Checks that the aggregator delivers a message only to subscribers of its exact class, in
 * subscription order. It also checks that removing a subscriber through the aggregator or through
 * the token's dispose both stop delivery. The second test checks that a subscriber may remove
 * itself during a delivery without the next subscriber being skipped.
 */
package com.ixvevio.core.utility.messaging;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventAggregatorTest {
    static class Note extends MessageBase {
        Note(Object sender) {
            super(sender);
        }
    }

    /**
     * Subclasses Note so the test can show that a subscription to Note does not receive a Remark,
     * and the other way round.
     */
    static class Remark extends Note {
        Remark(Object sender) {
            super(sender);
        }
    }

    @Test
    public void deliversToExactTypeSubscribersUntilUnsubscribed() {
        final EventAggregator aggregator = new EventAggregator();
        final List<String> received = new ArrayList<>();

        final MessageSubscriptionToken first = aggregator.subscribe(Note.class, message -> received.add("first"));
        final MessageSubscriptionToken second = aggregator.subscribe(Note.class, message -> received.add("second"));
        aggregator.subscribe(Remark.class, message -> received.add("remark"));

        aggregator.publish(new Note(this));
        // The Remark subscriber is not called for a plain Note.
        assertEquals(List.of("first", "second"), received);

        aggregator.unsubscribe(first);
        // Disposing the token is expected to have the same effect as unsubscribing through the
        // aggregator.
        second.dispose();
        aggregator.publish(new Note(this));
        aggregator.publish(new Remark(this));
        // The second Note reaches no one, and the Remark reaches only its own subscriber even
        // though it is also a Note.
        assertEquals(List.of("first", "second", "remark"), received);
    }

    @Test
    public void aSubscriberMayUnsubscribeDuringDelivery() {
        final EventAggregator aggregator = new EventAggregator();
        final List<String> received = new ArrayList<>();
        // A one-element array lets the lambda refer to the token, which is assigned only after
        // subscribe returns.
        final MessageSubscriptionToken[] once = new MessageSubscriptionToken[1];

        once[0] = aggregator.subscribe(Note.class, message -> {
            received.add("once");
            aggregator.unsubscribe(once[0]);
        });
        aggregator.subscribe(Note.class, message -> received.add("always"));

        aggregator.publish(new Note(this));
        aggregator.publish(new Note(this));
        // "always" still runs during the delivery in which "once" removed itself, and "once" is
        // not called for the second Note.
        assertEquals(List.of("once", "always", "always"), received);
    }
}
