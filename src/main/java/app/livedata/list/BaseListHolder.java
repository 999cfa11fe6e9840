/*
 * Holds a collection together with a record of its latest change: the update type, the affected
 * index, the removed item and the insert count, which observers read after a notification.
 */
package app.livedata.list;

import com.velbeno.gifshow.base.livedata.UpdateType;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaseListHolder<E> {
    public int insertCount;
    @NotNull
    public Collection<E> items;
    public int lastIndex;
    @Nullable
    public E lastItem;
    @Nullable
    public UpdateType updateType;

    public BaseListHolder(@NotNull Collection<E> collection) {
        this.items = collection;
        // The value -2 means no single index applies, and ObservableList.replaceAll resets the
        // index to it after a full replacement.
        this.lastIndex = -2;
    }

    public final int getLastIndex() {
        return this.lastIndex;
    }

    @Nullable
    public final E getLastItem() {
        return this.lastItem;
    }

    @Nullable
    public final UpdateType getUpdateType() {
        return this.updateType;
    }

    public int getSize() {
        return this.items.size();
    }

    public final void setLastIndex(int n) {
        this.lastIndex = n;
    }

    public final void setUpdateType(@Nullable UpdateType updateType) {
        this.updateType = updateType;
    }
}
