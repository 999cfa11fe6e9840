/*
 * Singleton function that sets showTitle to false on the TitleBarState it receives and returns
 * Unit. SaveResultConsumer applies it to the toolbar first, for every save response.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.upload2.TitleBarViewModel;

public final class ClearUiStateAction implements Function1 {
    public static final ClearUiStateAction INSTANCE = new ClearUiStateAction();

    @Override
    public final Object invoke(Object ui) {
        // Only the PatchProxyResult.class sentinel lets the body run; any other value is returned
        // as Unit.
        Object patchResult = PatchProxy.applyOneRefsWithListener(ui, null, SaveResultConsumer.class, "2");
        if (patchResult != PatchProxyResult.class) {
            return (Unit) patchResult;
        }
        ((TitleBarViewModel.TitleBarState) ui).setShowTitle(false);
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(SaveResultConsumer.class, "2");
        return unit;
    }
}
