package com.velbeno.gifshow.valmedex.net;

import h12.l0_2;

import network.ApiResponse;

import yz1.o_2;

/**
 * Puts the token first and the reply second in the pair, the order in which TokenDataMerger reads
 * them.
 */
public final class ResponsePairMapper<T, R> implements o_2 {
    public final String fileToken;

    public ResponsePairMapper(String str) {
        this.fileToken = str;
    }

    @Override // yz1.o_2
    public Object apply(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        l0_2.p(apiResponse, "response");
        return new h02.l0_2<>(this.fileToken, apiResponse);
    }
}
