/*
 * Maps a file token to the getUploadVerifyToken call for that token and the stored bizName,
 * subscribed on AppSchedulers.WORKER. Unlike ValmeDexUploadTokenStarter it stores the token
 * nowhere, and unlike QueryTokenDataMapper it does not pair the token with the response.
 */
package com.velbeno.gifshow.valmedex.net;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import schedulers.AppSchedulers;

import app.valmedex.ValmeDexServiceFactory;

public final class SubmitFileTokenMapper<T, R> implements Function {
    public final String $bizName;

    public SubmitFileTokenMapper(String str) {
        this.$bizName = str;
    }

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        Object applyOneRefs = PatchProxy.applyOneRefs(str, this, SubmitFileTokenMapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Observable) applyOneRefs;
        }
        // A null token throws here, before any request is made.
        Intrinsics.checkNotNullParameter(str, "fileToken");
        return ValmeDexServiceFactory.getService().getUploadVerifyToken(str, this.$bizName).subscribeOn(AppSchedulers.WORKER);
    }
}
