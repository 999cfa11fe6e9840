/*
 * Declares adding one item and replacing all items with a collection.
 */
package app.adapter;

import java.util.Collection;

public interface ItemCollection<T> {
    public void add(T item);

    public void replaceAll(Collection<T> items);
}
