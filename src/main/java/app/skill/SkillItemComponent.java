/*
 * Recycler item component that shows one SubSkill as a name, a cover image and a selection border.
 * The three views are found once through the getter classes and cached in kotlin.Lazy fields.
 * setupViews installs a root click that selects the bound item and notifies the shared
 * SkillSelectModel. bindItem refills all three views on every bind, and onRecycle clears the cover
 * image.
 */
package app.skill;

import android.view.View;
import android.widget.TextView;

import app.insets.ImageViewUtilsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import java.util.List;

import valmedex.create.skill.SkillResponse.Recommendation;
import valmedex.create.skill.SkillResponse.SubSkill;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class SkillItemComponent extends ValmeDexRecycleItemComponent<SkillSelectModel, SubSkill> {
    /**
     * Each Lazy calls its getter on first access only and reuses that view for the rest of the
     * component's life.
     */
    @NotNull
    public final Lazy coverViewLazy = LazyKt.lazy(new SkillCoverViewGetter(this));
    @NotNull
    public final Lazy nameViewLazy = LazyKt.lazy(new SkillNameViewGetter(this));
    @NotNull
    public final Lazy selectBorderViewLazy = LazyKt.lazy(new SkillBorderViewGetter(this));

    /**
     * The click listener is installed once per component, not per bind. It reads getData() at tap
     * time, so it always acts on the SubSkill currently bound.
     */
    @Override
    public void setupViews() {
        if (!PatchProxy.applyVoid(this, SkillItemComponent.class, "7")) {
            // Tapping an unselected item marks it selected, shows the border and posts a
            // ItemSelectAction. Tapping an already selected item does nothing, so an item cannot be
            // deselected here.
            getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        return;
                    }
                    SubSkill subSkill = (SubSkill) SkillItemComponent.this.getData();
                    // A tap before any data is bound does nothing.
                    if (subSkill != null) {
                        SkillItemComponent component = SkillItemComponent.this;
                        if (!subSkill.isSelected()) {
                            subSkill.setSelected(true);
                            component.getSelectBorderView().setVisibility(View.VISIBLE);
                            ((SkillSelectModel) component.getViewModel()).dispatchIntent(new SkillSelectModel.ItemSelectAction(subSkill));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onRecycle() {
        if (!PatchProxy.applyVoid(this, SkillItemComponent.class, "6")) {
            super.onRecycle();
            // The base recycle runs first, then the cover image is dropped.
            getCoverView().clearImage();
        }
    }

    /**
     * Both view accessors return the Lazy-cached view unless PatchProxy supplies a replacement.
     */
    public final View getSelectBorderView() {
        Object apply = PatchProxy.apply(this, SkillItemComponent.class, "4");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.selectBorderViewLazy.getValue();
    }

    public final KwaiImageView getCoverView() {
        Object apply = PatchProxy.apply(this, SkillItemComponent.class, "2");
        return apply != PatchProxyResult.class ? (KwaiImageView) apply : (KwaiImageView) this.coverViewLazy.getValue();
    }

    /**
     * The view model goes to the base class, and getViewModel later returns it for
     * ItemSelectAction. The null check runs only after super has already received the argument.
     */
    public SkillItemComponent(@NotNull SkillSelectModel viewModel) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    /**
     * Only checks the model for null; all per-item work happens in bindItem.
     */
    @Override
    public void onBindModel(SkillSelectModel model) {
        SkillSelectModel skillSelectModel = model;
        if (!PatchProxy.applyVoidOneRefs(skillSelectModel, this, SkillItemComponent.class, "1")) {
            Intrinsics.checkNotNullParameter(skillSelectModel, "data");
        }
    }

    /**
     * Sets the name, then picks a cover from the first recommendation, then sets the border from
     * isSelected. If there is no recommendation, the cover view keeps whatever it last held.
     */
    @Override
    public void bindItem(SubSkill subSkill, int position) {
        if (!PatchProxy.applyVoidObjectInt(SkillItemComponent.class, "5", this, subSkill, position)) {
            Intrinsics.checkNotNullParameter(subSkill, "data");
            // The name view goes through its own PatchProxy hook before falling back to
            // nameViewLazy.
            Object apply = PatchProxy.apply(this, SkillItemComponent.class, "3");
            ((TextView) (apply != PatchProxyResult.class ? apply : this.nameViewLazy.getValue())).setText(subSkill.getSubSkillName());
            List<Recommendation> recommendList = subSkill.getRecommendList();
            if (recommendList != null) {
                // Only the first Recommendation is used; a null or empty list skips the cover step
                // entirely.
                Recommendation recommendation = CollectionsKt.firstOrNull(recommendList);
                if (recommendation != null) {
                    String webpUrl = recommendation.getWebpUrl();
                    // A non-blank webp url takes the animated path. A null or blank one falls back
                    // to loading the static coverUrl with autoplay off.
                    if (!(webpUrl == null || StringsKt.isBlank(webpUrl))) {
                        String currentUrl = ImageViewUtilsKt.getCurrentUrl(getCoverView());
                        // Animated preview unless it is already the bound url, in which case it is kept as is
                        if (currentUrl == null || StringsKt.isBlank(currentUrl)
                                || !Intrinsics.areEqual(ImageViewUtilsKt.getCurrentUrl(getCoverView()), recommendation.getWebpUrl())) {
                            ImageViewUtilsKt.setAutoPlay(getCoverView(), true);
                            // The url is stored right after loading so the next bind can compare
                            // against it. For example, binding url A twice loads A once
                            // (currentUrl is null the first time), and the second bind finds A
                            // equal and only sets autoplay.
                            ImageViewUtilsKt.loadImage$default(getCoverView(), recommendation.getWebpUrl(), 0, 2, null);
                            ImageViewUtilsKt.setCurrentUrl(getCoverView(), recommendation.getWebpUrl());
                        } else {
                            // Autoplay is set on both webp paths, so it is true whenever a webp
                            // url is present.
                            ImageViewUtilsKt.setAutoPlay(getCoverView(), true);
                        }
                    } else {
                        // The static path records coverUrl as the current url, so a later bind
                        // with a webp url sees a different url and reloads.
                        ImageViewUtilsKt.setAutoPlay(getCoverView(), false);
                        ImageViewUtilsKt.loadImage(getCoverView(), recommendation.getCoverUrl(), 480);
                        ImageViewUtilsKt.setCurrentUrl(getCoverView(), recommendation.getCoverUrl());
                    }
                }
            }
            // The border is set on every bind because a recycled view keeps the previous item's
            // state.
            getSelectBorderView().setVisibility(subSkill.isSelected() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getLayoutRes() {
        // Layout inflated for each item, given as a fixed resource constant.
        return 2131558965;
    }

    /**
     * Mutable holder for a single int index.
     */
    public static final class SkillIndex {
        public int index;

        /**
         * Goes through the mask constructor with mask 1, so the 0 passed is replaced and the index
         * starts at -1.
         */
        public SkillIndex() {
            this(0, 1, (DefaultConstructorMarker) null);
        }

        public SkillIndex(int index) {
            // If PatchProxy handles the call, the field keeps its default 0.
            if (!PatchProxy.applyVoidInt(SkillIndex.class, "1", this, index)) {
                this.index = index;
            }
        }

        /**
         * Bit 0 of mask marks the index as omitted: mask 1 yields -1, and mask 0 keeps i2.
         */
        public SkillIndex(int i2, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? -1 : i2);
        }
    }
}
