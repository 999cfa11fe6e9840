package paging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * A list of MODEL items loaded page by page. A subclass says how to request a page; reload asks
 * for the first page and replaces the items, load asks for the next one and adds its items. Pages
 * that are Pageable give their items and whether more remain; a subclass may read other pages by
 * overriding getPageItems and pageHasMore. Observers hear each load on the main thread.
 */
public abstract class PageList<PAGE, MODEL> implements PageListObservable {
    private final List<PageListObserver> observers = new CopyOnWriteArrayList<>();
    private final List<MODEL> items = new ArrayList<>();
    private PAGE latestPage;
    private boolean hasMore = true;
    private Disposable request;

    /** The request for a page: the first one when firstPage is true, else the one after latestPage. */
    protected abstract Observable<PAGE> onCreateRequest(boolean firstPage);

    @SuppressWarnings("unchecked")
    protected List<MODEL> getPageItems(PAGE page) {
        return page instanceof Pageable ? ((Pageable<MODEL>) page).getItems() : null;
    }

    protected boolean pageHasMore(PAGE page) {
        return page instanceof Pageable && ((Pageable<?>) page).hasMore();
    }

    @Override
    public void registerObserver(PageListObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterObserver(PageListObserver observer) {
        observers.remove(observer);
    }

    /** Asks for the first page again; a load still running is dropped. */
    public void reload() {
        request(true);
    }

    /** Asks for the next page, unless one is loading or none remains. */
    public void load() {
        if (isLoading() || !hasMore) {
            return;
        }
        request(latestPage == null);
    }

    public boolean isLoading() {
        return request != null && !request.isDisposed();
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public List<MODEL> getItems() {
        return Collections.unmodifiableList(items);
    }

    /** The last page received, or null before the first arrives. */
    public PAGE getLatestPage() {
        return latestPage;
    }

    /** Drops a load still running; observers hear nothing more of it. */
    public void release() {
        if (request != null) {
            request.dispose();
            request = null;
        }
    }

    private void request(boolean firstPage) {
        release();
        for (PageListObserver observer : observers) {
            observer.onStartLoading(firstPage, false);
        }
        request = onCreateRequest(firstPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> onPage(firstPage, page), error -> onFailed(firstPage, error));
    }

    private void onPage(boolean firstPage, PAGE page) {
        request = null;
        if (firstPage) {
            items.clear();
        }
        List<MODEL> pageItems = getPageItems(page);
        if (pageItems != null) {
            items.addAll(pageItems);
        }
        latestPage = page;
        hasMore = pageHasMore(page);
        for (PageListObserver observer : observers) {
            observer.onItemsChanged(firstPage);
        }
        for (PageListObserver observer : observers) {
            observer.onFinishLoading(firstPage, false);
        }
    }

    private void onFailed(boolean firstPage, Throwable error) {
        request = null;
        for (PageListObserver observer : observers) {
            observer.onError(firstPage, error);
        }
    }
}
