/*
 * List item component that shows a double-row card as a square banner of images with a title, a
 * one-copy button and a background tinted by the first image's color. setupViews must run first:
 * it finds the views that bindItem and applyBackgroundColor later read, and those throw when a
 * view field is still null. bindItem stores the card, its id and jump url for the click handler,
 * onShow and buildStatisticsParams, and sets bannerKey. RowsImageProcessor fills the shared color
 * map per image url and calls applyBackgroundColor when the banner key's color is known.
 */
package app.valmedex.color;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap.DoubleRowsInfo;
import com.velbeno.gifshow.valmedex.view.KwaiHomeBannerView;
import com.velbeno.gifshow.widget.banner.BannerView.Banner;

import app.exception.AppContext;
import app.bramevio.LoginHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import listitem.ItemModel;
import card.anim.ReportEventHelper;

public final class ValmeDexRowsComponent extends ValmeDexRecycleItemComponent {
    /**
     * Created on first use from TrackerFactory.INSTANCE and read only through getFeatureLibLogger.
     */
    @NotNull
    public final Lazy statisticsLogger$delegate;
    /**
     * Assigned in setupViews; bindItem throws if it is still null.
     */
    public KwaiHomeBannerView bannerView;
    /**
     * Created on first use by RowsDimenProvider(this); it is the fallback when the color map has
     * no entry for bannerKey.
     */
    @NotNull
    public final Lazy defaultColor$delegate;
    /**
     * Created on first use from ListFactory.INSTANCE; bindItem clears it from the third bind with
     * data onward.
     */
    @NotNull
    public final Lazy rowIndexes$delegate;
    @Nullable
    public String materialId;
    @Nullable
    public DoubleRowsInfo currentData;
    /**
     * Counts binds that carried double-row data; used only to decide when rowIndexes is cleared.
     */
    public int bindCount;
    /**
     * Read by getCurrentPosition for the index sent with the one-copy click.
     */
    public int position;
    public AppCompatTextView titleView;
    public AppCompatTextView buttonView;
    public View gradientBgView;
    public View solidBgView;
    @Nullable
    public String jumpUrl;
    /**
     * Created on first use from MapFactory.INSTANCE and exposed as the image-url-to-color map
     * through getColorMap.
     */
    @NotNull
    public final Lazy tabColorMap$delegate;
    /**
     * Invoked on every buildStatisticsParams call, so tab_type reflects the tab at that moment.
     */
    @NotNull
    public final Function0<String> tabTypeProvider;
    // Image url of the first banner item, used as the key of the color map
    @Nullable
    public String bannerKey;

    @Nullable
    public final String getMaterialId() {
        return this.materialId;
    }

    public final int getCurrentPosition() {
        return this.position;
    }

    public final ReportEventHelper getFeatureLibLogger() {
        // As in the other getters here, any PatchProxy result other than PatchProxyResult.class
        // replaces the lazy value.
        Object apply = PatchProxy.apply(this, ValmeDexRowsComponent.class, "1");
        if (apply != PatchProxyResult.class) {
            return (ReportEventHelper) apply;
        }
        return (ReportEventHelper) this.statisticsLogger$delegate.getValue();
    }

    public final int getDefaultColor() {
        Object apply = PatchProxy.apply(this, ValmeDexRowsComponent.class, "5");
        // Either the patched result or the lazy value is unboxed through Number.intValue.
        return ((Number) (apply == PatchProxyResult.class ? this.defaultColor$delegate.getValue() : apply)).intValue();
    }

