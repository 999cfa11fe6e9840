/*
 * Keeps an Android adapter's items in a public List, reports its size as the count and returns
 * items by position. The constructors start empty or from a list, an array or a collection, and
 * throw IllegalArgumentException on null despite the @NonNull marks.
 */
package app.adapter;

import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class BaseListAdapter<T>
extends BaseAdapter {
    public boolean dirty;
    public List<T> items = new ArrayList<T>();

    public BaseListAdapter() {
        this.items = new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    public BaseListAdapter(@NonNull List<T> list) {
        this.items = new ArrayList<T>();
        if (list != null) {
            // The given list is kept by reference, not copied, so the caller's later changes show
            // in the adapter.
            this.items = list;
            return;
        }
        throw new IllegalArgumentException("don't pass null in");
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions, such as -1 or size(), return null instead of throwing.
        if (position >= 0 && position < this.items.size()) {
            return this.items.get(position);
        }
        return null;
    }

    public BaseListAdapter(@NonNull T[] array) {
        this.items = new ArrayList<T>();
        if (array != null) {
            // Unlike the List constructor, this one and the Collection one copy into a fresh
            // ArrayList.
            this.items.addAll(Arrays.asList(array));
            return;
        }
        throw new IllegalArgumentException("don't pass null in");
    }

    public BaseListAdapter(@NonNull Collection<T> collection) {
        this.items = new ArrayList<T>();
        if (collection != null) {
            this.items.addAll(collection);
            return;
        }
        throw new IllegalArgumentException("don't pass null in");
    }
}
