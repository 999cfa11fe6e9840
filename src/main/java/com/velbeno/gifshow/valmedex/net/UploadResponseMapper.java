package com.velbeno.gifshow.valmedex.net;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.SourceDebugExtension;

import valmedex.model.ValmeDexUploadAudioResponse;
import valmedex.model.UploadAudioData;

import response.Response2;

import io.reactivex.functions.Function;

import api.ResponseWrapper;

@SourceDebugExtension("SMAP\nValmeDexUploadFileUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexUploadFileUtil.kt\ncom/velbeno/gifshow/valmedex/net/ValmeDexUploadFileUtil$uploadAudioAndGetResponse$2\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,229:1\n1#2:230\n*E\n")
public final class UploadResponseMapper<T, R> implements Function {
    /**
     * Must be the same Ref the upload step writes to. The token is read only when a response
     * arrives, not at construction.
     */
    public final Ref.ObjectRef<String> tokenRef;

    public UploadResponseMapper(Ref.ObjectRef<String> tokenRef) {
        this.tokenRef = tokenRef;
    }

    @Override
    public Object apply(Object obj) {
        // Declared as Response2 but cast to ResponseWrapper, so any other input fails with
        // ClassCastException before the proxy check.
        Response2 responseWrapper = (ResponseWrapper) obj;
        Object applyOneRefs = PatchProxy.applyOneRefs(responseWrapper, this, UploadResponseMapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (UploadAudioData) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(responseWrapper, "response");
        // The body must be a ValmeDexUploadAudioResponse with non-null data. Otherwise the cast or
        // setToken throws, and the error goes down the stream.
        UploadAudioData data = ((ValmeDexUploadAudioResponse) responseWrapper.body()).getData();
        // Uses whatever token the upload step last stored. If that step has not run yet, this is
        // null.
        data.setToken(this.tokenRef.element);
        return data;
    }
}
