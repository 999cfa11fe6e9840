/*
 * Listens for adapter data changes and starts a sync for each item in an affected range, tied to
 * the page fragment's lifecycle and the shared syncTarget. Every callback funnels into syncRange.
 * syncRange either converts each item through the optional mapper or uses the item directly when
 * it is already a SyncableItem.
 */
package app.pagelist;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mapping.Mapper;

import io.reactivex.functions.Consumer;

public class AdapterSyncObserver extends RecyclerView.AdapterDataObserver {
    public final page.BaseAdapter2 adapter;
    public final Mapper mapper;
    public final page.PageFragment fragment;
    /**
     * Passed unchanged to every startSyncWithFragment call; it is null when the presenter was
     * built with the no-argument constructor.
     */
    public final Consumer syncTarget;

    public AdapterSyncObserver(page.BaseAdapter2 adapter, Mapper mapper, page.PageFragment fragment, Consumer syncTarget) {
        this.adapter = adapter;
        this.mapper = mapper;
        this.fragment = fragment;
        this.syncTarget = syncTarget;
    }

    @Override
    public void f() {
        // Covers the whole list, from position 0 up to the adapter's current item count.
        syncRange(0, adapter.getItemCount());
    }

    @Override
    public void h(int start, int count) {
        syncRange(start, count);
    }

    @Override
    public void j(int start, int count) {
        syncRange(start, count);
    }

    public final void syncRange(int start, int count) {
        // Iterates over a copy of the adapter list rather than the live list.
        List list = new ArrayList(adapter.getList());
        // Clamps the range to the copy: start 3 with count 10 on a 5-item list visits indices 3
        // and 4, and a negative start begins at 0.
        int min = Math.min(start + count, list.size());
        int max = Math.max(0, start);

        for (int i = max; i < min; i++) {
            Object data = list.get(i);
            Mapper mapper2 = mapper;
            // A mapper's result is cast to SyncableItem without a check, so it must return one for
            // every item; without a mapper, items that are not SyncableItem are skipped.
            if (mapper2 != null) {
                ((syncable.SyncableItem) mapper2.apply(data))
                        .startSyncWithFragment(fragment.lifecycle(), syncTarget);
            } else if (data instanceof syncable.SyncableItem) {
                ((syncable.SyncableItem) data)
                        .startSyncWithFragment(fragment.lifecycle(), syncTarget);
            }
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);

        syncRange(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Only the destination range is synced; the source positions are not visited.
        syncRange(toPosition, itemCount);
    }
}
