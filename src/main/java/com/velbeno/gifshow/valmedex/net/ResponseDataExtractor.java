/*
 * Maps an upload verify-token response to its data by casting the input to ResponseWrapper and
 * reading its body as ValmeDexUploadFileResponse.
 */
package com.velbeno.gifshow.valmedex.net;

import kotlin.jvm.internal.Intrinsics;

import response.Response2;

import valmedex.model.ValmeDexUploadFileResponse;

import api.ResponseWrapper;

import io.reactivex.functions.Function;

public final class ResponseDataExtractor<T, R> implements Function {
    public static final ResponseDataExtractor INSTANCE = new ResponseDataExtractor<>();

    @Override
    public Object apply(Object o) {
        Response2 response = (ResponseWrapper) o;
        Intrinsics.checkNotNullParameter(response, "response");
        // A body of any other type fails this cast with ClassCastException inside the stream.
        return ((ValmeDexUploadFileResponse) response.body()).getData();
    }
}
