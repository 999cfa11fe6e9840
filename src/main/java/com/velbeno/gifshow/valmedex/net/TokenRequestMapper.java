package com.velbeno.gifshow.valmedex.net;

import a02.l0_2;

import api.KLingApiService;

import ty1.o_2;

import zy1.b_2;

/**
 * Turns a file token into the queryTokenData request and pairs each response with the token, so
 * the next step still knows which token it came from.
 */
public final class TokenRequestMapper<T, R> implements o_2 {
    public static final TokenRequestMapper INSTANCE = new TokenRequestMapper<>();

    @Override
    public Object apply(Object o) {
        String token = (String) o;
        l0_2.p(token, "token");

        return KLingApiService.get()
                .queryTokenData(token)
                .subscribeOn(b_2.c())
                .map(new TokenPairMapper<>(token));
    }
}
