package com.velbeno.gifshow.valmedex.assets.feed;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import fl2.p_2;

import gk2.m0_2;

import gl2.l0_2;

import hx1.ImageConfig;

import app.appraise.ImageRequestFactory;

public final class ImagePreviewRequestFactory implements p_2 {
    public static final ImagePreviewRequestFactory INSTANCE = new ImagePreviewRequestFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        String str = (String) obj;
        // obj2 is unboxed here, so a null second argument throws NullPointerException before any
        // patch check.
        intValue = (Integer) obj2;
        Object applyObjectIntWithListener = PatchProxy.applyObjectIntWithListener(FeedPageContainer.class, "12", null, str, intValue);
        if (applyObjectIntWithListener != PatchProxyResult.class) {
            return (m0_2) applyObjectIntWithListener;
        }
        l0_2.p(str, "url");
        // Builds the request from the url and the int argument, then pairs it with
        // ImageConfig.defaultConfig().
        m0_2 request = new m0_2<>(ImageRequestFactory.buildRequest(ImageRequestFactory.INSTANCE, str, intValue, 0, 4, null).build(), ImageConfig.defaultConfig());
        PatchProxy.onMethodExit(FeedPageContainer.class, "12");
        return request;
    }
}
