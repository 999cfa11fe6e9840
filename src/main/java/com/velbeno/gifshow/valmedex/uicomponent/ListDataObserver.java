/*
 * Moves the image list's selection to each index the observed LiveData emits, through the list
 * adapter's selectItem.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class ListDataObserver<T> implements Observer<Integer> {
    public final ValmeDexHorizontalImageList list;

    public ListDataObserver(ValmeDexHorizontalImageList list) {
        this.list = list;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Integer num) {
        if (PatchProxy.applyVoidOneRefs(num, this, ListDataObserver.class, "1")) {
            return;
        }
        ValmeDexHorizontalImageList.ImageListAdapter horizontalImageAdapter = this.list.adapter;
        if (horizontalImageAdapter == null) {
            // Throws when the list's adapter field is still unassigned, so selection never reaches
            // a null adapter.
            Intrinsics.throwUninitializedPropertyAccessException("mDetailRecyclerViewAdapter");
            horizontalImageAdapter = null;
        }
        // A null index throws here before it is unboxed.
        Intrinsics.checkNotNull(num);
        horizontalImageAdapter.selectItem(num.intValue());
    }
}
