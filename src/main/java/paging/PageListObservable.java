package paging;

/**
 * Something whose loads can be heard through PageListObserver.
 */
public interface PageListObservable {
    void registerObserver(PageListObserver observer);

    void unregisterObserver(PageListObserver observer);
}
