/*
 * Shared stateless function that turns a cover URL and an integer into a built image request
 * through the image request factory.
 */
package com.velbeno.gifshow.valmedex.feed;

import kotlin.jvm.functions.Function2;

import valmedex.ui.ValmedexImageRequestFactory;

public final class CoverUrlFunction implements Function2<String, Integer, Object> {
    public static final CoverUrlFunction INSTANCE = new CoverUrlFunction();

    // 构建封面图片请求
    @Override
    public final Object invoke(String url, Integer i) {
        int intValue = i;
        return ValmedexImageRequestFactory.INSTANCE.createImageRequest(url, intValue).build();
    }
}
