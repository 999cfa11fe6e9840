/*
 * Maps a Response2 that carries an AudioUploadResponse to its AudioUploadData and stamps that data
 * with the token held in a shared Ref.ObjectRef. ValmeDexUploadTokenStarter writes a file token
 * into a ref of this type. The value stamped here is whatever the ref holds at the moment apply
 * runs.
 */
package com.velbeno.gifshow.valmedex.net;

import response.Response2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;


import model.AudioUploadData;
import model.AudioUploadResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.SourceDebugExtension;

import io.reactivex.functions.Function;

@SourceDebugExtension("SMAP\nValmeDexUploadFileUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexUploadFileUtil.kt\ncom/velbeno/gifshow/valmedex/net/ValmeDexUploadFileUtil$uploadAudioAndGetResponse$2\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,229:1\n1#2:230\n*E\n")
public final class AudioUploadResponseMapper<T, R> implements Function {
    /**
     * The ref is read in apply, not at construction, so a write made to it after this mapper is
     * built is still picked up.
     */
    public final Ref.ObjectRef<String> $tokenHolder;

    public AudioUploadResponseMapper(Ref.ObjectRef<String> objectRef) {
        this.$tokenHolder = objectRef;
    }

    @Override
    public final Object apply(Object obj) {
        Response2 apiResponse = (Response2) obj;
        Object applyOneRefs = PatchProxy.applyOneRefs(apiResponse, this, AudioUploadResponseMapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (AudioUploadData) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        // The body is cast to AudioUploadResponse, so any other body type throws
        // ClassCastException. setToken then changes the object that getData returned.
        AudioUploadData data = ((AudioUploadResponse) apiResponse.body()).getData();
        data.setToken((String) this.$tokenHolder.element);
        return data;
    }
}
