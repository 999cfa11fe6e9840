/*
 * Sets the title of a title-bar state to a fixed string resource and returns Unit, as one shared
 * function object with no state.
 */
package com.velbeno.gifshow.valmedex.create.omni.doodle;

import app.exception.AppContext;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.upload2.TitleBarViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToastOnErrorFunction implements Function1 {
    public static final ToastOnErrorFunction INSTANCE = new ToastOnErrorFunction();

    @Override
    public final Object invoke(Object obj) {
        TitleBarViewModel.TitleBarState uiData = (TitleBarViewModel.TitleBarState) obj;
        // A patch result other than the PatchProxyResult sentinel is returned as the Unit result;
        // otherwise the title is set and onMethodExit is reported under the same key.
        Object patched = PatchProxy.applyOneRefsWithListener(uiData, null, ValmeDexOmniDoodleImageViewModel.class, "16");
        Unit result;
        if (patched != PatchProxyResult.class) {
            result = (Unit) patched;
        } else {
            Intrinsics.checkNotNullParameter(uiData, "uiData");
            String s = AppContext.getString2(2131837144);
            Intrinsics.checkNotNullExpressionValue(s, "string(...)");
            uiData.setTitle(s);
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexOmniDoodleImageViewModel.class, "16");
        }
        return result;
    }
}
