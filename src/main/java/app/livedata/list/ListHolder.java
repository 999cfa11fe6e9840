/*
 * Adds a typed List reference to the same collection that BaseListHolder keeps as items, so edits
 * made through list are seen by items and getSize.
 */
package app.livedata.list;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public class ListHolder<T> extends BaseListHolder<T> {
    public int anchorIndex;
    @NotNull
    public List<T> list;

    public ListHolder(@NotNull List<T> list) {
        super(list);
        this.list = list;
        this.anchorIndex = -2;
    }

    // Bit 0 of the mask selects a new empty list.
    public ListHolder(List list, int n, DefaultConstructorMarker defaultConstructorMarker) {
        this((n & 0x1) != 0 ? new ArrayList() : list);
    }

    public ListHolder() {
        // Mask 1 means the null argument is discarded, and the holder starts with its own empty
        // ArrayList.
        this(null, 1, null);
    }

    @NotNull
    public final List<T> getList() {
        return this.list;
    }
}
