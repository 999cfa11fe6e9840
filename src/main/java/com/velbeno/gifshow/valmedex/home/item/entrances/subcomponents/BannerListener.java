/*
 * Relays banner clicks and impressions from the banner widget. Clicks go through a login gate
 * before navigation, and both events are tracked with the view model's banner count, the position
 * and the target.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import com.kwai.kling.track.GeneralTracker;
import com.velbeno.gifshow.widget.banner.BannerController;
import com.velbeno.gifshow.widget.banner.BannerView;
import kotlin.jvm.internal.Intrinsics;
import app.bramevio.LoginHelper;
import androidx.fragment.app.FragmentActivity;

public final class BannerListener implements BannerController.Listener {
    public final ValmeDexHomeBanner banner;
    public final ValmeDexHomeBanner.ViewModel viewModel;

    public BannerListener(ValmeDexHomeBanner valmeDexHomeBanner, ValmeDexHomeBanner.ViewModel viewModel) {
        this.banner = valmeDexHomeBanner;
        this.viewModel = viewModel;
    }

    @Override
    public void onBannerClick(BannerView.Banner model, int position) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Navigation is wrapped in BannerClickTask and handed to requireLogin rather than run
        // here; tracking follows once that call returns.
        LoginHelper.INSTANCE.requireLogin(this.banner.context(), new BannerClickTask(model, this.banner));
        FragmentActivity fragmentActivity = this.banner.getActivity();
        // Without a FragmentActivity the click is still handled but not logged.
        if (fragmentActivity != null) {
            ValmeDexHomeBanner.ViewModel viewModel = this.viewModel;
            GeneralTracker generalTracker = GeneralTracker.INSTANCE;
            // The count comes from the view model's BannerItem list, not from the widget's own
            // models.
            int size = viewModel.getBanners().size();
            String target = model.target;
            // A null target is logged as an empty string.
            generalTracker.logBannerClick(fragmentActivity, size, position, target == null ? "" : target);
        }
    }

    @Override
    public void onBannerShow(BannerView.Banner model, int position) {
        Intrinsics.checkNotNullParameter(model, "model");
        GeneralTracker generalTracker = GeneralTracker.INSTANCE;
        int size = this.viewModel.getBanners().size();
        String target = model.target;
        generalTracker.logBannerShow(size, position, target == null ? "" : target);
    }
}
