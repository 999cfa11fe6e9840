/*
 * Contract for a list's data source: load, clear, replace the data, register a change listener,
 * and release.
 */
package app.list;

import java.util.List;

public interface PagedDataSource<T> {
    void load();
    void clear();
    void addListener(nv0.DataChangeListener dataChangeListener);
    void release();
    void setData(List<T> list);
}
