package com.velbeno.gifshow.valmedex.net;

import a02.l0_2;

import http.ApiResponse;

import models.UploadBody;

import api.ResponseWrapper;

import ty1.o_2;

/**
 * Unwraps the submitUpload response by casting its body to UploadBody and returning that body's
 * data.
 */
public final class ResponseDataExtractor<T, R> implements o_2 {
    public static final ResponseDataExtractor INSTANCE = new ResponseDataExtractor<>();

    @Override
    public Object apply(Object o) {
        ApiResponse response = (ResponseWrapper) o;
        l0_2.p(response, "response");
        return ((UploadBody) response.body()).getData();
    }
}
