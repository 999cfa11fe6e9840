/*
 * Click consumer for a back view: unless PatchProxy handles the call first, it reports a BACK
 * operation for the held view model through the fragment's trackOperation.
 */
package com.velbeno.gifshow.valmedex.feed;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.explore.reporter.OperationType;

public final class BackClickHandler<T extends ValmeDexHomeFeedViewModel> implements FenmeRexModel.Consumer<View> {
    public final ValmeDexHomeFeedFragment fragment;
    public final T item;

    public BackClickHandler(ValmeDexHomeFeedFragment valmeDexHomeFeedFragment, T item) {
        this.fragment = valmeDexHomeFeedFragment;
        this.item = item;
    }

    @Override
    public void accept(View view) {
        // applyVoidOneRefs returns true when the call was handled there, and then no operation is
        // tracked.
        if (!PatchProxy.applyVoidOneRefs(view, this, BackClickHandler.class, "1")) {
            this.fragment.trackOperation(this.item, OperationType.BACK);
        }
    }
}
