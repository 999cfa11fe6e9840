/*
 * INSTANCE is stateless and can be shared by any number of streams. The reply body is cast without
 * a type check, so a body of another class throws ClassCastException instead of yielding data.
 */
package com.velbeno.gifshow.valmedex.net;

import kotlin.jvm.internal.Intrinsics;

import valmedex.model.ValmeDexUploadAudioResponse;

import response.Response2;

import io.reactivex.functions.Function;

/**
 * Audio counterpart of EnvelopeDataExtractor: the body must be a non-null
 * ValmeDexUploadAudioResponse.
 */
public final class ResultDataExtractor<T, R> implements Function {
    public static final ResultDataExtractor INSTANCE = new ResultDataExtractor<>();

    @Override // yz1.o_2
    public Object apply(Object obj) {
        Response2 apiResponse = (Response2) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        return ((ValmeDexUploadAudioResponse) apiResponse.body()).getData();
    }
}
