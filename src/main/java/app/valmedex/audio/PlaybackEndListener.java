/*
 * Player listener that completes ShortSoundPlayer.awaitDuration. It resumes the waiting coroutine
 * with the duration when the player becomes ready, or with 0 on a playback error. In both cases it
 * then releases the player, which serves only to learn the duration.
 */
package app.valmedex.audio;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

import com.kwai.robust.PatchProxy;

import androidx.media3.common.Player;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackEndListener implements Player.Listener {
    public final kotlinx.coroutines.CancellableContinuation<Long> $continuation;
    public final ExoPlayer $player;

    public PlaybackEndListener(kotlinx.coroutines.CancellableContinuation<? super Long> continuation, ExoPlayer player) {
        this.$continuation = (kotlinx.coroutines.CancellableContinuation<Long>) continuation;
        this.$player = player;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (PatchProxy.applyVoidOneRefs(error, this, PlaybackEndListener.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(error, "error");
        this.$continuation.resume(0L, NoOpErrorHandler.INSTANCE);
        this.$player.release();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (PatchProxy.applyVoidInt(PlaybackEndListener.class, "1", this, state)) {
            return;
        }
        // The duration is known once the player is ready
        if (state == 3) {
            this.$continuation.resume(this.$player.getDuration(), NoOpCompletion.INSTANCE);
            this.$player.release();
        }
    }
}
