/*
 * Responds to a seek position for the cover video. For an active feed item it starts playback and
 * seeks to the given time. Unless the item is in full screen, it also makes the item and
 * right-column overlays visible again.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.PostCoverVideoView;

public final class CoverVideoObserver<T> implements Observer {
    public final ValmeDexFeedItemComponent presenter;

    public CoverVideoObserver(ValmeDexFeedItemComponent presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Object o) {
        Integer seekTime = (Integer) o;
        if (PatchProxy.applyVoidOneRefs(seekTime, this, CoverVideoObserver.class, "1")) return;
        // Inactive items ignore the update, so only the active item plays and seeks.
        if (!this.presenter.isActive()) return;
        PostCoverVideoView videoView = this.presenter.videoView;
        if (videoView != null) {
            videoView.play();
        }
        PostCoverVideoView videoView2 = this.presenter.videoView;
        if (videoView2 != null) {
            // Seeking comes after play. The Integer is unboxed here, so the observed value must
            // not be null.
            videoView2.seekTo(seekTime.intValue());
        }
        if (!((ValmeDexFeedItemComponent.ValmeDexFeedItemModel) this.presenter.getViewModel()).isFullScreen()) {
            this.presenter.feedItemState.setVisible(true);
            this.presenter.rightActionsState.setVisible(true);
        }
    }
}
