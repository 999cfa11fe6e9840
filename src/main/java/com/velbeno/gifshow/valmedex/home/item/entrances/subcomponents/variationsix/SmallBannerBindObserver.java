/*
 * Syncs the small-banner views with the view model's banner items each time it is notified; the
 * notified value itself is ignored. An empty list shows the default image and hides the banner. A
 * non-empty list feeds the banner view, hooks its pager to the dots indicator once and sizes the
 * indicator to the item count. Afterwards the first item is written to ConfigStore.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.variationsix;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.velbeno.gifshow.valmedex.view.ValmeDexHorizontalDotsIndicator;
import com.velbeno.gifshow.valmedex.view.KwaiHomeBannerView;
import com.velbeno.gifshow.widget.banner.BannerView;

import config.ConfigStore;

import kotlin.jvm.internal.Intrinsics;

import pager.ViewPager3;

import java.util.ArrayList;
import java.util.Objects;

public final class SmallBannerBindObserver<T> implements Observer {
    public final ValmeDexHomeSmallBanner banner;
    public final ValmeDexHomeSmallBanner.SmallBannerViewModel viewModel;
    /**
     * The pager that already has this observer's indicator listener, so repeated notifications do
     * not stack listeners on the same pager.
     */
    private ViewPager3 listenedPager;

    @Override
    public void onChanged(Object it) {
        ImageView imageView = this.banner.defaultView;
        if (imageView == null) {
            // This call throws, so the null assignment after it never runs; defaultView must be
            // set before the first notification.
            Intrinsics.throwUninitializedPropertyAccessException("mDefaultView");
            imageView = null;
        }
        imageView.setVisibility(this.viewModel.getBannerItems().isEmpty() ? View.VISIBLE : View.GONE);
        KwaiHomeBannerView hiddenView = this.banner.bannerView;
        if (hiddenView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBannerView");
            hiddenView = null;
        }
        // The banner is hidden first and shown again only when there are items, so an empty list
        // always leaves it GONE.
        hiddenView.setVisibility(View.GONE);
        if (!this.viewModel.getBannerItems().isEmpty()) {
            KwaiHomeBannerView shownView = this.banner.bannerView;
            if (shownView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBannerView");
                shownView = null;
            }
            shownView.setVisibility(View.VISIBLE);
            KwaiHomeBannerView bannerView = this.banner.bannerView;
            if (bannerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBannerView");
                bannerView = null;
            }
            ValmeDexHomeSmallBanner.SmallBannerViewModel smallBannerViewModel = this.viewModel;
            ValmeDexHomeSmallBanner valmeDexHomeSmallBanner = this.banner;
            ArrayList<BannerView.BannerItem> arrayList = new ArrayList<>();
            for (ValmeDexHomeSmallBanner.SmallBannerItem item : smallBannerViewModel.getBannerItems()) {
                arrayList.add(new BannerView.BannerItem(item.getUrl(), item.getTarget(), null, null, null, null, 60, null));
            }
            bannerView.setBanner(arrayList);
            bannerView.setAspectRatio(3.94f);
            bannerView.setPaddingHorizontal(0);
            bannerView.setPaddingRelative(0, 0, 0, 0);
            // The banner's own indicator is made INVISIBLE, which leaves the separate dots
            // indicator as the visible page marker.
            bannerView.setIndicatorVisibility(View.INVISIBLE);
            bannerView.resume();
            ValmeDexHorizontalDotsIndicator indicator = valmeDexHomeSmallBanner.getIndicator();
            ViewPager3 rvp = bannerView.getViewPager();
            Objects.requireNonNull(indicator);
            Intrinsics.checkNotNullParameter(rvp, "rvp");
            // If the banner view hands back a different pager, a new listener is added to that
            // pager and the old pager keeps its listener.
            if (rvp != this.listenedPager) {
                rvp.addOnPageChangeListener(new ValmeDexHorizontalDotsIndicator.PageChangeListener(indicator));
                this.listenedPager = rvp;
            }
            // The indicator gets one dot per item, for example three dots for three banners.
            valmeDexHomeSmallBanner.getIndicator().setSize(smallBannerViewModel.getBannerItems().size());
        }
        // Caches one banner so the next start can show it before loading.
        if (!this.viewModel.bannerItems.isEmpty()) {
            // Only the first item is stored, under two fixed keys, overwriting whatever an earlier
            // call saved.
            ValmeDexHomeSmallBanner.SmallBannerItem savedItem = kotlin.collections.CollectionsKt.first(this.viewModel.bannerItems);
            ConfigStore configStore = ConfigStore.INSTANCE;
            configStore.putString("home_small_banner_url", savedItem.getUrl());
            configStore.putString("home_small_banner_target", savedItem.getTarget());
        }
    }

    public SmallBannerBindObserver(ValmeDexHomeSmallBanner banner, ValmeDexHomeSmallBanner.SmallBannerViewModel viewModel) {
        this.banner = banner;
        this.viewModel = viewModel;
    }
}
