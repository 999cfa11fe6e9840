package com.velbeno.gifshow.valmedex.net;

import kotlin.jvm.internal.Intrinsics;

import valmedex.model.ValmeDexUploadFileResponse;

import response.Response2;

import io.reactivex.functions.Function;

/**
 * Unwraps the data of a file upload reply. The body must be a non-null ValmeDexUploadFileResponse, or
 * the call throws.
 */
public final class EnvelopeDataExtractor<T, R> implements Function {
    public static final EnvelopeDataExtractor INSTANCE = new EnvelopeDataExtractor<>();

    @Override // yz1.o_2
    public Object apply(Object obj) {
        Response2 apiResponse = (Response2) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        return ((ValmeDexUploadFileResponse) apiResponse.body()).getData();
    }
}
