/*
 * Feeds video track events into the editor's loading model: the duration once the video is bound,
 * playback progress as a fraction of the duration, and a visibility flag derived from the
 * sound-closed event. Each event writes one LiveData value. Any other event type throws after
 * reporting method exit under the key used on entry.
 */
package garvera;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.audio.GarveRaViewModel;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioTrackComponent;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressEventHandler implements Function1<AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent, Unit> {
    public final GarveRaViewModel editor;

    public ProgressEventHandler(GarveRaViewModel audioEditorViewModel) {
        this.editor = audioEditorViewModel;
    }

    @Override
    public final Unit invoke(AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent audioTrackEvent) {
        // a hotfix patch may take over this call
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(this.editor, audioTrackEvent, null, GarveRaViewModel.class, "9");
        // A non-sentinel value is a patch's result and is returned at once, skipping the exit
        // hook.
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(audioTrackEvent, "it");
        if (audioTrackEvent instanceof AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent.VideoBindCompleteEvent) {
            // Durations of zero or below are dropped, so durationData keeps its previous value;
            // ExportSuccessConsumer later reads it and uses 0 if it was never set.
            if (((AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent.VideoBindCompleteEvent) audioTrackEvent).getDuration() > 0) {
                this.editor.loadingModel.getDurationData().setValue(Long.valueOf(((AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent.VideoBindCompleteEvent) audioTrackEvent).getDuration()));
            }
        } else if (audioTrackEvent instanceof AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent.VideoProgressEvent) {
            // Both values are cast to float before dividing, so progress 2500 over duration 10000
            // stores 0.25 rather than the integer result 0.
            this.editor.loadingModel.getProgressData().setValue(Float.valueOf(((float) ((AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent.VideoProgressEvent) audioTrackEvent).getProgress()) / ((float) ((AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent.VideoProgressEvent) audioTrackEvent).getDuration())));
        } else if (audioTrackEvent instanceof AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent.CloseVideoSoundEvent) {
            // visibleData receives the negation of the event's closed flag.
            this.editor.loadingModel.getVisibleData().setValue(Boolean.valueOf(!((AudioTrackComponent.AudioTrackViewModel.AudioTrackEvent.CloseVideoSoundEvent) audioTrackEvent).closed));
        } else {
            // Reached only for an event subtype not matched above; the exit hook runs before the
            // throw so that entry and exit stay paired.
            NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
            PatchProxy.onMethodExit(GarveRaViewModel.class, "9");
            throw noWhenBranchMatchedException;
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(GarveRaViewModel.class, "9");
        return unit;
    }
}
