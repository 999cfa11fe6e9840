/*
 * Maps each incoming file URL to UploadApi's getUploadUrl request, subscribed on the io scheduler.
 * A null URL throws before the request is made, and the single stateless INSTANCE can be reused.
 */
package com.velbeno.gifshow.valmedex.net;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.schedulers.Schedulers;

import upload.UploadApi;

public final class UploadUrlMapper<T, R> implements Function {
    public static final UploadUrlMapper INSTANCE = new UploadUrlMapper<>();

    @Override
    public Object apply(Object it) {
        String fileUrl = (String) it;
        Intrinsics.checkNotNullParameter(fileUrl, "fileUrl");
        return UploadApi.getInstance().getUploadUrl(fileUrl).subscribeOn(Schedulers.io());
    }
}
