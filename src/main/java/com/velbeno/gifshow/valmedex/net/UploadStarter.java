package com.velbeno.gifshow.valmedex.net;

import kotlin.jvm.internal.Intrinsics;

import app.valmedex.ValmeDexServiceFactory;

import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;

/**
 * Maps a file token to the upload verify-token request for it under the configured upload type,
 * subscribed on the b_2.c() scheduler.
 */
public final class UploadStarter<T, R> implements Function {

    public final String uploadType;

    public UploadStarter(String uploadType) {
        this.uploadType = uploadType;
    }

    @Override
    public Object apply(Object o) {
        String fileToken = (String) o;
        Intrinsics.checkNotNullParameter(fileToken, "fileToken");
        return ValmeDexServiceFactory.getService().getUploadVerifyToken(fileToken, this.uploadType).subscribeOn(Schedulers.io());
    }
}
