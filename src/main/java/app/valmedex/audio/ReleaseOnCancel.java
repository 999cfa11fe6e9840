/*
 * Cancellation handler registered by ShortSoundPlayer.awaitDuration. When the waiting coroutine is
 * cancelled, it releases the probe player so the player is not left holding its resources.
 */
package app.valmedex.audio;

import androidx.media3.exoplayer.ExoPlayer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ReleaseOnCancel implements Function1<Throwable, Unit> {
    public final ExoPlayer $player;

    public ReleaseOnCancel(ExoPlayer player) {
        this.$player = player;
    }

    @Override
    public Unit invoke(Throwable th) {
        if (!PatchProxy.applyVoidOneRefs(th, this, ReleaseOnCancel.class, "1")) {
            this.$player.release();
        }
        return Unit.INSTANCE;
    }
}
