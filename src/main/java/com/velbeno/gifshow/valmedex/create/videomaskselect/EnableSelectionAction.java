/*
 * Title bar updater that defers to a patch under key "47" when one answers, and otherwise sets the
 * title flag to true.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.upload2.TitleBarViewModel.TitleBarState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Title bar update that shows the title and leaves the cancel button untouched.
 * EnableSelectionOnlyAction and ShowSelectionAction also hide the cancel button.
 */
public final class EnableSelectionAction implements Function1 {
    public static final EnableSelectionAction INSTANCE = new EnableSelectionAction();

    @Override
    public final Object invoke(Object o) {
        TitleBarState titleBarState = (TitleBarState) o;
        // A result other than PatchProxyResult.class is cast to Unit and returned, with the title
        // bar state untouched.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(titleBarState, null, ValmeDexVideoAldaTroPageViewModel.class, "47");
        Unit result;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            result = (Unit) applyOneRefsWithListener;
        } else {
            titleBarState.setShowTitle(true);
            result = Unit.INSTANCE;
            // Method exit is reported only on the unpatched path, under the same key.
            PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "47");
        }
        return result;
    }
}
