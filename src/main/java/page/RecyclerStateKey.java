package page;

/**
 * The load states a list page shows over its items: loading, error, empty and no more pages.
 * Presenters find it by this class in the page's accessors.
 */
public interface RecyclerStateKey {
    void showLoading(boolean firstPage);

    void hideLoading();

    void showError(boolean firstPage, Throwable error);

    void showEmpty();

    void hideEmpty();

    void showNoMore();

    void hideNoMore();
}
