/*
 * Maps an image URL and a caller-given size to a profile image request with 0 as the last
 * argument, from one shared stateless instance.
 */
package com.velbeno.gifshow.valmedex.my.published;

import app.insets.ImageRequestFactory;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class SizedUrlTransformer implements Function2<String, Integer, Object> {
    public static final SizedUrlTransformer INSTANCE = new SizedUrlTransformer();

    @Override
    public final Object invoke(String str, Integer i2) {
        Intrinsics.checkNotNullParameter(str, "url");
        return ImageRequestFactory.INSTANCE.createProfileController(str, i2, 0);
    }
}
