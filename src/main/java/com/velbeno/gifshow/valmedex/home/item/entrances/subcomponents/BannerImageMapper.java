/*
 * Turns a banner image URL string into a Fresco controller builder. A Robust patch registered
 * under ValmeDexHomeBanner key "8" is asked first; only if none answers is the builder made by
 * ImageRequestFactory.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.insets.ImageRequestFactory;

import kotlin.jvm.functions.Function1;

public final class BannerImageMapper implements Function1 {
    /**
     * The class has no fields, so this one shared instance serves every call.
     */
    public static final BannerImageMapper INSTANCE = new BannerImageMapper();

    @Override
    public final Object invoke(Object o) {
        String url = (String) o;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(url, null, ValmeDexHomeBanner.class, "8");
        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder request;
        // PatchProxyResult.class means no patch ran; any other value is cast and returned as the
        // builder, and onMethodExit is then not called.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            request = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) applyOneRefsWithListener;
        } else {
            request = ImageRequestFactory.createResourceController$default(ImageRequestFactory.INSTANCE, url, 1440, 0, 4, null);
            PatchProxy.onMethodExit(ValmeDexHomeBanner.class, "8");
        }
        return request;
    }
}
