/*
 * Maps an image URL string to a DraweeRequestBuilder for banner images, exposed as a shared
 * Function1 singleton. ImageRequestFactory builds the request with the fixed arguments 1440, 0 and
 * 4, unless the hook returns a result first.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import image.DraweeRequestBuilder;

import kotlin.jvm.functions.Function1;

import app.appraise.ImageRequestFactory;

public final class BannerUrlToRequest implements Function1 {
    public static final BannerUrlToRequest INSTANCE = new BannerUrlToRequest();

    @Override
    public final Object invoke(Object o) {
        String currentUrl = (String) o;
        ValmeDexHomeBanner.Companion companion = ValmeDexHomeBanner.Companion;
        // Uses the patch slot of ValmeDexHomeBanner, so a patch there replaces this mapping too; exit
        // is reported only on the default path.
        Object apply = PatchProxy.applyOneRefsWithListener(currentUrl, null, ValmeDexHomeBanner.class, "8");
        DraweeRequestBuilder request;
        if (apply != PatchProxyResult.class) {
            request = (DraweeRequestBuilder) apply;
        } else {
            // The cast above means that a non-String argument fails with ClassCastException before
            // any request is built.
            request = ImageRequestFactory.createRequest(ImageRequestFactory.INSTANCE, currentUrl, 1440, 0, 4, null);
            PatchProxy.onMethodExit(ValmeDexHomeBanner.class, "8");
        }
        return request;
    }
}
