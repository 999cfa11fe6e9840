/*
 * Turns a (start, end) pair into an A-B loop on the host's media player and sets soundClosed to
 * TRUE in the view model. This happens only when the range is non-empty and shorter than the
 * duration the player reports.
 */
package app.clip.sprite;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.kwai.video.wayne.player.main.IMediaPlayerApi;

import player.PlayerHolder;

import kotlin.Pair;

/**
 * 循环范围观察器
 */
public final class LoopRangeObserver<T> implements Observer {
    public final VideoPreviewComponent presenter;

    public final VideoPreviewComponent.VideoPreviewViewModel viewModel;

    public LoopRangeObserver(VideoPreviewComponent valmeDexVideoClipSpritePreview, VideoPreviewComponent.VideoPreviewViewModel videoPreviewViewModel) {
        this.presenter = valmeDexVideoClipSpritePreview;
        this.viewModel = videoPreviewViewModel;
    }

    @Override
    public final void onChanged(Object t) {
        Pair pair = (Pair) t;
        if (PatchProxy.applyVoidOneRefs(pair, this, LoopRangeObserver.class, "1")) {
            return;
        }
        long playerDuration = 0;
        // An end at or before start is ignored entirely.
        if (((Number) pair.getSecond()).longValue() > ((Number) pair.getFirst()).longValue()) {
            long duration = ((Number) pair.getSecond()).longValue() - ((Number) pair.getFirst()).longValue();
            PlayerHolder holder = this.presenter.getVideoView().getPlayerHolder();
            IMediaPlayerApi player = holder == null ? null : holder.getMediaPlayer();
            if (player != null) {
                playerDuration = player.getDuration();
            }
            // For example, (1000, 4000) on a player reporting 10000 gives 3000 < 10000, so the
            // loop is set. (0, 10000) gives 10000, which is not less, so nothing changes. With no
            // player, playerDuration stays 0 and no positive range passes.
            if (duration < playerDuration) {
                PlayerHolder holder2 = this.presenter.getVideoView().getPlayerHolder();
                IMediaPlayerApi player2 = holder2 == null ? null : holder2.getMediaPlayer();
                if (player2 != null) {
                    player2.setAbLoop(((Number) pair.getFirst()).longValue(), ((Number) pair.getSecond()).longValue(), -1, true);
                }
                // soundClosed is set once the duration check passes, even if the second player
                // lookup found nothing.
                this.viewModel.getSoundClosed().setValue(Boolean.TRUE);
            }
        }
    }
}
