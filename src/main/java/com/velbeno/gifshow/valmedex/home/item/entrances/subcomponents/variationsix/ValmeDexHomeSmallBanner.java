/*
 * Home-page small banner component. setupViews finds the carousel and the placeholder image and
 * ties carousel auto play to the page lifecycle. onBindModel connects a bound ViewModel to
 * BannerDataObserver, which refreshes the layout, and to BannerClickListener, which tracks and
 * navigates. ViewModel holds the banner list and a visibility flag that starts TRUE, and its
 * constructor seeds the list from the banner cached in KeyValueStore, if any. setupViews must run
 * before onBindModel and the lifecycle callbacks, since they throw while bannerView is unset.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.variationsix;

import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.view.ValmeDexHorizontalDotsIndicator;
import com.velbeno.gifshow.valmedex.view.KwaiHomeBannerView;
import com.velbeno.gifshow.widget.banner.BannerView;

import app.valmedex.component.BaseViewModel;

import lazyviews.IndicatorViewProvider;

import observable.ObservableValue;

import storage.KeyValueStore;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexHomeSmallBanner extends ValmeDexUiComponent {
    /**
     * Both views are assigned in setupViews and read directly by BannerDataObserver, which throws
     * an uninitialized-property error if they are still null.
     */
    public KwaiImageView defaultView;
    public KwaiHomeBannerView bannerView;
    @NotNull
    public final Lazy indicatorHolder = LazyKt.lazy(new IndicatorViewProvider(this));

    public final ValmeDexHorizontalDotsIndicator getIndicator() {
        Object result = PatchProxy.apply(this, ValmeDexHomeSmallBanner.class, "1");
        // Returns PatchProxy's value when it supplies one, and otherwise the lazily found
        // indicator.
        return result != PatchProxyResult.class ? (ValmeDexHorizontalDotsIndicator) result : (ValmeDexHorizontalDotsIndicator) this.indicatorHolder.getValue();
    }

    @Override
    public void onBindModel(FenmeRexModel itemData) {
        ViewModel data = (ViewModel) itemData;
        if (PatchProxy.applyVoidOneRefs(data, this, ValmeDexHomeSmallBanner.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        // Redraws are driven by the visible flag alone, so changing items changes nothing on
        // screen until visible emits.
        observe(data.visible, new BannerDataObserver<>(this, data));
        BannerView view = this.bannerView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBannerView");
            view = null;
        }
        // The click listener and the data observer share the same ViewModel, so tracked item
        // counts match what was drawn.
        view.setListener(new BannerClickListener(this, data));
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, ValmeDexHomeSmallBanner.class, "3")) {
            return;
        }
        View bannerRoot = this.findViewById(R.id.valmedex_home_banner_view);
        this.bannerView = (KwaiHomeBannerView) bannerRoot;
        Lifecycle lifecycle = this.getLifecycle();
        // With a null lifecycle no observer is added, and the carousel keeps auto playing while
        // the page is paused.
        if (lifecycle != null) {
            // Stops the banner's auto scroll while the page is paused.
            lifecycle.addObserver(new DefaultLifecycleObserver() {

                @Override
                public void onPause(@NotNull LifecycleOwner owner) {
                    if (PatchProxy.applyVoidOneRefs(owner, this, getClass(), "1")) {
                        return;
                    }
                    Intrinsics.checkNotNullParameter(owner, "owner");
                    DefaultLifecycleObserver.super.onPause(owner);
                    BannerView view = ValmeDexHomeSmallBanner.this.bannerView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBannerView");
                        view = null;
                    }
                    view.pauseAutoPlay();
                }

                @Override
                public void onResume(@NotNull LifecycleOwner owner) {
                    if (PatchProxy.applyVoidOneRefs(owner, this, getClass(), "2")) {
                        return;
                    }
                    Intrinsics.checkNotNullParameter(owner, "owner");
                    DefaultLifecycleObserver.super.onResume(owner);
                    BannerView view = ValmeDexHomeSmallBanner.this.bannerView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBannerView");
                        view = null;
                    }
                    // Resuming restarts auto play even when the list is empty and the carousel is
                    // hidden.
                    view.startAutoPlay();
                }
            });
        }
        // Found after the lifecycle setup; both view lookups have to be done before onBindModel or
        // any emission reaches BannerDataObserver.
        View defaultRoot = this.findViewById(R.id.valmedex_banner_default_view);
        this.defaultView = (KwaiImageView) defaultRoot;
    }

    @Override
    public int getLayoutRes() {
        return 2131558873;
    }

    public ValmeDexHomeSmallBanner(@NotNull ViewModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }

    public static final class ViewModel extends BaseViewModel {
        @NotNull
        public ArrayList<ValmeDexHomeSmallBanner.SmallBanner> items;
        @NotNull
        public ObservableValue<Boolean> visible;

        public ViewModel() {
            if (PatchProxy.applyVoid(this, ViewModel.class, "1")) {
                return;
            }
            this.items = new ArrayList<>();
            this.visible = new ObservableValue<>(Boolean.TRUE);
            String url = KeyValueStore.INSTANCE.getString("home_small_banner_url", "");
            String target = KeyValueStore.INSTANCE.getString("home_small_banner_target", "");
            boolean hasUrl = false;
            // Only the url is checked: a cached url with an empty target still yields one banner,
            // while an empty url yields none whatever the target is.
            if (url.length() > 0) {
                hasUrl = true;
            }
            if (hasUrl) {
                this.items.add(new SmallBanner(url, target));
            }
        }

        @NotNull
        public final ArrayList<ValmeDexHomeSmallBanner.SmallBanner> getItems() {
            return this.items;
        }
    }

    /**
     * Immutable url and target pair with value equality, used both for the view model's list and
     * for the cached first banner.
     */
    public static final class SmallBanner {
        @NotNull
        public final String target;
        @NotNull
        public final String url;

        public SmallBanner(@NotNull String url, @NotNull String target) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(target, "target");
            this.url = url;
            this.target = target;
        }

        @NotNull
        public final String getTarget() {
            return this.target;
        }

        @NotNull
        public final String getUrl() {
            return this.url;
        }

        @Override
        public int hashCode() {
            Object apply = PatchProxy.apply(this, SmallBanner.class, "4");
            // Combines both fields as url hash times 31 plus target hash; for example, hashes 2
            // and 5 give 67.
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (this.url.hashCode() * 31) + this.target.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, SmallBanner.class, "3");
            // Renders as SmallBanner(url=..., target=...) unless PatchProxy supplies the string.
            return apply != PatchProxyResult.class ? (String) apply : "SmallBanner(url=" + this.url + ", target=" + this.target + ")";
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, SmallBanner.class, "5");
            // True for the same instance, or for another SmallBanner whose url and target both
            // match; null fails the instanceof test and gives false.
            return applyOneRefs != PatchProxyResult.class ? ((Boolean) applyOneRefs).booleanValue() : this == obj || (obj instanceof SmallBanner) && Intrinsics.areEqual(this.url, ((SmallBanner) obj).url) && Intrinsics.areEqual(this.target, ((SmallBanner) obj).target);
        }
    }
}
