package com.velbeno.gifshow.valmedex.net;

import a02.l0_2;

import cz1.k0_2;

import models.SkitWork;
import models.TokenResponseBody;

import api.ResponseWrapper;

import ty1.o_2;

/**
 * Takes the (token, response) pair and returns the response's SkitWork with the token written onto
 * it.
 */
public final class TokenDataBinder<T, R> implements o_2 {
    public static final TokenDataBinder INSTANCE = new TokenDataBinder<>();

    @Override
    public Object apply(Object o) {
        k0_2 pair = (k0_2) o;
        l0_2.p(pair, "<name for destructuring parameter 0>");
        String token = (String) pair.component1();
        TokenResponseBody body = (TokenResponseBody) ((ResponseWrapper) pair.component2()).body();

        SkitWork tokenData = body.getTokenData();

        // Mutates the SkitWork from the response body itself, so callers get the token back
        // alongside the data.
        tokenData.setToken(token);

        return tokenData;
    }
}
