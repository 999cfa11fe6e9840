/*
 * Title-bar state mutator, shared through INSTANCE, that shows the title, hides cancel, turns off
 * fitsSystemWindows, and fills the retry text and the title from string resources.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.exception.AppContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.upload2.TitleBarViewModel;

public final class ReferenceEditSheetConfigurer implements Function1 {
    public static final ReferenceEditSheetConfigurer INSTANCE = new ReferenceEditSheetConfigurer();

    @Override
    public final Object invoke(Object obj) {
        TitleBarViewModel.TitleBarState titleBarState = (TitleBarViewModel.TitleBarState) obj;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(titleBarState, null, ReferenceEditSheetConfigurer.class, "19");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyOneRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(titleBarState, "it");
        titleBarState.setShowTitle(true);
        titleBarState.setCancelVisible(false);
        titleBarState.fitsSystemWindows = false;
        String string = AppContext.string(2131842695);
        Intrinsics.checkNotNullExpressionValue(string, "string(...)");
        // The retry text is assigned directly only when PatchProxy.applyVoidOneRefs returns false;
        // when it returns true, the field keeps whatever it held.
        if (!PatchProxy.applyVoidOneRefs(string, titleBarState, TitleBarViewModel.TitleBarState.class, "4")) {
            titleBarState.retryText = string;
        }
        String string2 = AppContext.string(2131831205);
        Intrinsics.checkNotNullExpressionValue(string2, "string(...)");
        // Both string lookups are null-checked by Intrinsics, so a null resource string throws
        // after the visibility flags above have already been set.
        titleBarState.setTitle(string2);
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ReferenceEditSheetConfigurer.class, "19");
        return unit;
    }
}
