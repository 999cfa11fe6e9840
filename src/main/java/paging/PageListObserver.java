package paging;

/**
 * Hears a PageList's loads: their start, finish or failure, and each change of its items.
 * firstPage is true for a reload, which replaces the items.
 */
public interface PageListObserver {
    default void onStartLoading(boolean firstPage, boolean fromCache) {
    }

    default void onFinishLoading(boolean firstPage, boolean fromCache) {
    }

    default void onError(boolean firstPage, Throwable error) {
    }

    default void onItemsChanged(boolean refreshed) {
    }
}
