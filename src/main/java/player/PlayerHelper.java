/*
 * Tracks the state of one audio player and holds back play until the player is ready. start plays
 * at once only when the player is prepared; otherwise it sets startAfterSeek, which
 * PreparedListener clears and replays after it sets prepared. pause cancels such a pending start,
 * and release frees the player asynchronously and clears prepared and completed. Each nested
 * listener holds the helper and either writes its fields or logs under its tag.
 */
package player;

import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;
import com.kwai.video.wayne.player.main.IWaynePlayer;

import app.player2.PlayerLogger;

/**
 * Holds the player of one audio file shown on a detail page: its source, whether it is prepared
 * or completed, and a start asked for before it could run. The owner creates the player and adds
 * the listeners below to it.
 */
public final class PlayerHelper {

    /** Told of the play position and the duration, in ms. */
    public interface OnProgressListener {
        void onProgress(long position, long totalSize);
    }

    public final String tag = "ValmeDexAudioPlayer";
    public String filePath;
    public long startPosition;
    public boolean prepared;
    public boolean completed;
    /** A start asked for before the player was prepared; carried out once it is. */
    public boolean startAfterSeek;
    public IWaynePlayer mediaPlayer;
    public OnProgressListener onProgressChanged;

    public void start() {
        // Example: start before onPrepared only sets startAfterSeek; onPrepared then calls start
        // again, which now plays.
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        } else {
            startAfterSeek = true;
        }
    }

    public void pause() {
        // Cleared first, so a pause between start and onPrepared keeps the player from starting
        // once prepared.
        startAfterSeek = false;
        if (mediaPlayer != null && prepared) {
            mediaPlayer.pause();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.releaseAsync();
            // After this, start only records startAfterSeek. Release does not clear that flag, so
            // a pending start still runs when a new player wired to this helper is prepared.
            mediaPlayer = null;
        }
        prepared = false;
        completed = false;
    }

    public static final class CompletionListener implements IMediaPlayer.OnCompletionListener {
        public final PlayerHelper helper;

        public CompletionListener(PlayerHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onCompletion(IMediaPlayer mp) {
            helper.completed = true;
        }
    }

    public static final class PreparedListener implements IMediaPlayer.OnPreparedListener {
        public final PlayerHelper helper;

        public PreparedListener(PlayerHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onPrepared(IMediaPlayer mp) {
            helper.prepared = true;
            if (helper.startAfterSeek) {
                // The flag is cleared before start so that the call plays instead of setting it
                // again; if mediaPlayer is null by then, start sets it back to true.
                helper.startAfterSeek = false;
                helper.start();
            }
        }
    }

    public static final class ErrorListener implements IMediaPlayer.OnErrorListener {
        public final PlayerHelper helper;

        public ErrorListener(PlayerHelper helper) {
            this.helper = helper;
        }

        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            PlayerLogger.getInstance().error(helper.tag, "onError " + what + " " + extra);
            // Only logs what and extra under the helper's tag; the helper's flags stay unchanged.
            return false;
        }
    }

    public static final class InfoListener implements IMediaPlayer.OnInfoListener {
        public final PlayerHelper helper;

        public InfoListener(PlayerHelper helper) {
            this.helper = helper;
        }

        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            PlayerLogger.getInstance().info(helper.tag, "onInfo " + what + " " + extra);
            return false;
        }
    }

    public static final class ProgressChangeListener implements OnProgressChangeListener {
        public final PlayerHelper helper;

        public ProgressChangeListener(PlayerHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onVideoProgressChanged(Long position, Long duration) {
            OnProgressListener listener = helper.onProgressChanged;
            // The values arrive boxed and may be null; skipping them avoids the
            // NullPointerException that unboxing null into onProgress would throw.
            if (listener != null && position != null && duration != null) {
                listener.onProgress(position, duration);
            }
        }
    }
}
