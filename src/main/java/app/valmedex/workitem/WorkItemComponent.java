/*
 * Renders one published work as a list cell: cover image, video-type icon, like icon and count,
 * review-failed status row and featured tag. setupViews must run before any bind, because each
 * view field is checked on use and throws UninitializedPropertyAccessException while still null.
 * onBindModel subscribes the cell to like and follow events and wires the root click. bindItem
 * then fills the views from a ValmeDexSkitWorkMixData and observes its notifyItemChange value,
 * which StarSyncConsumer and StarToggleCallback set to TRUE after changing the work. onRecycle
 * clears the cover image.
 */
package app.valmedex.workitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.insets.ImageRequestFactory;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.PublishStatus;
import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedPageViewModel;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import event.LikeEvent;

import env.AppEnv;
import imagehelper.ImageResetHelper;

import valmedex.model.VideoResource;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import listitem.ItemModel;

import follow.FollowRelationEvent;
import event.FollowStateChangedEvent;

import util.DimensionUtils;
import util.StringUtils2;

public final class WorkItemComponent extends ValmeDexRecycleItemComponent {

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Action that onItemClick runs when the model holds one.
     */
    public interface WorkItemAction {
        void onAction();
    }

    /**
     * Model for a work cell: click action, optional cover-loader factory and the guest-mode choice
     * that sets contentType.
     */
    public static final class WorkItemModel extends ValmeDexRecycleItemViewModel {

        @Nullable
        public FenmeRexModel.DeprecatedBiAction<Integer, View> coverProvider;

        /**
         * bindItem calls this with a URL and the value 480. When the factory is null or returns
         * null, bindItem builds a controller through ImageRequestFactory instead.
         */
        @Nullable
        public Function2<? super String, ? super Integer, ? extends PipelineDraweeControllerBuilder> imageLoaderFactory;

        @Nullable
        public WorkItemAction listener;
        public boolean guestMode;
        @NotNull
        public ValmeDexMyPublishedPageViewModel.ContentType contentType;

        /**
         * Example: this(false, 1, null) has bit 1 of the mask set, so the next constructor passes
         * false, giving guestMode false and contentType ALL.
         */
        public WorkItemModel() {
            this(false, 1, (DefaultConstructorMarker) null);
        }

        @Nullable
        public final FenmeRexModel.DeprecatedBiAction<Integer, View> getCoverProvider() {
            return this.coverProvider;
        }

        @Nullable
        public final Function2<String, Integer, PipelineDraweeControllerBuilder> getImageLoader() {
            // Returns the wildcard-typed field under exact type arguments; no runtime check
            // happens here.
            return (Function2<String, Integer, PipelineDraweeControllerBuilder>) this.imageLoaderFactory;
        }

        public final void setCoverProvider(@Nullable FenmeRexModel.DeprecatedBiAction<Integer, View> biAction) {
            this.coverProvider = biAction;
        }

        public final void setListener(@Nullable WorkItemAction workItemAction) {
            this.listener = workItemAction;
        }

        public WorkItemModel(boolean guestMode) {
            super();
            if (PatchProxy.applyVoidBoolean(WorkItemModel.class, "1", this, guestMode)) {
                return;
            }
            this.guestMode = guestMode;
            // true gives ContentType.GUEST and false gives ALL; a true PatchProxy result skips
            // both this and the guestMode assignment.
            this.contentType = guestMode ? ValmeDexMyPublishedPageViewModel.ContentType.GUEST : ValmeDexMyPublishedPageViewModel.ContentType.ALL;
        }

        public WorkItemModel(boolean guestMode, int mask, DefaultConstructorMarker marker) {
            // Only bit 1 of mask is read: when set, guestMode is forced to false whatever was
            // passed; otherwise the given value is kept.
            this((mask & 1) != 0 ? false : guestMode);
        }
    }

    /**
     * These view fields are assigned in setupViews and stay null until it runs; every read below
     * checks for that.
     */
    public TextView likeCountView;
    public ImageView likeStateView;
    public View requestLikeArea;
    public LinearLayout publishStatusView;
    public TextView publishStatusTextView;
    public ImageView publishStatusIconView;

