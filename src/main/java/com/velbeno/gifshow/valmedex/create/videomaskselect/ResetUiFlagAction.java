/*
 * Singleton function that sets showTitle to false on the TitleBarState it receives and returns
 * Unit. This is the same change the other title-bar actions in this package make.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import aldatro.ErrorToastConsumer;

import app.upload2.TitleBarViewModel;

public final class ResetUiFlagAction implements Function1 {
    public static final ResetUiFlagAction INSTANCE = new ResetUiFlagAction();

    @Override
    public final Object invoke(Object ui) {
        // When PatchProxy returns anything but the PatchProxyResult.class sentinel, that value
        // becomes the result and the title bar is left untouched.
        Object patchResult = PatchProxy.applyOneRefsWithListener(ui, null, ErrorToastConsumer.class, "2");
        if (patchResult != PatchProxyResult.class) {
            return (Unit) patchResult;
        }
        ((TitleBarViewModel.TitleBarState) ui).setShowTitle(false);
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ErrorToastConsumer.class, "2");
        return unit;
    }
}
