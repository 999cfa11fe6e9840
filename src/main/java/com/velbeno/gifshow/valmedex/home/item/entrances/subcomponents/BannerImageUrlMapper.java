/*
 * Turns a banner image URL string into a built image request; ValmeDexHomeBanner installs the
 * shared INSTANCE as its banner view's request creator in setupViews.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import app.insets.ImageRequestFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BannerImageUrlMapper implements Function1 {
    public static final BannerImageUrlMapper INSTANCE = new BannerImageUrlMapper();

    @Override
    public final Object invoke(Object value) {
        String url = (String) value;
        Intrinsics.checkNotNullParameter(url, "url");
        return ImageRequestFactory.INSTANCE.newResourceRequestBuilder(url, 1440, 0).build();
    }
}
