/*
 * Wraps ArrayList so that every structural change is reported to registered observers after it has
 * been applied. Each mutator first calls the ArrayList operation through super. It then fills the
 * single shared eventArgs object, dispatches it through notifyObservers, and clears it in a
 * finally block, so observers must copy anything they want to keep beyond the callback. The
 * observer list is guarded by this object's monitor, but the element storage itself is not
 * synchronized. removeAll and retainAll go element by element through removeItem and removeAt, so
 * each removed element produces its own Remove event rather than one bulk event.
 */
package com.ixvevio.core.observable;

import com.ixvevio.core.common.Predicate;
import com.ixvevio.core.utility.ListUtil;
import com.ixvevio.core.utility.IxveVioDebugLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class ObservableCollection<E> extends ArrayList<E>
{
    private final ArrayList<ICollectionObserver<E>> observers = new ArrayList<ICollectionObserver<E>>();
    /**
     * Reused for every notification to avoid allocating per change; every writer clears it in
     * finally, even when an observer path throws.
     */
    private final CollectionChangedEventArgs<E> eventArgs = new CollectionChangedEventArgs<E>();

    public ObservableCollection(int capacity) {
        super(capacity);
    }

    public ObservableCollection() {
    }

    public ObservableCollection(Collection<? extends E> c) {
        super(c);
    }

    private void notifyAdd(E e, int index)
    {
        try
        {
            eventArgs.action = CollectionChangedEventArgs.Action.Add;
            eventArgs.newIndex = index;
            eventArgs.getNewItems().add(e);
            notifyObservers(eventArgs);
        }
        finally
        {
            eventArgs.clear();
        }
    }

    private void notifyAddRange(Collection<? extends E> c, int startIndex)
    {
        try
        {
            eventArgs.action = CollectionChangedEventArgs.Action.Add;
            eventArgs.newIndex = startIndex;
            eventArgs.getNewItems().addAll(c);
            notifyObservers(eventArgs);
        }
        finally
        {
            eventArgs.clear();
        }
    }

    private E removeAt(int index)
    {
        // Removes first so that observers see the list already without the item, while the event
        // still carries it in oldItems.
        E result = super.remove(index);

        try
        {
            eventArgs.action = CollectionChangedEventArgs.Action.Remove;
            eventArgs.oldIndex = index;
            eventArgs.getOldItems().add(result);
            notifyObservers(eventArgs);
        }
        finally
        {
            eventArgs.clear();
        }

        return result;
    }

    private boolean removeItem(Object o)
    {
        // Looks up the first element equal to o, so only that occurrence is removed.
        final int i = indexOf(o);

        if (i >= 0)
        {
            removeAt(i);
            return true;
        }

        return false;
    }

    private void notifyObservers (CollectionChangedEventArgs<E> eventArgs)
    {
        //noinspection unchecked
        final ICollectionObserver<E>[] observers;
        int length;

        // Copies the observers under the lock and calls them outside it, so a callback can add or
        // remove observers without changing the iteration.
        synchronized (this)
        {
            length = this.observers.size();
            observers = new ICollectionObserver[length];
            this.observers.toArray(observers);
        }

        for (int i = 0; i < length; i++)
        {
            try
            {
                observers[i].onCollectionChanged(this, eventArgs);
            }
            catch (Exception e)
            {
                // A failing observer is logged and the observers after it still receive the change.
                IxveVioDebugLogger.instance().handleException(e);
            }
        }
    }

    public void add(int location, E object)
    {
        super.add(location, object);
        notifyAdd(object, location);
    }

    public boolean add(E object)
    {
        // Captures the index before appending, so it is the new element's position; for example,
        // size 3 gives index 3.
        final int index = size();
        super.add(object);
        notifyAdd(object, index);
        return true;
    }

    public boolean addAll(int location, Collection<? extends E> collection)
    {
        final boolean result = super.addAll(location, collection);
        // An empty argument leaves the list unchanged, so no event is raised; newItems comes from
        // the argument in its iteration order.
        if (result) notifyAddRange(collection, location);
        return result;
    }

    public boolean addAll(Collection<? extends E> collection)
    {
        final int index = size();
        final boolean result = super.addAll(collection);
        if (result) notifyAddRange(collection, index);
        return result;
    }

    public E remove(int index)
    {
        return removeAt(index);
    }

    public boolean removeAll(Collection<?> collection)
    {
        //copy to hashSet
        final HashSet<Object> tmp = new HashSet<Object>(collection);

        boolean result = false;
        // Walks from the end, raising one Remove event per removed element, and reports true if
        // any element was removed.
        for (int i = size() -1; i >= 0; i--)
        {
            final Object e = get(i);
            if (tmp.contains(e)) result |= removeItem(e);
        }

        return result;
    }

    public boolean retainAll(Collection<?> collection)
    {
        //copy to hashSet
        final HashSet<Object> tmp = new HashSet<Object>(collection);

        boolean result = false;
        for (int i = size() -1; i >= 0; i--)
        {
            final Object e = get(i);
            // Removes every element not found in the argument; an empty argument therefore removes
            // all elements one event at a time.
            if (!tmp.contains(e)) result |= removeItem(e);
        }

        return result;
    }

    protected void removeRange(int fromIndex, int toIndex)
    {
        try
        {
            eventArgs.action = CollectionChangedEventArgs.Action.Remove;
            eventArgs.oldIndex = fromIndex;
            final List<E> oldItems = eventArgs.getOldItems();

            // Items are collected before super.removeRange because afterwards they are no longer
            // in the list; for example, (2,5) records the elements at 2, 3 and 4.
            for (int i = fromIndex; i < toIndex; i++)
            {
                oldItems.add(this.get(i));
            }

            super.removeRange(fromIndex, toIndex);
            notifyObservers(eventArgs);
        }
        finally
        {
            eventArgs.clear();
        }
    }

    public boolean remove(Object object)
    {
        final int index = indexOf(object);

        if (index >= 0)
        {
            removeAt(index);
            return true;
        }

        return false;
    }

    public E set(int index, E object)
    {
        final E result = super.set(index, object);

        try
        {
            // Only oldIndex is set, so a single-item Replace keeps newIndex at -1.
            eventArgs.action = CollectionChangedEventArgs.Action.Replace  ;
            eventArgs.oldIndex = index;
            eventArgs.getOldItems().add(result);
            eventArgs.getNewItems().add(object);
            notifyObservers(eventArgs);
        }
        finally
        {
            eventArgs.clear();
        }

        return result;
    }

    /**
     * Replaces all items in collection.
     */
    public boolean setAll(Collection<? extends E> collection)
    {
        boolean result;

        try
        {
            eventArgs.action = CollectionChangedEventArgs.Action.Replace;
            eventArgs.oldIndex = 0;
            eventArgs.getOldItems().addAll(this);
            super.clear();
            result = super.addAll(collection);
            eventArgs.getNewItems().addAll(this);
            eventArgs.newIndex = 0;
            notifyObservers(eventArgs);
        }
        finally
        {
            eventArgs.clear();
        }

        return result;
    }

    public boolean setAll(List<? extends E> collection, Predicate<? super E> predicate)
    {
        try
        {
            eventArgs.action = CollectionChangedEventArgs.Action.Replace;
            eventArgs.oldIndex = 0;
            eventArgs.getOldItems().addAll(this);
            super.clear();

            // Keeps the source order and adds only the elements that the predicate selects; this
            // overload always returns true.
            for (int i = 0, count = collection.size(); i < count; i++)
            {
                final E element = collection.get(i);
                if (predicate.select(element)) super.add(element);
            }

            eventArgs.getNewItems().addAll(this);
            eventArgs.newIndex = 0;
            notifyObservers(eventArgs);
        }
        finally
        {
            eventArgs.clear();
        }

        return true;
    }

    public void clear()
    {
        try
        {
            // A Reset event carries the removed items in oldItems and leaves both indexes at -1.
            eventArgs.action = CollectionChangedEventArgs.Action.Reset;
            eventArgs.getOldItems().addAll(this);
            super.clear();
            notifyObservers(eventArgs);
        }
        finally
        {
            eventArgs.clear();
        }
    }

    public final void addObserver(ICollectionObserver<E> observer)
    {
        // A null observer throws NullPointerException instead of being registered.
        if (observer != null)
        {
            synchronized (this)
            {
                ListUtil.safeAddExact(observers, observer);
            }
        }
        else
            throw new NullPointerException("observer == null");
    }

    /**
     * Synchronizes on the same monitor as addObserver and the snapshot in notifyObservers.
     */
    public final synchronized void removeObserver(ICollectionObserver<E> observer)
    {
        this.observers.remove(observer);
    }
}