    @NotNull
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);

    public View featureTagView;
    /**
     * Reset to false on every bindItem call.
     */
    public boolean coverLoaded;
    public KwaiImageView coverView;
    public ImageView typeView;

    public WorkItemComponent(@NotNull WorkItemModel workItemModel) {
        super(workItemModel);
        Intrinsics.checkNotNullParameter(workItemModel, "model");
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        // A model of any other type fails here with ClassCastException.
        WorkItemModel workItemModel = (WorkItemModel) model;
        if (PatchProxy.applyVoidOneRefs(workItemModel, this, WorkItemComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(workItemModel, "data");
        // Subscriptions are made on each model bind. StarSyncConsumer reads the component's
        // current data when a LikeEvent arrives, not the data present now.
        subscribeEvent(LikeEvent.class, new StarSyncConsumer<>(this));
        subscribeEvent(FollowStateChangedEvent.class, new FollowStateSubscriber<>(this));
        subscribeEvent(FollowRelationEvent.class, new FollowRelationInitializer<>(this));
        // The root view's click handler is replaced on every model bind.
        getRootView().setOnClickListener(new ItemClickListener(this));
    }

    @Override
    public void bindItem(ItemModel itemData, int position) {
        // Data of any other ItemModel type fails this cast with ClassCastException.
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) itemData;
        if (PatchProxy.applyVoidObjectInt(WorkItemComponent.class, "3", this, valmeDexSkitWorkMixData, position)) {
            return;
        }
        Intrinsics.checkNotNullParameter(valmeDexSkitWorkMixData, "data");
        View view = this.requestLikeArea;
        View tagView = null;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRequestLikeArea");
            view = null;
        }
        // The like area is hidden first (GONE). It is shown again only when the work is not
        // REVIEW_FAILED.
        view.setVisibility(View.GONE);
        // Example: a status equal to REVIEW_FAILED's description shows the status row with its
        // text and icon, and the like area stays hidden. Any other status hides the row and shows
        // the like area.
        if (Intrinsics.areEqual(valmeDexSkitWorkMixData.getPublishStatus(), PublishStatus.REVIEW_FAILED.getDesc())) {
            LinearLayout linearLayout = this.publishStatusView;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPublishStatusView");
                linearLayout = null;
            }
            linearLayout.setVisibility(View.VISIBLE);
            TextView textView = this.publishStatusTextView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPublishStatusTextView");
                textView = null;
            }
            textView.setText(getString(2131841646));
            ImageView imageView = this.publishStatusIconView;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPublishStatusIconView");
                imageView = null;
            }
            imageView.setImageResource(2131232378);
        } else {
            LinearLayout linearLayout2 = this.publishStatusView;
            if (linearLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPublishStatusView");
                linearLayout2 = null;
            }
            linearLayout2.setVisibility(View.GONE);
            View view2 = this.requestLikeArea;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRequestLikeArea");
                view2 = null;
            }
            view2.setVisibility(View.VISIBLE);
        }
        // The anchor value is the data's hashCode, so two items with equal hashCode get the same
        // anchor.
        setAnchor(getRootView(), valmeDexSkitWorkMixData.hashCode());
        // The like icon and count are drawn from the current data before the observer is attached.
        updateLikeState(valmeDexSkitWorkMixData, position);
        // The observer gets this data and position, so a later TRUE from StarSyncConsumer or
        // StarToggleCallback reaches it.
        observe(valmeDexSkitWorkMixData.getNotifyItemChange(), new PublishStatusObserver<>(this, valmeDexSkitWorkMixData, position));
        int itemWidth = DimensionUtils.getScreenWidth(getRootView().getContext()) / 3;
        // Non-video works hide the type icon and pick a URL: templates use getCover, others use
        // getResource. When the chosen resource or its URL is null, no controller is set, and the
        // cover view keeps whatever it had.
        if (!valmeDexSkitWorkMixData.isVideo()) {
            ImageView imageView2 = this.typeView;
            if (imageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkItemTypeView");
                imageView2 = null;
            }
            imageView2.setVisibility(View.GONE);
            // 要显示的url
            String url = null;
            if (valmeDexSkitWorkMixData.isTemplate()) {
                VideoResource cover = valmeDexSkitWorkMixData.getCover();
                if (cover != null) {
                    url = cover.getUrl();
                }
            } else {
                VideoResource resource = valmeDexSkitWorkMixData.getResource();
                if (resource != null) {
                    url = resource.getUrl();
                }
            }
            if (url != null) {
                KwaiBindableImageView kwaiBindableImageView = this.coverView;
                if (kwaiBindableImageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mWorkItemCoverView");
                    kwaiBindableImageView = null;
                }
                Function2<String, Integer, PipelineDraweeControllerBuilder> imageLoader = ((WorkItemModel) getModel()).getImageLoader();
                AbstractDraweeControllerBuilder builder;
                AbstractDraweeController abstractDraweeController;
                // The model's loader is used when present and when it returns a builder. Otherwise
                // a plain controller is built with AppEnv's caller context. Both paths receive the
                // same URL and 480.
                if (imageLoader != null && (builder = (PipelineDraweeControllerBuilder) imageLoader.invoke(url, 480)) != null) {
                    abstractDraweeController = builder.build();
                } else {
                    abstractDraweeController = ((PipelineDraweeControllerBuilder) ImageRequestFactory.createPlainController$default(ImageRequestFactory.INSTANCE, url, 480, 0, 4, (Object) null).setCallerContext(AppEnv.getCallerContext())).build();
                    Intrinsics.checkNotNullExpressionValue(abstractDraweeController, "build(...)");
                }
                kwaiBindableImageView.setController(abstractDraweeController);
            }
        } else {
            ImageView imageView3 = this.typeView;
            if (imageView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkItemTypeView");
                imageView3 = null;
            }
            imageView3.setVisibility(View.VISIBLE);
            VideoResource cover2 = valmeDexSkitWorkMixData.getCover();
            if (cover2 != null) {
                KwaiBindableImageView kwaiBindableImageView2 = this.coverView;
                if (kwaiBindableImageView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mWorkItemCoverView");
                    kwaiBindableImageView2 = null;
                }
                Function2<String, Integer, PipelineDraweeControllerBuilder> imageLoader2 = ((WorkItemModel) getModel()).getImageLoader();
                AbstractDraweeControllerBuilder builder2;
                AbstractDraweeController abstractDraweeController2;
                if (imageLoader2 != null && (builder2 = (PipelineDraweeControllerBuilder) imageLoader2.invoke(cover2.getUrl(), 480)) != null) {
                    abstractDraweeController2 = builder2.build();
                } else {
                    abstractDraweeController2 = ((PipelineDraweeControllerBuilder) ImageRequestFactory.createPlainController$default(ImageRequestFactory.INSTANCE, cover2.getUrl(), 480, 0, 4, (Object) null).setCallerContext(AppEnv.getCallerContext())).build();
                    Intrinsics.checkNotNullExpressionValue(abstractDraweeController2, "build(...)");
                }
                kwaiBindableImageView2.setController(abstractDraweeController2);
            }
        }
        View view3 = this.requestLikeArea;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRequestLikeArea");
            view3 = null;
        }
        // The like-area click handler is built with the data bound now and replaces the handler
        // from any earlier bind.
        view3.setOnClickListener(new PublishClickListener2(this, valmeDexSkitWorkMixData));
        this.coverLoaded = false;
        // An exact match on "FEATURED" shows the featured tag and returns early; any other tag
        // hides it.
        if (StringUtils2.isEqual("FEATURED", valmeDexSkitWorkMixData.getTag())) {
            View view4 = this.featureTagView;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFeatureTagView");
            } else {
                tagView = view4;
            }
            tagView.setVisibility(View.VISIBLE);
            return;
        }
        View view5 = this.featureTagView;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFeatureTagView");
        } else {
            tagView = view5;
        }
        tagView.setVisibility(View.GONE);
    }

    /**
     * Picks one of two icons from starred and writes starNum as decimal text, so a count of 12
     * shows "12".
     */
    public final void updateLikeState(ValmeDexSkitWorkMixData valmeDexSkitWorkMixData, int position) {
        if (PatchProxy.applyVoidObjectInt(WorkItemComponent.class, "2", this, valmeDexSkitWorkMixData, position)) {
            return;
        }
        ImageView imageView = this.likeStateView;
        TextView textView = null;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkLikeState");
            imageView = null;
        }
        imageView.setImageResource(valmeDexSkitWorkMixData.getStarred() ? 2131232849 : 2131232854);
        TextView textView2 = this.likeCountView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkLikeCount");
        } else {
            textView = textView2;
        }
        textView.setText(String.valueOf(valmeDexSkitWorkMixData.getStarNum()));
    }

    /**
     * Tags the cell's view with the hash of the item it now shows, so a recycled view can be told
     * apart from the item it showed before.
     */
    public final void bindItemHash(@NotNull View view, int itemHash) {
        // setTag(Object) replaces any tag set earlier on this view.
        view.setTag(Integer.valueOf(itemHash));
    }

    @Override
    public int getLayoutRes() {
        return 2131559006;
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, WorkItemComponent.class, "5")) {
            return;
        }
        // The cover view is checked and reset as soon as it is found, before any bind. The other
        // lookups are checked only when bindItem or updateLikeState use them.
        KwaiImageView kwaiImageView = (KwaiImageView) findView(R.id.valmedex_work_item_cover);
        this.coverView = kwaiImageView;
        if (kwaiImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkItemCoverView");
            kwaiImageView = null;
        }
        ImageResetHelper.reset(kwaiImageView);
        this.typeView = (ImageView) findView(R.id.valmedex_work_item_video_type);
        this.likeCountView = (TextView) findView(R.id.valmedex_work_item_like_count);
        this.likeStateView = (ImageView) findView(R.id.valmedex_work_item_like_state);
        this.requestLikeArea = findView(R.id.valmedex_request_like_area);
        this.publishStatusView = (LinearLayout) findView(R.id.valmedex_ai_effect_tip);
        this.publishStatusTextView = (TextView) findView(R.id.tv_publish_text);
        this.publishStatusIconView = (ImageView) findView(R.id.iv_publish_icon);
        this.featureTagView = findView(R.id.valmedex_ai_featured_tag);
    }

    /**
     * The action is read from the model at call time; with none set, nothing happens.
     */
    public void onItemClick() {
        if (PatchProxy.applyVoid(this, WorkItemComponent.class, "6")) {
            return;
        }
        WorkItemAction listener = ((WorkItemModel) getModel()).listener;
        if (listener != null) {
            listener.onAction();
        }
    }

    @Override
    public void onRecycle() {
        if (PatchProxy.applyVoid(this, WorkItemComponent.class, "4")) {
            return;
        }
        // The base recycle work runs first, then the cover view's image is cleared; no other view
        // is reset here.
        super.onRecycle();
        KwaiBindableImageView kwaiBindableImageView = this.coverView;
        if (kwaiBindableImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkItemCoverView");
            kwaiBindableImageView = null;
        }
        kwaiBindableImageView.clearImage();
    }
}
