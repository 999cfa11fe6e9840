/*
 * Handles the outcome of OmniUtil.normalizeInput for a video input that CoverUrlListener started.
 * A false flag or a null result puts sourceItem back into the task under the item's name and
 * resyncs. A real result marks the item processed, copies its audio flag and duration, reloads the
 * input list and refreshes the parameters with code 15. Item, manager and source item are the same
 * objects the creating listener held.
 */
package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import airesponse.MediaResponse;

import valmedex.model.ValmeDexTaskInput;

import valmedex.omni.editor.OmniUtil;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MediaProcessListener implements Function2 {
    public final ValmeDexTaskInput item;
    public final OmniEditViewModel manager;
    public final ValmeDexTaskInput sourceItem;

    public MediaProcessListener(ValmeDexTaskInput valmeDexTaskInput, OmniEditViewModel omniEditViewModel, ValmeDexTaskInput valmeDexTaskInput2) {
        this.item = valmeDexTaskInput;
        this.manager = omniEditViewModel;
        this.sourceItem = valmeDexTaskInput2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        boolean success = (Boolean) o;
        MediaResponse.MediaResponseData.Res videoRes = (MediaResponse.MediaResponseData.Res) o1;
        // This is the PatchProxy short-circuit for key 48; a non-marker result is returned as this
        // call's Unit.
        if (PatchProxy.isSupport2(OmniEditViewModel.class, "48")) {
            Object res = PatchProxy.apply(new Object[]{this.item, this.manager, this.sourceItem, Boolean.valueOf(success), videoRes}, null, OmniEditViewModel.class, "48");
            if (res != PatchProxyResult.class) {
                return (Unit) res;
            }
        }
        if (!success || videoRes == null) {
            // Processing failed: put the original input back
            OmniUtil omniUtil = OmniUtil.INSTANCE;
            ValmeDexTaskInfo taskInfo = this.manager.taskInfo;
            String name = this.item.getName();
            if (name == null) {
                name = "";
            }
            omniUtil.replaceInput(taskInfo, name, this.sourceItem);
            this.manager.syncTaskInfo();
        } else {
            this.item.setHaveProcess(true);
            this.item.setHasAudio(videoRes.getHasAudio());
            // The duration is divided by 1000 as a float, so 1500 gives 1.5f.
            this.item.setDuration(videoRes.getDuration() / 1000.0f);
            this.manager.inputViewModel.reloadItems();
            // The original-sound mark is applied after reloadItems and before refreshParams, so
            // the task info is updated before the refresh.
            OmniUtil.INSTANCE.markKeepOriginalSound(this.manager.taskInfo, this.item);
            this.manager.refreshParams(this.manager.taskInfo.getType(), 15);
        }
        Unit result = Unit.INSTANCE;
        PatchProxy.onMethodExit(OmniEditViewModel.class, "48");
        return result;
    }
}
