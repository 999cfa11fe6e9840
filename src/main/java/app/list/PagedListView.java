package app.list;

/**
 * Each list item is turned into a PrefetchItem through convert.
 */
public interface PagedListView<T> {
    @g0.a_2
    PagedDataSource<T> getDataSource();
    int getCurrentPosition();
    /**
     * Returns 0 unless an implementation overrides it.
     */
    default int getHeaderCount() {
        return 0;
    }
    app.prefetch.PrefetchItem convert(T t);
}
