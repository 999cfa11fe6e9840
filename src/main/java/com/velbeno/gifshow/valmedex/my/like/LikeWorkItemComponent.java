/*
 * Cell for one liked work in a three-column grid. setupViews looks up the cover, avatar, like
 * count, like state and featured-tag views and resets the two images. onBindModel attaches a click
 * listener to the item root. bindItem loads the avatar and a cover chosen by work type, observes
 * item changes and toggles the featured tag. onRecycle clears the cover so a reused cell does not
 * show the previous image.
 */
package com.velbeno.gifshow.valmedex.my.like;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import imagehelper.ImageResetHelper;

import app.insets.ImageViewUtilsKt;

import valmedex.model.VideoResource;

import app.valmedex.mylike.LikeStateObserver;

import listitem.ItemModel;

import kotlin.jvm.internal.Intrinsics;

import util.DimensionUtils;
import util.StringUtils2;

public final class LikeWorkItemComponent extends ValmeDexRecycleItemComponent {

    /**
     * Set from the constructor; LikeItemFactory passes false.
     */
    public final boolean showLikeState;
    public KwaiImageView mWorkCoverView;
    public View mWorkItemView;
    public TextView mLikeCountView;
    public ImageView mLikeStateView;
    public KwaiImageView mUserAvatar;
    public View mFeatureTagView;

    /**
     * Item model shared by all work cells. It carries one optional click handler that receives the
     * clicked position and view.
     */
    public static final class LikeWorkItemModel extends ValmeDexRecycleItemViewModel {

        @Nullable
        public FenmeRexModel.BiConsumer2<Integer, View> itemClickListener;

        public final void setItemClickListener(@Nullable FenmeRexModel.BiConsumer2<Integer, View> biConsumer2) {
            this.itemClickListener = biConsumer2;
        }
    }

    public LikeWorkItemComponent(@NotNull LikeWorkItemModel likeWorkItemModel, boolean z) {
        super(likeWorkItemModel);
        this.showLikeState = z;
    }

    @Override
    public void setupViews() {
        if (!PatchProxy.applyVoid(this, LikeWorkItemComponent.class, "7")) {
            // A missing cover or avatar view throws an uninitialized-property exception before the
            // reset.
            KwaiImageView coverView = (KwaiImageView) findView(R.id.valmedex_my_work_item_cover);
            this.mWorkCoverView = coverView;
            if (coverView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkCoverView");
                coverView = null;
            }
            ImageResetHelper.reset(coverView);
            this.mWorkItemView = findView(R.id.valmedex_my_work_item);
            this.mLikeCountView = (TextView) findView(R.id.valmedex_work_item_like_count);
            this.mLikeStateView = (ImageView) findView(R.id.valmedex_work_item_like_state);
            KwaiImageView avatarView = (KwaiImageView) findView(R.id.valmedex_work_item_user_avatar);
            this.mUserAvatar = avatarView;
            if (avatarView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUserAvatar");
                avatarView = null;
            }
            ImageResetHelper.resetAvatar(avatarView);
            this.mFeatureTagView = findView(R.id.valmedex_ai_featured_tag);
        }
    }

    @Override
    public void onRecycle() {
        if (!PatchProxy.applyVoid(this, LikeWorkItemComponent.class, "6")) {
            super.onRecycle();
            KwaiImageView kwaiImageView = this.mWorkCoverView;
            if (kwaiImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkCoverView");
                kwaiImageView = null;
            }
            kwaiImageView.clearImage();
        }
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        LikeWorkItemModel likeWorkItemModel = (LikeWorkItemModel) fenmeRexModel;
        if (!PatchProxy.applyVoidOneRefs(likeWorkItemModel, this, LikeWorkItemComponent.class, "1")) {
            // Only sets the click listener; per-item content is applied in bindItem.
            Intrinsics.checkNotNullParameter(likeWorkItemModel, "data");
            View view = this.mWorkItemView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkItemView");
                view = null;
            }
            view.setOnClickListener(new WorkItemClickListener(this, likeWorkItemModel));
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558935;
    }

    @Override
    public void bindItem(ItemModel itemModel, int position) {
        String coverUrl;
        ValmeDexSkitWorkMixData valmedex = (ValmeDexSkitWorkMixData) itemModel;
        if (!PatchProxy.applyVoidObjectInt(LikeWorkItemComponent.class, "3", this, valmedex, position)) {
            Intrinsics.checkNotNullParameter(valmedex, "data");
            // The anchor is keyed by the data's hashCode, so equal data gives equal anchors.
            setAnchor(getRootView(), valmedex.hashCode());
            // LikeStateObserver gets this cell, the data and the bound position to react to
            // notifyItemChange updates.
            observe(valmedex.getNotifyItemChange(), new LikeStateObserver<>(this, valmedex, position));
            KwaiImageView kwaiImageView = this.mUserAvatar;
            if (kwaiImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUserAvatar");
                kwaiImageView = null;
            }
            // The avatar loads at size 100, covers below at 480.
            ImageViewUtilsKt.loadImage(kwaiImageView, valmedex.userAvatar(), 100);
            int itemWidth = DimensionUtils.getScreenWidth(context()) / 3;
            // Videos and templates use getCover, and other works use getResource. For example, a
            // non-template image takes its resource URL. A null URL loads nothing and leaves the
            // reset cover.
            if (!valmedex.isVideo()) {
                if (valmedex.isTemplate()) {
                    VideoResource cover = valmedex.getCover();
                    if (cover != null) {
                        coverUrl = cover.getUrl();
                    } else {
                        coverUrl = null;
                    }
                } else {
                    VideoResource resource = valmedex.getResource();
                    if (resource != null) {
                        coverUrl = resource.getUrl();
                    } else {
                        coverUrl = null;
                    }
                }
                if (coverUrl != null) {
                    KwaiImageView kwaiImageView2 = this.mWorkCoverView;
                    if (kwaiImageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mWorkCoverView");
                        kwaiImageView2 = null;
                    }
                    ImageViewUtilsKt.loadImage(kwaiImageView2, coverUrl, 480);
                }
            } else {
                // A video with no cover loads nothing here.
                VideoResource cover2 = valmedex.getCover();
                if (cover2 != null) {
                    KwaiImageView kwaiImageView3 = this.mWorkCoverView;
                    if (kwaiImageView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mWorkCoverView");
                        kwaiImageView3 = null;
                    }
                    ImageViewUtilsKt.loadImage(kwaiImageView3, cover2.getUrl(), 480);
                }
            }
            // The tag shows only for tag "FEATURED". The GONE branch matters because recycled
            // cells may keep a previous item's visible tag.
            if (StringUtils2.isEqual("FEATURED", valmedex.getTag())) {
                View view = this.mFeatureTagView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFeatureTagView");
                    view = null;
                }
                view.setVisibility(View.VISIBLE);
                return;
            }
            View view2 = this.mFeatureTagView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFeatureTagView");
                view2 = null;
            }
            view2.setVisibility(View.GONE);
        }
    }
}
