/*
 * Singleton Kotlin function that turns tracking off and starts playback on the VideoEditItemUiData
 * it receives, then returns Unit. SaveResultConsumer applies it to the page component after a save
 * response with status 0.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.valmedex.videomask.VideoEditItemUiData;

public final class ApplyMaskStateAction implements Function1 {
    public static final ApplyMaskStateAction INSTANCE = new ApplyMaskStateAction();

    @Override
    public final Object invoke(Object uiData) {
        // A PatchProxy result other than the PatchProxyResult.class sentinel replaces the whole
        // body and is returned as the Unit result.
        Object patchResult = PatchProxy.applyOneRefsWithListener(uiData, null, SaveResultConsumer.class, "4");
        if (patchResult != PatchProxyResult.class) {
            return (Unit) patchResult;
        }
        ((VideoEditItemUiData) uiData).setCanTracking(false);
        ((VideoEditItemUiData) uiData).setPlay(true);
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(SaveResultConsumer.class, "4");
        return unit;
    }
}
