/*
 * Observer of a seek ratio. It seeks the video view to ratio times the stored progress duration
 * and updates the displayed progress to the same position.
 */
package com.velbeno.gifshow.valmedex.create.audio.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class SeekObserver<T> implements Observer<T> {

    public SeekObserver(AudioTrackComponent player) {
        this.player = player;
    }

    @Override
    public void onChanged(Object value) {
        Float ratio = (Float) value;
        if (!PatchProxy.applyVoidOneRefs(ratio, this, SeekObserver.class, "1")) {
            // Example: ratio 0.25 with duration 20000 seeks to 5000. The long cast truncates
            // fractions, and a duration of 0 always gives 0.
            player.getVideoView().seekTo((long) (ratio.floatValue() * (float) player.progress.getDuration()), true);
            player.updateProgress((long) (ratio * (float) player.progress.getDuration()), player.progress.getDuration());
        }
    }

    public final AudioTrackComponent player;


}
