/*
 * Read access to items by position: a count, a lookup by index, and the reverse lookup from item
 * to index.
 */
package datasource;

public interface ItemSource<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
