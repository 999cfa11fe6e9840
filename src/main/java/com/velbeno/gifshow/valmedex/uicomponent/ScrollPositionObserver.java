/*
 * Refreshes one row of the horizontal image list each time the observed index changes, ignoring
 * indexes outside the model's current image list.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollPositionObserver<T> implements Observer<Integer> {
    public final ValmeDexHorizontalImageList.ImageListModel itemsHolder;
    public final ValmeDexHorizontalImageList list;

    public ScrollPositionObserver(ValmeDexHorizontalImageList.ImageListModel itemsHolder, ValmeDexHorizontalImageList list) {
        this.itemsHolder = itemsHolder;
        this.list = list;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Integer num) {
        if (PatchProxy.applyVoidOneRefs(num, this, ScrollPositionObserver.class, "1")) {
            return;
        }
        // Unboxing here means a null value fails before the range check.
        int intValue = num.intValue();
        // Out-of-range indexes are dropped: with 3 images, -1 and 3 return early while 2 refreshes
        // the last row.
        if (intValue < 0 || intValue >= this.itemsHolder.getImages().size()) {
            return;
        }
        RecyclerView.Adapter adapter = this.list.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDetailRecyclerViewAdapter");
            adapter = null;
        }
        Intrinsics.checkNotNull(num);
        // notifyItemChanged rebinds only that position, not the whole list.
        adapter.notifyItemChanged(num.intValue());
    }
}
