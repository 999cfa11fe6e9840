package com.velbeno.gifshow.valmedex.create.videomaskselect;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.upload2.TitleBarViewModel.TitleBarState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applied to the title bar just before the tracking request is sent: title shown, cancel hidden.
 * This is the same change as EnableSelectionOnlyAction, under hook key "62".
 */
public final class ShowSelectionAction implements Function1 {
    public static final ShowSelectionAction INSTANCE = new ShowSelectionAction();

    @Override
    public final Object invoke(Object o) {
        TitleBarState titleBarState = (TitleBarState) o;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(titleBarState, null, ValmeDexVideoAldaTroPageViewModel.class, "62");
        Unit result;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            result = (Unit) applyOneRefsWithListener;
        } else {
            titleBarState.setShowTitle(true);
            titleBarState.setCancelVisible(false);
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "62");
        }
        return result;
    }
}
