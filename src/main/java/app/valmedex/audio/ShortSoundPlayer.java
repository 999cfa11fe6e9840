package app.valmedex.audio;

import android.media.MediaPlayer;

import androidx.media3.exoplayer.ExoPlayer;

import app.context.AppContextHolder;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import h4.p_2;

import ji2.d_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zi2.l0_2;
import zi2.r1_2;

@r1_2("SMAP\nValmeDexShortSoundPlayer.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexShortSoundPlayer.kt\ncom/velbeno/gifshow/valmedex/common/util/players/ValmeDexShortSoundPlayer\n+ 2 CancellableContinuation.kt\nkotlinx/coroutines/CancellableContinuationKt\n*L\n1#1,97:1\n351#2,11:98\n*S KotlinDebug\n*F\n+ 1 ValmeDexShortSoundPlayer.kt\ncom/velbeno/gifshow/valmedex/common/util/players/ValmeDexShortSoundPlayer\n*L\n76#1:98,11\n*E\n")
public final class ShortSoundPlayer {

    @NotNull
    public static final ShortSoundPlayer INSTANCE = new ShortSoundPlayer();

    @Nullable
    public static ExoPlayer exoPlayer;

    @Nullable
    public static MediaPlayer mediaPlayer;

    /**
     * Stops then releases each player and clears its field; a player field that is already null is
     * skipped.
     */
    public final void stopAndRelease() {
        if (PatchProxy.applyVoid(this, ShortSoundPlayer.class, "3")) {
            return;
        }
        MediaPlayer mediaPlayer2 = mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.stop();
        }
        MediaPlayer mediaPlayer3 = mediaPlayer;
        if (mediaPlayer3 != null) {
            mediaPlayer3.release();
        }
        mediaPlayer = null;
        ExoPlayer exoPlayer2 = exoPlayer;
        if (exoPlayer2 != null) {
            exoPlayer2.stop();
        }
        ExoPlayer exoPlayer3 = exoPlayer;
        if (exoPlayer3 != null) {
            exoPlayer3.release();
        }
        exoPlayer = null;
    }

    public final void play(@NotNull String url) {
        if (PatchProxy.applyVoidOneRefs(url, this, ShortSoundPlayer.class, "1")) {
            return;
        }
        l0_2.p(url, "url");
        try {
            // Any earlier sound is stopped and its player released before a new one is built.
            stopAndRelease();
            if (!PatchProxy.applyVoid(this, ShortSoundPlayer.class, "5")) {
                ExoPlayer player = new ExoPlayer.c_2(AppContextHolder.getContext()).f();
                // This listener frees the player once playback ends.
                player.s0(new StopOnEndedListener());
                exoPlayer = player;
            }
            ExoPlayer exoPlayer2 = exoPlayer;
            if (exoPlayer2 != null) {
                exoPlayer2.V0(p_2.c(url));
            }
            ExoPlayer exoPlayer3 = exoPlayer;
            if (exoPlayer3 != null) {
                exoPlayer3.i();
            }
            ExoPlayer exoPlayer4 = exoPlayer;
            if (exoPlayer4 != null) {
                exoPlayer4.play();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Prepares the media at the given url and resumes with its duration, or 0 on error.
     */
    @Nullable
    public final Object awaitDuration(@NotNull String url, @NotNull d_2<? super Long> continuation) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(url, continuation, this, ShortSoundPlayer.class, "8");
        if (applyTwoRefs != PatchProxyResult.class) {
            return applyTwoRefs;
        }
        kotlinx.coroutines.e_2 cancellable = new kotlinx.coroutines.e_2(li2.b_2.e(continuation), 1);
        cancellable.k0();
        // Each call builds its own player apart from the shared one, so measuring a duration does
        // not touch playback.
        ExoPlayer player = new ExoPlayer.c_2(AppContextHolder.getContext()).f();
        l0_2.o(player, "build(...)");
        // The listener delivers the duration once ready, or 0 on error, and releases this player
        // in both cases.
        player.s0(new PlaybackEndListener(cancellable, player));
        player.V0(p_2.c(url));
        player.i();
        cancellable.o(new ReleaseOnCancel(player));
        Object result = cancellable.w();
        if (result == li2.c_2.l()) {
            mi2.h_2.c(continuation);
        }
        return result;
    }
}
