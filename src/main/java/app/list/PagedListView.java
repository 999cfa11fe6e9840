/*
 * Contract for a paged list view that exposes its data source, current position and header count,
 * and converts items to prefetch entries.
 */
package app.list;

public interface PagedListView<T> {
    @androidx.annotation.NonNull
    PagedDataSource<T> getDataSource();
    int getCurrentPosition();
    default int getHeaderCount() {
        return 0;
    }
    app.prefetch.PrefetchItem convert(T t);
}
