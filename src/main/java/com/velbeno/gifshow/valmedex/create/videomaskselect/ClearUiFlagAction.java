package com.velbeno.gifshow.valmedex.create.videomaskselect;

import app.valmedex.videomask.VideoEditItemUiData;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Singleton applied to the edit item UI data when a NoOpAction arrives. It only turns the play
 * flag off and leaves all other fields as they are.
 */
public final class ClearUiFlagAction implements Function1 {
    public static final ClearUiFlagAction INSTANCE = new ClearUiFlagAction();

    @Override
    public final Object invoke(Object o) {
        VideoEditItemUiData videoEditItemUiData = (VideoEditItemUiData) o;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(videoEditItemUiData, null, ValmeDexVideoAldaTroPageViewModel.class, "33");
        Unit result;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            result = (Unit) applyOneRefsWithListener;
        } else {
            videoEditItemUiData.setPlay(false);
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "33");
        }
        return result;
    }
}
