/*
 * Opens the create page prefilled from an existing work, as a two-argument function that takes a
 * Context and a ValmeDexWorkItem and returns Unit. A video work opens the image-to-video task and
 * any other work opens text-to-image. In either case the source is MyAssets and an isShowRefImage
 * extra is set to the string true.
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

public final class CreatePageOpener implements Function2 {
    public static final CreatePageOpener INSTANCE = new CreatePageOpener();

    @Override
    public final Object invoke(Object contextArg, Object workArg) {
        Context context = (Context) contextArg;
        com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem valmeDexWorkItem = (com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem) workArg;
        Unit invokeTwoRefsWithListener;
        ValmeDexCreatePageTaskType valmeDexCreatePageTaskType;
        // When PatchProxy yields anything other than the PatchProxyResult class marker, that value
        // is returned as the Unit and no page is opened.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(context, valmeDexWorkItem, null, EditEventHandler.class, "4");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            invokeTwoRefsWithListener = (Unit) applyTwoRefsWithListener;
        } else {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(valmeDexWorkItem, "work");
            // Example: a work whose isVideo is true gets ImageToVideo; a still image gets
            // TextToImage.
            if (valmeDexWorkItem.isVideo()) {
                valmeDexCreatePageTaskType = ValmeDexCreatePageTaskType.ImageToVideo;
            } else {
                valmeDexCreatePageTaskType = ValmeDexCreatePageTaskType.TextToImage;
            }
            ValmeDexPageJumper.launchCreatePageDefault$default(ValmeDexPageJumper.INSTANCE, context, valmeDexCreatePageTaskType.getValue(), ValmeDexCreatePageSource.MyAssets, valmeDexWorkItem, MapsKt.mapOf(TuplesKt.to("isShowRefImage", "true")), false, null, null, null, null, 992, null);
            invokeTwoRefsWithListener = Unit.INSTANCE;
            // onMethodExit runs only on the normal path, after the page jump.
            PatchProxy.onMethodExit(EditEventHandler.class, "4");
        }
        return invokeTwoRefsWithListener;
    }
}
