/*
 * Video component updater that clears auto play when no patch answers under key "34", and returns
 * Unit either way.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.videomask.ValmeDexMaskVideoComponent.VideoComponentUiData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Singleton applied to the video component UI data on NoOpAction. It turns off auto play but,
 * unlike ResetMaskStateAction, leaves loop unchanged.
 */
public final class ClearFlagAction implements Function1 {
    public static final ClearFlagAction INSTANCE = new ClearFlagAction();

    @Override
    public final Object invoke(Object o) {
        VideoComponentUiData videoComponentUiData = (VideoComponentUiData) o;
        // A value other than PatchProxyResult.class is the patch's result; it is returned as Unit
        // and the UI data is left untouched.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(videoComponentUiData, null, ValmeDexVideoAldaTroPageViewModel.class, "34");
        Unit result;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            result = (Unit) applyOneRefsWithListener;
        } else {
            videoComponentUiData.setAutoPlay(false);
            result = Unit.INSTANCE;
            // onMethodExit is reached only on the unpatched branch, after the flag is written.
            PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "34");
        }
        return result;
    }
}