    @NotNull
    public final List<Integer> getRowIndexes() {
        Object apply = PatchProxy.apply(this, ValmeDexRowsComponent.class, "2");
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        return (List) this.rowIndexes$delegate.getValue();
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        ValmeDexRecycleItemViewModel data2 = (ValmeDexRecycleItemViewModel) model;
        // Only checks the model for null; the real binding is done in bindItem.
        if (!PatchProxy.applyVoidOneRefs(data2, this, ValmeDexRowsComponent.class, "3")) {
            Intrinsics.checkNotNullParameter(data2, "data");
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558854;
    }

    @Override
    public void setupViews() {
        // Must run before bindItem and applyBackgroundColor, which read the views found here.
        if (PatchProxy.applyVoid(this, ValmeDexRowsComponent.class, "7")) {
            return;
        }
        KwaiHomeBannerView kwaiHomeBannerView = (KwaiHomeBannerView) findViewById(R.id.valmedex_home_banner_view);
        this.bannerView = kwaiHomeBannerView;
        if (kwaiHomeBannerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBannerView");
            kwaiHomeBannerView = null;
        }
        // The banner's image controllers come from ImageControllerFactory, which is given this
        // component.
        kwaiHomeBannerView.setImageControllerBuilder(new ImageControllerFactory(this));
        this.gradientBgView = findViewById(R.id.gradientBgView);
        this.solidBgView = findViewById(R.id.solidBgView);
        this.titleView = (AppCompatTextView) findViewById(R.id.titleView);
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById(R.id.oneCopyView);
        this.buttonView = appCompatTextView;
        // The same oneCopyView is looked up again to attach the listener; buttonView holds it for
        // its text.
        findViewById(R.id.oneCopyView).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                LoginHelper companion = LoginHelper.INSTANCE;
                // Navigation goes through requireLogin, but the MATERIAL report and the
                // ONE_CLICK_STYLE_CARD action below are sent on every click, whatever requireLogin
                // does with the action.
                companion.requireLogin(ValmeDexRowsComponent.this.context(), new OneCopyClickAction(ValmeDexRowsComponent.this));
                String its = ValmeDexRowsComponent.this.getMaterialId();
                if (its != null) {
                    // The flags here are true, false, while onShow passes false, true for the same
                    // MATERIAL id.
                    ReportEventHelper.reportEvent(ValmeDexRowsComponent.this.getFeatureLibLogger(), "MATERIAL", its, true, false, 8, null);
                }
                ValmeDexRowsComponent valmeDexRowsComponent = ValmeDexRowsComponent.this;
                // Statistics use the card stored by the last bind and the current position.
                valmeDexRowsComponent.sendAction("ONE_CLICK_STYLE_CARD", valmeDexRowsComponent.buildStatisticsParams(valmeDexRowsComponent.getCurrentPosition()));
            }
        });
    }

    /**
     * Colors the gradient and solid backgrounds from the first banner image's color;
     * RowsImageProcessor calls it once that color is known. A null or empty bannerKey leaves both
     * views unchanged.
     */
    public final void applyBackgroundColor() {
        if (PatchProxy.applyVoid(this, ValmeDexRowsComponent.class, "9")) {
            return;
        }
        if (this.bannerKey == null || this.bannerKey.length() == 0) {
            return;
        }
        Integer bgColor = getColorMap().get(this.bannerKey);
        // A missing map entry falls back to getDefaultColor. Example: a color of 0xFF3366CC gives
        // a start color of 0x003366CC below, the same red, green and blue with alpha 0.
        int color = bgColor != null ? bgColor.intValue() : getDefaultColor();
        // Same color with zero alpha, so the gradient fades in from transparent
        int color2 = Color.argb(0, (color >> 16) & 255, (color >> 8) & 255, color & 255);
        View view = this.gradientBgView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gradientBgView");
            view = null;
        }
        View view3 = this.gradientBgView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gradientBgView");
            view3 = null;
        }
        Drawable background = view3.getBackground();
        // An existing GradientDrawable background is reused and recolored; any other background
        // type is replaced with a new one.
        GradientDrawable ret = background instanceof GradientDrawable ? (GradientDrawable) background : null;
        if (ret == null) {
            ret = new GradientDrawable();
        }
        // With GradientDrawable's default top-to-bottom orientation, the top is transparent and
        // the bottom is the full row color.
        ret.setColors(new int[]{color2, color});
        view.setBackground(ret);
        View view4 = this.solidBgView;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("solidBgView");
            view4 = null;
        }
        View view5 = this.solidBgView;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("solidBgView");
            view5 = null;
        }
        Drawable background2 = view5.getBackground();
        GradientDrawable gradientDrawable = background2 instanceof GradientDrawable ? (GradientDrawable) background2 : null;
        // Corner radii are set only on a newly created drawable; a reused one keeps the corners it
        // already has.
        if (gradientDrawable == null) {
            gradientDrawable = new GradientDrawable();
            float f11 = AppContext.dpToPx(8.0f);
            // Only the bottom corners are rounded
            gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, f11, f11, f11, f11});
        }
        // The solid part uses the full color, so it continues the gradient's bottom end.
        gradientDrawable.setColor(color);
        view4.setBackground(gradientDrawable);
    }

    @Override
    public void onShow() {
        if (PatchProxy.applyVoid(this, ValmeDexRowsComponent.class, "11")) {
            return;
        }
        // The show is reported only once a bind has set materialId.
        String its = this.materialId;
        if (its != null) {
            ReportEventHelper.reportEvent(getFeatureLibLogger(), "MATERIAL", its, false, true, 4, null);
        }
    }

    /**
     * Before any bind, currentData is null and MapsKt.emptyMap() is returned without any of
     * these keys.
     */
    @NotNull
    public final Map<String, String> buildStatisticsParams(int position) {
        Object apply = PatchProxy.applyInt(ValmeDexRowsComponent.class, "12", this, position);
        if (apply != PatchProxyResult.class) {
            return (Map) apply;
        }
        DoubleRowsInfo doubleRowsInfo = this.currentData;
        if (doubleRowsInfo == null) {
            return MapsKt.emptyMap();
        }
        // LinkedHashMap keeps the keys in the order they are put below.
        Map<String, String> params = new LinkedHashMap<>();
        String id = doubleRowsInfo.getId();
        // Each optional key is put only when its field is non-null; once currentData is set, index
        // and tab_type are present in every result.
        if (id != null) {
            params.put("material_id", id);
        }
        String buttonStr = doubleRowsInfo.getButtonStr();
        if (buttonStr != null) {
            params.put("button", buttonStr);
        }
        String title = doubleRowsInfo.getTitle();
        if (title != null) {
            // A title fills two keys with the same value.
            params.put("card_title", title);
            params.put("function_name", title);
        }
        String featureId = doubleRowsInfo.getFeatureId();
        if (featureId != null) {
            params.put("feature_id", featureId);
        }
        // Example: position 3 gives index "3".
        params.put("index", String.valueOf(position));
        String url = doubleRowsInfo.getJumpUrl();
        if (url != null) {
            params.put("url", url);
        }
        params.put("tab_type", this.tabTypeProvider.invoke());
        return params;
    }

    /**
     * RowsImageProcessor fills this map and applyBackgroundColor reads it; nothing in this class
     * clears it, so entries stay across rebinds.
     */
    public final HashMap<String, Integer> getColorMap() {
        Object apply = PatchProxy.apply(this, ValmeDexRowsComponent.class, "6");
        if (apply != PatchProxyResult.class) {
            return (HashMap) apply;
        }
        return (HashMap) this.tabColorMap$delegate.getValue();
    }

    /**
     * The lazy values are created on first read, not here; getTabType must be non-null.
     */
    public ValmeDexRowsComponent(@NotNull Function0<String> getTabType) {
        super(new ValmeDexRecycleItemViewModel());
        Intrinsics.checkNotNullParameter(getTabType, "getTabType");
        this.tabTypeProvider = getTabType;
        this.statisticsLogger$delegate = LazyKt.lazy(TrackerFactory.INSTANCE);
        this.defaultColor$delegate = LazyKt.lazy(new RowsDimenProvider(this));
        this.rowIndexes$delegate = LazyKt.lazy(ListFactory.INSTANCE);
        this.tabColorMap$delegate = LazyKt.lazy(MapFactory.INSTANCE);
    }

    @Override
    public void bindItem(ItemModel data2, int position) {
        Class<ValmeDexRowsComponent> cls = ValmeDexRowsComponent.class;
        ValmeDexSkitWorkMixData it = (ValmeDexSkitWorkMixData) data2;
        // When a patch handles bindItem nothing here runs, and an item without double-row data
        // leaves the previous bind's state in place.
        if (!PatchProxy.applyVoidObjectInt(cls, "4", this, it, position)) {
            Intrinsics.checkNotNullParameter(it, "data");
            DoubleRowsInfo doubleRowsInfo = it.getDoubleRowsData();
            if (doubleRowsInfo != null) {
                // Trace: bindCount 0 and 1 skip the clear, so rowIndexes is first cleared on the
                // third bind with data.
                if (this.bindCount > 1) {
                    getRowIndexes().clear();
                }
                this.bindCount++;
                KwaiHomeBannerView kwaiHomeBannerView = this.bannerView;
                if (kwaiHomeBannerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBannerView");
                    kwaiHomeBannerView = null;
                }
                List<String> images = doubleRowsInfo.getImages();
                ArrayList<Banner> bannerItems;
                if (images != null) {
                    // Each image becomes a Banner carrying the card's jump url, or "" when it has
                    // none; null images give an empty banner list.
                    bannerItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images, 10));
                    for (String image : images) {
                        String jumpUrl = doubleRowsInfo.getJumpUrl();
                        bannerItems.add(new Banner(image, jumpUrl == null ? "" : jumpUrl));
                    }
                } else {
                    bannerItems = new ArrayList<>();
                }
                Banner first = CollectionsKt.firstOrNull(bannerItems);
                // bannerKey is the first image url, or null when there are no images, in which
                // case applyBackgroundColor does nothing.
                this.bannerKey = first != null ? first.url : null;
                kwaiHomeBannerView.setBanner(bannerItems);
                kwaiHomeBannerView.setRadius(0);
                kwaiHomeBannerView.setAspectRatio(1.0f);
                kwaiHomeBannerView.setPaddingHorizontal(0);
                kwaiHomeBannerView.setPaddingRelative(0, 0, 0, 0);
                kwaiHomeBannerView.refresh();
                // The click handler, OneCopyClickAction, onShow and buildStatisticsParams read
                // these three fields.
                this.currentData = doubleRowsInfo;
                this.materialId = doubleRowsInfo.getId();
                this.jumpUrl = doubleRowsInfo.getJumpUrl();
                AppCompatTextView appCompatTextView = this.titleView;
                if (appCompatTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleView");
                    appCompatTextView = null;
                }
                appCompatTextView.setText(doubleRowsInfo.getTitle());
                AppCompatTextView appCompatTextView2 = this.buttonView;
                if (appCompatTextView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buttonView");
                    appCompatTextView2 = null;
                }
                appCompatTextView2.setText(doubleRowsInfo.getButtonStr());
                KwaiHomeBannerView listenerHost = this.bannerView;
                if (listenerHost == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBannerView");
                    listenerHost = null;
                }
                // A new ValmeDexRowsBannerListener replaces the previous one on every bind with
                // data.
                listenerHost.setListener(new ValmeDexRowsBannerListener(this));
            }
        }
    }
}
