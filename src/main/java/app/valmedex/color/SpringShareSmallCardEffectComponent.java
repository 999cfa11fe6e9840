/*
 * Recycler item component for a small spring-share effect card. setupViews looks up the action
 * button and cover image and resets the image. bindItem loads the work's special-effect image and
 * installs click listeners on the item view and the action button, and onRecycle clears the image.
 * Both listeners call openAiEffectPage with the effect's name, which opens the create page for AI
 * effects.
 */
package app.valmedex.color;

import android.view.View;

import kotlin.collections.MapsKt;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import app.exception.AppContext;

import imagehelper.ImageResetHelper;

import app.insets.ImageViewUtilsKt;

import app.bramevio.ValmeDexPageJumper;

import listitem.ItemModel;

import valmedex.model.VideoItem;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nValmeDexSpringShareSmallCardEffectComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexSpringShareSmallCardEffectComponent.kt\ncom/velbeno/gifshow/valmedex/home/list/item/ValmeDexSpringShareSmallCardEffectComponent\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,71:1\n1#2:72\n*E\n"})
public final class SpringShareSmallCardEffectComponent extends ValmeDexRecycleItemComponent {

    // Stays null when the layout has no btn_action view, and every use checks for null.
    @Nullable
    public View actionButton;

    // Set in setupViews; it is null until then or when img_main is absent, so bind and recycle
    // both check it.
    @Nullable
    public KwaiImageView coverImageView;

    public SpringShareSmallCardEffectComponent() {
        super(new ValmeDexRecycleItemViewModel());
    }

    @Override // com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent
    public void onBindModel(FenmeRexModel model) {
        ValmeDexRecycleItemViewModel data = (ValmeDexRecycleItemViewModel) model;
        if (PatchProxy.applyVoidOneRefs(data, this, SpringShareSmallCardEffectComponent.class, "1")) {
            return;
        }
        // Only checks that data is non-null; the card's content is bound in bindItem.
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override // com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent
    public void setupViews() {
        if (PatchProxy.applyVoid(this, SpringShareSmallCardEffectComponent.class, "3")) {
            return;
        }
        this.actionButton = (View) findViewById(R.id.btn_action);
        KwaiImageView kwaiImageView = (KwaiImageView) findViewById(R.id.img_main);
        this.coverImageView = kwaiImageView;
        if (kwaiImageView != null) {
            // The image view is reset right after lookup, before any bind.
            ImageResetHelper.reset(kwaiImageView);
        }
    }

    @Override // com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent
    public int getLayoutRes() {
        return 2131558869;
    }

    public final void openAiEffectPage(String str) {
        if (PatchProxy.applyVoidOneRefs(str, this, SpringShareSmallCardEffectComponent.class, "5")) {
            return;
        }
        // Opens the AI effect create page from the Feed source, with the effect name as
        // default_effect_name and entry_source set to double_activity_card.
        ValmeDexPageJumper.openCreatePage$default(ValmeDexPageJumper.INSTANCE, context(), ValmeDexCreatePageTaskType.AI_EFFECT, ValmeDexCreatePageSource.Feed, MapsKt.mapOf(TuplesKt.to("default_effect_name", str), TuplesKt.to("entry_source", "double_activity_card")), true, null, null, 96, null);
    }

    @Override // com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent
    public void onRecycle() {
        if (PatchProxy.applyVoid(this, SpringShareSmallCardEffectComponent.class, "4")) {
            return;
        }
        // The superclass recycle runs first, then the cover image is cleared so a reused view does
        // not keep the last effect's image.
        super.onRecycle();
        KwaiBindableImageView kwaiImageView = this.coverImageView;
        if (kwaiImageView != null) {
            kwaiImageView.clearImage();
        }
    }

    @Override // com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent
    public void bindItem(ItemModel item, int i) {
        ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) item;
        if (PatchProxy.applyVoidObjectInt(SpringShareSmallCardEffectComponent.class, "2", this, data, i)) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        VideoItem specialEffectVo = data.getSpecialEffectVo();
        // With no special effect, no image is loaded and any earlier click listeners are removed.
        if (specialEffectVo != null) {
            KwaiImageView kwaiImageView = this.coverImageView;
            if (kwaiImageView != null) {
                ImageViewUtilsKt.setAutoPlay(kwaiImageView, true);
            }
            KwaiImageView kwaiImageView2 = this.coverImageView;
            if (kwaiImageView2 != null) {
                String webpUrl = specialEffectVo.getWebpUrl();
                // A null or empty URL counts as missing. The URL falls back from webpUrl to
                // coverUrlBig to coverUrl; for example, with webpUrl empty and coverUrlBig set,
                // coverUrlBig is loaded. coverUrl is used as it is, even when empty.
                if (!Boolean.valueOf(!(webpUrl == null || webpUrl.length() == 0)).booleanValue()) {
                    webpUrl = null;
                }
                if (webpUrl == null) {
                    String coverUrlBig = specialEffectVo.getCoverUrlBig();
                    if (!Boolean.valueOf(!(coverUrlBig == null || coverUrlBig.length() == 0)).booleanValue()) {
                        coverUrlBig = null;
                    }
                    webpUrl = coverUrlBig == null ? specialEffectVo.getCoverUrl() : coverUrlBig;
                }
                // The image is loaded sized to 180 dp converted to pixels.
                ImageViewUtilsKt.loadImageSized$default(kwaiImageView2, webpUrl, AppContext.dpToPx(180.0f), 0, 4, null);
            }
            // Listeners are replaced on each bind, so a reused view opens the effect of the item
            // bound most recently.
            getItemView().setOnClickListener(new CardClickListener(this, specialEffectVo));
            View view = this.actionButton;
            if (view != null) {
                view.setOnClickListener(new ActionButtonClickListener(this, specialEffectVo));
            }
        } else {
            // Clearing both listeners keeps a reused view from opening an earlier item's effect.
            getItemView().setOnClickListener(null);
            View view2 = this.actionButton;
            if (view2 != null) {
                view2.setOnClickListener(null);
            }
        }
    }
}
