package com.velbeno.gifshow.valmedex.net;

import kotlin.jvm.internal.Intrinsics;

import api.KLingApiService;

import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;

/**
 * Turns a file token into the queryTokenData request and pairs each response with the token, so
 * the next step still knows which token it came from.
 */
public final class TokenRequestMapper<T, R> implements Function {
    public static final TokenRequestMapper INSTANCE = new TokenRequestMapper<>();

    @Override
    public Object apply(Object o) {
        String token = (String) o;
        Intrinsics.checkNotNullParameter(token, "token");

        return KLingApiService.get()
                .queryTokenData(token)
                .subscribeOn(Schedulers.io())
                .map(new ResponsePairMapper<>(token));
    }
}
