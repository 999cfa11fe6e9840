/*
 * Keeps ZenreVelComponent's controls in step with the player. The play/pause icon follows the
 * playing state, and each progress report moves the seek bar and rewrites the elapsed/total time
 * text.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.player5.VideoPlayer;

public final class PlaybackListener implements VideoPlayer.PlayerListener {
    public final ZenreVelComponent component;

    public PlaybackListener(ZenreVelComponent zenreVelComponent) {
        this.component = zenreVelComponent;
    }

    @Override
    public void onPlayingChanged(boolean playing) {
        if (PatchProxy.applyVoidBoolean(PlaybackListener.class, "2", this, playing)) {
            return;
        }
        VideoPlayer.PlayerListener.super.onPlayingChanged(playing);
        if (playing) {
            this.component.getPlayPauseButton().setImageResource(2131232457);
        } else {
            this.component.getPlayPauseButton().setImageResource(2131232458);
        }
    }

    @Override
    public void onProgress(long position, long duration) {
        if (PatchProxy.applyVoidLongLong(PlaybackListener.class, "1", this, position, duration)) {
            return;
        }
        // Progress is a whole percentage of the duration: position 30000 of duration 120000 gives
        // 25. Duration must be nonzero, because long division by zero throws.
        this.component.getProgressBar().setProgress((int) ((position * 100) / duration));
        // The text joins both times through formatTime, so 65000 and 120000 render as 01:05/02:00.
        ZenreVelComponent zenreVelComponent = this.component;
        // Inlined time text getter of the component
        Object apply = PatchProxy.apply(zenreVelComponent, ZenreVelComponent.class, "4");
        (apply != PatchProxyResult.class ? (TextView) apply : (TextView) zenreVelComponent.timeText.getValue())
                .setText(this.component.formatTime(position) + "/" + this.component.formatTime(duration));
    }
    
    /**
     * Changes in video availability leave the controls untouched.
     */
    @Override
    public void onVideoAvailable(boolean available) {
    
    }
}
