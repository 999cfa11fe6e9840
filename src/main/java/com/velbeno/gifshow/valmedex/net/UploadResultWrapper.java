/*
 * Pairs a fixed token, given at construction, with each response passed through, so downstream
 * code receives both; the non-null check on the response comes only after the proxy check.
 */
package com.velbeno.gifshow.valmedex.net;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import api.ResponseWrapper;

public final class UploadResultWrapper<T, R> implements Function {
    public final String token;

    public UploadResultWrapper(String token) {
        this.token = token;
    }

    @Override
    public Object apply(Object obj) {
        ResponseWrapper responseWrapper = (ResponseWrapper) obj;
        Object applyOneRefs = PatchProxy.applyOneRefs(responseWrapper, this, UploadResultWrapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Pair) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(responseWrapper, "response");
        // The token goes first in the pair and the response second.
        return new Pair<>(this.token, responseWrapper);
    }
}
