/*
 * Click handler that reports a finished action for a feed item: each click passes TRUE to the
 * holder's finishCallback, if one is set.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class ActionClickListener implements View.OnClickListener {
    public final FeedItemComponent.ItemState holder;

    public ActionClickListener(FeedItemComponent.ItemState itemState) {
        this.holder = itemState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ActionClickListener.class, "1")) {
            return;
        }
        // The callback is read at click time, so one set or cleared after construction still
        // counts; with none set the click does nothing.
        FenmeRexModel.Callback<Boolean> callback = this.holder.finishCallback;
        if (callback != null) {
            callback.onCallback(Boolean.TRUE);
        }
    }
}
