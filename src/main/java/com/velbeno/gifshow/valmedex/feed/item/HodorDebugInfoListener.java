/*
 * The owner's monitoring flag and hodorDebugView are read each time a player is created, not
 * captured when the listener is built, so a change to monitoring affects the next player created.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.framework.player.HostKwaiPlayerHodorDebugView;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import app.startup2.LogOptFlag;

/**
 * Starts the Hodor debug timer when the player is created, but only while monitoring is on.
 */
public final class HodorDebugInfoListener implements PostCoverVideoView.PlayerStatusListener {
    /**
     * Owner component whose monitoring flag and Hodor debug view this listener reads; it is held
     * for the listener's whole lifetime.
     */
    public final ValmeDexFeedHodorDebugInfoComponent owner;

    public HodorDebugInfoListener(ValmeDexFeedHodorDebugInfoComponent valmeDexFeedHodorDebugInfoComponent) {
        this.owner = valmeDexFeedHodorDebugInfoComponent;
    }

    @Override // com.velbeno.gifshow.widget.PostCoverVideoView.PlayerStatusListener
    public void onPlayerCreated() {
        if (PatchProxy.applyVoid(this, HodorDebugInfoListener.class, "1")) {
            return;
        }
        ValmeDexFeedHodorDebugInfoComponent valmeDexFeedHodorDebugInfoComponent = this.owner;
        // With monitoring off, creating the player starts nothing.
        if (valmeDexFeedHodorDebugInfoComponent.monitoring) {
            HostKwaiPlayerHodorDebugView hostKwaiPlayerHodorDebugView = valmeDexFeedHodorDebugInfoComponent.hodorDebugView;
            // A monitoring owner whose debug view is null skips the timer without error.
            if (hostKwaiPlayerHodorDebugView != null) {
                hostKwaiPlayerHodorDebugView.startHodorTimer();
            }
            if (LogOptFlag.logOptFlag != 0) {
                String tag = ValmeDexFeedHodorDebugInfoComponent.TAG;
            }
        }
    }
}
