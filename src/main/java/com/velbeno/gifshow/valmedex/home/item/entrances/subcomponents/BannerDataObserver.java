/*
 * Rebuilds the home banner carousel each time the observed banner data changes, then caches the
 * first banner. onChanged ignores its argument and reads the list from the view model. With no
 * banners, only the placeholder image is shown. Otherwise the carousel is shown and filled with
 * one BannerView.Banner per item, in list order. It is then styled and set to auto-play. The first
 * item's url, target and colour fields are written to ConfigManager under fixed "home_banner_*"
 * keys.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.banner.BannerView;

import config.ConfigManager;

import java.util.ArrayList;

import json.JsonSerializer;

import kotlin.collections.CollectionsKt;

public final class BannerDataObserver<T> implements Observer {
    public final ValmeDexHomeBanner banner;
    public final ValmeDexHomeBanner.ViewModel viewModel;

    public BannerDataObserver(ValmeDexHomeBanner banner, ValmeDexHomeBanner.ViewModel viewModel) {
        this.banner = banner;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Object it) {
        if (!PatchProxy.applyVoidOneRefs(it, this, BannerDataObserver.class, "1")) {
            ImageView defaultView = this.banner.mDefaultView;
            // The placeholder and the carousel are never visible together: the carousel is hidden
            // first and shown again only when the list is non-empty.
            defaultView.setVisibility(this.viewModel.getBanners().isEmpty() ? View.VISIBLE : View.GONE);
            FrameLayout bannerContainer = this.banner.mBannerView;
            bannerContainer.setVisibility(View.GONE);
            if (!this.viewModel.getBanners().isEmpty()) {
                bannerContainer = this.banner.mBannerView;
                bannerContainer.setVisibility(View.VISIBLE);
                ValmeDexHomeBannerView bannerView = this.banner.mBannerView;

                ArrayList<BannerView.Banner> resultBanners = new ArrayList<>();
                // Each item becomes an image URL plus a click target, and the list order is kept
                // for the carousel positions.
                for (ValmeDexHomeBanner.BannerItem item : this.viewModel.getBanners()) {
                    resultBanners.add(new BannerView.Banner(item.getUrl(), item.getTarget()));
                }

                bannerView.setBanner(resultBanners);
                bannerView.setRadius(0);
                // Fixed aspect ratio of 2.34, with no corner radius and no horizontal or relative
                // padding.
                bannerView.setAspectRatio(2.34F);
                bannerView.setPaddingHorizontal(0);
                bannerView.setPaddingRelative(0, 0, 0, 0);
                // Auto-play starts only after the list and the styling are set, and it starts
                // again on every update that has banners.
                bannerView.startAutoPlay();
            }

            // Cache the first banner so it can be shown before the next load
            ValmeDexHomeBanner.ViewModel model = this.viewModel;
            // The cache write is skipped when the hook handles it or the list is empty, so an
            // empty update leaves the previously cached banner in place.
            if (!PatchProxy.applyVoid(model, ValmeDexHomeBanner.ViewModel.class, "2") && !model.banners.isEmpty()) {
                ValmeDexHomeBanner.BannerItem firstBanner = CollectionsKt.first(model.banners);
                ConfigManager configManager = ConfigManager.INSTANCE;
                configManager.putString("home_banner_url", firstBanner.getUrl());
                configManager.putString("home_banner_target", firstBanner.getTarget());
                // The colour is stored twice: as the single int field and as JSON of
                // getQuavoZaColor().
                configManager.putInt("home_banner_king_kong_color", firstBanner.quavoZaColor);
                configManager.putString("home_banner_king_kong_colors", JsonSerializer.INSTANCE.toJson(firstBanner.getQuavoZaColor()));
            }
        }
    }
}
