/*
 * Turns crop widget actions into player state on the shared editor view model. A crop change
 * stores its start and end as the progress range, and a progress change stores the seek ratio and
 * stops playback. Any other action type throws. The normal exit and the throw path both report
 * method exit to PatchProxy under the key used on entry.
 */
package garvera;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.audio.GarveRaViewModel;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioCropComponent;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class AudioItemEventHandler implements Function1<AudioCropComponent.AudioCropViewModel.CropAction, Unit> {
    public final GarveRaViewModel editor;

    public AudioItemEventHandler(GarveRaViewModel audioEditorViewModel) {
        this.editor = audioEditorViewModel;
    }

    @Override
    public final Unit invoke(AudioCropComponent.AudioCropViewModel.CropAction cropAction) {
        // a hotfix patch may take over this call
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(this.editor, cropAction, null, GarveRaViewModel.class, "10");
        // PatchProxyResult.class means no patch ran; any other value is the patch's result and is
        // returned without running the body or the exit hook.
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(cropAction, "it");
        if (cropAction instanceof AudioCropComponent.AudioCropViewModel.CropAction.CropChangeAction) {
            // Both ends are boxed into one Pair, so observers see a single update: a start of 1000
            // and an end of 5000 are stored as (1000, 5000).
            this.editor.playerModel.getProgressRange().setValue(new Pair<>(Long.valueOf(((AudioCropComponent.AudioCropViewModel.CropAction.CropChangeAction) cropAction).getStart()), Long.valueOf(((AudioCropComponent.AudioCropViewModel.CropAction.CropChangeAction) cropAction).getEnd())));
        } else if (cropAction instanceof AudioCropComponent.AudioCropViewModel.CropAction.ProgressChange) {
            this.editor.playerModel.getSeekRatio().setValue(Float.valueOf(((AudioCropComponent.AudioCropViewModel.CropAction.ProgressChange) cropAction).getProgress()));
            // Moving the progress also pauses playback.
            this.editor.playerModel.getPlaying().setValue(Boolean.FALSE);
        } else {
            // Reached only for an action subtype not matched above; the exit hook runs before the
            // throw so that entry and exit stay paired.
            NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
            PatchProxy.onMethodExit(GarveRaViewModel.class, "10");
            throw noWhenBranchMatchedException;
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(GarveRaViewModel.class, "10");
        return unit;
    }
}
