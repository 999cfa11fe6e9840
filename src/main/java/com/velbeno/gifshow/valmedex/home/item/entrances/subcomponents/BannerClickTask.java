/*
 * Runnable that opens a banner's target through ValmeDexPageJumper, using the banner component's
 * context. BannerListener hands a new one to LoginHelper.requireLogin on each click.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import com.velbeno.gifshow.widget.banner.BannerView;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import app.bramevio.ValmeDexPageJumper;

public final class BannerClickTask implements Runnable {
    public final BannerView.Banner model;
    public final ValmeDexHomeBanner banner;

    public BannerClickTask(BannerView.Banner bannerItem, ValmeDexHomeBanner valmeDexHomeBanner) {
        this.model = bannerItem;
        this.banner = valmeDexHomeBanner;
    }

    @Override
    public final void run() {
        String target = this.model.target;
        // With a null target, running the task does nothing and raises no error.
        if (target != null) {
            ValmeDexUiComponent component = this.banner;
            ValmeDexPageJumper.INSTANCE.openUri(component.context(), target);
        }
    }
}
