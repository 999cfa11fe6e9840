package com.velbeno.gifshow.valmedex.net;

import io.reactivex.functions.Function;

import response.Response2;

import kotlin.jvm.internal.Intrinsics;

import valmedex.model.UploadTokenResponse;

/**
 * Unwraps the response body as UploadTokenResponse and returns its token data. Any other body
 * type throws ClassCastException.
 */
public final class TokenDataMapper<T, R> implements Function {
    public static final TokenDataMapper INSTANCE = new TokenDataMapper<>();

    @Override
    public Object apply(Object it) {
        Response2 response = (Response2) it;
        Intrinsics.checkNotNullParameter(response, "response");
        return ((UploadTokenResponse) response.body()).getTokenData();
    }
}
