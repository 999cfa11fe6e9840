/*
 * Reacts to the small banner carousel's show and click callbacks. Each show is reported to
 * GeneralTracker. Each click is reported too, and the banner's target link is opened behind a
 * login requirement. Both reports pass the current item count from the shared view model, the
 * position, the link with null replaced by an empty string, and a track name resolved from that
 * same link.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.variationsix;

import com.kwai.kling.track.GeneralTracker;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.banner.BannerController;
import com.velbeno.gifshow.widget.banner.BannerView;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.LoginHelper;

import app.insets.TrackNameResolver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the component, which supplies context and activity, and its view model, whose item count
 * is read at event time so each report reflects the list as it stands when the callback fires.
 */
public final class BannerClickListener implements BannerController.Listener {
    public final ValmeDexHomeSmallBanner banner;
    public final ValmeDexHomeSmallBanner.ViewModel viewModel;

    public BannerClickListener(ValmeDexHomeSmallBanner banner, ValmeDexHomeSmallBanner.ViewModel viewModel) {
        this.banner = banner;
        this.viewModel = viewModel;
    }

    @Override
    public void onBannerShow(BannerView.Banner model, int position) {
        // When PatchProxy reports it has handled the call, the method returns before logging; the
        // same early-return guard recurs throughout these files.
        if (PatchProxy.applyVoidObjectInt(BannerClickListener.class, "2", this, model, position)) {
            return;
        }
        Intrinsics.checkNotNullParameter(model, "model");
        GeneralTracker tracker = GeneralTracker.INSTANCE;
        // For a carousel of three banners this logs size 3 with a position from 0 to 2.
        int size = this.viewModel.getItems().size();
        String link = model.target;
        tracker.logBannerShow(size, position, link == null ? "" : link, TrackNameResolver.INSTANCE.resolveTrackName(link == null ? "" : link));
    }

    @Override
    public void onBannerClick(final BannerView.Banner model, final int position) {
        if (PatchProxy.applyVoidObjectInt(BannerClickListener.class, "1", this, model, position)) {
            return;
        }
        Intrinsics.checkNotNullParameter(model, "model");
        // Opening the link is wrapped in OpenLinkRunnable and handed to LoginHelper with the
        // component's context, so when it runs is left to LoginHelper.
        LoginHelper.INSTANCE.requireLogin(this.banner.context(), new OpenLinkRunnable(model, this.banner));
        androidx.fragment.app.FragmentActivity activity = this.banner.getActivity();
        // Click logging needs a FragmentActivity; with none attached, the login and open request
        // above is still made but the click goes unlogged.
        if (activity != null) {
            ValmeDexHomeSmallBanner.ViewModel vm = this.viewModel;
            GeneralTracker tracker = GeneralTracker.INSTANCE;
            int size = vm.getItems().size();
            String link = model.target;
            tracker.logBannerClick(activity, size, position, link == null ? "" : link, TrackNameResolver.INSTANCE.resolveTrackName(link == null ? "" : link));
        }
    }

    /**
     * Deferred click action that keeps the tapped banner and the component, and only fetches the
     * context when it actually runs.
     */
    public static final class OpenLinkRunnable implements Runnable {
        public final BannerView.Banner model;
        public final ValmeDexHomeSmallBanner banner;

        public OpenLinkRunnable(BannerView.Banner model, ValmeDexHomeSmallBanner banner) {
            this.model = model;
            this.banner = banner;
        }

        @Override
        public final void run() {
            if (PatchProxy.applyVoid(this, OpenLinkRunnable.class, "1")) {
                return;
            }
            String link = this.model.target;
            // A banner without a target does nothing here, although the click above was still
            // logged with an empty link.
            if (link != null) {
                ValmeDexPageJumper.INSTANCE.openUri(this.banner.context(), link);
            }
        }
    }
}
