/*
 * Title bar action callback that finishes the page's host Activity when the action is a
 * cancel-button press. Every other title bar action passes through with no effect. A Robust patch
 * proxy may handle the call first and supply the value returned.
 */
package aldatro;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.videomaskselect.ValmeDexVideoAldaTroPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.upload2.TitleBarViewModel;

public final class FinishOnCloseAction implements Function1 {
    public final ValmeDexVideoAldaTroPageViewModel page;

    public FinishOnCloseAction(ValmeDexVideoAldaTroPageViewModel page) {
        this.page = page;
    }

    @Override
    public final Object invoke(Object o) {
        TitleBarViewModel.TitleBarAction it = (TitleBarViewModel.TitleBarAction) o;
        Object proxyResult = PatchProxy.applyTwoRefsWithListener(page, it, null, ValmeDexVideoAldaTroPageViewModel.class, "36");
        if (proxyResult != PatchProxyResult.class) {
            return (Unit) proxyResult;
        }
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof TitleBarViewModel.TitleBarAction.CancelButtonAction) {
            // The Activity may be null, and then the cancel is ignored instead of throwing.
            Activity act = page.getActivity();
            if (act != null) {
                act.finish();
            }
        }
        PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "36");
        return Unit.INSTANCE;
    }
}
