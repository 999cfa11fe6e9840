/*
 * Listener that ShortSoundPlayer.play attaches to its shared ExoPlayer. When playback ends, it
 * stops, releases and clears ShortSoundPlayer.exoPlayer, which is the ExoPlayer half of
 * stopAndRelease, and leaves mediaPlayer untouched.
 */
package app.valmedex.audio;

import androidx.media3.exoplayer.ExoPlayer;

import com.kwai.robust.PatchProxy;

import androidx.media3.common.Player;

public final class StopOnEndedListener implements Player.Listener {
    @Override
    public void onPlaybackStateChanged(int state) {
        if (PatchProxy.applyVoidInt(StopOnEndedListener.class, "1", this, state)) {
            return;
        }
        Player.Listener.super.onPlaybackStateChanged(state);
        // Playback ended: release the shared player
        if (state == 4) {
            ShortSoundPlayer player = ShortSoundPlayer.INSTANCE;
            if (!PatchProxy.applyVoid(player, ShortSoundPlayer.class, "6")) {
                ExoPlayer exoPlayer = ShortSoundPlayer.exoPlayer;
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }
                ExoPlayer exoPlayer2 = ShortSoundPlayer.exoPlayer;
                if (exoPlayer2 != null) {
                    exoPlayer2.release();
                }
                ShortSoundPlayer.exoPlayer = null;
            }
        }
    }
}
