/*
 * Takes a file token, records it in the shared ref, and returns the getUploadVerifyAudio call for
 * that token and bizName on AppSchedulers.WORKER. AudioUploadResponseMapper reads a ref of the
 * same type to stamp the token onto the audio result, so this write has to happen before that
 * mapper runs.
 */
package com.velbeno.gifshow.valmedex.net;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import schedulers.AppSchedulers;

import app.valmedex.ValmeDexServiceFactory;

public final class ValmeDexUploadTokenStarter<T, R> implements Function {
    public final String $bizName;
    public final Ref.ObjectRef<String> $tokenHolder;

    public ValmeDexUploadTokenStarter(Ref.ObjectRef<String> objectRef, String str) {
        this.$tokenHolder = objectRef;
        this.$bizName = str;
    }

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        Object applyOneRefs = PatchProxy.applyOneRefs(str, this, ValmeDexUploadTokenStarter.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Observable) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(str, "fileToken");
        // The token is stored before the request is made, so it is already in the ref when the
        // response is mapped.
        this.$tokenHolder.element = str;
        return ValmeDexServiceFactory.getService().getUploadVerifyAudio(str, this.$bizName).subscribeOn(AppSchedulers.WORKER);
    }
}
