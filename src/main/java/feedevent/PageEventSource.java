package feedevent;

import io.reactivex.Observable;

/**
 * The changes to a page's items that its presenters follow: an item updated or removed.
 */
public interface PageEventSource<T> {
    void notifyUpdated(T item);

    void notifyRemoved(T item);

    Observable<T> observeUpdated();

    Observable<T> observeRemoved();
}
