/*
 * Maps a file token to a file upload request carrying that token and the file name fixed at
 * construction. The request is subscribed on the io scheduler, so the call does not run on the
 * subscriber's thread.
 */
package com.velbeno.gifshow.valmedex.net;

import kotlin.jvm.internal.Intrinsics;

import app.valmedex.upload.ValmeDexUploadApiFactory;

import io.reactivex.functions.Function;

public final class FileTokenMapper<T, R> implements Function {
    public final String fileName;

    public FileTokenMapper(String str) {
        this.fileName = str;
    }

    @Override // yz1.o_2
    public final Object apply(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "fileToken");
        return ValmeDexUploadApiFactory.getService().uploadFile(str, this.fileName).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
