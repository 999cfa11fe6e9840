/*
 * Listener set on the list banner component's banner view. Each callback first offers the call to
 * PatchProxy (id "2" for show, "1" for click) and returns early if it is handled. A click is
 * wrapped in a ValmeDexBannerClickTask and passed, together with the component's context, to
 * LoginHelper.requireLogin.
 */
package app.valmedex.color;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.banner.BannerController;
import com.velbeno.gifshow.widget.banner.BannerView.Banner;

import app.bramevio.LoginHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Banner callbacks for ValmeDexListBannerComponent. Selection only null-checks; a click opens the
 * banner's link.
 */
public final class ValmeDexBannerListener implements BannerController.Listener {
    public final ValmeDexListBannerComponent component;

    @Override
    public void onBannerShow(Banner model, int position) {
        if (PatchProxy.applyVoidObjectInt(
                ValmeDexBannerListener.class,
                "2",
                this,
                model,
                position
        )) {
            return;
        }

        // A null model throws here; nothing else happens when a banner is shown.
        Intrinsics.checkNotNullParameter(model, "model");
    }


    @Override
    public void onBannerClick(Banner model, int position) {
        if (PatchProxy.applyVoidObjectInt(
                ValmeDexBannerListener.class,
                "1",
                this,
                model,
                position
        )) {
            return;
        }

        Intrinsics.checkNotNullParameter(model, "model");
        // The task, not this listener, opens the link, so whether and when it opens is left to
        // requireLogin.
        LoginHelper.INSTANCE.requireLogin(this.component.context(), new ValmeDexBannerClickTask(
                model,
                this.component
        ));
    }

    /**
     * bindItem in the list banner component creates a new instance each time it binds a non-empty
     * banner list.
     */
    public ValmeDexBannerListener(ValmeDexListBannerComponent component) {
        this.component = component;
    }
}
