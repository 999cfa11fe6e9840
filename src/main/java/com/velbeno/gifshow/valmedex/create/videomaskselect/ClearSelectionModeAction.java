package com.velbeno.gifshow.valmedex.create.videomaskselect;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.upload2.TitleBarViewModel.TitleBarState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Title bar update that hides the title and leaves the cancel button as it was.
 * HideSelectionAction makes the same change under hook key "52".
 */
public final class ClearSelectionModeAction implements Function1 {
    public static final ClearSelectionModeAction INSTANCE = new ClearSelectionModeAction();

    @Override
    public final Object invoke(Object o) {
        TitleBarState titleBarState = (TitleBarState) o;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(titleBarState, null, ValmeDexVideoAldaTroPageViewModel.class, "48");
        Unit result;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            result = (Unit) applyOneRefsWithListener;
        } else {
            titleBarState.setShowTitle(false);
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "48");
        }
        return result;
    }
}
