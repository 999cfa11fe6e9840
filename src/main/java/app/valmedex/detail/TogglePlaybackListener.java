/*
 * Click callback that toggles playback of the owner's video view and keeps the play button and the
 * work's user-pause flag in step. When the player reports playing, it pauses, shows ivPlayBtn and
 * sets userPause true. Otherwise it resumes a loaded source, or with none loaded sets the source
 * from the work item and starts play, then hides the button and clears userPause. mVideoView and
 * ivPlayBtn are read from the owner at click time, and the callback throws if either is unset.
 */
package app.valmedex.detail;

import android.view.View;
import android.widget.ImageView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.widget.OmniRvVideoView;

import player.PlayerHolder;

import valmedex.model.VideoResource;

import app.insets.NavigationBarHelper;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class TogglePlaybackListener implements kotlin.jvm.functions.Function1 {
    public final OmniItemComponent owner;

    public TogglePlaybackListener(OmniItemComponent owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        OmniItemComponent owner = this.owner;
        View view = (View) obj;
        // Receives the owner's button only when it is set; on the throw path showView and hideView
        // are never reached.
        ImageView playButton = null;
        // Any result other than PatchProxyResult.class is returned as Unit, skipping the toggle
        // and onMethodExit for key "13".
        Object result = PatchProxy.applyTwoRefsWithListener(owner, view, null, OmniItemComponent.class, "13");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(view, "it");
            OmniRvVideoView videoView = owner.mVideoView;
            if (videoView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
                videoView = null;
            }
            PlayerHolder player = videoView.player;
            // The branch follows PlayerHolder.isPlaying(), not the view's playing field. A null
            // player counts as not playing and takes the resume or start branch.
            if (player != null && player.isPlaying()) {
                // Pause the running video and show the play button
                OmniRvVideoView videoView2 = owner.mVideoView;
                if (videoView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
                    videoView2 = null;
                }
                // The view pauses only when it has a player and its own playing flag is set. If
                // that flag is already false, pause() is not called, but the button is still shown
                // and userPause is still set.
                if (videoView2.hasPlayer() && videoView2.playing) {
                    videoView2.playWhenReady = false;
                    PlayerHolder player2 = videoView2.player;
                    if (player2 != null) {
                        player2.pause();
                    }
                    videoView2.playing = false;
                }
                NavigationBarHelper navigationBarHelper = NavigationBarHelper.INSTANCE;
                ImageView button = owner.ivPlayBtn;
                if (button == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivPlayBtn");
                } else {
                    playButton = button;
                }
                navigationBarHelper.showView(playButton);
                ValmeDexWorkItem workItem = owner.workItem;
                if (workItem != null) {
                    workItem.setUserPause(true);
                }
            } else {
                OmniRvVideoView videoView2 = owner.mVideoView;
                if (videoView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
                    videoView2 = null;
                }
                // hasSource separates a video that is already loaded, which is resumed, from a
                // first play, which needs a source.
                if (videoView2.hasSource()) {
                    // Resume the loaded video
                    OmniRvVideoView videoView3 = owner.mVideoView;
                    if (videoView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
                        videoView3 = null;
                    }
                    // Resumes only when a player exists and the view is not marked playing.
                    // playing turns true only when player is non-null, so hasPlayer with a null
                    // player leaves it false.
                    if (videoView3.hasPlayer() && !videoView3.playing) {
                        videoView3.playWhenReady = true;
                        PlayerHolder player2 = videoView3.player;
                        if (player2 != null) {
                            player2.resume();
                            videoView3.playing = true;
                        }
                    }
                } else {
                    // Nothing loaded yet: set the source of the work and start playing
                    OmniRvVideoView videoView3 = owner.mVideoView;
                    if (videoView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
                        videoView3 = null;
                    }
                    ValmeDexWorkItem workItem = owner.workItem;
                    // A missing work item, manifest or resource URL falls back to an empty string,
                    // so setSource always gets two non-null strings. For example, a work with a
                    // manifest but no resource gives (manifest, "").
                    String url = "";
                    String manifest;
                    if (workItem == null || (manifest = workItem.manifestContent()) == null) {
                        manifest = "";
                    }
                    ValmeDexWorkItem workItem2 = owner.workItem;
                    if (workItem2 != null) {
                        VideoResource resource = workItem2.getResource();
                        if (resource != null) {
                            String resourceUrl = resource.getUrl();
                            if (resourceUrl != null) {
                                url = resourceUrl;
                            }
                        }
                    }
                    videoView3.setSource(manifest, url);
                    OmniRvVideoView videoView4 = owner.mVideoView;
                    if (videoView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
                        videoView4 = null;
                    }
                    // startPlay follows setSource on the same view, so play starts from the source
                    // just set.
                    videoView4.startPlay();
                }
                NavigationBarHelper navigationBarHelper = NavigationBarHelper.INSTANCE;
                ImageView button = owner.ivPlayBtn;
                if (button == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivPlayBtn");
                } else {
                    playButton = button;
                }
                // The button is hidden in both the resume and first-play cases, even when resume
                // did nothing because the view was already marked playing.
                navigationBarHelper.hideView(playButton);
                ValmeDexWorkItem workItem = owner.workItem;
                if (workItem != null) {
                    workItem.setUserPause(false);
                }
            }
            // Returned on both branches once the toggle has run.
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(OmniItemComponent.class, "13");
        }
        return unit;
    }
}
