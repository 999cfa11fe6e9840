package com.velbeno.gifshow.valmedex.net;

import a02.l0_2;

import api.KLingApiService;

import ty1.o_2;

import zy1.b_2;

/**
 * Maps a file token to the submitUpload request for it under the configured upload type,
 * subscribed on the b_2.c() scheduler.
 */
public final class UploadStarter<T, R> implements o_2 {

    public final String uploadType;

    public UploadStarter(String uploadType) {
        this.uploadType = uploadType;
    }

    @Override
    public Object apply(Object o) {
        String fileToken = (String) o;
        l0_2.p(fileToken, "fileToken");
        return KLingApiService.get().submitUpload(fileToken, this.uploadType).subscribeOn(b_2.c());
    }
}
