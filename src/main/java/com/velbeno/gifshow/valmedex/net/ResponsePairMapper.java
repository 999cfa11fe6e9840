/*
 * Pairs each response with the token fixed at construction. TokenStatusMapper uses it to pass both
 * on, so that TokenDataMerger can later write that token into the response's data.
 */
package com.velbeno.gifshow.valmedex.net;

import kotlin.jvm.internal.Intrinsics;

import response.Response2;

import io.reactivex.functions.Function;

public final class ResponsePairMapper<T, R> implements Function {
    public final String fileToken;

    public ResponsePairMapper(String str) {
        this.fileToken = str;
    }

    @Override // yz1.o_2
    public Object apply(Object obj) {
        Response2 apiResponse = (Response2) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        return new kotlin.Pair<>(this.fileToken, apiResponse);
    }
}
