package player;

import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;
import com.kwai.video.wayne.player.main.IMediaPlayerApi;
import com.kwai.video.wayne.player.main.IWaynePlayer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the player a video view plays through. Views hand it out so callers can read position and
 * duration, seek, pause and resume without owning the player.
 */
public final class PlayerHolder {
    @NotNull
    private final IWaynePlayer waynePlayer;
    @Nullable
    private OnProgressChangeListener progressListener;

    public PlayerHolder(@NotNull IWaynePlayer waynePlayer) {
        this.waynePlayer = waynePlayer;
    }

    @NotNull
    public final IWaynePlayer getWaynePlayer() {
        return this.waynePlayer;
    }

    @NotNull
    public final IMediaPlayerApi getMediaPlayer() {
        return this.waynePlayer;
    }

    @NotNull
    public final IMediaPlayerApi getPlayerApi() {
        return this.waynePlayer;
    }

    public final boolean isPlaying() {
        return this.waynePlayer.isPlaying();
    }

    public final void pause() {
        this.waynePlayer.pause();
    }

    public final void resume() {
        this.waynePlayer.start();
    }

    public final void seekTo(long positionMs) {
        this.waynePlayer.seekTo(positionMs);
    }

    /** Replaces the progress listener set before, if any. */
    public final void setOnProgressChangeListener(@Nullable OnProgressChangeListener listener) {
        if (this.progressListener != null) {
            this.waynePlayer.removeOnProgressChangeListener(this.progressListener);
        }
        this.progressListener = listener;
        if (listener != null) {
            this.waynePlayer.addOnProgressChangeListener(listener);
        }
    }
}
