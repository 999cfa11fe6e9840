/*
 * Maps an image URL to a profile image request, passing a fixed 1440 and 0 after the URL, from one
 * shared stateless instance.
 */
package com.velbeno.gifshow.valmedex.my.published;

import app.insets.ImageRequestFactory;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CoverUrlTransformer implements Function1<String, Object> {
    public static final CoverUrlTransformer INSTANCE = new CoverUrlTransformer();

    @Override
    public final Object invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        return ImageRequestFactory.INSTANCE.createProfileController(str, 1440, 0);
    }
}
