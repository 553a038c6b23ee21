/*
 * Callback contract notified with a collection and its change details.
 */
package com.ixvevio.core.observable;

public interface ICollectionObserver<T> {

    /**
     * Implementations may throw any checked exception.
     */
    void onCollectionChanged(ObservableCollection<T> collection, CollectionChangedEventArgs<T> args) throws Exception;

}
