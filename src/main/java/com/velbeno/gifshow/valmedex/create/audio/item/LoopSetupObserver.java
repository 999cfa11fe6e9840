/*
 * Observer of a start/end pair. When the pair spans a positive length shorter than the player's
 * current duration, it resets the time label to 00:00 over that length, sets playing to false, and
 * sets an A-B loop over the pair on the media player.
 */
package com.velbeno.gifshow.valmedex.create.audio.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.kwai.video.wayne.player.main.IMediaPlayerApi;

import kotlin.Pair;

import player.PlayerHolder;

public final class LoopSetupObserver<T> implements Observer<T> {
    public LoopSetupObserver(AudioTrackComponent player, AudioTrackComponent.AudioTrackViewModel playerModel) {
        this.player = player;
        this.playerModel = playerModel;
    }

    @Override
    public void onChanged(Object value) {
        Pair range = (Pair) value;
        if (!PatchProxy.applyVoidOneRefs(range, this, LoopSetupObserver.class, "1")) {

            if (((Number) range.getSecond()).longValue() > ((Number) range.getFirst())
                    .longValue()) {

                // Example: (2000, 8000) gives length 6000. With a duration of 20000 the loop is
                // set. If the length reaches or exceeds the duration, nothing changes.
                long length = ((Number) range.getSecond()).longValue() - ((Number) range.getFirst()).longValue();
                PlayerHolder holder = this.player.getVideoView().getPlayerHolder();
                IMediaPlayerApi api;
                // Without a player holder or media player the duration reads as 0, so no length
                // passes the check below.
                long duration = (api = holder != null ? holder.getMediaPlayer() : null) != null ? api.getDuration() : 0L;
                if (length < duration) {
                    player.getTimeText().setText("00:00/" + player.formatTime(length));
                    playerModel.getPlaying().setValue(false);
                    // The holder is fetched again and null-checked before setAbLoop. The -1 and
                    // true arguments are passed unchanged.
                    PlayerHolder loopHolder = this.player.getVideoView().getPlayerHolder();
                    IMediaPlayerApi loopApi;
                    if (loopHolder != null && (loopApi = loopHolder.getMediaPlayer()) != null) {
                        loopApi.setAbLoop(((Number) range.getFirst()).longValue(), ((Number) range.getSecond()).longValue(), -1, true);
                    }
                }
            }
        }
    }

    public final AudioTrackComponent player;

    public final AudioTrackComponent.AudioTrackViewModel playerModel;



}
