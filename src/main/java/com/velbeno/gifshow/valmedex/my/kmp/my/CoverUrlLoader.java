package com.velbeno.gifshow.valmedex.my.kmp.my;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import display.ImageConfig;

import app.appraise.ImageRequestFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.valmedex.mypage.MyPublishedPageViewModel;

import request.DraweeRequestBuilder;

/**
 * Builds a cover image request at a fixed size of 1440 with cover options. SizedUrlLoader is the
 * variant that takes the size from the caller.
 */
public final class CoverUrlLoader implements Function1 {
    public static final CoverUrlLoader INSTANCE = new CoverUrlLoader();

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // The proxy is keyed to MyPublishedPageViewModel and "11", not to this class. onMethodExit
        // below must use the same pair.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(str, null, MyPublishedPageViewModel.class, "11");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (DraweeRequestBuilder) applyOneRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(str, "url");
        DraweeRequestBuilder builder = (DraweeRequestBuilder) ImageRequestFactory.createRequest(ImageRequestFactory.INSTANCE, str, 1440, 0, 4, (Object) null).withOptions(ImageConfig.coverOptions());
        PatchProxy.onMethodExit(MyPublishedPageViewModel.class, "11");
        return builder;
    }
}
