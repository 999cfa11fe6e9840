package com.velbeno.gifshow.valmedex.net;

import kotlin.jvm.internal.Intrinsics;

import app.valmedex.ValmeDexServiceFactory;

import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;

/**
 * Turns a file token into the verify-video request (no type given) and pairs each response with the token, so
 * the next step still knows which token it came from.
 */
public final class TokenRequestMapper<T, R> implements Function {
    public static final TokenRequestMapper INSTANCE = new TokenRequestMapper<>();

    @Override
    public Object apply(Object o) {
        String token = (String) o;
        Intrinsics.checkNotNullParameter(token, "token");

        return ValmeDexServiceFactory.getService()
                .getUploadVerifyVideo(token, null)
                .subscribeOn(Schedulers.io())
                .map(new ResponsePairMapper<>(token));
    }
}
