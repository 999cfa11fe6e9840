package app.valmedex.sprite;

import com.kwai.video.wayne.player.main.IMediaPlayerApi;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioTrackComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import player.PlayerHolder;

/**
 * Runs when the audio track's video is ready: reports the media duration to the track model as
 * VideoBindCompleteEvent (0 while no player exists), and to the track's progress, whose duration a seek
 * from the crop strip reads before the clip has played.
 */
public final class PlayerSetupAction implements Function0<Unit> {
    public final AudioTrackComponent.AudioTrackViewModel playerModel;
    public final AudioTrackComponent player;

    public PlayerSetupAction(AudioTrackComponent.AudioTrackViewModel playerModel, AudioTrackComponent player) {
        this.playerModel = playerModel;
        this.player = player;
    }

    @Override
    public final Unit invoke() {
        PlayerHolder holder = player.getVideoView().getPlayerHolder();
        IMediaPlayerApi api = holder != null ? holder.getMediaPlayer() : null;
        long duration = api != null ? api.getDuration() : 0L;
        player.progress.setDuration(duration);
        playerModel.dispatchIntent(new AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent.VideoBindCompleteEvent(duration));
        return Unit.INSTANCE;
    }
}
