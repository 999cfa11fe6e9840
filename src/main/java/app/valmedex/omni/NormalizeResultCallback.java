/*
 * Completion callback for one task input's normalization. On success with a response, it marks the
 * input as processed and records its audio flag and its duration. Otherwise it logs the whole task
 * info as JSON. In both cases the input list is reloaded afterwards. PatchProxy is checked first
 * with all five values and may supply the result.
 */
package app.valmedex.omni;

import airesponse.MediaResponse;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.utility.KLogger;

import json.JsonSerializer;
import valmedex.model.ValmeDexTaskInput;
import kotlin.Unit;

public final class NormalizeResultCallback implements kotlin.jvm.functions.Function2 {
    public final ValmeDexTaskInfo model;

    public final ValmeDexTaskInput editModel;

    public final OmniEditViewModel viewModel;
    public NormalizeResultCallback(ValmeDexTaskInput editModel,
            ValmeDexTaskInfo model,
            OmniEditViewModel viewModel) {
        this.editModel = editModel;
        this.model = model;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ValmeDexTaskInput input = this.editModel;
        ValmeDexTaskInfo taskInfo = this.model;
        OmniEditViewModel owner = this.viewModel;
        boolean success = ((Boolean) p1).booleanValue();
        MediaResponse.MediaResponseData.Res videoRes = (MediaResponse.MediaResponseData.Res) p2;
        // isSupport2 gates the patch lookup, so the argument array is built and apply is called
        // only when this check passes.
        if (PatchProxy.isSupport2(OmniEditViewModel.class, "56")) {
            Object patched = PatchProxy.apply(
                    new Object[]{input, taskInfo, owner, Boolean.valueOf(success), videoRes},
                    null,
                    OmniEditViewModel.class,
                    "56");
            if (patched != PatchProxyResult.class) {
                return (Unit) patched;
            }
        }
        if (success && videoRes != null) {
            input.setHaveProcess(true);
            input.setHasAudio(videoRes.getHasAudio());
            // The duration is divided by 1000.0F, so 2500 is stored as 2.5; float division keeps
            // the fraction that integer division would drop.
            input.setDuration(videoRes.getDuration() / 1000.0F);
        } else {
            KLogger.c("ValmeDexOmniEditViewModel", "归一化失败了:" + JsonSerializer.INSTANCE.toJson(taskInfo));
        }
        // reloadItems runs on both branches, so the list refreshes even after a failure, when the
        // input keeps its previous flags.
        owner.inputViewModel.reloadItems();
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(OmniEditViewModel.class, "56");
        return unit;
    }
}
