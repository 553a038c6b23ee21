/*
 * Presents a read-only list whose elements are a projection of a source ObservableCollection. It
 * registers itself as an observer of the source and mirrors each source event by calling the
 * corresponding ObservableCollection method through super. Those calls bypass its own throwing
 * overrides but still notify its own observers, so projections can be chained. Every public
 * mutator throws UnsupportedOperationException, which means the contents change only through the
 * source.
 */
package com.ixvevio.core.observable;

import com.ixvevio.core.common.Func1;
import com.ixvevio.core.common.Predicate;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.ListUtil;

import java.util.Collection;
import java.util.List;

public final class ProjectionCollection<T, TSource> extends ObservableCollection<T> implements ICollectionObserver<TSource>
{
    private final Func1<TSource, T> projection;
    /**
     * Null means there is no source, and the list is then empty.
     */
    private ObservableCollection<TSource> sourceCollection;

    public ProjectionCollection(final Func1<TSource, T> projection)
    {
        Guard.notNull(projection, "projectionFunc");
        this.projection = projection;
    }

    public ProjectionCollection(final ObservableCollection<TSource> sourceCollection, final Func1<TSource, T> projection)
    {
        // Delegates first so that the projection is stored before setSourceCollection projects the
        // source items.
        this(projection);
        this.setSourceCollection(sourceCollection);
    }

    public final void setSourceCollection(ObservableCollection<TSource> sourceCollection)
    {
        // Setting the same instance again, including null to null, does nothing, so the list is
        // not rebuilt and the observer is not registered twice.
        if (this.sourceCollection == sourceCollection)
            return;

        if (this.sourceCollection != null)
        {
            this.sourceCollection.removeObserver(this);
            // Unsubscribes before clearing so that later events from the old source cannot reach
            // this list; the clear raises a Reset to this list's observers.
            super.clear();
        }

        this.sourceCollection = sourceCollection;

        if (sourceCollection != null)
        {
           // Projects the existing items first and subscribes afterwards, so later source events
           // apply to a list that is already aligned index for index with the source.
           super.addAll(ListUtil.select(sourceCollection, this.projection));
           this.sourceCollection.addObserver(this);
        }
    }

    public final ObservableCollection<TSource> getSourceCollection()
    {
        return this.sourceCollection;
    }

    /**
     * Every public mutator throws from here on; internal updates go through super instead.
     */
    @Override
    public void add(int location, T object)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean add(T object)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean addAll(int location, Collection<? extends T> collection)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean addAll(Collection<? extends T> collection)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public void clear()
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public T remove(int location)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean remove(Object object)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean removeAll(Collection<?> collection)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean retainAll(Collection<?> collection)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public T set(int location, T object)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean setAll(Collection<? extends T> collection)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public boolean setAll(List<? extends T> collection, Predicate<? super T> predicate)
    {
        throw new UnsupportedOperationException("This collection is read only");
    }

    @Override
    public void onCollectionChanged(final ObservableCollection<TSource> sender, final CollectionChangedEventArgs<TSource> e) throws Exception
    {
        // Each case repeats the source change at the same indexes, which keeps element i equal to
        // the projection of source element i.
        switch (e.getAction())
        {
            case Add:
            {
                final List<T> items = ListUtil.select(e.getNewItems(), projection);
                // For example, a source add of x at index 1 inserts projection(x) at index 1.
                super.addAll(e.getNewIndex(), items);
            }
            break;
            case Remove:
            {
                final int index =  e.getOldIndex();
                // The removed items of a source Remove are contiguous from oldIndex; for example,
                // a source removeRange(2,5) gives oldIndex 2 with three items, and this becomes
                // removeRange(2,5) here.
                super.removeRange(index, index + e.getOldItems().size());
            }
            break;
            // A source setAll that replaces exactly one item with one item takes the single-set
            // path, which gives the same result at index 0.
            case Replace:
            {
                // A source set replaces one item at oldIndex; a source setAll carries every old and
                // new item at index 0, so the whole projection is replaced.
                if (e.getOldItems().size() == 1 && e.getNewItems().size() == 1)
                    super.set(e.getOldIndex(), projection.func(e.getNewItems().get(0)));
                else
                    super.setAll(ListUtil.select(e.getNewItems(), projection));
            }
            break;
            case Reset:
                super.clear();
                break;
        }
    }
}
