/*
 * Renders one liked work in a grid cell. setupViews looks up the cover, avatar, like count, like
 * state, featured tag and item root views. bindItem fills them from a ValmeDexSkitWorkMixData,
 * onBindModel attaches the click listener built from the item model, and unbind clears the cover
 * image. The view fields stay null until setupViews runs, so it must come before any bind or
 * unbind.
 */
package com.velbeno.gifshow.valmedex.my.like;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.RecycleItemModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import display.ViewUtils;

import app.appraise.ImageLoader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import listitem.ItemModel;

import app.valmedex.model.VideoMedia;

import observer.ItemChangeListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.ScreenUtils;
import util.StringUtilsKt;

public final class MyLikeItemComponent extends ValmeDexRecycleItemComponent {
    /**
     * Chooses the track type reported on click: true gives APP_PROFILE_SLIDE, false gives MY_LIKE.
     */
    public final boolean fromProfile;
    public View featuredTagView;
    public KwaiImageView coverView;
    public TextView likeCountView;
    public ImageView likeStateView;
    public KwaiImageView userAvatarView;
    public View workItemView;

    /**
     * The model is checked for null before the superclass receives it.
     */
    public MyLikeItemComponent(@NotNull MyLikeItemModel myLikeItemModel, boolean fromProfile) {
        Intrinsics.checkNotNullParameter(myLikeItemModel, "model");
        super(myLikeItemModel);
        this.fromProfile = fromProfile;
    }

    @Override
    public void setupViews() {
        if (!PatchProxy.applyVoid(this, MyLikeItemComponent.class, "7")) {
            KwaiImageView view = (KwaiImageView) findView(R.id.valmedex_my_work_item_cover);
            this.coverView = view;
            KwaiImageView kwaiImageView = null;
            // A missing cover or avatar view throws UninitializedPropertyAccessException naming
            // the property. The other looked-up views are stored even when null and fail only
            // where they are used.
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkCoverView");
                view = null;
            }
            // The cover and avatar views are prepared here, before any image is loaded into them.
            ViewUtils.setupCover(view);
            this.workItemView = findView(R.id.valmedex_my_work_item);
            this.likeCountView = (TextView) findView(R.id.valmedex_work_item_like_count);
            this.likeStateView = (ImageView) findView(R.id.valmedex_work_item_like_state);
            KwaiImageView view2 = (KwaiImageView) findView(R.id.valmedex_work_item_user_avatar);
            this.userAvatarView = view2;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUserAvatar");
            } else {
                kwaiImageView = view2;
            }
            ViewUtils.setupAvatar(kwaiImageView);
            this.featuredTagView = findView(R.id.valmedex_ai_featured_tag);
        }
    }

    /**
     * The returned value is the layout resource whose ids setupViews looks up.
     */
    @Override
    public int getLayoutRes() {
        return 2131558933;
    }

    /**
     * bindItem loads a cover only when a URL exists. If unbind runs before a rebind, an item with
     * no cover URL therefore shows an empty cover, not the previous image.
     */
    @Override
    public void unbind() {
        if (!PatchProxy.applyVoid(this, MyLikeItemComponent.class, "6")) {
            super.unbind();
            KwaiBindableImageView kwaiBindableImageView = this.coverView;
            if (kwaiBindableImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkCoverView");
                kwaiBindableImageView = null;
            }
            kwaiBindableImageView.clearImage();
        }
    }

    @Override
    public void bindItem(ItemModel gridItem, int i) {
        ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) gridItem;
        if (!PatchProxy.applyVoidObjectInt(MyLikeItemComponent.class, "3", this, data, i)) {
            Intrinsics.checkNotNullParameter(data, "data");
            // The root is tagged with the data's hashCode, so equal items get the same tag.
            setItemTag(getItemRoot(), data.hashCode());
            // The change listener receives this cell, the data and the position i from bind time.
            observe(data.getNotifyItemChange(), new ItemChangeListener<>(this, data, i));
            KwaiImageView kwaiImageView = this.userAvatarView;
            View view = null;
            if (kwaiImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUserAvatar");
                kwaiImageView = null;
            }
            // Avatars load at size 100, and covers load at 480 below.
            ImageLoader.load(kwaiImageView, data.userAvatar(), 100);
            int screenWidth = ScreenUtils.getScreenWidth(context()) / 3;
            // Cover source: a video uses its cover, a non-video template uses its cover, and any
            // other work uses its resource URL. For example, a still image that is not a template
            // loads resource.getUrl().
            if (!data.isVideo()) {
                String str = null;
                if (data.isTemplate()) {
                    VideoMedia cover = data.getCover();
                    if (cover != null) {
                        str = cover.getUrl();
                    }
                } else {
                    VideoMedia resource = data.getResource();
                    if (resource != null) {
                        str = resource.getUrl();
                    }
                }
                // With no URL, nothing is loaded and the cover keeps whatever the view last held.
                if (str != null) {
                    KwaiImageView kwaiImageView2 = this.coverView;
                    if (kwaiImageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mWorkCoverView");
                        kwaiImageView2 = null;
                    }
                    ImageLoader.load(kwaiImageView2, str, 480);
                }
            } else {
                VideoMedia cover2 = data.getCover();
                if (cover2 != null) {
                    KwaiImageView kwaiImageView3 = this.coverView;
                    if (kwaiImageView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mWorkCoverView");
                        kwaiImageView3 = null;
                    }
                    ImageLoader.load(kwaiImageView3, cover2.getUrl(), 480);
                }
            }
            // Only the tag "FEATURED" shows the badge. Any other tag hides it with GONE, which
            // also removes its space from the layout.
            if (StringUtilsKt.isEqual("FEATURED", data.getTag())) {
                View view2 = this.featuredTagView;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFeatureTagView");
                } else {
                    view = view2;
                }
                view.setVisibility(View.VISIBLE);
            } else {
                View view3 = this.featuredTagView;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFeatureTagView");
                } else {
                    view = view3;
                }
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The listener reads model.clickListener at click time, so a later setClickListener call takes
     * effect without rebinding. Each bind replaces the previous listener.
     */
    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        MyLikeItemModel myLikeItemModel = (MyLikeItemModel) fenmeRexModel;
        if (!PatchProxy.applyVoidOneRefs(myLikeItemModel, this, MyLikeItemComponent.class, "1")) {
            Intrinsics.checkNotNullParameter(myLikeItemModel, "data");
            View view = this.workItemView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkItemView");
                view = null;
            }
            view.setOnClickListener(new MyLikeItemClickListener(this, myLikeItemModel));
        }
    }

    /**
     * clickListener may stay null. Clicks then skip the forward but still report tracking.
     */
    public static final class MyLikeItemModel extends RecycleItemModel {
        @Nullable
        public FenmeRexModel.ItemClickListener<Integer, View> clickListener;

        public final void setClickListener(@Nullable FenmeRexModel.ItemClickListener<Integer, View> itemClickListener) {
            this.clickListener = itemClickListener;
        }
    }

    /**
     * When bit 2 of i is set, fromProfile is replaced by false; for example, i = 2 ignores the
     * value passed in. Otherwise the value passed in is kept.
     */
    public MyLikeItemComponent(MyLikeItemModel myLikeItemModel, boolean fromProfile, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(myLikeItemModel, (i & 2) != 0 ? false : fromProfile);
    }
}
