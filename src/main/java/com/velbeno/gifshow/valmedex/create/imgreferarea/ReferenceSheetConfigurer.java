/*
 * Title-bar state mutator, shared through INSTANCE, that shows the title and sets it to a string
 * resource. ReferenceItemEventHandler applies it on confirm.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.exception.AppContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.upload2.TitleBarViewModel;

public final class ReferenceSheetConfigurer implements Function1 {
    public static final ReferenceSheetConfigurer INSTANCE = new ReferenceSheetConfigurer();

    @Override
    public final Object invoke(Object obj) {
        TitleBarViewModel.TitleBarState titleBarState = (TitleBarViewModel.TitleBarState) obj;
        // The title is not touched at all when PatchProxy supplies its own result.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(titleBarState, null, ReferenceSheetConfigurer.class, "30");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyOneRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(titleBarState, "it");
        titleBarState.setShowTitle(true);
        // This is the same resource that ReferenceDataObserver looks for in the title before it
        // applies PageTitleUpdater on a selection change.
        String string = AppContext.string(2131837144);
        Intrinsics.checkNotNullExpressionValue(string, "string(...)");
        titleBarState.setTitle(string);
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ReferenceSheetConfigurer.class, "30");
        return unit;
    }
}
