package player;

import com.velbeno.gifshow.widget.PostMaskVideoView;

import org.jetbrains.annotations.NotNull;

/**
 * Finishes a seek of a PostMaskVideoView: seeks once more to the latest position asked for, marks
 * the seek verified, lets the next seek through and tells the seek listener.
 */
public final class SeekRunnable implements Runnable {
    @NotNull
    private final PostMaskVideoView view;

    /** position is the seek being finished; a later one asked for meanwhile takes its place. */
    public SeekRunnable(@NotNull PostMaskVideoView view, long position) {
        this.view = view;
    }

    @Override
    public void run() {
        PlayerHolder holder = this.view.getPlayerHolder();
        long target = this.view.pendingSeekPosition;
        if (holder != null) {
            holder.seekTo(target);
        }
        this.view.seekVerified = true;
        this.view.canSeek = true;
        if (this.view.getSeekListener() != null) {
            this.view.getSeekListener().onSeekFinished(target);
        }
    }
}
