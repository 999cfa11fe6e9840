/*
 * Title bar updater that, when no patch answers under key "49", sets the title flag to true and
 * the cancel flag to false before returning Unit.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.upload2.TitleBarViewModel.TitleBarState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the title and hides the cancel button. This is the same change as ShowSelectionAction,
 * reported under hook key "49".
 */
public final class EnableSelectionOnlyAction implements Function1 {
    public static final EnableSelectionOnlyAction INSTANCE = new EnableSelectionOnlyAction();

    @Override
    public final Object invoke(Object o) {
        TitleBarState titleBarState = (TitleBarState) o;
        // A patch's result, meaning anything but PatchProxyResult.class, is returned as Unit and
        // neither flag is written.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(titleBarState, null, ValmeDexVideoAldaTroPageViewModel.class, "49");
        Unit result;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            result = (Unit) applyOneRefsWithListener;
        } else {
            titleBarState.setShowTitle(true);
            titleBarState.setCancelVisible(false);
            result = Unit.INSTANCE;
            // onMethodExit runs only after both flags are set, never on the patched path.
            PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "49");
        }
        return result;
    }
}
