package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.insets.ImageRequestFactory;

import yi2.l_2;

/**
 * Stateless singleton that maps a banner image URL string to an image request.
 */
public final class BannerImageMapper implements l_2 {
    public static final BannerImageMapper INSTANCE = new BannerImageMapper();

    @Override
    public final Object invoke(Object o) {
        String url = (String) o;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(url, null, ValmeDexHomeBanner.class, "8");
        ic.d_2 request;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            request = (ic.d_2) applyOneRefsWithListener;
        } else {
            // Requests the image at width 1440. Mask 4 lets the third argument take its default
            // instead of the 0 passed.
            request = ImageRequestFactory.createResourceController$default(ImageRequestFactory.INSTANCE, url, 1440, 0, 4, null);
            PatchProxy.onMethodExit(ValmeDexHomeBanner.class, "8");
        }
        return request;
    }
}
