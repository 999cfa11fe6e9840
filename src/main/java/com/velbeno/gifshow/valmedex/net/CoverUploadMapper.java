/*
 * Maps a file token to a cover upload request for that token and the cover type fixed at
 * construction, subscribed on the io scheduler. A null token throws before any request is built.
 */
package com.velbeno.gifshow.valmedex.net;

import kotlin.jvm.internal.Intrinsics;

import app.valmedex.upload.ValmeDexUploadApiFactory;

import io.reactivex.functions.Function;

public final class CoverUploadMapper<T, R> implements Function {
    public final String coverType;

    public CoverUploadMapper(String str) {
        this.coverType = str;
    }

    @Override // yz1.o_2
    public final Object apply(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "fileToken");
        return ValmeDexUploadApiFactory.getService().uploadCover(str, this.coverType).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
