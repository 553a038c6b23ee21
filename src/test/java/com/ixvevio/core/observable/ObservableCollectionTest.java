/*
 * Records the change arguments raised by each mutation of an ObservableCollection and checks them
 * in order, then checks that one failing observer does not stop the observers after it.
 */
package com.ixvevio.core.observable;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObservableCollectionTest {

    @Test
    public void raisesAChangeForEachMutation() {
        final ObservableCollection<String> items = new ObservableCollection<>();
        final List<String> events = new ArrayList<>();
        // Each entry reads action, old index/new index, then old items->new items, with -1 where
        // no index is given.
        items.addObserver((collection, args) -> events.add(args.getAction() + " " + args.getOldIndex() + "/"
                + args.getNewIndex() + " " + args.getOldItems() + "->" + args.getNewItems()));

        items.add("a");
        items.add(0, "b");
        items.addAll(List.of("c", "d"));
        // The list is [b, a, c, d], so a is removed from index 1.
        items.remove("a");
        // Clearing a sub-list raises a single Remove for [b, c] at index 0, leaving [d].
        items.subList(0, 2).clear();
        items.set(0, "e");
        items.setAll(List.of("f", "g"));
        // The filter drops i, so only [h, j] replace [f, g].
        items.setAll(List.of("h", "i", "j"), item -> !item.equals("i"));
        items.clear();

        assertEquals(List.of(
                "Add -1/0 []->[a]",
                "Add -1/0 []->[b]",
                "Add -1/2 []->[c, d]",
                "Remove 1/-1 [a]->[]",
                "Remove 0/-1 [b, c]->[]",
                "Replace 0/-1 [d]->[e]",
                "Replace 0/0 [e]->[f, g]",
                "Replace 0/0 [f, g]->[h, j]",
                "Reset -1/-1 [h, j]->[]"), events);
    }

    @Test
    public void anObserverThatThrowsDoesNotStopDeliveryToTheObserversAfterIt() {
        final ObservableCollection<String> items = new ObservableCollection<>();
        final List<String> delivered = new ArrayList<>();
        items.addObserver((collection, args) -> delivered.add("before"));
        items.addObserver((collection, args) -> {
            throw new IllegalStateException("observer failed");
        });
        items.addObserver((collection, args) -> delivered.add("after"));

        items.add("x");
        assertEquals(List.of("before", "after"), delivered);
        assertEquals(List.of("x"), items);
    }
}
