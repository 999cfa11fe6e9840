/*
 * Singleton for short sounds with two separate uses. play keeps one shared ExoPlayer in a static
 * field, releasing any previous player first so that only one such sound plays at a time;
 * StopOnEndedListener clears that field when the sound ends. awaitDuration builds its own
 * ExoPlayer, prepares the media without playing it, and suspends until PlaybackEndListener reports
 * the duration or ReleaseOnCancel releases the player on cancellation. stopAndRelease tears down
 * whatever the static fields hold.
 */
package app.valmedex.audio;

import android.media.MediaPlayer;

import androidx.media3.exoplayer.ExoPlayer;

import app.context.AppContextHolder;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import androidx.media3.common.MediaItem;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexShortSoundPlayer.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexShortSoundPlayer.kt\ncom/velbeno/gifshow/valmedex/common/util/players/ValmeDexShortSoundPlayer\n+ 2 CancellableContinuation.kt\nkotlinx/coroutines/CancellableContinuationKt\n*L\n1#1,97:1\n351#2,11:98\n*S KotlinDebug\n*F\n+ 1 ValmeDexShortSoundPlayer.kt\ncom/velbeno/gifshow/valmedex/common/util/players/ValmeDexShortSoundPlayer\n*L\n76#1:98,11\n*E\n")
public final class ShortSoundPlayer {

    @NotNull
    public static final ShortSoundPlayer INSTANCE = new ShortSoundPlayer();

    /**
     * Player used by play and cleared by stopAndRelease or StopOnEndedListener; it is null when no
     * sound from play is active.
     */
    @Nullable
    public static ExoPlayer exoPlayer;

    /**
     * Stopped, released and cleared by stopAndRelease together with exoPlayer.
     */
    @Nullable
    public static MediaPlayer mediaPlayer;

    /**
     * Stops and then releases each player that is set, and nulls both fields so a later play
     * builds a fresh player. With both fields null it does nothing.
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
        Intrinsics.checkNotNullParameter(url, "url");
        try {
            // Tearing down the previous player first means a new call cuts off a sound that is
            // still playing.
            stopAndRelease();
            // If PatchProxy claims this step, no player is built here. The field was just cleared,
            // so the null checks below then skip setup entirely.
            if (!PatchProxy.applyVoid(this, ShortSoundPlayer.class, "5")) {
                ExoPlayer player = new ExoPlayer.Builder(AppContextHolder.getContext()).build();
                // This listener releases the shared player when playback reaches its end.
                player.addListener(new StopOnEndedListener());
                exoPlayer = player;
            }
            ExoPlayer exoPlayer2 = exoPlayer;
            if (exoPlayer2 != null) {
                exoPlayer2.setMediaItem(MediaItem.fromUri(url));
            }
            ExoPlayer exoPlayer3 = exoPlayer;
            if (exoPlayer3 != null) {
                exoPlayer3.prepare();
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
    public final Object awaitDuration(@NotNull String url, @NotNull Continuation<? super Long> continuation) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(url, continuation, this, ShortSoundPlayer.class, "8");
        if (applyTwoRefs != PatchProxyResult.class) {
            return applyTwoRefs;
        }
        // Wrapping the caller's continuation in a cancellable one lets PlaybackEndListener resume
        // it and lets cancellation run ReleaseOnCancel.
        kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        ExoPlayer player = new ExoPlayer.Builder(AppContextHolder.getContext()).build();
        Intrinsics.checkNotNullExpressionValue(player, "build(...)");
        // The listener both resumes the continuation and releases the player, so this player is
        // never stored in a field.
        player.addListener(new PlaybackEndListener(cancellable, player));
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        // If the caller is cancelled, the player is released instead of waiting for a player
        // callback.
        cancellable.invokeOnCancellation(new ReleaseOnCancel(player));
        // getResult returns the duration at once if the listener has already resumed. Otherwise it
        // returns the suspension marker, which tells the caller to wait for the later resume.
        Object result = cancellable.getResult();
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
