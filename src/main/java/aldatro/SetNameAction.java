/*
 * Callback that writes the held string into the coverUrl field of the video component UI data. The
 * write itself can be taken over by a Robust patch; coverUrl is then left unchanged, but the call
 * still returns Unit.
 */
package aldatro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.videomaskselect.ValmeDexVideoAldaTroPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.valmedex.videomask.ValmeDexMaskVideoComponent;

public final class SetNameAction implements Function1 {
    public final String name;

    public SetNameAction(String name) {
        this.name = name;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexMaskVideoComponent.VideoComponentUiData it = (ValmeDexMaskVideoComponent.VideoComponentUiData) o;
        Object proxyResult = PatchProxy.applyTwoRefsWithListener(name, it, null, ValmeDexVideoAldaTroPageViewModel.class, "38");
        if (proxyResult != PatchProxyResult.class) {
            return (Unit) proxyResult;
        }
        Intrinsics.checkNotNullParameter(it, "it");
        // Robust hook of the inlined setter
        if (!PatchProxy.applyVoidOneRefs(name, it, ValmeDexMaskVideoComponent.VideoComponentUiData.class, "5")) {
            // A null name throws here, before coverUrl is assigned.
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            it.coverUrl = name;
        }
        PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "38");
        return Unit.INSTANCE;
    }
}
