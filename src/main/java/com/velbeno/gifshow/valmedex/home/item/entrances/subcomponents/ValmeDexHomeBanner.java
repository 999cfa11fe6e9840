/*
 * Drives the home banner carousel from a list of BannerItem values held in ViewModel. That list
 * starts from values stored in ConfigManager and is replaced by fetchBanners on the main thread,
 * which then sets loaded, the value onBindModel observes through BannerDataObserver. setupViews
 * must run first, since it assigns mBannerView, which every later call goes through. While the
 * pager scrolls, the current banner's colour, or a blend of two neighbours, is sent to bigQuavoZa.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.valmedex.ValmeDexApiFactory;
import com.kwai.kling.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import app.valmedex.component.BaseViewModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import config.ConfigManager;
import valmedex.model.BannerResponse;
import valmedex.model.QuavoZaEntry;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import app.valmedex.entrance.ItemListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import observable.ObservableValue;
import network.ResponseMapper;
import pager.QViewPager;
import schedulers.AppSchedulers;
import app.display2.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the home banner carousel and tints the linked king-kong entrances (bigQuavoZa) with the
 * colour of the visible banner.
 */
public final class ValmeDexHomeBanner extends ValmeDexUiComponent {

    /**
     * Assigned in setupViews; read through getMBannerView, which throws while this is still null.
     */
    public ValmeDexHomeBannerView mBannerView;

    public KwaiImageView mDefaultView;

    /**
     * Receives the tint colour during pager scrolls; stays null until setBigQuavoZa is called.
     */
    public ItemListener bigQuavoZa;

    /**
     * One banner: image URL, navigation target and tint colour. equals and hashCode cover all
     * three fields.
     */
    public static final class BannerItem {
        public final String url;

        public final String target;

        public final int quavoZaColor;

