/*
 * Fans list change events out to each registered ListUpdateListener, passing the current list with
 * a start index and an item count. The single-item insert and remove methods always report a count
 * of 1; the range methods pass the caller's count through unchanged.
 */
package list.change;

import app.groot.GrootIdProvider;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import model.listener.ListUpdateListener;

public final class ListChangeDispatcher<MODEL extends GrootIdProvider> {

    /**
     * Copy-on-write list, so listeners can be added or removed while a notification loop is
     * running; each loop walks a snapshot and does not see changes made during it.
     */
    public final List<ListUpdateListener<MODEL>> listeners = new CopyOnWriteArrayList<>();

    public void notifyItemInserted(@NonNull List<MODEL> list, int index) {
        for (ListUpdateListener<MODEL> listener : listeners) {
            listener.onItemsInserted(list, index, 1);
        }
    }

    public void notifyItemRemoved(@NonNull List<MODEL> list, int index) {
        for (ListUpdateListener<MODEL> listener : listeners) {
            listener.onItemsRemoved(list, index, 1);
        }
    }

    public void notifyItemMoved(@NonNull List<MODEL> list, int index, int count) {
        for (ListUpdateListener<MODEL> listener : listeners) {
            listener.onItemsRemoved(list, index, count);
        }
    }

    public void notifyItemRangeInserted(@NonNull List<MODEL> list, int startIndex, int count) {
        for (ListUpdateListener<MODEL> listener : listeners) {
            listener.onItemsInserted(list, startIndex, count);
        }
    }

    public void notifyItemRangeRemoved(@NonNull List<MODEL> list, int startIndex, int count) {
        for (ListUpdateListener<MODEL> listener : listeners) {
            listener.onItemsRemoved(list, startIndex, count);
        }
    }
}
