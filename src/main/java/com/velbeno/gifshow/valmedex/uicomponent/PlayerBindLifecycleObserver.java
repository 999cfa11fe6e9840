/*
 * Ties a video view's playback to a lifecycle owner's events: it pauses on pause, restarts on
 * resume only when the model's playing flag is set, and releases the player while keeping its
 * source on destroy. The view is read from the component at each event rather than cached, so it
 * must be assigned before the first of these events arrives.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velbeno.gifshow.widget.PostCoverVideoView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lifecycle observer added by ValmeDexPlayerComponent.bindData. It releases the player on destroy,
 * pauses it on pause, and resumes it only if the user left it playing.
 */
public final class PlayerBindLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * Read on every event, so a view assigned to it after construction is still the one acted on.
     */
    public final ValmeDexPlayerComponent component;
    /**
     * Its playing flag is read at resume time, not copied here, so later changes to it decide
     * whether playback restarts.
     */
    public final ValmeDexPlayerComponent.PlayerModel data;

    public PlayerBindLifecycleObserver(ValmeDexPlayerComponent component, ValmeDexPlayerComponent.PlayerModel data) {
        this.component = component;
        this.data = data;
    }
    
    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }
    
    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onDestroy(owner);
        PostCoverVideoView postCoverVideoView = component.mPlayerView;
        if (postCoverVideoView == null) {
            // If the view was never assigned, this throws and the release below does not run.
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerView");
            postCoverVideoView = null;
        }
        postCoverVideoView.releaseKeepingSource();
    }
    
    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onPause(owner);
        PostCoverVideoView postCoverVideoView = component.mPlayerView;
        if (postCoverVideoView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerView");
            postCoverVideoView = null;
        }
        postCoverVideoView.pausePlayback();
    }
    
    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        // A user-paused video stays paused after returning, since the flag is false.
        if (data.playing) {
            PostCoverVideoView postCoverVideoView = component.mPlayerView;
            if (postCoverVideoView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayerView");
                postCoverVideoView = null;
            }
            postCoverVideoView.startPlayback();
        }
    }
    
    /**
     * Start, stop and create add no playback behavior.
     */
    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }
    
    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
