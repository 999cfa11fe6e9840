/*
 * Logs and acts on banner carousel events. On each exposure it logs a banner-show event with the
 * banner count, the position and the link. When the link contains "ValmeDexCreate", it also
 * reports an entrance action. On each click it hands an OpenBannerTask to
 * LoginHelper.loginWithSource with source "BANNER". It then logs the click if the banner still has
 * an activity. Both handlers return at once when the PatchProxy hook handles the call.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import com.kwai.kling.track.GeneralTracker;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.banner.listener.OnBannerClickListener;
import com.velbeno.gifshow.widget.banner.model.BannerModel;

import kotlin.text.StringsKt;

import app.bramevio.LoginHelper;

import app.telemetry.ActionReporter;

import app.appraise.ValmeDexCreateTrackUtil;

public final class BannerClickListener implements OnBannerClickListener {
    /**
     * Owning component; it supplies the activity for reporting and the context for the login call,
     * and it is passed on to OpenBannerTask.
     */
    public final ValmeDexHomeBanner banner;
    public final ValmeDexHomeBanner.ViewModel2 viewModel;

    public BannerClickListener(ValmeDexHomeBanner banner, ValmeDexHomeBanner.ViewModel2 viewModel) {
        this.banner = banner;
        this.viewModel = viewModel;
    }

    @Override
    public void onExposure(BannerModel model, int pos) {
        if (PatchProxy.applyVoidObjectInt(BannerClickListener.class, "2", this, model, pos)) {
            return;
        }
        GeneralTracker tracker = GeneralTracker.INSTANCE;
        int size = this.viewModel.getBanners().size();
        String linkUrl = model.linkUrl;
        // A null link is logged as the empty string, both as the URL and as the input for the
        // track name.
        String trackUrl = linkUrl == null ? "" : linkUrl;
        ValmeDexCreateTrackUtil trackUtil = ValmeDexCreateTrackUtil.INSTANCE;
        tracker.logBannerShow(size, pos, trackUrl, trackUtil.getTrackNameCompat(linkUrl == null ? "" : linkUrl));
        String target = model.linkUrl;
        boolean containsValmedexCreate;
        if (target != null) {
            // Case-sensitive substring test, since ignoreCase is false: a link such as
            // "x/ValmeDexCreate?a=1" matches, but "x/valmedexcreate" does not.
            if (StringsKt.contains(target, "ValmeDexCreate", false)) {
                containsValmedexCreate = true;
            } else {
                containsValmedexCreate = false;
            }
        } else {
            containsValmedexCreate = false;
        }

        // The entrance action is reported only when the link passes the "ValmeDexCreate" check; a
        // null link never does.
        if (containsValmedexCreate) {
            ActionReporter.INSTANCE.reportEntranceAction(this.banner.getActivity(), "BANNER",
                    trackUtil.resolveTrackUrl(model.linkUrl));
        }
    }

    @Override
    public void onClick(BannerModel model, int pos) {
        if (PatchProxy.applyVoidObjectInt(BannerClickListener.class, "1", this, model, pos)) {
            return;
        }
        // The link is not opened here; it is opened by the OpenBannerTask given to the login
        // helper.
        LoginHelper.INSTANCE.loginWithSource(this.banner.getContext(), "BANNER",
                new OpenBannerTask(model, this.banner));
        androidx.fragment.app.FragmentActivity activity = this.banner.getActivity();
        // Click logging is skipped when there is no activity, but the login call above has already
        // been made by then.
        if (activity != null) {
            ValmeDexHomeBanner.ViewModel2 bannerViewModel = this.viewModel;
            GeneralTracker tracker = GeneralTracker.INSTANCE;
            int size = bannerViewModel.getBanners().size();
            // The position is wrapped into the list range; for example, pos 7 with 5 banners logs
            // index 2.
            int index = pos % bannerViewModel.getBanners().size();
            String linkUrl = model.linkUrl;
            tracker.logBannerClick(activity, size, index, linkUrl == null ? "" : linkUrl,
                    ValmeDexCreateTrackUtil.INSTANCE.getTrackNameCompat(linkUrl == null ? "" : linkUrl));
        }
    }
}
