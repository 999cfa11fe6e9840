/*
 * Marks the owning VideoPlayer's playbackState as "ended" when the watched player reports state 4.
 * VideoPlayer attaches one of these to its second player in initialize.
 */
package app.player5;

import com.kwai.robust.PatchProxy;

import androidx.media3.common.Player;

public final class EndedStateListener implements Player.Listener {
    public final VideoPlayer owner;

    public EndedStateListener(VideoPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onPlaybackStateChanged(final int state) {
        if (PatchProxy.applyVoidInt(EndedStateListener.class, "1", this, state)) {
            return;
        }
        Player.Listener.super.onPlaybackStateChanged(state);
        // 4: playback ended
        if (state == 4) {
            this.owner.playbackState = "ended";
        }
    }
}
