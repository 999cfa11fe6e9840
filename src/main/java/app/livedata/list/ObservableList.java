/*
 * Wraps a ListHolder in MediatorLiveData and edits the held list in place. Before notifying, it
 * records on the holder what changed: the update type, the index and any removed item. refresh
 * then sets the same holder again, so observers are notified and can read that record. Reads such
 * as get and getSize return null or 0 instead of throwing when no holder is set. add can hold back
 * notification while batching is true, counting pending inserts instead. LiveData requires
 * setValue to be called on the main thread.
 */
package app.livedata.list;

import androidx.lifecycle.MediatorLiveData;

import com.velbeno.gifshow.base.livedata.UpdateType;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ObservableList<T> extends MediatorLiveData<ListHolder<T>> {
    @NotNull
    public static final Companion companion = new Companion(null);
    public boolean batching;
    public int pendingCount;
    public int pendingIndex;

    public ObservableList() {
        this(new ListHolder<T>(null, 1, null));
    }

    public ObservableList(@NotNull ListHolder<T> listHolder) {
        super();
        // -1 means no batched insert has been recorded yet.
        this.pendingIndex = -1;
        // The initial contents are marked as a full change, so the first observer treats the whole
        // list as new.
        listHolder.setUpdateType(UpdateType.CHANGE_ALL);
        this.setValue(listHolder);
    }

    @Nullable
    public final List<T> getList() {
        final ListHolder listHolder = this.getValue();
        List<T> list;
        if (listHolder != null) {
            list = listHolder.getList();
        } else {
            list = null;
        }
        return list;
    }

    public final int getSize() {
        final ListHolder listHolder = this.getValue();
        int n;
        if (listHolder != null) {
            n = listHolder.getSize();
        } else {
            n = 0;
        }
        return n;
    }

    public final void refresh() {
        // LiveData notifies observers on every setValue even when the value is the same object,
        // and that is what makes in-place edits visible.
        this.setValue(this.getValue());
    }

    public final void replaceAll(@NotNull List<? extends T> list) {
        final ListHolder listHolder = this.getValue();
        if (listHolder != null) {
            // The elements are copied into the existing list rather than replacing the reference,
            // so list and items keep pointing at one collection.
            listHolder.list.clear();
            listHolder.list.addAll(list);
            listHolder.setLastIndex(-2);
            listHolder.setUpdateType(UpdateType.CHANGE_ALL);
        }
        // Runs even when no holder is set, in which case null is set again.
        this.refresh();
    }

    @Nullable
    public final T get(final int n) {
        final ListHolder listHolder = this.getValue();
        final Object none = null;
        Object item;
        if (listHolder != null) {
            final List<Object> list = listHolder.getList();
            Object source;
            if (list != null) {
                // An index outside the range gives null instead of throwing. For example, with 3
                // items n = 3 or n = -1 gives null, and n = 2 gives the last item. A stored null
                // element also comes back as null.
                final boolean inRange = n >= 0 && n <= list.size() - 1;
                if (inRange == true) {
                    source = list;
                }
                else {
                    source = null;
                }
            }
            else {
                source = null;
            }
            if (source != null) {
                item = list.get(n);
            }
            else {
                item = null;
            }
        }
        else {
            item = none;
        }
        return (T)item;
    }

    public final boolean remove(final T t) {
        final ListHolder listHolder = this.getValue();
        int indexOf;
        if (listHolder != null) {
            final List<T> list = listHolder.getList();
            if (list != null) {
                // indexOf compares with equals and returns the first match, so when there are
                // duplicates only the earliest occurrence is removed.
                indexOf = list.indexOf(t);
            } else {
                indexOf = -1;
            }
        } else {
            indexOf = -1;
        }
        if (indexOf == -1) {
            return false;
        }
        return this.removeAt(indexOf);
    }

    public final boolean removeAt(final int n) {
        final ListHolder listHolder = this.getValue();
        Object removed = null;
        if (listHolder != null) {
            final ListHolder holder = listHolder;
            // No range check comes first, so an index outside 0..size-1 makes List.remove throw
            // IndexOutOfBoundsException.
            holder.lastItem = (T) holder.list.remove(n);
            listHolder.setLastIndex(n);
            listHolder.setUpdateType(UpdateType.REMOVE_AT);
            removed = listHolder.getLastItem();
        }
        // Success is judged by the removed element being non-null. Removing a null element
        // therefore updates the holder but skips refresh and returns false.
        if (removed != null) {
            this.refresh();
        }
        return removed != null;
    }

    public final void add(final T t, final int n) {
        final ListHolder listHolder = this.getValue();
        if (listHolder != null) {
            // List.add accepts n from 0 to size inclusive; n equal to size appends at the end.
            listHolder.list.add(n, t);
            listHolder.setLastIndex(n);
            listHolder.insertCount = 1;
            listHolder.setUpdateType(UpdateType.ADD);
        }
        // While batching, only the pending change is recorded instead of notifying observers.
        if (!this.batching) {
            this.refresh();
        }
        else {
            ++this.pendingCount;
            // Only the first batched index is kept. For example, adds at 5 and then 2 while
            // batching leave pendingIndex 5 and pendingCount 2.
            if (this.pendingIndex < 0) {
                this.pendingIndex = n;
            }
        }
    }

    public final void set(final int n, final T t) {
        final ListHolder listHolder = this.getValue();
        if (listHolder != null) {
            Object target = listHolder;
            // The nested checks come down to 0 <= n < size. An out-of-range set is ignored without
            // notifying observers.
            if (n >= 0) {
                final int lower = n;
                if (lower >= 0) {
                    final int upper = n;
                    if (upper < listHolder.getSize()) {
                        target = listHolder;
                    }
                    else {
                        target = null;
                    }
                }
                else {
                    target = null;
                }
            }
            else {
                target = null;
            }
            if (target != null) {
                listHolder.list.set(n, t);
                listHolder.setLastIndex(n);
                listHolder.setUpdateType(UpdateType.CHANGE);
                this.refresh();
            }
        }
    }

    /**
     * Has no members, and both constructors do nothing.
     */
    public static final class Companion
    {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
