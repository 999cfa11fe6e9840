/*
 * Wraps each Response2 in a Pair whose first element is the string given at construction and whose
 * second element is the response itself.
 */
package com.velbeno.gifshow.valmedex.net;

import response.Response2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import kotlin.Pair;

public final class ResponseWithTokenMapper<T, R> implements Function {
    /**
     * QueryTokenDataMapper passes a token here. Whatever string is given becomes the first element
     * of every Pair this mapper builds.
     */
    public final String $filePath;

    public ResponseWithTokenMapper(String str) {
        this.$filePath = str;
    }

    @Override
    public final Object apply(Object obj) {
        Response2 apiResponse = (Response2) obj;
        Object applyOneRefs = PatchProxy.applyOneRefs(apiResponse, this, ResponseWithTokenMapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Pair) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        return new Pair(this.$filePath, apiResponse);
    }
}
