package garvera;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.audio.GarveRaViewModel;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioTrackComponent;

import kotlin.NoWhenBranchMatchedException;

import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;

/**
 * Feeds track playback events into the loading model.
 */
public final class ProgressEventHandler implements l_2<AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent, b2_2> {
    public final GarveRaViewModel editor;

    public ProgressEventHandler(GarveRaViewModel audioEditorViewModel) {
        this.editor = audioEditorViewModel;
    }

    @Override
    public final b2_2 invoke(AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent audioTrackEvent) {
        // a hotfix patch may take over this call
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(this.editor, audioTrackEvent, null, GarveRaViewModel.class, "9");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (b2_2) applyTwoRefsWithListener;
        }
        l0_2.p(audioTrackEvent, "it");
        if (audioTrackEvent instanceof AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent.VideoBindCompleteEvent) {
            // A duration of zero or less is dropped, so the last positive duration is kept.
            if (((AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent.VideoBindCompleteEvent) audioTrackEvent).getDuration() > 0) {
                this.editor.loadingModel.getDuration().setValue(Long.valueOf(((AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent.VideoBindCompleteEvent) audioTrackEvent).getDuration()));
            }
        } else if (audioTrackEvent instanceof AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent.VideoProgressEvent) {
            // The ratio uses float division; for example, 1500 over 6000 gives 0.25. A zero
            // duration does not throw but yields NaN or Infinity.
            this.editor.loadingModel.getProgressRatio().setValue(Float.valueOf(((float) ((AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent.VideoProgressEvent) audioTrackEvent).getProgress()) / ((float) ((AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent.VideoProgressEvent) audioTrackEvent).getDuration())));
        } else if (audioTrackEvent instanceof AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent.CloseVideoSoundEvent) {
            // soundClosed receives the negation of the event's closed flag.
            this.editor.loadingModel.getSoundClosed().setValue(Boolean.valueOf(!((AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent.CloseVideoSoundEvent) audioTrackEvent).closed));
        } else {
            // An unknown event subtype throws after onMethodExit, so patch bookkeeping stays
            // balanced.
            NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
            PatchProxy.onMethodExit(GarveRaViewModel.class, "9");
            throw noWhenBranchMatchedException;
        }
        b2_2 unit = b2_2.a;
        PatchProxy.onMethodExit(GarveRaViewModel.class, "9");
        return unit;
    }
}
