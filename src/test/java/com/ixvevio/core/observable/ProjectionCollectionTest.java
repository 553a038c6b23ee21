/*
 * Checks that a ProjectionCollection keeps a mapped copy of an observable source in step with each
 * change, refuses changes made to it directly, and follows a newly set source.
 */
package com.ixvevio.core.observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class ProjectionCollectionTest {

    @Test
    public void mirrorsItsSourceThroughTheProjection() {
        final ObservableCollection<Integer> source = new ObservableCollection<>(List.of(1, 2));
        final ProjectionCollection<String, Integer> projection = new ProjectionCollection<>(source, number -> "#" + number);
        assertEquals(List.of("#1", "#2"), projection);

        source.add(1, 5);
        // Integer.valueOf picks remove by value over remove by index, so [1, 5, 2] becomes [5, 2],
        // and the set below then gives [5, 7].
        source.remove(Integer.valueOf(1));
        source.set(1, 7);
        assertEquals(List.of("#5", "#7"), projection);

        source.setAll(List.of(3, 4, 6));
        assertEquals(List.of("#3", "#4", "#6"), projection);

        source.clear();
        assertTrue(projection.isEmpty());
    }

    @Test
    public void isReadOnlyAndFollowsANewSource() {
        final ObservableCollection<Integer> source = new ObservableCollection<>(List.of(1));
        final ProjectionCollection<String, Integer> projection = new ProjectionCollection<>(source, number -> "#" + number);
        assertThrows(UnsupportedOperationException.class, () -> projection.add("#2"));
        assertThrows(UnsupportedOperationException.class, () -> projection.remove(0));
        assertThrows(UnsupportedOperationException.class, () -> projection.set(0, "#2"));
        assertThrows(UnsupportedOperationException.class, projection::clear);

        // After the switch, changes to the old source no longer reach the projection, which now
        // mirrors [9].
        projection.setSourceCollection(new ObservableCollection<>(List.of(9)));
        source.add(3);
        assertEquals(List.of("#9"), projection);
    }
}
