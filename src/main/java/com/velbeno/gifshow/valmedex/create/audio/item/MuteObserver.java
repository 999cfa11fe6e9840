/*
 * Observer of a mute flag. It applies the flag to the media player when one is available,
 * dispatches a CloseVideoSoundEvent carrying the flag to the component's view model, and sets the
 * sound switch to the opposite state.
 */
package com.velbeno.gifshow.valmedex.create.audio.item;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.kwai.video.wayne.player.main.IMediaPlayerApi;

import player.PlayerHolder;

public final class MuteObserver<T> implements Observer<T> {

    public MuteObserver(AudioTrackComponent player) {
        this.player = player;
    }

    @Override
    public void onChanged(Object value) {
        Boolean muted = (Boolean) value;
        if (!PatchProxy.applyVoidOneRefs(muted, this, MuteObserver.class, "1")) {

            PlayerHolder holder = this.player.getVideoView().getPlayerHolder();
            IMediaPlayerApi api;

            // With no holder or media player, only the mute call is skipped; the event and the
            // switch below still update.
            if (holder != null && (api = holder.getMediaPlayer()) != null) {
                api.setPlayerMute(muted);
            }

            AudioTrackComponent.AudioTrackViewModel viewModel = (AudioTrackComponent.AudioTrackViewModel) this.player
                    .getViewModel();
            // Unboxing here throws NullPointerException if the observed value is null.
            boolean isMuted = muted;

            viewModel.dispatchIntent(new AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent.
                    CloseVideoSoundEvent(isMuted));

            // A checked switch means sound on, hence !muted. The two trailing booleans are passed
            // unchanged.
            this.player.getSoundSwitch().setChecked(!muted, true, false);

        }
    }

    public final AudioTrackComponent player;


}
