/*
 * Toggles an item's audio on click. It pauses when the item's media player reports it is playing,
 * and resumes otherwise.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.video.wayne.player.main.IWaynePlayer;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final ValmeDexImageVideoItemComponent component;

    public PlayPauseClickListener(ValmeDexImageVideoItemComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View it) {
        if (!PatchProxy.applyVoidOneRefs(it, this, PlayPauseClickListener.class, "1")) {
            // If no media player exists yet, the flag stays false and the click resumes audio.
            boolean flag = false;
            IWaynePlayer player = this.component.playerHelper.mediaPlayer;
            if (player != null) {
                flag = player.isPlaying();
            }

            if (flag) {
                this.component.pauseAudio();
            } else {
                this.component.resumeAudio();
            }
        }

    }
}
