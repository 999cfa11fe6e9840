package com.velbeno.gifshow.valmedex.net;

import h02.l0_2;

import valmedex.model.UploadTokenData;
import valmedex.model.UploadTokenResponse;

import network.ApiResponse;

import yz1.o_2;

/**
 * Takes the token and the reply from the pair, writes the token onto the reply's token data, and
 * returns that same object.
 */
public final class TokenDataMerger<T, R> implements o_2 {
    public static final TokenDataMerger INSTANCE = new TokenDataMerger<>();

    @Override // yz1.o_2
    public Object apply(Object obj) {
        l0_2 pair = (l0_2) obj;
        h12.l0_2.p(pair, "<name for destructuring parameter 0>");
        String str = (String) pair.component1();
        ApiResponse apiResponse = (ApiResponse) pair.component2();
        UploadTokenData tokenData = ((UploadTokenResponse) apiResponse.body()).getTokenData();
        h12.l0_2.m(str);
        tokenData.setToken(str);
        return tokenData;
    }
}
