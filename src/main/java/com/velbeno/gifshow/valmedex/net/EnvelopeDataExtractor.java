package com.velbeno.gifshow.valmedex.net;

import h12.l0_2;

import valmedex.model.ValmeDexUploadFileResponse;

import network.ApiResponse;

import yz1.o_2;

/**
 * Unwraps the data of a file upload reply. The body must be a non-null ValmeDexUploadFileResponse, or
 * the call throws.
 */
public final class EnvelopeDataExtractor<T, R> implements o_2 {
    public static final EnvelopeDataExtractor INSTANCE = new EnvelopeDataExtractor<>();

    @Override // yz1.o_2
    public Object apply(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        l0_2.p(apiResponse, "response");
        return ((ValmeDexUploadFileResponse) apiResponse.body()).getData();
    }
}
