/*
 * Supplies one shared, stateless function that turns an image URL and an int into a
 * DraweeRequestBuilder made by ImageRequestFactory, with the default ImageConfig applied. Its
 * PatchProxy calls are keyed to ValmeDexMyPublishedPageViewModel with id "12", not to this class.
 */
package com.velbeno.gifshow.valmedex.my.published;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function2;

import imageconfig.ImageConfig;

import app.appraise.ImageRequestFactory;

import imagerequest.DraweeRequestBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class ListItemWrapperView implements Function2 {
    public static final ListItemWrapperView INSTANCE = new ListItemWrapperView();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String url = (String) obj;
        int intValue = (Integer) obj2;
        // A result other than PatchProxyResult.class replaces the whole body, and onMethodExit is
        // then not called.
        Object applyObjectIntWithListener = PatchProxy.applyObjectIntWithListener(ValmeDexMyPublishedPageViewModel.class, "12", null, url, intValue);
        if (applyObjectIntWithListener != PatchProxyResult.class) {
            return (DraweeRequestBuilder) applyObjectIntWithListener;
        }
        // A null url throws here before any request is built. A null second argument has already
        // failed above, when the Integer was unboxed.
        Intrinsics.checkNotNullParameter(url, "url");
        DraweeRequestBuilder requestBuilder = (DraweeRequestBuilder) ImageRequestFactory.createRequest(ImageRequestFactory.INSTANCE, url, intValue, 0, 4, null).withConfig(ImageConfig.defaultConfig());
        PatchProxy.onMethodExit(ValmeDexMyPublishedPageViewModel.class, "12");
        return requestBuilder;
    }
}
