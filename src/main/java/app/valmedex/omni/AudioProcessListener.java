/*
 * Callback that receives a success flag and a media result after an input has been processed. On
 * failure it puts sourceItem back into the task under the processed item's name and resyncs the
 * task. On success it records the item's audio flag and duration, reloads the input list and
 * refreshes the editor parameters. The processed item, the restore target and the manager are all
 * fixed at construction.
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

public final class AudioProcessListener implements Function2 {
    public final ValmeDexTaskInput item;
    public final OmniEditViewModel manager;
    public final ValmeDexTaskInput sourceItem;

    public AudioProcessListener(ValmeDexTaskInput valmeDexTaskInput, OmniEditViewModel omniEditViewModel, ValmeDexTaskInput valmeDexTaskInput2) {
        this.item = valmeDexTaskInput;
        this.manager = omniEditViewModel;
        this.sourceItem = valmeDexTaskInput2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        boolean success = (Boolean) o;
        MediaResponse.MediaResponseData.Res videoRes = (MediaResponse.MediaResponseData.Res) o1;
        // When the PatchProxy hook is active for key 51 and returns anything but the
        // PatchProxyResult.class marker, that value is returned and the body, including
        // onMethodExit, is skipped.
        if (PatchProxy.isSupport2(OmniEditViewModel.class, "51")) {
            Object res = PatchProxy.apply(new Object[]{this.item, this.manager, this.sourceItem, Boolean.valueOf(success), videoRes}, null, OmniEditViewModel.class, "51");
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
            // The reported duration is scaled by 1/1000 as a float, so 2500 becomes 2.5f.
            this.item.setDuration(videoRes.getDuration() / 1000.0f);
            this.manager.inputViewModel.reloadItems();
            OmniUtil.INSTANCE.markKeepOriginalSound(this.manager.taskInfo, this.item);
            // The refresh runs after the item and task info have been updated; this callback
            // passes 17, where the similar listeners pass 15, 16 and 11.
            this.manager.refreshParams(this.manager.taskInfo.getType(), 17);
        }
        Unit result = Unit.INSTANCE;
        PatchProxy.onMethodExit(OmniEditViewModel.class, "51");
        return result;
    }
}
