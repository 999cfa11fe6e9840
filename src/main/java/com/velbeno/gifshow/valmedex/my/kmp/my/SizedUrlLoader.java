package com.velbeno.gifshow.valmedex.my.kmp.my;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import display.ImageConfig;

import app.appraise.ImageRequestFactory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.valmedex.mypage.MyPublishedPageViewModel;

import request.DraweeRequestBuilder;

/**
 * Like CoverUrlLoader, but the size comes from the second argument and thumbnail options replace
 * cover options.
 */
public final class SizedUrlLoader implements Function2 {
    public static final SizedUrlLoader INSTANCE = new SizedUrlLoader();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        // Unboxing a null size throws a NullPointerException here.
        int size = (Integer) obj2;
        // Keyed to MyPublishedPageViewModel and "12", and onMethodExit must pass the same pair.
        Object applyObjectIntWithListener = PatchProxy.applyObjectIntWithListener(MyPublishedPageViewModel.class, "12", null, str, size);
        if (applyObjectIntWithListener != PatchProxyResult.class) {
            return (DraweeRequestBuilder) applyObjectIntWithListener;
        }
        Intrinsics.checkNotNullParameter(str, "url");
        DraweeRequestBuilder builder = (DraweeRequestBuilder) ImageRequestFactory.createRequest(ImageRequestFactory.INSTANCE, str, size, 0, 4, (Object) null).withOptions(ImageConfig.thumbOptions());
        PatchProxy.onMethodExit(MyPublishedPageViewModel.class, "12");
        return builder;
    }
}
