package com.velbeno.gifshow.valmedex.assets.detail;

import android.content.Context;

import ci2.a1_2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;

import functions.Function2;

import jvminternal.Intrinsics;

import app.bramevio.ValmeDexPageJumper;

import stdlib.TuplesKt;
import stdlib.Unit;

/**
 * Opens task creation from a work as image-to-video with the reference image shown. The work's own
 * type is not checked.
 */
public final class ImageToVideoOpener implements Function2 {
    public static final ImageToVideoOpener INSTANCE = new ImageToVideoOpener();

    @Override
    public final Object invoke(Object contextArg, Object workArg) {
        Context context = (Context) contextArg;
        com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem valmeDexWorkItem = (com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem) workArg;
        Unit invokeTwoRefsWithListener;
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(context, valmeDexWorkItem, null, EditEventHandler.class, "5");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            invokeTwoRefsWithListener = (Unit) applyTwoRefsWithListener;
        } else {
            Intrinsics.p(context, "context");
            Intrinsics.p(valmeDexWorkItem, "work");
            // Both extra arguments are strings, including the "true" flag.
            ValmeDexPageJumper.createTaskAndOpen$default(ValmeDexPageJumper.INSTANCE, context, valmeDexWorkItem, ValmeDexCreatePageSource.MyAssets, a1_2.W(TuplesKt.to("isShowRefImage", "true"), TuplesKt.to("task_type", ValmeDexCreatePageTaskType.ImageToVideo.getValue())), null, null, null, 112, null);
            invokeTwoRefsWithListener = Unit.INSTANCE;
            PatchProxy.onMethodExit(EditEventHandler.class, "5");
        }
        return invokeTwoRefsWithListener;
    }
}
