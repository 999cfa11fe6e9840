/*
 * Turns an emitted file token into a server request for an upload verify token under the stored
 * business type. It first writes the token into the shared reference, so a later step reading that
 * same reference sees it.
 */
package com.velbeno.gifshow.valmedex.net;

import app.valmedex.ValmeDexServiceFactory;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

public final class UploadFileFunction<T, R> implements Function {
    public final String bizType;
    public final Ref.ObjectRef<String> tokenRef;

    public UploadFileFunction(Ref.ObjectRef<String> tokenRef, String bizType) {
        this.tokenRef = tokenRef;
        this.bizType = bizType;
    }

    @Override
    public Object apply(Object obj) {
        String fileToken = (String) obj;
        // If the proxy returns anything other than the PatchProxyResult.class sentinel, that value
        // is the result and the rest of the method is skipped.
        Object applyOneRefs = PatchProxy.applyOneRefs(fileToken, this, UploadFileFunction.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (ObservableSource) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(fileToken, "fileToken");
        // Remember the token so later steps of the chain can attach it to the result
        this.tokenRef.element = fileToken;
        // subscribeOn moves the request to the IO scheduler, so the call runs off the caller's
        // thread.
        return ValmeDexServiceFactory.getService().getUploadVerifyToken(fileToken, this.bizType).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
