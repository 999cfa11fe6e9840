/*
 * Redraws the small banner each time the view model's visibility flag emits, reading the item list
 * rather than the emitted value. With no items it shows the placeholder image and hides the
 * carousel. Otherwise it turns the items into banner models, configures and starts the carousel,
 * hooks the dots indicator to the pager once per pager and indicator pair, and sizes the dots to
 * the item count. Finally it writes the first item to KeyValueStore, which
 * ValmeDexHomeSmallBanner.ViewModel reads back in its constructor.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.variationsix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.view.ValmeDexHorizontalDotsIndicator;
import com.velbeno.gifshow.valmedex.view.IndicatorPageListener;
import com.velbeno.gifshow.valmedex.view.KwaiHomeBannerView;
import com.velbeno.gifshow.widget.banner.BannerView;

import storage.KeyValueStore;

import java.util.ArrayList;
import java.util.Objects;

import bannerpager.BannerViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class BannerDataObserver<T> implements Observer<Boolean> {
    public final ValmeDexHomeSmallBanner banner;
    public final ValmeDexHomeSmallBanner.ViewModel viewModel;
    /**
     * Last pager and indicator joined by a scroll listener; comparing against them keeps repeated
     * emissions from adding a second listener to the same pair.
     */
    private BannerViewPager attachedPager;
    private ValmeDexHorizontalDotsIndicator attachedIndicator;

    public BannerDataObserver(ValmeDexHomeSmallBanner banner, ValmeDexHomeSmallBanner.ViewModel viewModel) {
        this.banner = banner;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Boolean visible) {
        if (PatchProxy.applyVoidOneRefs(visible, this, BannerDataObserver.class, "1")) {
            return;
        }
        ImageView imageView = this.banner.defaultView;
        KwaiHomeBannerView kwaiHomeBannerView = null;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDefaultView");
            imageView = null;
        }
        // The placeholder is shown exactly when the list is empty; the Boolean passed in plays no
        // part in this choice.
        imageView.setVisibility(this.viewModel.getItems().isEmpty() ? View.VISIBLE : View.GONE);
        FrameLayout bannerContainer = this.banner.bannerView;
        if (bannerContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBannerView");
            bannerContainer = null;
        }
        // The carousel is hidden first and only made visible again below when items exist, so an
        // empty list leaves it GONE.
        bannerContainer.setVisibility(View.GONE);
        if (!this.viewModel.getItems().isEmpty()) {
            FrameLayout shownContainer = this.banner.bannerView;
            if (shownContainer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBannerView");
                shownContainer = null;
            }
            shownContainer.setVisibility(View.VISIBLE);
            KwaiHomeBannerView currentView = this.banner.bannerView;
            if (currentView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBannerView");
            } else {
                kwaiHomeBannerView = currentView;
            }
            ValmeDexHomeSmallBanner.ViewModel model = this.viewModel;
            ValmeDexHomeSmallBanner smallBanner = this.banner;
            // Each SmallBanner becomes a BannerView.Banner with the same url and target, in list
            // order, so positions reported to BannerClickListener match indexes in getItems().
            ArrayList<BannerView.Banner> list = new ArrayList<>();
            for (ValmeDexHomeSmallBanner.SmallBanner item : model.getItems()) {
                list.add(new BannerView.Banner(item.getUrl(), item.getTarget()));
            }
            kwaiHomeBannerView.setBanner(list);
            kwaiHomeBannerView.setAspectRatio(3.94f);
            kwaiHomeBannerView.setPaddingHorizontal(0);
            kwaiHomeBannerView.setPaddingRelative(0, 0, 0, 0);
            // The carousel's own indicator is hidden, and the component's separate dots indicator
            // is used instead.
            kwaiHomeBannerView.setIndicatorVisibility(View.INVISIBLE);
            // Auto play starts on every emission that has items; ValmeDexHomeSmallBanner also
            // pauses and resumes it with the page lifecycle.
            kwaiHomeBannerView.startAutoPlay();
            ValmeDexHorizontalDotsIndicator indicator = smallBanner.getIndicator();
            BannerViewPager viewPager = kwaiHomeBannerView.getViewPager();
            Objects.requireNonNull(indicator);
            // A listener is added only for a new pager or indicator, and only if PatchProxy does
            // not take over; a second emission with the same pair skips this block but still
            // resizes the dots below.
            if ((viewPager != this.attachedPager || indicator != this.attachedIndicator)
                    && !PatchProxy.applyVoidOneRefs(viewPager, indicator, ValmeDexHorizontalDotsIndicator.class, "12")) {
                Intrinsics.checkNotNullParameter(viewPager, "rvp");
                viewPager.addPageScrollListener(new IndicatorPageListener(indicator));
                this.attachedPager = viewPager;
                this.attachedIndicator = indicator;
            }
            // The dot count follows the item count, so three banners give three dots.
            smallBanner.getIndicator().setSize(model.getItems().size());
        }
        ValmeDexHomeSmallBanner.ViewModel vm = this.viewModel;
        Objects.requireNonNull(vm);
        // Cache the first banner; the view model restores it on creation.
        if (!PatchProxy.applyVoid(vm, ValmeDexHomeSmallBanner.ViewModel.class, "2") && !vm.items.isEmpty()) {
            // Only the first item is stored, so a newly built ViewModel starts with at most one
            // banner; an empty list writes nothing and leaves earlier stored values in place.
            ValmeDexHomeSmallBanner.SmallBanner entry = CollectionsKt.first(vm.items);
            KeyValueStore storage = KeyValueStore.INSTANCE;
            storage.putString("home_small_banner_url", entry.getUrl());
            storage.putString("home_small_banner_target", entry.getTarget());
        }
    }
}
