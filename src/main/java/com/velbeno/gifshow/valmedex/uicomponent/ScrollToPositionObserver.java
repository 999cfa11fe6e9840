/*
 * Writes each observed scroll position into the list model's current position as a primitive int.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import valmedex.base.viewpage2.ReferListModel;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToPositionObserver<T> implements Observer {
    public final ReferListModel<ValmeDexImageVideoViewPage2.ItemModel> viewModel;

    public ScrollToPositionObserver(ReferListModel<ValmeDexImageVideoViewPage2.ItemModel> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Object position) {
        Integer it = (Integer) position;
        // The patch hook receives the boxed Integer, null included, before the null check below
        // runs.
        if (!PatchProxy.applyVoidOneRefs(it, this, ScrollToPositionObserver.class, "1")) {
            ValmeDexRecycleViewModel recycleViewModel = this.viewModel;
            // A null position fails here with NullPointerException and never reaches
            // the current position.
            Intrinsics.checkNotNull(it);
            // Unboxing means the model receives a plain int. An observed 3 sets the current
            // position to 3.
            recycleViewModel.getCurrentPosition().setValue(it.intValue());
        }

    }
}
