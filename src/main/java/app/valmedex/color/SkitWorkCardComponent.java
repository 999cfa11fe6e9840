/*
 * Drives one page of a paged feed that shows a skit work either as a playable video or as a still
 * cover image. setupViews must look up the views first; bindItem then picks a branch from isVideo.
 * The video branch hands PostCoverVideoView the cover, manifest and resource URLs. The image
 * branch builds a Fresco controller for the cover view. Lifecycle callbacks start playback only
 * for video data and stop it through releaseVideo on recycle, unselect, unbind and destroy. Most
 * methods return early when their PatchProxy check reports a handled call.
 */
package app.valmedex.color;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;
import com.velbeno.gifshow.valmedex.common.CreativeLauncher;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import env.AppEnv;
import app.insets.ImageRequestFactory;
import app.insets.ImageUrlHelper;
import listitem.ItemModel;
import app.valmedex.feed.ContextExtKt;
import app.upslide.UpSlideManager;
import app.viewpage.ViewPageItemComponent;
import valmedex.model.VideoResource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SkitWorkCardComponent extends ViewPageItemComponent {
    /**
     * Set in setupViews. Every read in this class goes through a check that throws
     * UninitializedPropertyAccessException if setupViews has not run yet.
     */
    public KwaiImageView coverView;

    @NotNull
    public CreativeLauncher trackInfo = new CreativeLauncher(ValmeDexFeedTrackType.EXPLORE_RECO, null, null, 6, null);
    public View coverVideoContainer;
    public View outerVideoContainer;

    @Nullable
    public PostCoverVideoView videoView;

    /**
     * Per-card configuration for the image branch. maxWidth caps the request width only when it
     * lies between 1 and 719. coverBuilderProvider, when set, maps the resource URL to a ready
     * controller builder.
     */
    public static final class SkitWorkCardModel extends ValmeDexRecycleItemViewModel {
        public int maxWidth;

        @Nullable
        public Function1<? super String, ? extends PipelineDraweeControllerBuilder> coverBuilderProvider;

        public final int getMaxWidth() {
            return this.maxWidth;
        }
    }

    public SkitWorkCardComponent(@NotNull SkitWorkCardModel skitWorkCardModel) {
        super(skitWorkCardModel);
        Intrinsics.checkNotNullParameter(skitWorkCardModel, "model");
    }

    /**
     * Pauses playback, then calls releaseWithoutDestroy. onRecycle, onUnselected, unbind and
     * onDestroy all call it. Both steps are skipped when videoView is null.
     */
    public final void releaseVideo() {
        if (PatchProxy.applyVoid(this, SkitWorkCardComponent.class, "15")) {
            return;
        }
        PostCoverVideoView postCoverVideoView = this.videoView;
        if (postCoverVideoView != null) {
            postCoverVideoView.pausePlayback();
        }
        PostCoverVideoView postCoverVideoView2 = this.videoView;
        if (postCoverVideoView2 != null) {
            postCoverVideoView2.releaseWithoutDestroy();
        }
    }

    @Override
    public void bindItem(ItemModel itemModel, int position) {
        // The cast happens before the PatchProxy check, so any other item type fails with
        // ClassCastException at this point.
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) itemModel;
        if (PatchProxy.applyVoidObjectInt(SkitWorkCardComponent.class, "2", this, valmeDexSkitWorkMixData, position)) {
            return;
        }
        Intrinsics.checkNotNullParameter(valmeDexSkitWorkMixData, "data");
        // Unless PatchProxy handles it, the layout update is posted to the root view.
        // VideoCardLayoutUpdater therefore runs later from the view's message queue, not inside
        // this bind.
        if (!PatchProxy.applyVoid(this, SkitWorkCardComponent.class, "16")) {
            getRootView().post(new VideoCardLayoutUpdater(this));
        }
        KwaiImageView kwaiImageView = null;
        // The cover view and player are shown in opposite states. Video data hides the cover as
        // INVISIBLE, which keeps its layout space, and shows the player; image data does the
        // reverse.
        if (valmeDexSkitWorkMixData.isVideo()) {
            KwaiImageView kwaiImageView2 = this.coverView;
            if (kwaiImageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkItemCoverView");
            } else {
                kwaiImageView = kwaiImageView2;
            }
            kwaiImageView.setVisibility(View.INVISIBLE);
        } else {
            KwaiImageView kwaiImageView3 = this.coverView;
            if (kwaiImageView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkItemCoverView");
            } else {
                kwaiImageView = kwaiImageView3;
            }
            kwaiImageView.setVisibility(View.VISIBLE);
        }
        PostCoverVideoView postCoverVideoView = this.videoView;
        if (postCoverVideoView != null) {
            postCoverVideoView.setVisibility(valmeDexSkitWorkMixData.isVideo() ? View.VISIBLE : View.INVISIBLE);
        }
        // Every path in the video branch ends in a return, so nothing below runs for video data.
        if (valmeDexSkitWorkMixData.isVideo()) {
            boolean useCoverFrame = false;
            // useCoverFrame is false only for template data on a tablet. For example, tablet plus
            // template gives false, while phone plus template or tablet plus non-template gives
            // true. When it is false, no cover builder is set and the cover URL passed below stays
            // null.
            if (!UpSlideManager.isTablet() || !valmeDexSkitWorkMixData.isTemplate()) {
                useCoverFrame = true;
            }
            if (useCoverFrame) {
                PostCoverVideoView postCoverVideoView2 = this.videoView;
                if (postCoverVideoView2 != null) {
                    postCoverVideoView2.setCoverImageControllerBuilder(new SkitCoverBuilderFunction(valmeDexSkitWorkMixData));
                }
            }
            PostCoverVideoView postCoverVideoView3 = this.videoView;
            if (postCoverVideoView3 != null) {
                String url = null;
                // The cover URL is the first frame's URL if present, else the cover's URL, else
                // null.
                if (useCoverFrame) {
                    VideoResource firstFrame = valmeDexSkitWorkMixData.getFirstFrame();
                    url = firstFrame == null ? null : firstFrame.getUrl();
                    if (url == null) {
                        VideoResource cover = valmeDexSkitWorkMixData.getCover();
                        url = cover == null ? null : cover.getUrl();
                    }
                }
                String manifestContent = valmeDexSkitWorkMixData.manifestContent();
                // A missing manifest is sent as an empty string, while missing cover and resource
                // URLs are passed as null.
                if (manifestContent == null) {
                    manifestContent = "";
                }
                VideoResource resource = valmeDexSkitWorkMixData.getResource();
                postCoverVideoView3.setManifestUrls(url, manifestContent, resource == null ? null : resource.getUrl());
                return;
            }
            return;
        }
        KwaiImageView kwaiImageView4 = this.coverView;
        if (kwaiImageView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkItemCoverView");
            kwaiImageView4 = null;
        }
        // From here on the branch handles image data only. The cover is scaled to fit inside the
        // view without cropping.
        kwaiImageView4.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int maxWidth = ((SkitWorkCardModel) getViewModel()).getMaxWidth();
        // A model maxWidth from 1 to 719 is used as is and sets limitWidth. A value of 0, a
        // negative value or anything from 720 up falls back to 720. For example, 480 gives 480
        // with limitWidth true, and 1080 gives 720 with limitWidth false.
        boolean limitWidth = 1 <= maxWidth && maxWidth < 720;
        int maxWidth2 = limitWidth ? ((SkitWorkCardModel) getViewModel()).getMaxWidth() : 720;
        CoverControllerListener coverControllerListener = new CoverControllerListener(this);
        Function1<? super String, ? extends PipelineDraweeControllerBuilder> coverBuilderProvider = ((SkitWorkCardModel) getModel()).coverBuilderProvider;
        // Prefer the model's own cover builder; fall back to a plain request otherwise.
        PipelineDraweeControllerBuilder invoke = null;
        // The provider receives the resource URL, or an empty string when there is none. It may
        // still return null, which falls through to the plain request.
        if (coverBuilderProvider != null) {
            VideoResource resource = valmeDexSkitWorkMixData.getResource();
            String url = resource == null ? null : resource.getUrl();
            if (url == null) {
                url = "";
            }
            invoke = coverBuilderProvider.invoke(url);
        }
        if (invoke == null) {
            ImageRequestFactory imageRequestFactory = ImageRequestFactory.INSTANCE;
            VideoResource resource2 = valmeDexSkitWorkMixData.getResource();
            String url2 = resource2 == null ? null : resource2.getUrl();
            if (url2 == null) {
                url2 = "";
            }
            VideoResource resource3 = valmeDexSkitWorkMixData.getResource();
            // The fallback request uses maxWidth2 and the resource width, which is 0 when the
            // resource is absent.
            AbstractDraweeControllerBuilder callerBuilder = imageRequestFactory.createPlainController(url2, maxWidth2, resource3 == null ? 0 : resource3.getWidth()).setCallerContext(AppEnv.getCallerContext());
            Intrinsics.checkNotNullExpressionValue(callerBuilder, "setCallerContext(...)");
            invoke = (PipelineDraweeControllerBuilder) callerBuilder;
        }
        PipelineDraweeControllerBuilder draweeBuilder = invoke;
        KwaiImageView kwaiImageView5 = this.coverView;
        if (kwaiImageView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkItemCoverView");
            kwaiImageView5 = null;
        }
        // The listener is attached before build so that the built controller reports to
        // CoverControllerListener.
        draweeBuilder.setControllerListener(coverControllerListener);
        kwaiImageView5.setController(draweeBuilder.build());
        // Only when limitWidth is set does the view also bind a 720 by 720 cropped copy of the
        // resource URL, reusing the builder's image request. If the resource, its URL or the
        // cropped URL is null, nothing more is bound.
        if (limitWidth) {
            KwaiImageView kwaiImageView6 = this.coverView;
            if (kwaiImageView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWorkItemCoverView");
                kwaiImageView6 = null;
            }
            String croppedUrl = null;
            VideoResource resource4 = valmeDexSkitWorkMixData.getResource();
            if (resource4 != null) {
                String url3 = resource4.getUrl();
                if (url3 != null) {
                    croppedUrl = ImageUrlHelper.INSTANCE.getCroppedUrlIfNeeded(url3, 720, 720);
                }
            }
            if (croppedUrl != null) {
                kwaiImageView6.bindUri(Uri.parse(croppedUrl), 720, 720, (ImageRequest) draweeBuilder.getImageRequest());
            }
        }
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        SkitWorkCardModel skitWorkCardModel = (SkitWorkCardModel) model;
        if (PatchProxy.applyVoidOneRefs(skitWorkCardModel, this, SkitWorkCardComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(skitWorkCardModel, "data");
        // Each model bind installs a new WorkCardClickListener on the root view, replacing any
        // earlier one.
        getRootView().setOnClickListener(new WorkCardClickListener(this));
    }

    @Override
    public void onRecycle() {
        if (PatchProxy.applyVoid(this, SkitWorkCardComponent.class, "5")) {
            return;
        }
        super.onRecycle();
        releaseVideo();
    }

    @Override
    public int getLayoutRes() {
        return 2131558868;
    }

    @Override
    public void onShow() {
        if (PatchProxy.applyVoid(this, SkitWorkCardComponent.class, "8")) {
            return;
        }
        // Reports a show of the CHUNJIE_WORK_CARD element with empty params every time the card is
        // shown.
        reportElementShow("CHUNJIE_WORK_CARD", new java.util.HashMap<>());
    }

    @Override
    public void onUnselected() {
        if (PatchProxy.applyVoid(this, SkitWorkCardComponent.class, "6")) {
            return;
        }
        super.onUnselected();
        // Leaving the page stops and releases the player; onSelected starts playback again for
        // video data.
        releaseVideo();
    }

    @Override
    public void unbind() {
        if (PatchProxy.applyVoid(this, SkitWorkCardComponent.class, "4")) {
            return;
        }
        super.unbind();
        KwaiImageView kwaiImageView = this.coverView;
        if (kwaiImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkItemCoverView");
            kwaiImageView = null;
        }
        // Unbinding empties the cover image as well as the player, so the view holds no old
        // content before the next bind.
        kwaiImageView.clearImage();
        releaseVideo();
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, SkitWorkCardComponent.class, "13")) {
            return;
        }
        // These lookups must run before bindItem, which reads coverView through the
        // uninitialized-property check.
        this.coverView = (KwaiImageView) findView(R.id.valmedex_work_item_cover);
        this.videoView = (PostCoverVideoView) findView(R.id.valmedex_post_cover_video_view);
        this.coverVideoContainer = findView(R.id.cover_video_container_layout);
        this.outerVideoContainer = findView(R.id.outer_video_conainer);
        // The confirm and learn-more listeners are installed only when PatchProxy does not handle
        // this step.
        if (!PatchProxy.applyVoid(this, SkitWorkCardComponent.class, "14")) {
            findView(R.id.confirm_view).setOnClickListener(new ConfirmClickListener(this));
            ((TextView) findView(R.id.learn_more_view)).setOnClickListener(new SpringFestivalClickListener(this));
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.applyVoid(this, SkitWorkCardComponent.class, "9")) {
            return;
        }
        super.onPause();
        // Only pauses. The player is not released here, unlike in onUnselected or onRecycle.
        PostCoverVideoView postCoverVideoView = this.videoView;
        if (postCoverVideoView != null) {
            postCoverVideoView.pausePlayback();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, SkitWorkCardComponent.class, "7")) {
            return;
        }
        super.onResume();
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) getData();
        // Playback restarts only when the data is a video and this is the current item. With no
        // data or a non-video item, nothing happens.
        if ((valmeDexSkitWorkMixData == null ? false : valmeDexSkitWorkMixData.isVideo()) && isCurrentItem()) {
            PostCoverVideoView postCoverVideoView = this.videoView;
            if (postCoverVideoView == null) {
                return;
            }
            postCoverVideoView.startPlayback();
        }
    }

    @Override
    public void onSelected() {
        if (PatchProxy.applyVoid(this, SkitWorkCardComponent.class, "12")) {
            return;
        }
        super.onSelected();
        // Playback starts as soon as the item is selected, but only for video data.
        ValmeDexSkitWorkMixData selectedData = (ValmeDexSkitWorkMixData) getData();
        PostCoverVideoView postCoverVideoView = this.videoView;
        // Unlike onResume and onAttach, this does not check isCurrentItem.
        if (postCoverVideoView != null && selectedData != null && selectedData.isVideo()) {
            postCoverVideoView.startPlayback();
        }
        KwaiImageView kwaiImageView = this.coverView;
        if (kwaiImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWorkItemCoverView");
            kwaiImageView = null;
        }
        Context context = kwaiImageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) getData();
        // Runs on every selection, whether or not the data is a video. It passes the cover view's
        // context and the data's hashCode, or null when there is no data, to finishWithCode.
        ContextExtKt.finishWithCode(context, valmeDexSkitWorkMixData == null ? null : Integer.valueOf(valmeDexSkitWorkMixData.hashCode()));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, SkitWorkCardComponent.class, "11")) {
            return;
        }
        super.onDestroy();
        releaseVideo();
        // Clearing videoView after the release turns every later video call on this component into
        // a no-op.
        this.videoView = null;
    }

    @Override
    public void onAttach() {
        if (PatchProxy.applyVoid(this, SkitWorkCardComponent.class, "10")) {
            return;
        }
        super.onAttach();
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) getData();
        // Uses the same rule as onResume: playback starts only for video data on the current item.
        if ((valmeDexSkitWorkMixData == null ? false : valmeDexSkitWorkMixData.isVideo()) && isCurrentItem()) {
            PostCoverVideoView postCoverVideoView = this.videoView;
            if (postCoverVideoView == null) {
                return;
            }
            postCoverVideoView.startPlayback();
        }
    }
}
