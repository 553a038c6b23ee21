/*
 * Checks how a SmartProperty ranks its two kinds of set, and that the notifying and observing
 * variants report a change only when the value actually changes. The observing cases share one
 * list, so each expected list repeats what the earlier properties added.
 */
package com.ixvevio.core.framework;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SmartPropertyTest {

    @Test
    public void aWeakSetIsIgnoredAfterAStrongSet() {
        final SmartProperty<String> property = new SmartProperty<>("default");
        property.setWeakValue("weak");
        assertEquals("weak", property.getValue());

        property.setStrongValue("strong");
        property.setWeakValue("weak again");
        assertEquals("strong", property.getValue());
    }

    @Test
    public void listenersHearOfEachChangeOnce() {
        // An array so the lambda can change a counter it captures.
        final int[] invalidations = {0};
        final NotifiableSmartPropertyInteger notifiable = new NotifiableSmartPropertyInteger(
                new InvalidatableElementCallback(() -> invalidations[0]++), 1);
        notifiable.setStrongValue(2);
        // Setting the same value again does not invalidate a second time.
        notifiable.setStrongValue(2);
        assertEquals(1, invalidations[0]);

        final List<Object> changes = new ArrayList<>();
        final ObservableSmartProperty<String> observable = new ObservableSmartProperty<>((oldValue, newValue) -> {
            changes.add(oldValue);
            changes.add(newValue);
        }, "a");
        observable.setWeakValue("b");
        // Repeating b raises no second callback, so only the pair a, b is recorded.
        observable.setWeakValue("b");
        assertEquals(List.of("a", "b"), changes);

        // No initial value is given, so the first old value reported is 0.0.
        final ObservableSmartPropertyDouble observableDouble = new ObservableSmartPropertyDouble((oldValue, newValue) -> {
            changes.add(oldValue);
            changes.add(newValue);
        });
        observableDouble.setStrongValue(1.5);
        observableDouble.setStrongValue(1.5);
        assertEquals(List.of("a", "b", 0.0, 1.5), changes);

        final ObservableSmartPropertyFloat observableFloat = new ObservableSmartPropertyFloat((oldValue, newValue) -> {
            changes.add(oldValue);
            changes.add(newValue);
        }, 0.5f);
        observableFloat.setStrongValue(2f);
        assertEquals(List.of("a", "b", 0.0, 1.5, 0.5f, 2f), changes);
    }
}
