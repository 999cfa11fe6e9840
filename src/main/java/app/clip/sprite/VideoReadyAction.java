/*
 * Starts playback if it is stopped, then reads the duration, width and height from the player. It
 * publishes the duration as a VideoBindCompleteAction and into the shared progress action, stores
 * the size on the view model, and mutes the player when muteOnStart is TRUE.
 */
package app.clip.sprite;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.wayne.player.main.IMediaPlayerApi;

import java.util.Objects;

import player.PlayerHolder;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

/**
 * 视频绑定完成后读取时长和尺寸，并按需静音
 */
public final class VideoReadyAction implements kotlin.jvm.functions.Function0 {

    public final /* synthetic */ VideoPreviewComponent component;

    public final /* synthetic */ VideoPreviewComponent.VideoPreviewViewModel viewModel;

    public VideoReadyAction(
            VideoPreviewComponent videoPreviewComponent,
            VideoPreviewComponent.VideoPreviewViewModel videoPreviewViewModel) {
        this.component = videoPreviewComponent;
        this.viewModel = videoPreviewViewModel;
    }

    @Override
    public final Object invoke() {
        // A PatchProxy result other than the sentinel is returned as is, skipping every step
        // below.
        Object apply = PatchProxy.applyTwoRefsWithListener(this.component, this.viewModel, null, CoverUrlObserver.class, "2");
        Unit result;
        if (apply != PatchProxyResult.class) {
            result = (Unit) apply;
        } else {
            Objects.requireNonNull(this.component);
            // The start step is its own PatchProxy point. Without a PatchProxy result, a stopped
            // view is played and SeekRunnable is posted to run 50 ms later.
            if (!PatchProxy.applyVoid(this.component, VideoPreviewComponent.class, "8") && !this.component.getVideoView().isPlaying()) {
                this.component.getVideoView().play();
                this.component.getVideoView().postDelayed(new SeekRunnable(this.component), 50L);
            }
            PlayerHolder playerHolder = this.component.getVideoView().getPlayerHolder();
            // Duration, width and height each default to 0 when the view has no player holder or
            // the holder has no media player.
            long duration = 0;

            if (playerHolder != null) {
                IMediaPlayerApi iMediaPlayerApi = playerHolder.getMediaPlayer();
                if (iMediaPlayerApi != null) {
                    duration = iMediaPlayerApi.getDuration();
                }
            }

            PlayerHolder playerHolder2 = this.component.getVideoView().getPlayerHolder();
            int videoWidth = 0;
            int i = 0;
            if (playerHolder2 != null) {
                IMediaPlayerApi iMediaPlayerApi2 = playerHolder2.getMediaPlayer();
                if (iMediaPlayerApi2 != null) {
                    i = iMediaPlayerApi2.getVideoWidth();
                }
            }

            PlayerHolder playerHolder3 = this.component.getVideoView().getPlayerHolder();
            if (playerHolder3 != null) {
                IMediaPlayerApi iMediaPlayerApi3 = playerHolder3.getMediaPlayer();
                if (iMediaPlayerApi3 != null) {
                    // videoWidth receives getVideoHeight, so the pair built below is (width from
                    // i, height from videoWidth).
                    videoWidth = iMediaPlayerApi3.getVideoHeight();
                }
            }

            ((VideoPreviewComponent.VideoPreviewViewModel) this.component.getViewModel()).dispatchIntent(new VideoPreviewComponent.VideoPreviewViewModel.PreviewAction.VideoBindCompleteAction(duration));
            // Keeps the shared progress action's duration equal to the bound one until a progress
            // update rewrites it.
            this.component.progress.setDuration(duration);
            this.viewModel.getVideoSize().setValue(new Pair<>(i, videoWidth));
            // areEqual with TRUE treats a null muteOnStart like false, so the player is muted only
            // when the flag is exactly TRUE.
            if (Intrinsics.areEqual(this.viewModel.getMuteOnStart().getValue(), Boolean.TRUE)) {
                PlayerHolder playerHolder4 = this.component.getVideoView().getPlayerHolder();
                if (playerHolder4 != null) {
                    IMediaPlayerApi iMediaPlayerApi4 = playerHolder4.getMediaPlayer();
                    if (iMediaPlayerApi4 != null) {
                        iMediaPlayerApi4.setPlayerMute(true);
                    }
                }
            }

            // Unit is the result the Function0 caller receives on the path without a PatchProxy
            // result.
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(CoverUrlObserver.class, "2");
        }
        return result;
    }
}
