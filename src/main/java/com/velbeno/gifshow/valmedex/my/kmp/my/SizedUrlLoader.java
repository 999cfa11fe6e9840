/*
 * Maps a URL and a size to an image controller builder tagged with the app caller context. The
 * shared INSTANCE holds no state and serves every caller.
 */
package com.velbeno.gifshow.valmedex.my.kmp.my;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import env.AppEnv;

import app.insets.ImageRequestFactory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedPageViewModel;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

/**
 * Like CoverUrlLoader, but the size comes from the second argument.
 */
public final class SizedUrlLoader implements Function2 {
    public static final SizedUrlLoader INSTANCE = new SizedUrlLoader();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        // Unboxing means a null size throws NullPointerException before the proxy is consulted.
        int size = (Integer) obj2;
        Object applyObjectIntWithListener = PatchProxy.applyObjectIntWithListener(ValmeDexMyPublishedPageViewModel.class, "12", null, str, size);
        // A result other than the PatchProxyResult class marker is returned as is, and the build
        // and onMethodExit are skipped.
        if (applyObjectIntWithListener != PatchProxyResult.class) {
            return (PipelineDraweeControllerBuilder) applyObjectIntWithListener;
        }
        Intrinsics.checkNotNullParameter(str, "url");
        // Example: a size of 720 builds the same profile controller that CoverUrlLoader builds at
        // 1440, only at 720.
        PipelineDraweeControllerBuilder builder = (PipelineDraweeControllerBuilder) ImageRequestFactory.createProfileController$default(ImageRequestFactory.INSTANCE, str, size, 0, 4, (Object) null).setCallerContext(AppEnv.getCallerContext());
        PatchProxy.onMethodExit(ValmeDexMyPublishedPageViewModel.class, "12");
        return builder;
    }
}
