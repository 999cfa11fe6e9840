/*
 * Player progress listener that drops small backward jumps. For every other update it refreshes
 * the component's progress display, then writes the new values into the component's stored
 * VideoProgressEvent and dispatches it as an intent on the track view model.
 */
package com.velbeno.gifshow.valmedex.create.audio.item;

import com.kwai.robust.PatchProxy;
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;

public final class VideoProgressListener implements OnProgressChangeListener {

    public VideoProgressListener(AudioTrackComponent player, AudioTrackComponent.AudioTrackViewModel playerModel) {
        this.player = player;
        this.playerModel = playerModel;
    }

    @Override
    public final void onVideoProgressChanged(Long progress, Long duration) {
        if (!PatchProxy.applyVoidTwoRefs(progress, duration, this, VideoProgressListener.class, "1")) {
            long delta = progress - this.player.progress.getProgress();
            // Forward moves always pass. Zero or backward moves go to the check below.
            if (delta <= 0L) {
                long lastProgress = this.player.progress.getProgress();
                // 小幅回退不更新，大幅回退（如循环回到起点）才更新
                if (lastProgress - progress.longValue() <= duration.longValue() / 3) {
                    return;
                }
            }


            // This runs before the stored event is overwritten below, so it compares against the
            // previous progress only where that matters above.
            this.player.updateProgress(progress, duration);


            // The same VideoProgressEvent instance is mutated and redispatched each time, not a copy.
            AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent.VideoProgressEvent event = this.player.progress;
            event.setProgress(progress);
            event.setDuration(duration);
            this.playerModel.dispatchIntent(event);
        }
    }

    public final AudioTrackComponent player;

    public final AudioTrackComponent.AudioTrackViewModel playerModel;
}
