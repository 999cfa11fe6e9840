/*
 * Rebuilds the home effects section each time the observed visibility value changes. With no video
 * items it hides the section. Otherwise it shows the section and may first add a localized banner,
 * read from a remote switch holding a JSON array. It then inflates one card per video item, up to
 * the component's display count, and adjusts the title for the current locale. Banner and cards
 * are only appended to the component's container; nothing here clears it first. Checked exceptions
 * from JSON parsing leave through sneakyThrow unchanged.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.bundle.BundleManager;

import kop.bundle.BundleRecord;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.image.KwaiImageView;

import app.exception.AppContext;
import app.exception.LocaleUtils;

import app.insets.BundleVersionUtils;
import app.insets.ImageRequestFactory;
import app.insets.ImageViewUtilsKt;
import app.insets.NavigationBarHelper;

import app.valmedex.entrance.EffectClickListener;
import app.valmedex.entrance.EntranceMapTypeToken;
import app.valmedex.entrance.HideImageListener;
import app.valmedex.entrance.OpenJumpUrlAction;
import app.valmedex.entrance.TextViewExtKt;

import inflater.ViewInflater;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import json.JsonSerializer;

import kotlin.jvm.internal.Intrinsics;

import language.LanguageUtils;

import valmedex.model.HomeEffectsFirstConfig;
import valmedex.model.VideoItem;

import org.json.JSONArray;

import util.DimensionUtils;
import util.UriUtils;

public final class EffectsChangedObserver<T> implements Observer {

    /**
     * The view model's item list decides visibility, and the component supplies the context, the
     * container and the display count. Both fields are final and set only here.
     */
    public EffectsChangedObserver(EffectsEntranceComponent.EffectsViewModel effectsViewModel, EffectsEntranceComponent component) {
        this.viewModel = effectsViewModel;
        this.component = component;
    }

    @Override
    public void onChanged(Object obj) {
        try {
            // The changed value is cast to Boolean only for the PatchProxy call; the body never
            // reads it and checks the item list instead. A change to true or to false therefore
            // triggers the same rebuild, and a non-Boolean value fails the cast.
            if (!PatchProxy.applyVoidOneRefs((Boolean) obj, this, EffectsChangedObserver.class, "1")) {
                // An empty item list means there are no cards to show, so the section is hidden
                // and nothing is inflated.
                if (viewModel.getItems().isEmpty()) {
                    viewModel.setVisible(false);
                } else {
                    viewModel.setVisible(true);
                    final EffectsEntranceComponent component = this.component;
                    Objects.requireNonNull(component);
                    // Two PatchProxy checks guard this section: "6" covers the whole rebuild, and
                    // "8" covers only the banner. This lets the banner be handled separately from
                    // the item cards.
                    if (!PatchProxy.applyVoid(component, EffectsEntranceComponent.class, "6")) {
                        // Leaving this block skips only the banner; the effect items below are still added
                        addBanner:
                        {
                            if (!PatchProxy.applyVoid(component, EffectsEntranceComponent.class, "8")) {
                                // An empty string means no banner is configured. Only the first
                                // element of the array is ever used.
                                String effectsConfigStr = ValmeDexSwitchManager.INSTANCE.getString("kl_home_entrance_before_effects_item_array", null);
                                if (effectsConfigStr.length() != 0) {
                                    JSONArray effectJsonArray = new JSONArray(effectsConfigStr);
                                    if (effectJsonArray.length() != 0) {
                                        // The current language code picks the entry from a map
                                        // keyed by language. A language with no entry gets no
                                        // banner, but the cards are still added.
                                        String curKwaiLanguage = LanguageUtils.getCurKwaiLanguage(LocaleUtils.getCurrentLocale());
                                        Intrinsics.checkNotNullExpressionValue(curKwaiLanguage, "getCurKwaiLanguage(...)");

                                        Type entranceMapType = new EntranceMapTypeToken().getType();
                                        // The first JSON object is re-serialized and parsed
                                        // through the type token into a map from language code to
                                        // HomeEffectsFirstConfig.
                                        Map dataMap = (Map) JsonSerializer.INSTANCE.fromJson(effectJsonArray.getJSONObject(0).toString(), entranceMapType);
                                        if (dataMap != null) {
                                            final HomeEffectsFirstConfig itemData = (HomeEffectsFirstConfig) dataMap.get(curKwaiLanguage);
                                            if (itemData != null) {
                                                String jumpUrl = itemData.getJumpUrl();
                                                // A banner needs a non-empty jump URL, because its
                                                // bundleId query parameter gates the version check
                                                // and the banner click action is built from this
                                                // config.
                                                if (jumpUrl != null && jumpUrl.length() != 0) {
                                                    try {
                                                        String bundleName = UriUtils.getQueryParameter(UriUtils.parseUri(itemData.getJumpUrl()), "bundleId");
                                                        boolean isDownloaded = false;
                                                        int ver = 0;
                                                        BundleVersionUtils bundleVersionUtils = BundleVersionUtils.INSTANCE;
                                                        Intrinsics.checkNotNull(bundleName);
                                                        Objects.requireNonNull(bundleVersionUtils);
                                                        // The installed version is the PatchProxy result
                                                        // when the call is handled. Otherwise it is the
                                                        // state of the bundle record registered under "rt",
                                                        // or 0 when no record exists.
                                                        Object obj2 = PatchProxy.applyObjectInt(BundleVersionUtils.class, "6", bundleVersionUtils, bundleName, 0);
                                                        if (obj2 != PatchProxyResult.class) {
                                                            ver = ((Number) obj2).intValue();
                                                        } else {
                                                            Intrinsics.checkNotNullParameter(bundleName, "bundleId");
                                                            BundleRecord bundleRecord = BundleManager.instance.getBundle("rt", bundleName);
                                                            ver = bundleRecord != null ? bundleRecord.getState() : 0;
                                                        }

                                                        // An empty bundleId skips the version check, so the
                                                        // banner is shown without any bundle requirement.
                                                        if (bundleName.length() == 0) {
                                                            isDownloaded = true;
                                                        }
                                                        if (!isDownloaded) {
                                                            String krnMinVersion = itemData.getKrnMinVersion();
                                                            String requireKrnVer = krnMinVersion != null ? krnMinVersion : "0";
                                                            // Example: with krnMinVersion "12" and an installed
                                                            // state of 10, 10 < 12, so the banner is skipped. A
                                                            // missing krnMinVersion counts as "0", so any
                                                            // non-negative version passes. A non-numeric value
                                                            // throws NumberFormatException, which the catch
                                                            // below turns into skipping the banner.
                                                            if (ver < Long.parseLong(requireKrnVer)) {
                                                                break addBanner;
                                                            }
                                                        }
                                                    } catch (Exception ignored) {
                                                        break addBanner;
                                                    }

                                                    ViewGroup inflate = (ConstraintLayout) ViewInflater.inflate(component.context(), R.layout.valmedex_home_effects_banner);
                                                    KwaiBindableImageView imageView = (KwaiImageView) inflate.findViewById(R.id.kiv_img);
                                                    KwaiImageView titleView = (KwaiImageView) inflate.findViewById(R.id.iv_title);
                                                    KwaiImageView placeHolderView = (KwaiImageView) inflate.findViewById(R.id.kiv_placeholder);
                                                    Intrinsics.checkNotNull(placeHolderView);
                                                    // The cover's first frame is loaded at 149dp into a
                                                    // placeholder that sits in the banner alongside the
                                                    // real cover image.
                                                    ImageViewUtilsKt.loadImageSized$default(placeHolderView, itemData.getCoverFirstFrameUr(), AppContext.dpToPx(149.0f), 0, 4, null);

                                                    ImageRequestFactory imageRequestFactory = ImageRequestFactory.INSTANCE;
                                                    String coverUrl = itemData.getCoverUrl();
                                                    if (coverUrl == null) {
                                                        coverUrl = "";
                                                    }
                                                    // A null cover URL becomes an empty string so the
                                                    // controller can still be built. The cover
                                                    // auto-plays animations, and the placeholder view is
                                                    // handed to the controller's listener.
                                                    AbstractDraweeControllerBuilder imageBuilder2 = ImageRequestFactory.createImageController$default(imageRequestFactory, coverUrl, AppContext.dpToPx(149.0f), 0, 4, null);
                                                    imageBuilder2.setAutoPlayAnimations(true);
                                                    HideImageListener hideController = new HideImageListener(placeHolderView);
                                                    imageBuilder2.setControllerListener(hideController);
                                                    imageView.setController(imageBuilder2.build());

                                                    Intrinsics.checkNotNull(titleView);
                                                    HomeEffectsFirstConfig.Title title = itemData.getTitle();
                                                    // A null title yields a null URL, which is passed to
                                                    // the loader as is.
                                                    ImageViewUtilsKt.loadImage$default(titleView, title != null ? title.getUrl() : null, 0, 2, null);

                                                    NavigationBarHelper navigationBarHelper = NavigationBarHelper.INSTANCE;
                                                    Intrinsics.checkNotNull(inflate);
                                                    OpenJumpUrlAction action = new OpenJumpUrlAction(component, itemData);
                                                    // The whole inflated banner gets the click action
                                                    // built from the component and this config.
                                                    navigationBarHelper.setThrottledClickListener(inflate, action);

                                                    // The banner is added before the loop below, so it
                                                    // is always the first child ahead of the cards.
                                                    component.getContainerLayout().addView(inflate);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Items are read again through the component's view model, not through
                        // this.viewModel. Example: on a phone the display count is 4, so 6 items
                        // produce 4 cards and 2 items produce 2 cards.
                        List<VideoItem> videoItems = ((EffectsEntranceComponent.EffectsViewModel) component.getViewModel()).getItems();
                        int displayCount = component.displayCount;
                        int resultSize = displayCount <= videoItems.size() ? displayCount : videoItems.size();
                        for (VideoItem videoItem : videoItems.subList(0, resultSize)) {
                            ViewGroup inflate2 = (ConstraintLayout) ViewInflater.inflate(component.context(), R.layout.valmedex_home_effects_item);
                            KwaiImageView imageView2 = (KwaiImageView) inflate2.findViewById(R.id.kiv_cover);
                            TextView titleView2 = (TextView) inflate2.findViewById(R.id.tv_caption);
                            String coverUrlBig = videoItem.getCoverUrlBig();
                            // The big cover is preferred, with a fallback to the regular cover
                            // when the big one is null or empty.
                            String itemCoverUrl = (coverUrlBig == null || coverUrlBig.length() == 0)
                                    ? videoItem.getCoverUrl() : videoItem.getCoverUrlBig();
                            Intrinsics.checkNotNull(imageView2);
                            ImageViewUtilsKt.loadImageWithoutCaller(imageView2, itemCoverUrl, DimensionUtils.dip2px(component.context(), 149.0f));
                            titleView2.setText(videoItem.getCaption());
                            // Each card gets its own listener bound to its own video item.
                            EffectClickListener loadingListener = new EffectClickListener(component, videoItem);
                            inflate2.setOnClickListener(loadingListener);
                            component.getContainerLayout().addView(inflate2);
                        }
                    }

                    // The title is adjusted whenever items are non-empty, even when PatchProxy "6"
                    // handled the rebuild.
                    EffectsEntranceComponent titleComponent = this.component;
                    Objects.requireNonNull(titleComponent);
                    Object titleView = PatchProxy.apply(titleComponent, EffectsEntranceComponent.class, "2");
                    // The title view is the PatchProxy result when one is supplied, otherwise the
                    // component's lazily created title view.
                    TextViewExtKt.adjustForLocale(titleView != PatchProxyResult.class ? (TextView) titleView : (TextView) titleComponent.titleViewLazy.getValue());
                }
            }
        } catch (Throwable throwable) {
            // The original throwable is rethrown unchanged. This includes a JSONException from
            // creating the JSONArray, which sits outside the inner try and is not caught there.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The unchecked cast to E satisfies Java's type rules for any Throwable. The method never
        // returns normally; its return type only lets callers write throw.
        throw (E) thrown;
    }

    public final EffectsEntranceComponent.EffectsViewModel viewModel;
    public final EffectsEntranceComponent component;
}
