/*
 * A singleton function that maps an image url and an int to a Pair of a built image request and
 * the app's caller context. The url must be non-null. PatchProxy hooks are keyed to
 * DalriNorFeedPage with id "12".
 */
package com.velbeno.gifshow.valmedex.assets.feed;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import env.AppEnv;

import app.insets.ImageRequestFactory;

public final class ImagePreviewRequestFactory implements Function2 {
    public static final ImagePreviewRequestFactory INSTANCE = new ImagePreviewRequestFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        String str = (String) obj;
        // Unboxing throws NullPointerException if the second argument is null.
        intValue = (Integer) obj2;
        Object applyObjectIntWithListener = PatchProxy.applyObjectIntWithListener(DalriNorFeedPage.class, "12", null, str, intValue);
        if (applyObjectIntWithListener != PatchProxyResult.class) {
            return (Pair) applyObjectIntWithListener;
        }
        Intrinsics.checkNotNullParameter(str, "url");
        // Builds the request from the url and the int argument, then pairs it with
        // the caller context.
        Pair request = new Pair<>(ImageRequestFactory.newAssetRequestBuilder$default(ImageRequestFactory.INSTANCE, str, intValue, 0, 4, null).build(), AppEnv.getCallerContext());
        PatchProxy.onMethodExit(DalriNorFeedPage.class, "12");
        return request;
    }
}
