/*
 * Carries the details of one change to an observable list: the kind of change, the old and new
 * start indexes, and the items removed and added. A single instance is meant to be filled, handed
 * to observers, and then reset by clear(), so the lists and indexes are only meaningful during a
 * notification. The action and index fields are package-private so that ObservableCollection can
 * write them directly, while the item lists are final and are returned live by their getters
 * rather than copied.
 */
package com.ixvevio.core.observable;

import com.ixvevio.core.framework.ICleanable;

import java.util.ArrayList;
import java.util.List;

public final class CollectionChangedEventArgs<E> implements ICleanable
{
    public enum Action {Add, Remove, Replace, Reset}

    /**
     * Holds null whenever no event is being dispatched, because clear() resets it.
     */
    Action action;
    int oldIndex;
    int newIndex;
    private final List<E> oldItems;
    private final List<E> newItems;

    public CollectionChangedEventArgs()
    {
        oldItems = new ArrayList<E>();
        newItems = new ArrayList<E>();
        // -1 means the event has no index on that side; for example, an Add event leaves oldIndex
        // at -1.
        oldIndex = -1;
        newIndex = -1;
    }

    public final List<E> getOldItems()
    {
        return oldItems;
    }

    public final List<E> getNewItems()
    {
        return newItems;
    }

    public final Action getAction()
    {
        return action;
    }

    public final int getOldIndex ()
    {
        return oldIndex;
    }

    public final int getNewIndex()
    {
        return newIndex;
    }

    @Override
    public void clear()
    {
        // The lists are emptied in place because they are final and the getters hand out these
        // same instances, so an observer that keeps a reference sees them empty after dispatch.
        this.oldItems.clear();
        this.newItems.clear();
        this.action = null;
        this.newIndex = -1;
        this.oldIndex = -1;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        CollectionChangedEventArgs that = (CollectionChangedEventArgs) o;

        //noinspection SimplifiableIfStatement
        if (oldIndex != that.oldIndex)
            return false;
        if (newIndex != that.newIndex)
            return false;
        if (!oldItems.equals(that.oldItems))
            return false;
        return newItems.equals(that.newItems) && action == that.action;
    }

    @Override
    public int hashCode()
    {
        // Combines the same five fields that equals compares, so equal event args always give
        // equal hash codes.
        int result = oldItems.hashCode();
        result = 31 * result + newItems.hashCode();
        result = 31 * result + (action != null ? action.hashCode() : 0);
        result = 31 * result + oldIndex;
        result = 31 * result + newIndex;
        return result;
    }

    @Override
    public String toString()
    {
        return "CollectionChangedEventArgs{" +
                "oldItems=" + oldItems +
                ", newItems=" + newItems +
                ", action=" + action +
                ", oldIndex=" + oldIndex +
                ", newIndex=" + newIndex +
                '}';
    }
}
