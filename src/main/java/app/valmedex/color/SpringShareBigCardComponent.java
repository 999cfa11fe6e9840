/*
 * Shows a large spring-share card whose cover displays an image of the item's special effect.
 * setupViews finds, resets and shows the cover, then wires the learn-more button to report a click
 * and open a campaign page. bindItem picks the best available cover URL from the special effect,
 * loads it and gives the root view an EffectCardClickListener for that effect. getLayoutRes
 * returns the same resource as SkitWorkCardComponent, so both look up the same view ids. onRecycle
 * clears the loaded image.
 */
package app.valmedex.color;

import android.view.View;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import display.DisplayUtils;
import imagehelper.ImageResetHelper;
import app.insets.ImageViewUtilsKt;
import listitem.ItemModel;
import app.bramevio.KwaiRnLauncher;
import app.viewpage.ViewPageItemComponent;
import kotlin.collections.MapsKt;
import valmedex.model.VideoItem;
import kotlin.TuplesKt;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexSpringShareBigCardEffectComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexSpringShareBigCardEffectComponent.kt\ncom/velbeno/gifshow/valmedex/home/list/item/ValmeDexSpringShareBigCardEffectComponent\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,80:1\n1#2:81\n*E\n")
public final class SpringShareBigCardComponent extends ViewPageItemComponent {

    /**
     * Nullable and checked at every use, so when the view is absent the image steps are skipped
     * instead of failing.
     */
    @Nullable
    public KwaiImageView coverView;

    public SpringShareBigCardComponent() {
        // The component builds its own empty ValmeDexRecycleItemViewModel, and onBindModel does
        // nothing beyond the null check.
        super(new ValmeDexRecycleItemViewModel());
    }

    @Override
    public void bindItem(ItemModel itemModel, int position) {
        String str;
        ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) itemModel;
        if (PatchProxy.applyVoidObjectInt(SpringShareBigCardComponent.class, "2", this, data, position)) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        final VideoItem specialEffectVo = data.getSpecialEffectVo();
        // If the item has no special effect, the root click listener is cleared and nothing else
        // is bound. The cover keeps whatever an earlier bind set.
        if (specialEffectVo == null) {
            getRootView().setOnClickListener(null);
            return;
        }
        KwaiImageView kwaiImageView = this.coverView;
        if (kwaiImageView != null) {
            ImageViewUtilsKt.setAutoPlay(kwaiImageView, true);
        }
        KwaiImageView kwaiImageView2 = this.coverView;
        if (kwaiImageView2 != null) {
            // URLs are tried in order: a non-empty WebP URL, then a non-empty big cover URL, then
            // the plain cover URL even if it is null or empty. For example, an empty WebP URL with
            // a big cover set gives the big cover.
            String webpUrl = specialEffectVo.getWebpUrl();
            if (webpUrl == null || webpUrl.length() == 0) {
                webpUrl = null;
            }
            if (webpUrl == null) {
                String coverUrlBig = specialEffectVo.getCoverUrlBig();
                str = (coverUrlBig == null || coverUrlBig.length() == 0) ? null : coverUrlBig;
                if (str == null) {
                    str = specialEffectVo.getCoverUrl();
                }
            } else {
                str = webpUrl;
            }
            // The image loads at a size of 300dp converted to pixels.
            ImageViewUtilsKt.loadImageSized$default(kwaiImageView2, str, DisplayUtils.dpToPx(300.0F), 0, 4, null);
        }
        // The listener captures this bind's effect, so each rebind replaces it with the new item's
        // effect.
        getRootView().setOnClickListener(new EffectCardClickListener(this, specialEffectVo));
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        ValmeDexRecycleItemViewModel itemViewModel = (ValmeDexRecycleItemViewModel) model;
        if (PatchProxy.applyVoidOneRefs(itemViewModel, this, SpringShareBigCardComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(itemViewModel, "data");
    }

    @Override
    public int getLayoutRes() {
        return 2131558868;
    }

    @Override
    public void onShow() {
        if (PatchProxy.applyVoid(this, SpringShareBigCardComponent.class, "5")) {
            return;
        }
        reportElementShow("CHUNJIE_WORK_CARD", new HashMap<>());
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, SpringShareBigCardComponent.class, "4")) {
            return;
        }
        KwaiImageView kwaiImageView = (KwaiImageView) findView(R.id.valmedex_work_item_cover);
        this.coverView = kwaiImageView;
        if (kwaiImageView != null) {
            // The found cover is reset and made visible once here, and bindItem never hides it.
            ImageResetHelper.reset(kwaiImageView);
        }
        KwaiImageView kwaiImageView2 = this.coverView;
        if (kwaiImageView2 != null) {
            kwaiImageView2.setVisibility(View.VISIBLE);
        }
        findView(R.id.learn_more_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                ValmeDexBaseComponent component = SpringShareBigCardComponent.this;
                // The button's text is reported as button_name. A non-TextView view or null text
                // is reported as an empty string.
                TextView textView = view instanceof TextView ? (TextView) view : null;
                CharSequence text = textView == null ? null : textView.getText();
                if (text == null) {
                    text = "";
                }
                component.reportElementClick("CHUNJIE_WORK_CARD", MapsKt.mapOf(TuplesKt.to("button_name", text)));
                // After reporting the click, opens the springFestivalVenue page of
                // ValmeDexCampaign through openRnPage with an empty parameter map.
                KwaiRnLauncher.openRnPage(SpringShareBigCardComponent.this.context(), "ValmeDexCampaign", "springFestivalVenue", new HashMap<>());
            }
        });
    }

    @Override
    public void onRecycle() {
        if (PatchProxy.applyVoid(this, SpringShareBigCardComponent.class, "3")) {
            return;
        }
        super.onRecycle();
        KwaiBindableImageView kwaiBindableImageView = this.coverView;
        if (kwaiBindableImageView == null) {
            return;
        }
        // Only the image is cleared on recycle. The click listeners stay until the next bind or
        // setup replaces them.
        kwaiBindableImageView.clearImage();
    }
}
