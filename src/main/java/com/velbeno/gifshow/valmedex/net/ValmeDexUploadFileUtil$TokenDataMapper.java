package com.velbeno.gifshow.valmedex.net;

import response.Response2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.UploadTokenData;
import valmedex.model.UploadTokenResponse;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import kotlin.Pair;

/**
 * Turns a (token, response) pair into the response's UploadTokenData, with the token from the pair
 * written into it.
 */
public final class ValmeDexUploadFileUtil$TokenDataMapper<T, R> implements Function {
    public static final ValmeDexUploadFileUtil$TokenDataMapper INSTANCE = new ValmeDexUploadFileUtil$TokenDataMapper<>();

    @Override
    public final Object apply(Object obj) {
        Pair pair = (Pair) obj;
        Object applyOneRefs = PatchProxy.applyOneRefs(pair, this, ValmeDexUploadFileUtil$TokenDataMapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (UploadTokenData) applyOneRefs;
        }
        // Both parts of the pair must be non-null. The first is read as the token string. The
        // second is read as an Response2 whose body is an UploadTokenResponse.
        Intrinsics.checkNotNullParameter(pair, "<destruct>");
        Object component1 = pair.component1();
        Intrinsics.checkNotNullExpressionValue(component1, "component1(...)");
        String str = (String) component1;
        Object component2 = pair.component2();
        Intrinsics.checkNotNullExpressionValue(component2, "component2(...)");
        UploadTokenData tokenData = ((UploadTokenResponse) ((Response2) component2).body()).getTokenData();
        // The token from the pair replaces any token the response carried.
        tokenData.setToken(str);
        return tokenData;
    }
}
