/*
 * Ties playback of a PlayerComponent's video view to a lifecycle. Pause pauses it, resume starts
 * it only when the model's autoPlay flag is set, and destroy releases the player while keeping its
 * source. Each callback first lets PatchProxy handle the call and returns if it does, then rejects
 * a null owner. Every path reads component.playerView at call time, so the view must be set before
 * the lifecycle reaches these events.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.PostCoverVideoView;

public final class PlayerLifecycleObserver implements DefaultLifecycleObserver {
    public final PlayerComponent component;
    public final PlayerComponent.PlayerModel state;

    public PlayerLifecycleObserver(PlayerComponent playerC, PlayerComponent.PlayerModel playerModel) {
        this.component = playerC;
        this.state = playerModel;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (PatchProxy.applyVoidOneRefs(owner, this, PlayerLifecycleObserver.class, "3")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");
        // DefaultLifecycleObserver's default methods are empty, so these super calls add no
        // behavior.
        DefaultLifecycleObserver.super.onDestroy(owner);
        PostCoverVideoView playerView = this.component.playerView;
        if (playerView == null) {
            // Throws UninitializedPropertyAccessException while playerView is still null, so the
            // null assignment after it is never reached.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPlayerView");
            playerView = null;
        }
        playerView.releaseKeepingSource();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        if (PatchProxy.applyVoidOneRefs(owner, this, PlayerLifecycleObserver.class, "1")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        PostCoverVideoView playerView = this.component.playerView;
        if (playerView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPlayerView");
            playerView = null;
        }
        playerView.pausePlayback();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (PatchProxy.applyVoidOneRefs(owner, this, PlayerLifecycleObserver.class, "2")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        // autoPlay is read on every resume, so changing it on the model affects the next resume
        // without registering again.
        if (this.state.autoPlay) {
            PostCoverVideoView playerView = this.component.playerView;
            if (playerView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPlayerView");
                playerView = null;
            }
            playerView.startPlayback();
        }
    }
}
