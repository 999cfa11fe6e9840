package com.velbeno.gifshow.valmedex.net;

import io.reactivex.functions.Function;

import ip1.e_2;

import kotlin.jvm.internal.Intrinsics;

import app.valmedex.model.ValmeDexUploadTokenResponse;

/**
 * Unwraps the response body as ValmeDexUploadTokenResponse and returns its token data. Any other body
 * type throws ClassCastException.
 */
public final class TokenDataMapper<T, R> implements Function {
    public static final TokenDataMapper INSTANCE = new TokenDataMapper<>();

    @Override
    public Object apply(Object it) {
        e_2 response = (e_2) it;
        Intrinsics.checkNotNullParameter(response, "response");
        return ((ValmeDexUploadTokenResponse) response.a()).getTokenData();
    }
}
