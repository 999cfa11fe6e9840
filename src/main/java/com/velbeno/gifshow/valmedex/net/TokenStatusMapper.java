package com.velbeno.gifshow.valmedex.net;

import h12.l0_2;

import app.valmedex.upload.ValmeDexUploadApiFactory;

import yz1.o_2;

/**
 * Queries the data for a token and pairs the token with the reply, so that TokenDataMerger can put
 * the token back on it.
 */
public final class TokenStatusMapper<T, R> implements o_2 {
    public static final TokenStatusMapper INSTANCE = new TokenStatusMapper<>();

    @Override // yz1.o_2
    public Object apply(Object obj) {
        String str = (String) obj;
        l0_2.p(str, "token");
        return ValmeDexUploadApiFactory.getService().queryTokenData(str).subscribeOn(e02.b_2.c()).map(new ResponsePairMapper<>(str));
    }
}
