/*
 * Singleton function that sets showTitle to false on the TitleBarState it receives and returns
 * Unit. SegmentationResultConsumer applies it to the toolbar first for every segmentation
 * response, with or without data.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.upload2.TitleBarViewModel;

public final class ResetUiLoadingAction implements Function1 {
    public static final ResetUiLoadingAction INSTANCE = new ResetUiLoadingAction();

    @Override
    public final Object invoke(Object ui) {
        // Any value other than the PatchProxyResult.class sentinel is returned as Unit instead of
        // running the body.
        Object patchResult = PatchProxy.applyOneRefsWithListener(ui, null, ValmeDexVideoAldaTroPageViewModel.SegmentationResultConsumer.class, "2");
        if (patchResult != PatchProxyResult.class) {
            return (Unit) patchResult;
        }
        ((TitleBarViewModel.TitleBarState) ui).setShowTitle(false);
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.SegmentationResultConsumer.class, "2");
        return unit;
    }
}
