/*
 * Callback that copies the seek progress and the frame list from a VideoEditMaskStatus's
 * mask-video data into the video component UI data it is applied to. It then flags the copied
 * progress for double seek verification. Like its sibling actions, it first offers the call to a
 * Robust patch proxy and returns that proxy's result when one is given.
 */
package aldatro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.videomaskselect.ValmeDexVideoAldaTroPageViewModel;

import app.edit.state.VideoEditMaskStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.valmedex.videomask.ValmeDexMaskVideoComponent;

public final class ApplyMaskDataAction implements Function1 {
    public final VideoEditMaskStatus component;

    public ApplyMaskDataAction(VideoEditMaskStatus component) {
        this.component = component;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexMaskVideoComponent.VideoComponentUiData it = (ValmeDexMaskVideoComponent.VideoComponentUiData) o;
        Object proxyResult = PatchProxy.applyTwoRefsWithListener(component, it, null, ValmeDexVideoAldaTroPageViewModel.class, "58");
        if (proxyResult != PatchProxyResult.class) {
            return (Unit) proxyResult;
        }
        Intrinsics.checkNotNullParameter(it, "it");
        it.setSeekProgress(component.getMaskVideoComponentData().getSeekProgress());
        // The flag is set after the assignment, so it lands on the progress object the UI data now
        // holds.
        it.getSeekProgress().needDoubleSeekVerification = true;
        it.setFrames(component.getMaskVideoComponentData().getFrames());
        PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "58");
        return Unit.INSTANCE;
    }
}
