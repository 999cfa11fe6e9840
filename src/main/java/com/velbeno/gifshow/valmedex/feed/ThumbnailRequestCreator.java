/*
 * Singleton Kotlin Function2 that turns an image URL and a size into a Fresco ImageRequest, paired
 * with the app's caller context.
 */
package com.velbeno.gifshow.valmedex.feed;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import env.AppEnv;

import app.insets.ImageRequestFactory;

import com.facebook.imagepipeline.request.ImageRequest;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class ThumbnailRequestCreator implements Function2<String, Integer, Pair<ImageRequest, Object>> {
    public static final ThumbnailRequestCreator INSTANCE = new ThumbnailRequestCreator();

    @Override
    public final Pair<ImageRequest, Object> invoke(String first, Integer second) {
        Class<ValmeDexHomeFeedFragment.FeedPage> pageClass = ValmeDexHomeFeedFragment.FeedPage.class;
        String url = first;
        int size = second;
        Object result = PatchProxy.applyObjectIntWithListener(pageClass, "7", null, url, size);
        Pair pair;
        if (result != PatchProxyResult.class) {
            pair = (Pair) result;
        } else {
            // The 4 after the 0 is the Kotlin default-argument mask for the third parameter, so
            // that 0 is ignored and the builder's own default applies. The size is unboxed above,
            // so a null Integer cannot reach here.
            pair = new Pair<>(ImageRequestFactory.newPlainRequestBuilder$default(ImageRequestFactory.INSTANCE, url, size, 0, 4, null).build(), AppEnv.getCallerContext());
            PatchProxy.onMethodExit(ValmeDexHomeFeedFragment.FeedPage.class, "7");
        }
        return pair;
    }
}
