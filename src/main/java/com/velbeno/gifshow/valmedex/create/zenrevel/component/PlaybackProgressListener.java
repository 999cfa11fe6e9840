/*
 * Bridges player callbacks to the audio-track component. A change in video availability becomes an
 * OriginalSoundTrackSwitchAction. A progress update first resizes the track when the reported
 * duration differs from the stored one. It then shifts the track container left in proportion to
 * position over duration.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.player5.VideoPlayer;

public final class PlaybackProgressListener implements VideoPlayer.PlayerListener {
    public final ValmeDexZenreVelAudioTrackComponent component;

    public PlaybackProgressListener(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }

    @Override
    public void onVideoAvailable(boolean available) {
        if (PatchProxy.applyVoidBoolean(PlaybackProgressListener.class, "2", this, available)) {
            return;
        }
        this.component.getViewModel().dispatchIntent(new ZenreVelAction.OriginalSoundTrackSwitchAction(available));
    }

    @Override
    public void onProgress(long position, long duration) {
        if (PatchProxy.applyVoidLongLong(PlaybackProgressListener.class, "1", this, position, duration)) {
            return;
        }
        ValmeDexZenreVelAudioTrackComponent component = this.component;
        // Runs only when the duration changes, so repeated callbacks with the same duration do no
        // layout work; a patch under key "33" skips it too.
        if (!PatchProxy.applyVoidLong(ValmeDexZenreVelAudioTrackComponent.class, "33", component, duration)
                && duration != ((ValmeDexZenreVelAudioTrackComponent.AudioTrackModel) component.getViewModel()).getVideoDurationMs()) {
            ((ValmeDexZenreVelAudioTrackComponent.AudioTrackModel) component.getViewModel()).setVideoDurationMs(duration);
            // Milliseconds become seconds for the label, e.g. 25000 ms shows as 25.0.
            component.getProgressText().setProgressDuration(duration / 1000.0F);
            if (!PatchProxy.applyVoid(component, ValmeDexZenreVelAudioTrackComponent.class, "40")) {
                Object apply = PatchProxy.apply(component, ValmeDexZenreVelAudioTrackComponent.class, "42");
                int trackWidth;
                if (apply != PatchProxyResult.class) {
                    trackWidth = ((Number) apply).intValue();
                } else {
                    // One segment per 10 seconds of video, at least two segments.
                    int segments = (int) (((ValmeDexZenreVelAudioTrackComponent.AudioTrackModel) component.getViewModel()).getVideoDurationMs() / (10 * 1000L));
                    int segmentCount = segments < 2 ? 2 : segments;
                    // Width is container height × segments × 4, so a 50 px height with 6 segments
                    // gives 1200 px.
                    trackWidth = component.getSpriteContainer().getMeasuredHeight() * segmentCount * 4;
                }
                component.setBaseTrackWidth(trackWidth);
                component.setTrackWidth(trackWidth);
            }
            component.loadThumbnails();
            component.getSpriteContainer().post(new ScaleUpdateRunnable(component));
        }
        VideoPlayer.PlayerListener.super.onProgress(position, duration);
        ValmeDexZenreVelAudioTrackComponent trackComponent = this.component;
        // Example: position 3000 of 12000 ms on a 1200 px wide container gives an offset of -300
        // px.
        float offset = -((float) position / duration * trackComponent.getSpriteContainer().getMeasuredWidth());
        if (!PatchProxy.applyVoidFloat(ValmeDexZenreVelAudioTrackComponent.class, "35", trackComponent, offset)
                && !trackComponent.isTouching) {
            trackComponent.getGrandContainer().setTranslationX(offset);
        }
    }
}
