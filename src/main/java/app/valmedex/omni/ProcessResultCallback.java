/*
 * Completion callback for one processed task input. A failure or a null response removes the input
 * by passing errorMessage to removeInputById, then syncs the task info. Success stores the
 * processed flag, the audio flag and the duration, reloads the inputs, applies original sound
 * marking and refreshes parameters with 12. A supported patch can replace all of this with its own
 * Unit.
 */
package app.valmedex.omni;

import airesponse.MediaResponse;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.ValmeDexTaskInput;
import valmedex.omni.editor.OmniUtil;
import kotlin.Unit;

public final class ProcessResultCallback implements kotlin.jvm.functions.Function2 {
    public final String errorMessage;

    public final ValmeDexTaskInput editModel;

    public final OmniEditViewModel viewModel;
    public ProcessResultCallback(ValmeDexTaskInput editModel,
            OmniEditViewModel viewModel,
            String errorMessage) {
        this.editModel = editModel;
        this.viewModel = viewModel;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ValmeDexTaskInput input = this.editModel;
        OmniEditViewModel model = this.viewModel;
        String message = this.errorMessage;
        boolean success = ((Boolean) p1).booleanValue();
        MediaResponse.MediaResponseData.Res videoRes = (MediaResponse.MediaResponseData.Res) p2;
        if (PatchProxy.isSupport2(OmniEditViewModel.class, "46")) {
            Object patched = PatchProxy.apply(
                    new Object[]{input, model, message, Boolean.valueOf(success), videoRes},
                    null,
                    OmniEditViewModel.class,
                    "46");
            if (patched != PatchProxyResult.class) {
                return (Unit) patched;
            }
        }
        // Failure is either a false flag or a missing response; both lead to the removal branch,
        // so no null videoRes is read.
        if (!success || videoRes == null) {
            OmniUtil.INSTANCE.removeInputById(model.taskInfo, message);
            model.syncTaskInfo();
        } else {
            input.setHaveProcess(true);
            input.setHasAudio(videoRes.getHasAudio());
            // The response duration divided by 1000.0F, e.g. 1500 becomes 1.5.
            input.setDuration(videoRes.getDuration() / 1000.0F);
            model.inputViewModel.reloadItems();
            OmniUtil.INSTANCE.markKeepOriginalSound(model.taskInfo, input);
            // The order matters here: the input's flags and duration are set and the list is
            // reloaded before marking and refreshing, so both later calls see the updated input.
            model.refreshParams(model.taskInfo.getType(), 12);
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(OmniEditViewModel.class, "46");
        return unit;
    }
}
