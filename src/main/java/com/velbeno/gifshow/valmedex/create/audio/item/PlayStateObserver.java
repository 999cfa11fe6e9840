/*
 * Observer of a playing flag. It starts or pauses the video view and switches the cover image
 * resource, acting only when the requested state differs from the view's current state.
 */
package com.velbeno.gifshow.valmedex.create.audio.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class PlayStateObserver<T> implements Observer<T> {

    public PlayStateObserver(AudioTrackComponent player) {
        this.player = player;
    }

    @Override
    public void onChanged(Object value) {
        Boolean playing = (Boolean) value;
        if (!PatchProxy.applyVoidOneRefs(playing, this, PlayStateObserver.class, "1")) {
            // The isPlaying checks stop a repeated value from calling start or pause again. A null
            // value would throw when unboxed.
            if (playing && !this.player.getVideoView().isPlaying()) {
                this.player.getVideoView().start();
                this.player.getCoverView().setImageResource(2131232533);
            } else if (!playing && this.player.getVideoView().isPlaying()) {
                this.player.getVideoView().pause();
                this.player.getCoverView().setImageResource(2131232534);
            }

        }
    }

    public final AudioTrackComponent player;


}
