/*
 * Player-status listener that, when the video player is created, hands the underlying media player
 * to the debug overlay so it can start monitoring. The owner's monitoring flag and debugInfoView
 * are read at that moment, not when the listener is built, and the media player is reached by
 * walking video view, cover player and media player, each of which may be missing.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.framework.player.HostKwaiPlayerDebugInfoView;
import com.kwai.robust.PatchProxy;
import com.kwai.video.wayne.player.main.IWaynePlayer;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import app.startup2.LogOptFlag;
import videoplayer.CoverVideoPlayer;

/**
 * Starts the player debug overlay once the player is created, but only while the component is
 * monitoring.
 */
public final class DebugInfoListener implements PostCoverVideoView.PlayerStatusListener {
    public final ValmeDexFeedDebugInfoComponent owner;

    public DebugInfoListener(ValmeDexFeedDebugInfoComponent valmeDexFeedDebugInfoComponent) {
        this.owner = valmeDexFeedDebugInfoComponent;
    }

    @Override // com.velbeno.gifshow.widget.PostCoverVideoView.PlayerStatusListener
    public void onPlayerCreated() {
        if (PatchProxy.applyVoid(this, DebugInfoListener.class, "1")) {
            return;
        }
        ValmeDexFeedDebugInfoComponent valmeDexFeedDebugInfoComponent = this.owner;
        if (valmeDexFeedDebugInfoComponent.monitoring) {
            HostKwaiPlayerDebugInfoView hostKwaiPlayerDebugInfoView = valmeDexFeedDebugInfoComponent.debugInfoView;
            if (hostKwaiPlayerDebugInfoView != null) {
                // A missing video view or cover player yields a null media player, and that null
                // is still passed to startMonitor.
                PostCoverVideoView playerView = valmeDexFeedDebugInfoComponent.getViewModel().getVideoView();
                CoverVideoPlayer playerHolder;
                IWaynePlayer iWaynePlayer;
                if (playerView != null && (playerHolder = playerView.getPlayer()) != null) {
                    iWaynePlayer = playerHolder.getMediaPlayer();
                } else {
                    iWaynePlayer = null;
                }
                hostKwaiPlayerDebugInfoView.startMonitor(iWaynePlayer);
            }
            if (LogOptFlag.logOptFlag != 0) {
                String tag = ValmeDexFeedDebugInfoComponent.TAG;
            }
        }
    }
}
