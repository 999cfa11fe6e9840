/*
 * Builds the home screen's creation-entry block, with four entry views and a banner. setupViews
 * finds the views and ties the banner's pause and resume to the host lifecycle. onBindModel then
 * attaches a click listener to each entry and to the banner, and observes the model's visibility
 * LiveData. The nested HomeModel fills its banner list from PreferenceStore when it is
 * constructed, so it holds zero or one Banner, and its visibility starts as true. Banner is a
 * value pair of url and target, and its equality covers both.
 */
package com.velbeno.gifshow.valmedex.home.item;

import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.view.KwaiHomeBannerView;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import app.valmedex.component.BaseViewModel;

import entrance.BannerEventListener;
import entrance.BannerVisibilityObserver;
import entrance.EffectClickListener;
import entrance.ImageToVideoClickListener;
import entrance.TextToImageClickListener;
import entrance.TextToVideoClickListener;

import java.util.ArrayList;
import java.util.Objects;

import preference.PreferenceStore;

/**
 * description: 创作入口ViewHolder
 */
public class ValmeDexHomeEntrance extends ValmeDexUiComponent {

    /**
     * Filled by setupViews; onBindModel uses these fields, so it must run after setupViews.
     */
    public View imageToVideoView;
    public View textToVideoView;
    public View textToImageView;
    public View effectView;

    public KwaiHomeBannerView bannerView;
    public KwaiImageView defaultBannerView;

    @Override
    public void setupViews() {
        imageToVideoView = findView(R.id.valmedex_home_entrance_img_2_video);
        textToVideoView = findView(R.id.valmedex_home_entrance_txt_2_video);
        textToImageView = findView(R.id.valmedex_home_entrance_txt_2_img);
        effectView = findView(R.id.valmedex_home_entrance_effect);

        // The cast fails with ClassCastException if the view under this id is not a
        // KwaiHomeBannerView.
        bannerView = (KwaiHomeBannerView) findView(R.id.valmedex_home_banner_view);

        // the banner follows the host's pause / resume
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onPause(LifecycleOwner owner) {
                // The interface's default method does nothing, so the banner call on the next line
                // is the only work done on pause.
                DefaultLifecycleObserver.super.onPause(owner);
                bannerView.pause();
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
                bannerView.resume();
            }
        });

        defaultBannerView = (KwaiImageView) findView(R.id.valmedex_banner_default_view);
    }

    @Override
    public int getLayoutRes() {
        // The layout returned here must contain every id that setupViews looks up, because the
        // found views are used without null checks.
        return 2131558692;
    }

    /**
     * The HomeModel goes to the superclass, and onBindModel later receives it as a FenmeRexModel
     * and casts it back.
     */
    public ValmeDexHomeEntrance(HomeModel model) {
        super(model);
    }

    @Override
    public void onBindModel(FenmeRexModel data) {
        // Only a HomeModel may be bound here; any other model fails this cast.
        HomeModel model = (HomeModel) data;
        imageToVideoView.setOnClickListener(new ImageToVideoClickListener(this));
        textToVideoView.setOnClickListener(new TextToVideoClickListener(this));
        textToImageView.setOnClickListener(new TextToImageClickListener(this));
        effectView.setOnClickListener(new EffectClickListener(this));

        // The observer gets both this component and the model. Because the LiveData is created
        // holding true, the observer receives that value once it becomes active, even if nothing
        // else is ever posted.
        observe(model.getVisibleLiveData(), new BannerVisibilityObserver<>(this, model));

        bannerView.setListener(new BannerEventListener(this));
    }

    public static final class HomeModel extends BaseViewModel {

        /**
         * The list is filled only in the constructor below, and the field is final, so it never
         * points to another list.
         */
        public final ArrayList<ValmeDexHomeEntrance.Banner> banners;

        /**
         * It starts as true, so the banner counts as visible until something posts false.
         */
        public final MutableLiveData<Boolean> visibleLiveData;

        public ArrayList<ValmeDexHomeEntrance.Banner> getBanners() {
            return banners;
        }

        public MutableLiveData<Boolean> getVisibleLiveData() {
            return visibleLiveData;
        }

        public HomeModel() {
            banners = new ArrayList<>();

            visibleLiveData = new MutableLiveData<>(true);

            // The singleton store is read once, when the model is constructed, so later changes to
            // these two keys are not seen by a model that already exists.
            PreferenceStore platform_interact = PreferenceStore.INSTANCE;
            String url = platform_interact.getString("home_banner_url", ""), target = platform_interact.getString("home_banner_target", "");
            // An empty default means a missing url key adds no banner. Example: url "" gives an
            // empty list, while a stored url with no target gives Banner(url, "").
            if (url.length() > 0) {
                banners.add(new ValmeDexHomeEntrance.Banner(url, target));
            }
        }
    }

    public static final class Banner {

        public final String url;

        public final String target;

        public final String getUrl() {
            return this.url;
        }

        public final String getTarget() {
            return this.target;
        }

        public Banner(String url, String target) {
            this.url = url;
            this.target = target;
        }

        @Override
        public boolean equals(Object other) {
            // Objects.equals compares both fields and stays null-safe. Two Banners with the same
            // url and target are equal even when they are different instances.
            if (this == other) {
                return true;
            }
            if (!(other instanceof ValmeDexHomeEntrance.Banner)) {
                return false;
            }
            ValmeDexHomeEntrance.Banner banner = (ValmeDexHomeEntrance.Banner) other;
            if (!Objects.equals(this.url, banner.url)) {
                return false;
            }
            if (!Objects.equals(this.target, banner.target)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash combines the same two fields that equals compares, keeping the two methods
            // consistent. Example: Banner("a", "b") gives 97 * 31 + 98 = 3105.
            return this.url.hashCode() * 31 + this.target.hashCode();
        }

        @Override
        public String toString() {
            // Example output: Banner(url=x, target=y).
            return "Banner(url=" + this.url + ", target=" + this.target + ')';
        }
    }
}
