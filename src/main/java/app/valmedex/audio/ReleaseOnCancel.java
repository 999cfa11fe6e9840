package app.valmedex.audio;

import androidx.media3.exoplayer.ExoPlayer;

import com.kwai.robust.PatchProxy;

import yi2.l_2;

import zh2.b2_2;

/**
 * Releases the player it was built with whenever invoked; the argument is ignored.
 */
public final class ReleaseOnCancel implements l_2<Throwable, b2_2> {
    public final ExoPlayer $player;

    public ReleaseOnCancel(ExoPlayer player) {
        this.$player = player;
    }

    @Override
    public b2_2 invoke(Throwable th) {
        if (!PatchProxy.applyVoidOneRefs(th, this, ReleaseOnCancel.class, "1")) {
            this.$player.release();
        }
        return b2_2.a;
    }
}
