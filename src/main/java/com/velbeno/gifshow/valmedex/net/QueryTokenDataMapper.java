/*
 * Turns a token string into an Observable that calls getUploadVerifyVideo with that token and the
 * stored bizName on AppSchedulers.WORKER. Each response is then paired with the same token through
 * ResponseWithTokenMapper.
 */
package com.velbeno.gifshow.valmedex.net;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import schedulers.AppSchedulers;

import app.valmedex.ValmeDexServiceFactory;

public final class QueryTokenDataMapper<T, R> implements Function {
    public final String $bizName;

    public QueryTokenDataMapper(String str) {
        this.$bizName = str;
    }

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        Object applyOneRefs = PatchProxy.applyOneRefs(str, this, QueryTokenDataMapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Observable) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(str, "token");
        return ValmeDexServiceFactory.getService().getUploadVerifyVideo(str, this.$bizName)
            .subscribeOn(AppSchedulers.WORKER)
            .map(new ResponseWithTokenMapper<>(str));
    }
}
