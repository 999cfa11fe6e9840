package com.velbeno.gifshow.valmedex.net;

import h12.l0_2;

import valmedex.model.ValmeDexUploadAudioResponse;

import network.ApiResponse;

import yz1.o_2;

/**
 * Audio counterpart of EnvelopeDataExtractor: the body must be a non-null
 * ValmeDexUploadAudioResponse.
 */
public final class ResultDataExtractor<T, R> implements o_2 {
    public static final ResultDataExtractor INSTANCE = new ResultDataExtractor<>();

    @Override // yz1.o_2
    public Object apply(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        l0_2.p(apiResponse, "response");
        return ((ValmeDexUploadAudioResponse) apiResponse.body()).getData();
    }
}
