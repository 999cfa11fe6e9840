/*
 * Singleton function that sets showTitle to false on the TitleBarState it receives and returns
 * Unit. SegmentationErrorConsumer applies it to the toolbar when the segmentation call itself
 * fails.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.upload2.TitleBarViewModel;

public final class ResetUiStateAction implements Function1 {
    public static final ResetUiStateAction INSTANCE = new ResetUiStateAction();

    @Override
    public final Object invoke(Object ui) {
        // Only the PatchProxyResult.class sentinel lets the body run; any other value is returned
        // as the Unit result.
        Object patchResult = PatchProxy.applyOneRefsWithListener(ui, null, ValmeDexVideoAldaTroPageViewModel.SegmentationErrorConsumer.class, "2");
        if (patchResult != PatchProxyResult.class) {
            return (Unit) patchResult;
        }
        ((TitleBarViewModel.TitleBarState) ui).setShowTitle(false);
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.SegmentationErrorConsumer.class, "2");
        return unit;
    }
}
