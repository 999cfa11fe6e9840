/*
 * Maps a URL string to a Fresco PipelineDraweeControllerBuilder for a profile-style image request,
 * tagged with the app's caller context. The shared INSTANCE holds no state, so one object serves
 * every call.
 */
package com.velbeno.gifshow.valmedex.my.kmp.my;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import env.AppEnv;

import app.insets.ImageRequestFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedPageViewModel;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

/**
 * Builds a cover image controller at a fixed size of 1440. SizedUrlLoader is the variant that
 * takes the size from the caller.
 */
public final class CoverUrlLoader implements Function1 {
    public static final CoverUrlLoader INSTANCE = new CoverUrlLoader();

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(str, null, ValmeDexMyPublishedPageViewModel.class, "11");
        // A result other than the PatchProxyResult class marker is returned as the builder, and
        // the request build and onMethodExit are both skipped.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (PipelineDraweeControllerBuilder) applyOneRefsWithListener;
        }
        // A null url throws here, after the proxy has had its chance to answer.
        Intrinsics.checkNotNullParameter(str, "url");
        // The proxy key "11" on the page view model distinguishes this loader from SizedUrlLoader,
        // which uses "12".
        PipelineDraweeControllerBuilder builder = (PipelineDraweeControllerBuilder) ImageRequestFactory.createProfileController$default(ImageRequestFactory.INSTANCE, str, 1440, 0, 4, (Object) null).setCallerContext(AppEnv.getCallerContext());
        PatchProxy.onMethodExit(ValmeDexMyPublishedPageViewModel.class, "11");
        return builder;
    }
}
