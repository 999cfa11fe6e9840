/*
 * Callback that replaces every frame in the video component UI data whose frame index equals the
 * held index with the single held frame, then turns off looping and autoplay. Removal goes through
 * the iterator, so matching entries are dropped during the scan without a concurrent-modification
 * failure.
 */
package aldatro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.videomaskselect.ValmeDexVideoAldaTroPageViewModel;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import segmentation.MaskFrame;

import app.valmedex.videomask.ValmeDexMaskVideoComponent;

public final class ReplaceFrameAction implements Function1 {
    public final MaskFrame frame;
    public final int frameIndex;

    public ReplaceFrameAction(MaskFrame frame, int frameIndex) {
        this.frame = frame;
        this.frameIndex = frameIndex;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexMaskVideoComponent.VideoComponentUiData uiData = (ValmeDexMaskVideoComponent.VideoComponentUiData) o;
        Object proxyResult = PatchProxy.applyObjectIntObjectWithListener(ValmeDexVideoAldaTroPageViewModel.class, "42", null, frame, frameIndex, uiData);
        if (proxyResult != PatchProxyResult.class) {
            return (Unit) proxyResult;
        }
        Intrinsics.checkNotNullParameter(uiData, "uiData");
        Iterator<MaskFrame> iterator = uiData.getFrames().iterator();
        // All matches are removed, not just the first. If none match, the frame is still added, so
        // the call then works as a plain insert.
        while (iterator.hasNext()) {
            if (iterator.next().getFrameIndex() == frameIndex) {
                iterator.remove();
            }
        }
        uiData.getFrames().add(frame);
        // Playback stops looping and autoplaying after the edit, in every case.
        uiData.setLoop(false);
        uiData.setAutoPlay(false);
        PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "42");
        return Unit.INSTANCE;
    }
}
