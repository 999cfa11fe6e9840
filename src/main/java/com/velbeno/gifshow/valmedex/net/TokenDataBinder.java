package com.velbeno.gifshow.valmedex.net;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import valmedex.model.UploadTokenData;
import valmedex.model.UploadTokenResponse;

import api.ResponseWrapper;

import io.reactivex.functions.Function;

/**
 * Takes the (token, response) pair and returns the response's UploadTokenData with the token written onto
 * it.
 */
public final class TokenDataBinder<T, R> implements Function {
    public static final TokenDataBinder INSTANCE = new TokenDataBinder<>();

    @Override
    public Object apply(Object o) {
        Pair pair = (Pair) o;
        Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        String token = (String) pair.component1();
        UploadTokenResponse body = (UploadTokenResponse) ((ResponseWrapper) pair.component2()).body();

        UploadTokenData tokenData = body.getTokenData();

        // Mutates the UploadTokenData from the response body itself, so callers get the token back
        // alongside the data.
        tokenData.setToken(token);

        return tokenData;
    }
}
