/*
 * For a token, queries its token data on the io scheduler and maps each reply to a pair of that
 * token and the reply, which is the input TokenDataMerger expects.
 */
package com.velbeno.gifshow.valmedex.net;

import kotlin.jvm.internal.Intrinsics;

import app.valmedex.upload.ValmeDexUploadApiFactory;

import io.reactivex.functions.Function;

public final class TokenStatusMapper<T, R> implements Function {
    public static final TokenStatusMapper INSTANCE = new TokenStatusMapper<>();

    @Override // yz1.o_2
    public Object apply(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "token");
        return ValmeDexUploadApiFactory.getService().queryTokenData(str).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponsePairMapper<>(str));
    }
}
