package garvera;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.audio.GarveRaViewModel;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioCropComponent;

import kotlin.NoWhenBranchMatchedException;

import yi2.l_2;

import zh2.b2_2;
import zh2.m0_2;

import zi2.l0_2;

/**
 * Routes crop component actions into the shared player model.
 */
public final class AudioItemEventHandler implements l_2<AudioCropComponent.AudioCropViewModel.CropAction, b2_2> {
    public final GarveRaViewModel editor;

    public AudioItemEventHandler(GarveRaViewModel audioEditorViewModel) {
        this.editor = audioEditorViewModel;
    }

    @Override
    public final b2_2 invoke(AudioCropComponent.AudioCropViewModel.CropAction cropAction) {
        // a hotfix patch may take over this call
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(this.editor, cropAction, null, GarveRaViewModel.class, "10");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (b2_2) applyTwoRefsWithListener;
        }
        l0_2.p(cropAction, "it");
        if (cropAction instanceof AudioCropComponent.AudioCropViewModel.CropAction.CropChangeAction) {
            // The crop range is stored as a (start, end) pair; ExportHandler and
            // ExportSuccessConsumer read it back.
            this.editor.playerModel.getCropRange().setValue(new m0_2<>(Long.valueOf(((AudioCropComponent.AudioCropViewModel.CropAction.CropChangeAction) cropAction).startTime), Long.valueOf(((AudioCropComponent.AudioCropViewModel.CropAction.CropChangeAction) cropAction).endTime)));
        } else if (cropAction instanceof AudioCropComponent.AudioCropViewModel.CropAction.ProgressChangeAction) {
            this.editor.playerModel.getProgress().setValue(Long.valueOf(((AudioCropComponent.AudioCropViewModel.CropAction.ProgressChangeAction) cropAction).progress));
            // Moving the progress also clears the exporting flag.
            this.editor.playerModel.getExporting().setValue(Boolean.FALSE);
        } else {
            // An unknown action subtype throws, but onMethodExit runs first so every exit path is
            // reported to PatchProxy.
            NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
            PatchProxy.onMethodExit(GarveRaViewModel.class, "10");
            throw noWhenBranchMatchedException;
        }
        b2_2 unit = b2_2.a;
        PatchProxy.onMethodExit(GarveRaViewModel.class, "10");
        return unit;
    }
}
