/*
 * Video component updater that returns a patch's Unit when one answers under key "61", and
 * otherwise sets loop and then auto play to false and reports method exit.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.videomask.ValmeDexMaskVideoComponent.VideoComponentUiData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns off both loop and auto play on the video component, whereas ClearFlagAction turns off
 * only auto play.
 */
public final class ResetMaskStateAction implements Function1 {
    public static final ResetMaskStateAction INSTANCE = new ResetMaskStateAction();

    @Override
    public final Object invoke(Object o) {
        VideoComponentUiData videoComponentUiData = (VideoComponentUiData) o;
        // Any return other than PatchProxyResult.class is a patch result. In that case the UI data
        // is left as it was and onMethodExit is not called.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(videoComponentUiData, null, ValmeDexVideoAldaTroPageViewModel.class, "61");
        Unit result;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            result = (Unit) applyOneRefsWithListener;
        } else {
            videoComponentUiData.setLoop(false);
            videoComponentUiData.setAutoPlay(false);
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "61");
        }
        return result;
    }
}
