/*
 * Reports banner exposures and clicks to GeneralTracker and, on click, opens the banner's uri
 * through ValmeDexPageJumper behind a login check. Both callbacks read the item count from the
 * shared view model and log a null uri as an empty string.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.variationsix;

import com.kwai.kling.track.GeneralTracker;
import com.velbeno.gifshow.widget.banner.BannerController;
import com.velbeno.gifshow.widget.banner.BannerView;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.LoginHelper;

public final class BannerListener implements BannerController.OnBannerListener {

    public final ValmeDexHomeSmallBanner banner;
    public final ValmeDexHomeSmallBanner.SmallBannerViewModel data;

    public BannerListener(ValmeDexHomeSmallBanner ksBanner, ValmeDexHomeSmallBanner.SmallBannerViewModel bannerViewModel) {
        banner = ksBanner;
        data = bannerViewModel;
    }

    @Override
    public void onBannerExposed(BannerView.BannerItem model, int position) {
        Intrinsics.checkNotNullParameter(model, "model");
        GeneralTracker tracker = GeneralTracker.INSTANCE;
        // The size is read from the view model at each call, so it reflects the current item list
        // rather than a count taken at construction.
        int size = data.getBannerItems().size();
        String str = model.uri;
        // A null uri is logged as an empty string so the tracker always gets a non-null id; for
        // example, an item with no uri at position 2 of 5 logs (5, 2, "").
        if (str == null) {
            str = "";
        }
        tracker.logBannerShow(size, position, str);
    }

    @Override
    public void onBannerClick(final BannerView.BannerItem model, final int position) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Open the banner's uri only once the login requirement is met
        LoginHelper.INSTANCE.requireLogin(banner.requireContext(), new Runnable() {
            @Override
            public final void run() {
                String str = model.uri;
                // Items without a uri do nothing once the login check passes.
                if (str != null) {
                    ValmeDexPageJumper.INSTANCE.openUri(banner.requireContext(),  str);
                }
            }
        });
        // Click tracking does not depend on the login outcome; it is skipped only when
        // getFragmentActivity returns null.
        FragmentActivity activity = banner.getFragmentActivity();
        if (activity != null) {
            ValmeDexHomeSmallBanner.SmallBannerViewModel viewModel = data;
            GeneralTracker tracker = GeneralTracker.INSTANCE;
            int size = viewModel.getBannerItems().size();
            String str = model.uri;
            if (str == null) {
                str = "";
            }
            tracker.logBannerClick(activity, size, position, str);
        }
    }
}
