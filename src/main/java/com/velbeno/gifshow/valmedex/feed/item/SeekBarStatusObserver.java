/*
 * Reacts to seek bar status changes on an active feed item. While the user drags, it hides the
 * item and right-column overlays and passes false to the model's play state callback. Any other
 * status passes true, and inactive items ignore the change.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class SeekBarStatusObserver<T> implements Observer {
    public final ValmeDexFeedItemComponent presenter;

    public SeekBarStatusObserver(ValmeDexFeedItemComponent presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Object o) {
        SeekBarStatusType status = (SeekBarStatusType) o;
        if (PatchProxy.applyVoidOneRefs(status, this, SeekBarStatusObserver.class, "1")) return;
        if (!this.presenter.isActive()) return;
        // Hide the overlays while the user drags the seek bar
        if (status == SeekBarStatusType.DRAGGING) {
            this.presenter.feedItemState.setVisible(false);
            this.presenter.rightActionsState.setVisible(false);
            FenmeRexModel.Consumer<Boolean> cb = ((ValmeDexFeedItemComponent.ValmeDexFeedItemModel) this.presenter.getFeedItemModel()).getPlayStateCallback();
            // Each branch calls the play state callback only when one is set.
            if (cb != null) cb.accept2(Boolean.FALSE);
        } else {
            FenmeRexModel.Consumer<Boolean> cb = ((ValmeDexFeedItemComponent.ValmeDexFeedItemModel) this.presenter.getFeedItemModel()).getPlayStateCallback();
            // This branch does not make the overlays visible again; it only tells the play state
            // callback true.
            if (cb != null) cb.accept2(Boolean.TRUE);
        }
    }
}
