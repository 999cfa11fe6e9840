/*
 * Shows a banner on the home page whose content comes from stored preferences. HomeBannerModel
 * builds the banner list at construction, with one entry when a banner URL is stored and none
 * otherwise, and exposes a visible flag that starts true. setupViews finds the banner view and
 * ties its auto-scroll to the page lifecycle, stopping on pause and restarting on resume.
 * onBindModel then observes the visible flag and installs the click listener; both it and the
 * lifecycle callbacks rely on mBannerView having been set by setupViews first.
 */
package com.velbeno.gifshow.valmedex.home.item;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.kwai.kling.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.view.KwaiHomeBannerView;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import componentkit.ComponentData;
import componentkit.ComponentViewModel;

import homebanner.BannerClickListener;
import homebanner.BannerVisibilityObserver;

import java.util.ArrayList;

import storage.ValmeDexPreferences;

public final class ValmeDexHomeBanner extends ValmeDexUiComponent {
    public KwaiImageView defaultImageView;
    public KwaiHomeBannerView mBannerView;

    /**
     * An immutable pair of image URL and click target; two items are equal when both strings are
     * equal.
     */
    public static final class BannerItem {
        public final String target;
        public final String url;

        public BannerItem(String url, String target) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(target, "target");
            this.url = url;
            this.target = target;
        }

        public final String getTarget() {
            return this.target;
        }

        public final String getUrl() {
            return this.url;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BannerItem)) {
                return false;
            }
            BannerItem bannerItem = (BannerItem) obj;
            if (!Intrinsics.areEqual(this.url, bannerItem.url)) {
                return false;
            }
            return Intrinsics.areEqual(this.target, bannerItem.target);
        }

        @Override
        public int hashCode() {
            // Combines the two hashes in step with equals: for url "a" (hash 97) and target "b"
            // (hash 98) the result is 97 * 31 + 98 = 3105.
            return (this.url.hashCode() * 31) + this.target.hashCode();
        }

        @Override
        public String toString() {
            // For url x and target y this yields Banner(url=x, target=y).
            return "Banner(url=" + this.url + ", target=" + this.target + ')';
        }
    }

    public static final class HomeBannerModel extends ComponentViewModel {
        /**
         * Filled only in the constructor, so it holds zero or one banner.
         */
        public final ArrayList<BannerItem> banners = new ArrayList<>();
        public final MutableLiveData<Boolean> visible = new MutableLiveData<>(Boolean.TRUE);

        public HomeBannerModel() {
            ValmeDexPreferences prefs = ValmeDexPreferences.INSTANCE;
            String url = prefs.getString("home_banner_url", "");
            String target = prefs.getString("home_banner_target", "");
            // An empty URL means no banner; an empty target is still accepted, so a banner may
            // carry an empty click target.
            if (url.length() > 0) {
                this.banners.add(new BannerItem(url, target));
            }
        }

        public final ArrayList<BannerItem> getBanners() {
            return this.banners;
        }
    }

    @Override
    public void setupViews() {
        // Must be assigned here before any lifecycle callback or onBindModel reads it; reading it
        // while null throws UninitializedPropertyAccessException.
        this.mBannerView = (KwaiHomeBannerView) findView(R.id.valmedex_home_banner_view);
        // Pause the banner while the page is not in the foreground.
        lifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
            }

            @Override
            public void onDestroy(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
            }

            @Override
            public void onPause(LifecycleOwner lifecycleOwner) {
                Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
                DefaultLifecycleObserver.super.onPause(lifecycleOwner);
                KwaiHomeBannerView bannerView = ValmeDexHomeBanner.this.mBannerView;
                if (bannerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBannerView");
                    bannerView = null;
                }
                // Stops scrolling on every pause of the owner, not only the first.
                bannerView.stopAutoScroll();
            }

            @Override
            public void onResume(LifecycleOwner lifecycleOwner) {
                Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
                DefaultLifecycleObserver.super.onResume(lifecycleOwner);
                KwaiHomeBannerView bannerView = ValmeDexHomeBanner.this.mBannerView;
                if (bannerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBannerView");
                    bannerView = null;
                }
                // Starts scrolling on each resume, including the first resume the observer
                // receives after being added.
                bannerView.startAutoScroll();
            }

            @Override
            public void onStart(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onStart(lifecycleOwner);
            }

            @Override
            public void onStop(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onStop(lifecycleOwner);
            }
        });
        this.defaultImageView = (KwaiImageView) findView(R.id.valmedex_banner_default_view);
    }

    public ValmeDexHomeBanner(HomeBannerModel homeBannerModel) {
        super(homeBannerModel);
    }

    @Override
    public int getLayoutRes() {
        return 2131558695;
    }

    @Override
    public void onBindModel(ComponentData data) {
        HomeBannerModel homeBannerModel = (HomeBannerModel) data;
        Intrinsics.checkNotNullParameter(homeBannerModel, "data");
        // The visibility observer receives both this component and the model and runs on each
        // change of the flag.
        observe(homeBannerModel.visible, new BannerVisibilityObserver<>(this, homeBannerModel));
        KwaiHomeBannerView bannerView = this.mBannerView;
        if (bannerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBannerView");
            bannerView = null;
        }
        // Reads mBannerView, so setupViews has to have run before binding.
        bannerView.setListener(new BannerClickListener(this, homeBannerModel));
    }
}
