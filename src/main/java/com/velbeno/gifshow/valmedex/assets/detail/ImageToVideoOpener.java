/*
 * Opens a new image-to-video task built from an existing work, as a Function2 over a Context and a
 * ValmeDexWorkItem that returns Unit. It always passes the MyAssets source and two extras,
 * isShowRefImage set to true and task_type set to the ImageToVideo value, whatever kind of work is
 * given.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import android.content.Context;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.bramevio.ValmeDexPageJumper;

import kotlin.TuplesKt;
import kotlin.Unit;

public final class ImageToVideoOpener implements Function2 {
    public static final ImageToVideoOpener INSTANCE = new ImageToVideoOpener();

    @Override
    public final Object invoke(Object contextArg, Object workArg) {
        Context context = (Context) contextArg;
        com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem valmeDexWorkItem = (com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem) workArg;
        Unit invokeTwoRefsWithListener;
        // Any PatchProxy result other than the PatchProxyResult class marker is returned as is,
        // and no task is created.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(context, valmeDexWorkItem, null, EditEventHandler.class, "5");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            invokeTwoRefsWithListener = (Unit) applyTwoRefsWithListener;
        } else {
            // Both arguments must be non-null; checkNotNullParameter throws before any page opens.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(valmeDexWorkItem, "work");
            ValmeDexPageJumper.createTaskAndOpen$default(ValmeDexPageJumper.INSTANCE, context, valmeDexWorkItem, ValmeDexCreatePageSource.MyAssets, MapsKt.mapOf(TuplesKt.to("isShowRefImage", "true"), TuplesKt.to("task_type", ValmeDexCreatePageTaskType.ImageToVideo.getValue())), null, null, null, 112, null);
            invokeTwoRefsWithListener = Unit.INSTANCE;
            PatchProxy.onMethodExit(EditEventHandler.class, "5");
        }
        return invokeTwoRefsWithListener;
    }
}
