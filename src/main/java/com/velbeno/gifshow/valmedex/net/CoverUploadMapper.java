package com.velbeno.gifshow.valmedex.net;

import h12.l0_2;

import app.valmedex.upload.ValmeDexUploadApiFactory;

import yz1.o_2;

/**
 * Turns a file token into the uploadCover request for coverType, subscribed on e02.b_2.c().
 */
public final class CoverUploadMapper<T, R> implements o_2 {
    public final String coverType;

    public CoverUploadMapper(String str) {
        this.coverType = str;
    }

    @Override // yz1.o_2
    public final Object apply(Object obj) {
        String str = (String) obj;
        l0_2.p(str, "fileToken");
        return ValmeDexUploadApiFactory.getService().uploadCover(str, this.coverType).subscribeOn(e02.b_2.c());
    }
}
