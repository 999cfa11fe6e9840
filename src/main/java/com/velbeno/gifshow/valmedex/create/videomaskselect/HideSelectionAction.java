/*
 * Title bar updater that sets the title flag to false, unless a patch under key "52" supplies the
 * result first.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.upload2.TitleBarViewModel.TitleBarState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hides the title and leaves the cancel button untouched. This is the same change as
 * ClearSelectionModeAction, under hook key "52".
 */
public final class HideSelectionAction implements Function1 {
    public static final HideSelectionAction INSTANCE = new HideSelectionAction();

    @Override
    public final Object invoke(Object o) {
        TitleBarState titleBarState = (TitleBarState) o;
        // When the returned value is not PatchProxyResult.class, the patch's Unit is returned and
        // the state is left as it was.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(titleBarState, null, ValmeDexVideoAldaTroPageViewModel.class, "52");
        Unit result;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            result = (Unit) applyOneRefsWithListener;
        } else {
            titleBarState.setShowTitle(false);
            result = Unit.INSTANCE;
            // Exit is reported under the same key only when the flag was written here.
            PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "52");
        }
        return result;
    }
}
