/*
 * Completes upload token data from a (token, response) pair, as built by ResponsePairMapper. It
 * takes the token data out of the response body, writes the token into it and returns that same
 * object. Because the token is set in place, the data held by the body changes too; a null body
 * throws.
 */
package com.velbeno.gifshow.valmedex.net;

import kotlin.Pair;

import valmedex.model.UploadTokenData;
import valmedex.model.UploadTokenResponse;

import response.Response2;

import io.reactivex.functions.Function;

public final class TokenDataMerger<T, R> implements Function {
    public static final TokenDataMerger INSTANCE = new TokenDataMerger<>();

    @Override // yz1.o_2
    public Object apply(Object obj) {
        Pair pair = (Pair) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        String str = (String) pair.component1();
        Response2 apiResponse = (Response2) pair.component2();
        UploadTokenData tokenData = ((UploadTokenResponse) apiResponse.body()).getTokenData();
        kotlin.jvm.internal.Intrinsics.checkNotNull(str);
        tokenData.setToken(str);
        return tokenData;
    }
}
