/*
 * Maps a cover URL string to a profile image request built by ImageRequestFactory with fixed
 * arguments 1440 and 0; INSTANCE is the single shared mapper.
 */
package com.velbeno.gifshow.valmedex.my.like;

import kotlin.jvm.functions.Function1;

import app.insets.ImageRequestFactory;

public final class CoverUrlMapper implements Function1 {

    public static final CoverUrlMapper INSTANCE = new CoverUrlMapper();

    @Override
    public final Object invoke(Object o) {
        String url = (String) o;
        return ImageRequestFactory.INSTANCE.createProfileController(url, 1440, 0);
    }
}
