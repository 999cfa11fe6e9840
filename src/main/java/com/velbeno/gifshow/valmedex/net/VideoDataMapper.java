/*
 * Pulls the UploadFileData out of a Response2 whose body is a ValmeDexUploadFileResponse. Unlike
 * the audio and token mappers, it sets no token on the result. It holds no state, so a single
 * shared INSTANCE serves every use.
 */
package com.velbeno.gifshow.valmedex.net;

import response.Response2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;


import valmedex.model.UploadFileData;
import valmedex.model.ValmeDexUploadFileResponse;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class VideoDataMapper<T, R> implements Function {
    public static final VideoDataMapper INSTANCE = new VideoDataMapper<>();

    @Override
    public final Object apply(Object obj) {
        Response2 apiResponse = (Response2) obj;
        Object applyOneRefs = PatchProxy.applyOneRefs(apiResponse, this, VideoDataMapper.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (UploadFileData) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        // The body must be a ValmeDexUploadFileResponse; any other body type fails the cast.
        return ((ValmeDexUploadFileResponse) apiResponse.body()).getData();
    }
}
