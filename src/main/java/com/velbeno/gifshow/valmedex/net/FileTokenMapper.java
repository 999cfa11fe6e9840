package com.velbeno.gifshow.valmedex.net;

import h12.l0_2;

import app.valmedex.upload.ValmeDexUploadApiFactory;

import yz1.o_2;

/**
 * Turns a file token into the uploadFile request for fileName, subscribed on e02.b_2.c() like the
 * rest of this chain.
 */
public final class FileTokenMapper<T, R> implements o_2 {
    public final String fileName;

    public FileTokenMapper(String str) {
        this.fileName = str;
    }

    @Override // yz1.o_2
    public final Object apply(Object obj) {
        String str = (String) obj;
        l0_2.p(str, "fileToken");
        return ValmeDexUploadApiFactory.getService().uploadFile(str, this.fileName).subscribeOn(e02.b_2.c());
    }
}
