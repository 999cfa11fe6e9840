/*
 * Runnable that opens a banner's link. Unless a Robust patch takes over, run passes the model's
 * link and the banner's component context to ValmeDexPageJumper.openUri.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.widget.banner.model.BannerModel;

import app.bramevio.ValmeDexPageJumper;

public final class BannerLinkOpener implements Runnable {
    public final BannerModel model;
    public final ValmeDexHomeBanner banner;

    public BannerLinkOpener(BannerModel bannerModel, ValmeDexHomeBanner valmeDexHomeBanner) {
        this.model = bannerModel;
        this.banner = valmeDexHomeBanner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ValmeDexUiComponent valmeDexUiComponent;
        // A true result means a patch handled this call, so the default link handling is skipped.
        if (PatchProxy.applyVoid(this, BannerLinkOpener.class, "1")) {
            return;
        }
        String link = this.model.link;
        // A null link makes run do nothing, so a banner without a target opens no page.
        if (link != null) {
            valmeDexUiComponent = this.banner;
            ValmeDexPageJumper.INSTANCE.openUri(valmeDexUiComponent.getComponentContext(), link);
        }
    }
}
