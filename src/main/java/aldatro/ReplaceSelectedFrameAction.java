/*
 * Callback that updates one frame in the video component UI data from a selection. With a
 * non-empty selectPos list, each mask result of the new frame gets that selection and the new
 * frame takes the old frame's place. With an empty list, the old frame is only removed. In both
 * cases looping and autoplay are switched off afterwards.
 */
package aldatro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.videomaskselect.ValmeDexVideoAldaTroPageViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import segmentation.MaskFrame;
import segmentation.MaskResultItem;

import app.valmedex.videomask.ValmeDexMaskVideoComponent;

public final class ReplaceSelectedFrameAction implements Function1 {
    public final ArrayList selectPos;
    public final MaskFrame frame;
    public final MaskFrame oldFrame;

    public ReplaceSelectedFrameAction(ArrayList selectPos, MaskFrame frame, MaskFrame oldFrame) {
        this.selectPos = selectPos;
        this.frame = frame;
        this.oldFrame = oldFrame;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexMaskVideoComponent.VideoComponentUiData uidata = (ValmeDexMaskVideoComponent.VideoComponentUiData) o;
        Object proxyResult = PatchProxy.applyFourRefsWithListener(selectPos, frame, oldFrame, uidata, null, ValmeDexVideoAldaTroPageViewModel.class, "39");
        if (proxyResult != PatchProxyResult.class) {
            return (Unit) proxyResult;
        }
        Intrinsics.checkNotNullParameter(uidata, "uidata");
        // Example: a selectPos holding two points stamps both onto each result's mask, removes
        // oldFrame and adds frame. An empty selectPos leaves frame unused and only drops oldFrame.
        if (!selectPos.isEmpty()) {
            for (MaskResultItem ri : frame.getResults()) {
                ri.getMask().setSelectPos(selectPos);
            }
            // Removal matches by equals. If oldFrame is not present, nothing is removed, but frame
            // is still added.
            uidata.getFrames().remove(oldFrame);
            uidata.getFrames().add(frame);
        } else {
            uidata.getFrames().remove(oldFrame);
        }
        uidata.setLoop(false);
        uidata.setAutoPlay(false);
        PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "39");
        return Unit.INSTANCE;
    }
}
