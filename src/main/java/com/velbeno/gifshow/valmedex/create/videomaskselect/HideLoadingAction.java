/*
 * Singleton function that sets showTitle to false on the TitleBarState it receives and returns
 * Unit. InferenceResultConsumer applies it to the toolbar only for responses with status 0.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.upload2.TitleBarViewModel;

public final class HideLoadingAction implements Function1 {
    public static final HideLoadingAction INSTANCE = new HideLoadingAction();

    @Override
    public final Object invoke(Object state) {
        // Any value other than the PatchProxyResult.class sentinel skips the body and is returned
        // as Unit.
        Object patchResult = PatchProxy.applyOneRefsWithListener(state, null, InferenceResultConsumer.class, "2");
        if (patchResult != PatchProxyResult.class) {
            return (Unit) patchResult;
        }
        ((TitleBarViewModel.TitleBarState) state).setShowTitle(false);
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(InferenceResultConsumer.class, "2");
        return unit;
    }
}
