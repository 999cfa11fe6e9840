/*
 * Toggles the player view between paused and playing on click, and keeps the model's playing flag
 * in step. isStarted decides the direction: a started player is paused and the flag set false, and
 * otherwise playback starts and the flag is set true.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerToggleClickListener implements View.OnClickListener {
    public final ValmeDexPlayerComponent component;
    public final ValmeDexPlayerComponent.PlayerModel model;

    public PlayerToggleClickListener(ValmeDexPlayerComponent component, ValmeDexPlayerComponent.PlayerModel model) {
        this.component = component;
        this.model = model;
    }

    @Override
    public final void onClick(View it) {
        // A patch that handles the click leaves both the player and the flag unchanged.
        if (PatchProxy.applyVoidOneRefs(it, this, PlayerToggleClickListener.class, "1")) {
            return;
        }
        PostCoverVideoView playerView = this.component.mPlayerView;
        // mPlayerView is assigned in setupViews. If it is still null, the throw ends the click
        // before any playback call.
        if (playerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerView");
            playerView = null;
        }

        if (playerView.isStarted()) {
            playerView = this.component.mPlayerView;
            if (playerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayerView");
                playerView = null;
            }

            playerView.pausePlayback();
            this.model.setPlaying(false);
        } else {
            playerView = this.component.mPlayerView;
            if (playerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayerView");
                playerView = null;
            }

            playerView.startPlayback();
            this.model.setPlaying(true);
        }
    }
}
