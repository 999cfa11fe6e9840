/*
 * Callback that replaces the frames of the video component UI data with the frames held by a
 * VideoEditMaskStatus's mask-video data. Unlike ApplyMaskDataAction, it leaves seek progress
 * untouched. A Robust patch proxy may answer first with its own return value.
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

public final class SetMaskDataAction implements Function1 {
    public final VideoEditMaskStatus component;

    public SetMaskDataAction(VideoEditMaskStatus component) {
        this.component = component;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexMaskVideoComponent.VideoComponentUiData it = (ValmeDexMaskVideoComponent.VideoComponentUiData) o;
        Object proxyResult = PatchProxy.applyTwoRefsWithListener(component, it, null, ValmeDexVideoAldaTroPageViewModel.class, "56");
        if (proxyResult != PatchProxyResult.class) {
            return (Unit) proxyResult;
        }
        Intrinsics.checkNotNullParameter(it, "it");
        // The mask status is read when the callback runs, so the frames reflect the status at that
        // moment, not when the action was built.
        it.setFrames(component.getMaskVideoComponentData().getFrames());
        PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "56");
        return Unit.INSTANCE;
    }
}
