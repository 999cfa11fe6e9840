/*
 * Callback that does the same reset as ResetEditStateAction: submit and tracking follow the page's
 * hasMasks, and play is set to false. It is registered with the patch proxy under a different key,
 * so each can be patched on its own.
 */
package aldatro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.videomaskselect.ValmeDexVideoAldaTroPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.valmedex.videomask.VideoEditItemUiData;

public final class ResetVideoStateAction implements Function1 {
    public final ValmeDexVideoAldaTroPageViewModel page;

    public ResetVideoStateAction(ValmeDexVideoAldaTroPageViewModel page) {
        this.page = page;
    }

    @Override
    public final Object invoke(Object o) {
        VideoEditItemUiData uiData = (VideoEditItemUiData) o;
        Object proxyResult = PatchProxy.applyTwoRefsWithListener(page, uiData, null, ValmeDexVideoAldaTroPageViewModel.class, "40");
        if (proxyResult != PatchProxyResult.class) {
            return (Unit) proxyResult;
        }
        Intrinsics.checkNotNullParameter(uiData, "uiData");
        uiData.setCanSubmit(page.hasMasks());
        uiData.setCanTracking(page.hasMasks());
        // Playback is turned off whether or not masks exist.
        uiData.setPlay(false);
        PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "40");
        return Unit.INSTANCE;
    }
}