        /**
         * A null url or target throws from the Kotlin parameter check.
         */
        public BannerItem(String url, String target, int quavoZaColor) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(target, "target");
            this.url = url;
            this.target = target;
            this.quavoZaColor = quavoZaColor;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BannerItem)) {
                return false;
            }
            BannerItem bannerItem = (BannerItem) other;
            // Colours compare as ints, so items differing only in alpha are unequal.
            if (Intrinsics.areEqual(this.url, bannerItem.url) && Intrinsics.areEqual(this.target, bannerItem.target) && this.quavoZaColor == bannerItem.quavoZaColor) {
                return true;
            }
            return false;
        }

        public final int getQuavoZaColor() {
            return this.quavoZaColor;
        }

        public final String getTarget() {
            return this.target;
        }

        public final String getUrl() {
            return this.url;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier hash over url, target and quavoZaColor, in that order.
            return (((this.url.hashCode() * 31) + this.target.hashCode()) * 31) + this.quavoZaColor;
        }

        @Override
        public String toString() {
            return "Banner(url=" + this.url + ", target=" + this.target + ", quavoZaColor=" + this.quavoZaColor + ')';
        }
    }

    public static final class ViewModel extends BaseViewModel {

        /**
         * Mutated in place by fetchBanners' main-thread consumer; the click, show and scroll
         * listeners read its size and items.
         */
        public final ArrayList<BannerItem> banners;

        /**
         * Starts TRUE and is set TRUE again after each fetch that returns a banner list.
         */
        public final ObservableValue<Boolean> loaded;

        public ViewModel() {
            ArrayList<BannerItem> arrayList = new ArrayList<>();
            this.banners = arrayList;
            this.loaded = new ObservableValue<>(Boolean.TRUE);
            // Start from the banner cached by the last successful load.
            ConfigManager configStore = ConfigManager.INSTANCE;
            String url = configStore.getString("home_banner_url", "");
            String target = configStore.getString("home_banner_target", "");
            // Fallback colour when nothing is stored; the same constant is used when a fetched
            // colour fails to parse and when no banner exists during scrolling.
            int color = configStore.getInt("home_banner_king_kong_color", Color.parseColor("#1F2124"));
            // With no stored URL the list starts empty until a fetch succeeds.
            if (url.length() > 0) {
                arrayList.add(new BannerItem(url, target, color));
            }
        }

        public final ArrayList<BannerItem> getBanners() {
            return this.banners;
        }

        /**
         * The request runs on the io scheduler, ResponseMapper transforms the response, and the
         * consumer runs on the Android main thread. Nothing is returned; callers see the result
         * through banners and loaded.
         */
        public final void fetchBanners() {
            ValmeDexApiFactory.getService().getLetterBanner().subscribeOn(AppSchedulers.io()).map(new ResponseMapper()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object response) {
                    BannerResponse.Data data = ((BannerResponse) response).getData();
                    // A missing data object or a null banner list leaves the current banners,
                    // including a cached one, and loaded untouched.
                    if (data != null) {
                        ViewModel viewModel = ViewModel.this;
                        List<QuavoZaEntry> bannerList = data.getBannerList();
                        if (bannerList != null) {
                            // Cleared before refilling, so a fetched empty list leaves no banners.
                            viewModel.getBanners().clear();
                            for (QuavoZaEntry it : bannerList) {
                                String imageNew = it.getImageNew();
                                // A blank new image URL falls back to getImage().
                                if (StringsKt.isBlank(imageNew)) {
                                    imageNew = it.getImage();
                                }
                                int parseColor = Color.parseColor("#1F2124");
                                try {
                                    // Any exception from parsing keeps the fallback colour for
                                    // this item only.
                                    parseColor = Color.parseColor(it.getQuavoZaColor());
                                } catch (Exception ignored) {
                                }
                                ArrayList<ValmeDexHomeBanner.BannerItem> banners = viewModel.getBanners();
                                banners.add(new ValmeDexHomeBanner.BannerItem(imageNew, it.getCorrespondingHref(), parseColor));
                            }
                            viewModel.loaded.setValue(Boolean.TRUE);
                        }
                    }
                }
            }, BannerErrorHandler.INSTANCE);
        }
    }

    public ValmeDexHomeBanner(ViewModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }

    /**
     * Throws if called before setupViews has assigned the view.
     */
    private final ValmeDexHomeBannerView getMBannerView() {
        ValmeDexHomeBannerView view = this.mBannerView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBannerView");
        }
        return view;
    }

    @Override
    public void onBindModel(FenmeRexModel data) {
        final ViewModel viewModel = (ViewModel) data;
        Intrinsics.checkNotNullParameter(viewModel, "data");
        // Each call registers an observer on loaded and sets a new BannerListener, both tied to
        // this view model.
        observe(viewModel.loaded, new BannerDataObserver<>(this, viewModel));
        getMBannerView().setListener(new BannerListener(this, viewModel));
    }

    @Override
    public int getLayoutRes() {
        return 2131558781;
    }

    @Override
    public void setupViews() {
        this.mBannerView = (ValmeDexHomeBannerView) findView(R.id.valmedex_home_banner_view);
        // Auto start is disabled here; this class starts and pauses playback from start, stop and
        // the lifecycle observer below.
        getMBannerView().setUseAutoStart(false);
        Lifecycle ownerLifecycle = getLifecycle();
        // With no lifecycle, only start and stop control playback.
        if (ownerLifecycle != null) {
            ownerLifecycle.addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onCreate(LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onCreate(owner);
                }

                @Override
                public void onDestroy(LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onDestroy(owner);
                }

                @Override
                public void onPause(LifecycleOwner owner) {
                    Intrinsics.checkNotNullParameter(owner, "owner");
                    DefaultLifecycleObserver.super.onPause(owner);
                    ValmeDexHomeBanner.this.getMBannerView().pauseAutoPlay();
                }

                @Override
                public void onResume(LifecycleOwner owner) {
                    Intrinsics.checkNotNullParameter(owner, "owner");
                    DefaultLifecycleObserver.super.onResume(owner);
                    // Resuming restarts playback only if the owning page also reports itself
                    // selected.
                    boolean pageSelected = false;
                    FenmeRexPage<?> page = ValmeDexHomeBanner.this.getPage();
                    if (page != null && page.isPageSelected()) {
                        pageSelected = true;
                    }
                    if (pageSelected) {
                        ValmeDexHomeBanner.this.getMBannerView().startAutoPlay();
                    }
                }

                @Override
                public void onStart(LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onStart(owner);
                }

                @Override
                public void onStop(LifecycleOwner owner) {
                    DefaultLifecycleObserver.super.onStop(owner);
                }
            });
        }
        this.mDefaultView = (KwaiImageView) findView(R.id.valmedex_banner_default_view);
        // Indicator offsets are given in dp and converted to pixels for this context.
        getMBannerView().setIndicatorMarginBottomOrigin(ScreenUtils.dpToPx(context(), 50.0f));
        getMBannerView().setIndicatorMarginEnd(ScreenUtils.dpToPx(context(), 12.0f));
        getMBannerView().setIndicatorAlignBottomEnd(true);
        getMBannerView().getViewPager().addOnPageChangeListener(new QViewPager.OnPageChangeListener() {
            @Override
            public void onPageChanged(int pageChangedWay, int nowPosition) {
            }

            // Tints the king-kong entrances with the banner colour, blending while swiping.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ValmeDexHomeBanner valmeDexHomeBanner = ValmeDexHomeBanner.this;
                // Without a bigQuavoZa, nothing is tinted.
                ItemListener pageSelector = valmeDexHomeBanner.bigQuavoZa;
                if (pageSelector != null) {
                    // With more than one banner, positions are reduced modulo the banner count, so
                    // they wrap around. Example: three banners, position 4, offset 0.25 gives
                    // indices 1 and 2, and the tint is banner 1's colour blended 25% toward banner
                    // 2's.
                    if (((ViewModel) valmeDexHomeBanner.getViewModel()).getBanners().size() > 1) {
                        int size = position % ((ViewModel) valmeDexHomeBanner.getViewModel()).getBanners().size();
                        int size2 = (position + 1) % ((ViewModel) valmeDexHomeBanner.getViewModel()).getBanners().size();
                        // At rest, with offset exactly 0, the current banner's colour is sent
                        // unblended.
                        if (positionOffset == 0.0f) {
                            pageSelector.onItemRemoved(((BannerItem) ((ViewModel) valmeDexHomeBanner.getViewModel()).getBanners().get(size)).getQuavoZaColor());
                            return;
                        } else {
                            pageSelector.onItemRemoved(ColorUtils.blendARGB(((BannerItem) ((ViewModel) valmeDexHomeBanner.getViewModel()).getBanners().get(size)).getQuavoZaColor(), ((BannerItem) ((ViewModel) valmeDexHomeBanner.getViewModel()).getBanners().get(size2)).getQuavoZaColor(), positionOffset));
                            return;
                        }
                    }
                    // A single banner always tints with its own colour, and an empty list with the
                    // fallback colour, whatever the position.
                    if (((ViewModel) valmeDexHomeBanner.getViewModel()).getBanners().size() == 1) {
                        pageSelector.onItemRemoved(((BannerItem) ((ViewModel) valmeDexHomeBanner.getViewModel()).getBanners().get(0)).getQuavoZaColor());
                    } else {
                        pageSelector.onItemRemoved(Color.parseColor("#1F2124"));
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
        // Banner image URLs are turned into image requests by the shared BannerImageUrlMapper.
        getMBannerView().setImageRequestCreator(BannerImageUrlMapper.INSTANCE);
    }

    /**
     * Tinting starts only once this is called; the listener is kept until replaced.
     */
    public final void setBigQuavoZa(ItemListener bigQuavoZa) {
        Intrinsics.checkNotNullParameter(bigQuavoZa, "bigQuavoZa");
        this.bigQuavoZa = bigQuavoZa;
    }

    @Override
    public void start() {
        super.start();
        // Starts autoplay on every start, without the page-selected check used in onResume.
        getMBannerView().startAutoPlay();
    }

    @Override
    public void stop() {
        super.stop();
        // Pauses autoplay on stop, as onPause does.
        getMBannerView().pauseAutoPlay();
    }
}
