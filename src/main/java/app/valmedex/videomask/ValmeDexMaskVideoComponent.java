/*
 * Shows a video with a segmentation mask overlay and turns touches into mask edits or
 * pinch-and-drag moves of the player view. renderData chooses the video url, posts an aspect-ratio
 * fit, syncs play or pause with autoPlay, seeks, and pushes mask frames into the mask view.
 * Progress from the player or from a finished seek goes through dispatchProgress to the view model
 * and back into the ui data. A short single tap deletes a nearby mask point in editable mode and
 * otherwise dispatches a click action. Two or more pointers hand the touch stream to
 * handleGestureEvent for scaling and dragging.
 */
package app.valmedex.videomask;

import android.graphics.PointF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;
import com.kwai.video.wayne.player.main.IMediaPlayerApi;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.widget.PostMaskTextureView;
import com.velbeno.gifshow.widget.PostMaskVideoView;

import app.valmedex.component.BaseModelComponent;
import display.DisplayUtils;
import display.DisplayUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import segmentation.MaskFrame;
import segmentation.MaskResultItem;
import player.PlayerHolder;
import player.SeekRunnable;
import app.insets.ImageViewUtilsKt;
import app.insets.ScaleDetector;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Registered as a progress listener from renderData, so onVideoProgressChanged feeds
 * dispatchProgress alongside the seek-finished callback installed in onInitView.
 */
@SourceDebugExtension("SMAP\nValmeDexMaskVideoComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexMaskVideoComponent.kt\ncom/velbeno/gifshow/valmedex/create/videomaskselect/item/ValmeDexMaskVideoComponent\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 4 SerializableSaveUtil.kt\ncom/velbeno/gifshow/valmedex/common/util/SerializableSaveUtil\n*L\n1#1,350:1\n1863#2:351\n1863#2:352\n1863#2,2:353\n1864#2:355\n1864#2:356\n1#3:357\n42#4,2:358\n*S KotlinDebug\n*F\n+ 1 ValmeDexMaskVideoComponent.kt\ncom/velbeno/gifshow/valmedex/create/videomaskselect/item/ValmeDexMaskVideoComponent\n*L\n78#1:351\n82#1:352\n83#1:353,2\n82#1:355\n78#1:356\n186#1:358,2\n*E\n")
public final class ValmeDexMaskVideoComponent extends BaseModelComponent implements OnProgressChangeListener {

    /**
     * Mutable render input for renderData. Only videoUrl is required; the constructor starts
     * title, coverUrl and subtitle empty, frames as a new empty list and seekProgress at position
     * 0 with no delay. Equality and hash code use videoUrl alone, so two instances that differ
     * only in frames, seek progress or flags compare equal.
     */
    public static final class VideoComponentUiData {
        public boolean autoPlay;
        public int width;
        public int height;
        public boolean maskEditable;
        @Nullable
        public String primaryUrl;
        @Nullable
        public String secondaryUrl;
        @Nullable
        public String fallbackUrl;
        /**
         * When true, renderData plays primaryUrl and fallbackUrl in place of videoUrl and title,
         * provided at least one of the two is non-empty.
         */
        public boolean loop;
        /**
         * Serves as the source url only when title is empty; a non-empty title takes precedence in
         * renderData.
         */
        @NotNull
        public String videoUrl;
        @NotNull
        public String title;
        @NotNull
        public ArrayList<MaskFrame> frames;
        @NotNull
        public SeekProgress seekProgress;
        @NotNull
        public String coverUrl;
        @NotNull
        public String subtitle;

        public VideoComponentUiData(@NotNull String videoUrl) {
            Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
            this.videoUrl = videoUrl;
            this.title = "";
            this.frames = new ArrayList<>();
            // Mask value 4 forces needDoubleSeekVerification to false, so the default is progress
            // 0, no delay and no double seek check.
            this.seekProgress = new SeekProgress(0L, 0L, false, 4, null);
            this.coverUrl = "";
            this.subtitle = "";
        }

        @NotNull
        public final SeekProgress getSeekProgress() {
            return this.seekProgress;
        }

        @NotNull
        public final String getSubtitle() {
            return this.subtitle;
        }

        @NotNull
        public final ArrayList<MaskFrame> getFrames() {
            return this.frames;
        }

        public final boolean getAutoPlay() {
            return this.autoPlay;
        }

        public final boolean getMaskEditable() {
            return this.maskEditable;
        }

        @Nullable
        public final String getFallbackUrl() {
            return this.fallbackUrl;
        }

        @Nullable
        public final String getPrimaryUrl() {
            return this.primaryUrl;
        }

        @NotNull
        public final String getCoverUrl() {
            return this.coverUrl;
        }

        @NotNull
        public final String getTitle() {
            return this.title;
        }

        @NotNull
        public final String getVideoUrl() {
            return this.videoUrl;
        }

        public final void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        public final void setLoop(boolean loop) {
            this.loop = loop;
        }

        public final void setSeekProgress(@NotNull SeekProgress seekProgress) {
            if (PatchProxy.applyVoidOneRefs(seekProgress, this, VideoComponentUiData.class, "4")) {
                return;
            }
            Intrinsics.checkNotNullParameter(seekProgress, "<set-?>");
            this.seekProgress = seekProgress;
        }

        public final void setSubtitle(@NotNull String subtitle) {
            if (PatchProxy.applyVoidOneRefs(subtitle, this, VideoComponentUiData.class, "6")) {
                return;
            }
            Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
            this.subtitle = subtitle;
        }

        public final void setFrames(@NotNull ArrayList<MaskFrame> arrayList) {
            if (PatchProxy.applyVoidOneRefs(arrayList, this, VideoComponentUiData.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            this.frames = arrayList;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, VideoComponentUiData.class, "11");
            if (applyOneRefs != PatchProxyResult.class) {
                return ((Boolean) applyOneRefs).booleanValue();
            }
            if (this == obj) {
                return true;
            }
            return (obj instanceof VideoComponentUiData) && Intrinsics.areEqual(this.videoUrl, ((VideoComponentUiData) obj).videoUrl);
        }

        @Override
        public int hashCode() {
            Object apply = PatchProxy.apply(this, VideoComponentUiData.class, "10");
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.videoUrl.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, VideoComponentUiData.class, "9");
            return apply != PatchProxyResult.class ? (String) apply : "ValmeDexVideoComponentUIData(videoUrl=" + this.videoUrl + ")";
        }
    }

    /**
     * Seek target for applySeekProgress: a delayDuration above zero requests an immediate seek
     * plus a second seek after that many milliseconds, and otherwise needDoubleSeekVerification is
     * passed to the player view's seekTo. Equality covers all three fields.
     */
    public static final class SeekProgress {
        public long progress;
        public long delayDuration;
        public boolean needDoubleSeekVerification;

        /**
         * Follows the Kotlin default-argument pattern: bit 4 of mask replaces the third argument
         * with false. The fields are assigned only when PatchProxy does not handle the call; if it
         * does, they stay at their zero values.
         */
        public SeekProgress(long progress, long delayDuration, boolean needDoubleSeekVerification, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            if ((mask & 4) != 0) {
                needDoubleSeekVerification = false;
            }
            if (!PatchProxy.isSupport(SeekProgress.class) || !PatchProxy.applyVoidThreeRefs(progress, delayDuration, needDoubleSeekVerification, this, SeekProgress.class, "1")) {
                this.progress = progress;
                this.delayDuration = delayDuration;
                this.needDoubleSeekVerification = needDoubleSeekVerification;
            }
        }

        public final long getDelayDuration() {
            return this.delayDuration;
        }

        public final long getProgress() {
            return this.progress;
        }

        public final void setProgress(long progress) {
            this.progress = progress;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SeekProgress)) {
                return false;
            }
            SeekProgress seekProgress = (SeekProgress) obj;
            return this.progress == seekProgress.progress && this.delayDuration == seekProgress.delayDuration && this.needDoubleSeekVerification == seekProgress.needDoubleSeekVerification;
        }

        @Override
        public int hashCode() {
            Object apply = PatchProxy.apply(this, SeekProgress.class, "5");
            // Combines the three fields with the usual 31 multiplier, so instances that are equal
            // by equals also hash equally.
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (((Long.hashCode(this.progress) * 31) + Long.hashCode(this.delayDuration)) * 31) + Boolean.hashCode(this.needDoubleSeekVerification);
        }

        @Override
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, SeekProgress.class, "4");
            return apply != PatchProxyResult.class ? (String) apply : "SeekProgress(progress=" + this.progress + ", delayDuration=" + this.delayDuration + ", needDoubleSeekVerification=" + this.needDoubleSeekVerification + ")";
        }
    }

    /**
     * Raw screen coordinates of the tracked pointer at the previous gesture event; ACTION_MOVE
     * subtracts them to get the drag delta.
     */
    public float lastRawX;
    public float lastRawY;
    /**
     * Set on every event that reaches handleGestureEvent and cleared only on ACTION_UP or
     * ACTION_CANCEL. While it is set, onTouch routes even single-pointer events to
     * handleGestureEvent, so a pinch can continue as a one-finger drag.
     */
    public boolean dragging;
    @NotNull
    public final Lazy playerView;
    @NotNull
    public final Lazy coverImage;
    /**
     * One action instance is reused for every progress update; dispatchProgress overwrites its
     * fields before each dispatch.
     */
    @NotNull
    public final MaskVideoComponentModel.MaskAction.PlayProgressAction seekProgress;
    /**
     * Current pinch scale, applied to both axes and kept between minScale and maxScale by onScale.
     */
    public float scale;
    public final float minScale;
    public final float maxScale;
    @NotNull
    public final ScaleDetector.ScaleListener scaleListener;
    @NotNull
    public final Lazy gestureDetector;

    public ValmeDexMaskVideoComponent(@NotNull MaskVideoComponentModel maskVideoComponentModel) {
        super(maskVideoComponentModel);
        Intrinsics.checkNotNullParameter(maskVideoComponentModel, "viewModel");
        // The player view and cover image are created on first access through the getters below.
        this.playerView = LazyKt.lazy(new PostMaskViewProvider(this));
        this.coverImage = LazyKt.lazy(new MaskCoverProvider(this));
        this.seekProgress = new MaskVideoComponentModel.MaskAction.PlayProgressAction(0L, 0L);
        this.scale = 1.0f;
        this.minScale = 0.6f;
        this.maxScale = 2.0f;
        this.scaleListener = new ScaleDetector.ScaleListener() {
            @Override
            public boolean onScaleBegin(ScaleDetector detector) {
                Object applyOneRefs = PatchProxy.applyOneRefs(detector, this, getClass(), "1");
                if (applyOneRefs != PatchProxyResult.class) {
                    return (Boolean) applyOneRefs;
                }
                Intrinsics.checkNotNullParameter(detector, "detector");
                return true;
            }

            @Override
            public void onScaleEnd(ScaleDetector detector) {
                if (PatchProxy.applyVoidOneRefs(detector, this, getClass(), "3")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(detector, "detector");
            }

            @Override
            public boolean onScale(ScaleDetector detector) {
                Object applyOneRefs = PatchProxy.applyOneRefs(detector, this, getClass(), "2");
                if (applyOneRefs != PatchProxyResult.class) {
                    return (Boolean) applyOneRefs;
                }
                Intrinsics.checkNotNullParameter(detector, "detector");
                // Scale factors compound on the stored scale: 1.5 times a factor of 1.5 gives
                // 2.25, which is clamped to 2.0; 0.7 times 0.8 gives 0.56, which is clamped to
                // 0.6.
                float newScale = ValmeDexMaskVideoComponent.this.scale * detector.getScaleFactor();
                ValmeDexMaskVideoComponent component = ValmeDexMaskVideoComponent.this;
                float clampedScale = RangesKt.coerceIn(newScale, component.minScale, component.maxScale);
                component.scale = clampedScale;
                component.getPlayerView().setScaleX(component.scale);
                component.getPlayerView().setScaleY(component.scale);
                return true;
            }
        };
        this.gestureDetector = LazyKt.lazy(new ScaleDetectorProvider(this));
    }

    public final KwaiImageView getCoverImage() {
        Object apply = PatchProxy.apply(this, ValmeDexMaskVideoComponent.class, "2");
        return apply != PatchProxyResult.class ? (KwaiImageView) apply : (KwaiImageView) this.coverImage.getValue();
    }

    public final ScaleDetector getGestureDetector() {
        Object apply = PatchProxy.apply(this, ValmeDexMaskVideoComponent.class, "13");
        return apply != PatchProxyResult.class ? (ScaleDetector) apply : (ScaleDetector) this.gestureDetector.getValue();
    }

    public final PostMaskVideoView getPlayerView() {
        Object apply = PatchProxy.apply(this, ValmeDexMaskVideoComponent.class, "1");
        return apply != PatchProxyResult.class ? (PostMaskVideoView) apply : (PostMaskVideoView) this.playerView.getValue();
    }

    /**
     * Handles multi-pointer and drag events and returns true unless PatchProxy supplies the
     * result. Scaling goes through the gesture detector, and translation is applied only while no
     * scale is in progress.
     */
    public final boolean handleGestureEvent(MotionEvent motionEvent) {
        Object applyOneRefs = PatchProxy.applyOneRefs(motionEvent, this, ValmeDexMaskVideoComponent.class, "12");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        this.dragging = true;
        getGestureDetector().onTouchEvent(motionEvent);
        // While the detector reports a scale in progress, both translation and the stored raw
        // coordinates are skipped.
        if (!getGestureDetector().isInProgress()) {
            int actionMasked = motionEvent.getActionMasked();
            // ACTION_DOWN and ACTION_POINTER_DOWN both fall through to the end, where the current
            // raw position becomes the drag origin.
            if (actionMasked != MotionEvent.ACTION_DOWN) {
                if (actionMasked == MotionEvent.ACTION_UP) {
                    this.dragging = false;
                    return true;
                }
                if (actionMasked == MotionEvent.ACTION_MOVE) {
                    float rawX = motionEvent.getRawX() - this.lastRawX;
                    float rawY = motionEvent.getRawY() - this.lastRawY;
                    // The candidate is the view's current translation plus the delta;
                    // isWithinBounds receives this total, not the delta.
                    float translationX = rawX + getPlayerView().getTranslationX();
                    float translationY = rawY + getPlayerView().getTranslationY();
                    // A rejected move is dropped, yet lastRawX and lastRawY still advance below,
                    // so the finger's motion during the rejection is not replayed on a later
                    // event.
                    if (isWithinBounds(translationX, translationY)) {
                        getPlayerView().setTranslationX(translationX);
                        getPlayerView().setTranslationY(translationY);
                    }
                    this.lastRawX = motionEvent.getRawX();
                    this.lastRawY = motionEvent.getRawY();
                    return true;
                }
                if (actionMasked == MotionEvent.ACTION_CANCEL) {
                    this.dragging = false;
                    return true;
                }
                if (actionMasked != MotionEvent.ACTION_POINTER_DOWN) {
                    // Returns without updating the stored coordinates unless this is a pointer-up
                    // in a two-pointer event, which leaves exactly one finger down.
                    if (actionMasked != MotionEvent.ACTION_POINTER_UP || motionEvent.getPointerCount() != 2) {
                        return true;
                    }
                    // continue dragging with the pointer that stays down
                    int sdkInt = Build.VERSION.SDK_INT;
                    // With two pointers, actionIndex ^ 1 turns 0 into 1 and 1 into 0, the index of
                    // the finger still down. Per-pointer getRawX and getRawY need API level Q, so
                    // older versions fall back to the primary pointer's raw position.
                    this.lastRawX = sdkInt >= Build.VERSION_CODES.Q ? motionEvent.getRawX(motionEvent.getActionIndex() ^ 1) : motionEvent.getRawX();
                    this.lastRawY = sdkInt >= Build.VERSION_CODES.Q ? motionEvent.getRawY(motionEvent.getActionIndex() ^ 1) : motionEvent.getRawY();
                    return true;
                }
            }
            this.lastRawX = motionEvent.getRawX();
            this.lastRawY = motionEvent.getRawY();
        }
        return true;
    }

    /**
     * Checks whether a total translation of (appOffsetX, appOffsetY) keeps the scaled view
     * overlapping its untranslated layout box by at least 110 dp horizontally and 80 dp
     * vertically.
     */
    public final boolean isWithinBounds(float appOffsetX, float appOffsetY) {
        Object applyFloatFloat = PatchProxy.applyFloatFloat(ValmeDexMaskVideoComponent.class, "14", this, appOffsetX, appOffsetY);
        if (applyFloatFloat != PatchProxyResult.class) {
            return ((Boolean) applyFloatFloat).booleanValue();
        }
        float width = getPlayerView().getWidth();
        float height = getPlayerView().getHeight();
        float scaleX = getPlayerView().getScaleX() * width;
        float scaleY = getPlayerView().getScaleY() * height;
        // Scaling happens about the view centre, so the scaled left edge sits (scaledWidth -
        // width) / 2 to the left of the translated layout left. Here scaleX and scaleY hold scaled
        // sizes in pixels, not factors.
        float left = (getPlayerView().getLeft() + appOffsetX) - ((scaleX - width) / 2.0f);
        float top = (getPlayerView().getTop() + appOffsetY) - ((scaleY - height) / 2.0f);
        float left2 = getPlayerView().getLeft();
        float top2 = getPlayerView().getTop();
        // min is the smaller of two gaps: from the layout left edge to the scaled right edge, and
        // from the layout right edge to the scaled left edge. Example: width 1000, scale 1, left 0
        // and offset 950 give min(|0 - 1950|, |1000 - 950|) = 50 px, so the move is rejected
        // whenever 110 dp exceeds 50 px.
        float min = Math.min(Math.abs(left2 - (scaleX + left)), Math.abs((width + left2) - left));
        float min2 = Math.min(Math.abs(top2 - (scaleY + top)), Math.abs((height + top2) - top));
        DisplayUtils displayUtils = DisplayUtils.INSTANCE;
        return !(min < displayUtils.dpToPx(110.0f)) && !(min2 < displayUtils.dpToPx(80.0f));
    }

    /**
     * Applies one ui data snapshot to the views. The steps below run in order on every call, so a
     * repeated call seeks again, sends the frames again and registers the progress listener again.
     */
    @Override
    public void renderData(Object obj) {
        VideoComponentUiData videoComponentUiData = (VideoComponentUiData) obj;
        if (PatchProxy.applyVoidOneRefs(videoComponentUiData, this, ValmeDexMaskVideoComponent.class, "8")) {
            return;
        }
        Intrinsics.checkNotNullParameter(videoComponentUiData, "data");

        // The cover list is passed to setVideoSource only when coverUrl is non-empty; otherwise
        // null is passed.
        ArrayList<CDNUrl> list = videoComponentUiData.getCoverUrl().length() > 0 ? CollectionsKt.arrayListOf(new CDNUrl[]{new CDNUrl(null, videoComponentUiData.getCoverUrl())}) : null;
        // With both title and videoUrl empty, no video source is set and the cover image is shown
        // only if coverUrl is non-empty. The video branch hides the cover instead.
        if (videoComponentUiData.getTitle().length() == 0 && videoComponentUiData.getVideoUrl().length() == 0) {
            if (videoComponentUiData.getCoverUrl().length() > 0) {
                getCoverImage().setVisibility(View.VISIBLE);
                ImageViewUtilsKt.loadImageVariant$default(getCoverImage(), videoComponentUiData.getCoverUrl(), 0, 0, 6, null);
            }
        } else {
            // title is the preferred url, and videoUrl is the fallback when title is empty.
            String titleUrl = videoComponentUiData.getTitle();
            String videoUrl = videoComponentUiData.getVideoUrl();
            if (videoComponentUiData.loop) {
                String primaryUrl = videoComponentUiData.getPrimaryUrl();
                String fallbackUrl = videoComponentUiData.getFallbackUrl();
                // the alternative pair is used only when at least one of its urls is set
                if ((primaryUrl != null && primaryUrl.length() != 0) || (fallbackUrl != null && fallbackUrl.length() != 0)) {
                    // Example: with loop set, primaryUrl "a" and fallbackUrl null give titleUrl ""
                    // and videoUrl "a", so "a" becomes the source.
                    titleUrl = fallbackUrl != null ? fallbackUrl : "";
                    videoUrl = primaryUrl != null ? primaryUrl : "";
                }
            }
            getCoverImage().setVisibility(View.GONE);
            PostMaskVideoView playerView = getPlayerView();
            ArrayList<CDNUrl> list3 = CollectionsKt.arrayListOf(new CDNUrl[]{new CDNUrl(null, titleUrl.length() == 0 ? videoUrl : titleUrl)});
            playerView.setVideoSource(list, list3, false, new SeekProgressProvider(this, videoComponentUiData));
        }

        int width = videoComponentUiData.width;
        int height = videoComponentUiData.height;
        // The fit is posted only when the player view's measured size differs from the requested
        // width and height, and only if PatchProxy does not handle the size update. The runnable
        // then runs after this call returns.
        if (!PatchProxy.applyVoidIntInt(ValmeDexMaskVideoComponent.class, "7", this, width, height)
                && (getPlayerView().getMeasuredWidth() != width || getPlayerView().getMeasuredHeight() != height)) {
            getRootView().post(new AspectRatioLayoutRunnable(this, width, height));
        }

        // Play or pause is called only when the player's state differs from autoPlay, so repeated
        // renders do not restart playback.
        if (videoComponentUiData.getAutoPlay() && !getPlayerView().isPlaying()) {
            getPlayerView().play();
        } else if (!videoComponentUiData.getAutoPlay() && getPlayerView().isPlaying()) {
            getPlayerView().pause();
        }
        PlayerHolder holder = getPlayerView().getPlayerHolder();
        IMediaPlayerApi s12;
        float probeFps;
        // probeFps falls back to 0 without a player holder or media player, and the scroll ratio
        // is updated only for a positive rate.
        if (holder != null && (s12 = holder.getMediaPlayer()) != null) {
            probeFps = s12.getProbeFps();
        } else {
            probeFps = 0.0f;
        }
        if (probeFps > 0.0f) {
            ((MaskVideoComponentModel) getViewModel()).setScrollRatio(probeFps);
        }
        // Seeking happens after the source is set. Without a player, applySeekProgress skips the
        // seek but still clears the view model's delay.
        applySeekProgress(videoComponentUiData.getSeekProgress());

        // The frames go to the mask view, and deleteMode mirrors maskEditable before invalidate
        // requests a redraw in the new mode.
        getPlayerView().getMaskView().setMaskDataAutoUpdate(videoComponentUiData.getFrames());
        PostMaskTextureView textureView = getPlayerView().getMaskView();
        textureView.deleteMode = videoComponentUiData.getMaskEditable();
        textureView.invalidate();

        PostMaskVideoView playerView2 = getPlayerView();
        PlayerHolder playerHolder = playerView2.getPlayerHolder();
        // This component is registered on the player holder, when one exists, and also on the
        // player view itself.
        if (playerHolder != null) {
            playerHolder.setOnProgressChangeListener(this);
        }
        getPlayerView().addProgressChangeListener(this);
    }

    @Override
    public void bindModel(FenmeRexModel fenmeRexModel) {
        MaskVideoComponentModel maskVideoComponentModel = (MaskVideoComponentModel) fenmeRexModel;
        if (PatchProxy.applyVoidOneRefs(maskVideoComponentModel, this, ValmeDexMaskVideoComponent.class, "11")) {
            return;
        }
        Intrinsics.checkNotNullParameter(maskVideoComponentModel, "data");
        addChildComponent(new VideoMaskGuideComponent(maskVideoComponentModel.getMaskState()), R.id.valmedex_stub_edit_guide);
        addChildComponent(new VideoEditComponent(maskVideoComponentModel.getPendingClick()), R.id.valmedex_stub_edit_undo_redo);
    }

    /**
     * Called from onVideoProgressChanged and from the seek-finished callback. Rewrites the shared
     * action's progress and duration and dispatches it to the view model. It then stores the
     * progress in the ui data's seek progress, so the stored position follows playback.
     */
    public void dispatchProgress(long progress, long duration) {
        if (PatchProxy.applyVoidLongLong(ValmeDexMaskVideoComponent.class, "10", this, progress, duration)) {
            return;
        }
        MaskVideoComponentModel.MaskAction.PlayProgressAction progressAction = this.seekProgress;
        progressAction.progress = progress;
        progressAction.duration = duration;
        ((MaskVideoComponentModel) getViewModel()).dispatchIntent(this.seekProgress);
        ((VideoComponentUiData) getUiData()).getSeekProgress().setProgress(progress);
    }

    @Override
    public int getLayoutRes() {
        // layout resource of the mask video component
        return 2131559068;
    }

    /**
     * The base teardown runs first, then the player is released.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, ValmeDexMaskVideoComponent.class, "9")) {
            return;
        }
        super.onDestroy();
        getPlayerView().releasePlayer();
    }

    /**
     * Registers the PlayProgressAction handler with the view model, then installs the touch
     * listener and the seek-finished listener on the player view.
     */
    @Override
    public void onInitView() {
        if (PatchProxy.applyVoid(this, ValmeDexMaskVideoComponent.class, "6")) {
            return;
        }
        ((MaskVideoComponentModel) getViewModel()).onInAction(this, MaskVideoComponentModel.MaskAction.PlayProgressAction.class, new SeekProgressAction(this));

        // The down time and down position live in these refs so that the listener's ACTION_UP call
        // can measure how long the tap took and how far it moved.
        final Ref.LongRef longRef = new Ref.LongRef();
        final Ref.FloatRef floatRef = new Ref.FloatRef();
        final Ref.FloatRef floatRef2 = new Ref.FloatRef();
        getPlayerView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                Object applyTwoRefs = PatchProxy.applyTwoRefs(view, motionEvent, this, getClass(), "1");
                if (applyTwoRefs != PatchProxyResult.class) {
                    return ((Boolean) applyTwoRefs).booleanValue();
                }
                // Two or more pointers, or a drag already under way, bypass tap detection.
                if (motionEvent.getPointerCount() >= 2 || ValmeDexMaskVideoComponent.this.dragging) {
                    Intrinsics.checkNotNull(motionEvent);
                    return ValmeDexMaskVideoComponent.this.handleGestureEvent(motionEvent);
                }
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    longRef.element = System.currentTimeMillis();
                    floatRef.element = motionEvent.getX();
                    floatRef2.element = motionEvent.getY();
                    return true;
                }
                // Single-pointer moves and any other actions return false here and are not
                // consumed.
                if (action != MotionEvent.ACTION_UP) {
                    return false;
                }
                float x12 = motionEvent.getX() - floatRef.element;
                float y12 = motionEvent.getY() - floatRef2.element;
                // Distance from the down point: moving 30 px across and 40 px down gives exactly
                // 50, which is not below 50 and so is not a tap.
                float sqrt = (float) Math.sqrt((x12 * x12) + (y12 * y12));
                // a short tap selects the mask under the finger or adds a click point
                if (System.currentTimeMillis() - longRef.element < 1000L && sqrt < 50.0f) {
                    // With autoPlay on, a NoOpAction is dispatched to the view model before the
                    // tap is handled.
                    if (((VideoComponentUiData) ValmeDexMaskVideoComponent.this.getUiData()).getAutoPlay()) {
                        ((MaskVideoComponentModel) ValmeDexMaskVideoComponent.this.getViewModel()).dispatchIntent(MaskVideoComponentModel.MaskAction.NoOpAction.INSTANCE);
                    }
                    ValmeDexMaskVideoComponent component = ValmeDexMaskVideoComponent.this;
                    float tapX = floatRef.element;
                    float tapY = floatRef2.element;
                    // The tap is located at the ACTION_DOWN position, not the ACTION_UP one.
                    if (!PatchProxy.applyVoidFloatFloat(ValmeDexMaskVideoComponent.class, "5", component, tapX, tapY)) {
                        float viewWidth = component.getPlayerView().getMeasuredWidth();
                        float viewHeight = component.getPlayerView().getMeasuredHeight();
                        Object frameResult = PatchProxy.apply(component, ValmeDexMaskVideoComponent.class, "4");
                        int frameIndex;
                        if (frameResult != PatchProxyResult.class) {
                            frameIndex = ((Number) frameResult).intValue();
                        } else {
                            PlayerHolder holder = component.getPlayerView().getPlayerHolder();
                            if (holder != null) {
                                IMediaPlayerApi api = holder.getMediaPlayer();
                                if (api != null) {
                                    // The frame index is position / 1000 * probeFps, rounded:
                                    // position 2500 at 30 fps gives frame 75. Without a holder or
                                    // media player it is 0.
                                    frameIndex = MathKt.roundToInt(api.getCurrentPosition() / 1000.0F * api.getProbeFps());
                                } else {
                                    frameIndex = 0;
                                }
                            } else {
                                frameIndex = 0;
                            }
                        }
                        // In editable mode a tap never dispatches a click action; it returns true
                        // after at most one delete.
                        if (((VideoComponentUiData) component.getUiData()).getMaskEditable()) {
                            for (MaskFrame frame : ((VideoComponentUiData) component.getUiData()).getFrames()) {
                                // Only frames within two of the current index are searched, so
                                // frame 75 matches frame indexes 73 to 77.
                                if (Math.abs(frame.getFrameIndex() - frameIndex) > 2) {
                                    continue;
                                }
                                Iterator<MaskResultItem> iterator = frame.getResults().iterator();
                                while (iterator.hasNext()) {
                                    Iterable selectPos = iterator.next().getMask().getSelectPos();
                                    if (selectPos != null) {
                                        for (float[] pos : (Iterable<float[]>) selectPos) {
                                            // An exception while reading a point, such as a
                                            // position array shorter than two, is printed and the
                                            // loop moves on to the next point.
                                            try {
                                                // Select positions are fractions of the view's
                                                // measured size: (0.5, 0.5) on a 1000 x 2000 view
                                                // maps to (500, 1000). A hit needs the tap within 25
                                                // dp of that point.
                                                float dx = Math.abs(tapX - pos[0] * viewWidth);
                                                float dy = Math.abs(tapY - pos[1] * viewHeight);
                                                if ((float) Math.sqrt(dx * dx + dy * dy) < DisplayUtils.dp2px(25.0F)) {
                                                    MaskVideoComponentModel model = (MaskVideoComponentModel) component.getViewModel();
                                                    PointF point = new PointF(pos[0], pos[1]);
                                                    // The first matching point wins. The delete is sent
                                                    // with the frame and the point in its fractional
                                                    // form, and the listener returns at once.
                                                    if (PatchProxy.applyVoidTwoRefs(frame, point, model, MaskVideoComponentModel.class, "7")) {
                                                        return true;
                                                    }
                                                    Intrinsics.checkNotNullParameter(frame, "rleData");
                                                    Intrinsics.checkNotNullParameter(point, "point");
                                                    model.dispatchIntent(new MaskVideoComponentModel.MaskAction.MaskAreaDeleteAction(frame, point));
                                                    return true;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                            return true;
                        }
                        // In non-editable mode the click action carries the rounded frame index
                        // and the tap as fractions of the view size; a tap at x 270 on a 1080 px
                        // wide view gives 0.25. Without a holder and media player nothing is
                        // dispatched.
                        PlayerHolder holder = component.getPlayerView().getPlayerHolder();
                        if (holder != null) {
                            IMediaPlayerApi api = holder.getMediaPlayer();
                            if (api != null) {
                                float framePosition = api.getCurrentPosition() / 1000.0F * api.getProbeFps();
                                MaskVideoComponentModel model = (MaskVideoComponentModel) component.getViewModel();
                                int clickFrameIndex = MathKt.roundToInt(framePosition);
                                float relativeX = tapX / viewWidth;
                                float relativeY = tapY / viewHeight;
                                if (!PatchProxy.isSupport(MaskVideoComponentModel.class)
                                        || !PatchProxy.applyVoidThreeRefs(clickFrameIndex, relativeX, relativeY, model, MaskVideoComponentModel.class, "6")) {
                                    model.dispatchIntent(new MaskVideoComponentModel.MaskAction.MaskAreaClickAction(clickFrameIndex, relativeX, relativeY));
                                }
                            }
                        }
                    }
                }
                // Every ACTION_UP is consumed, whether or not it counted as a tap.
                return true;
            }
        });
        getPlayerView().setOnSeekFinishedListener(new PostMaskVideoView.SeekFinishedListener() {
            @Override
            public final void onSeekFinished(long position) {
                if (PatchProxy.applyVoidLong(getClass(), "1", this, position)) {
                    return;
                }
                ValmeDexMaskVideoComponent component = ValmeDexMaskVideoComponent.this;
                PlayerHolder holder = component.getPlayerView().getPlayerHolder();
                IMediaPlayerApi api;
                long duration;
                // Duration falls back to 0 without a player, but the finished position is
                // dispatched either way.
                if (holder != null && (api = holder.getMediaPlayer()) != null) {
                    duration = api.getDuration();
                } else {
                    duration = 0L;
                }
                component.dispatchProgress(position, duration);
            }
        });
    }

    @Override
    public void onVideoProgressChanged(Long progress, Long duration) {
        // Player progress callbacks follow the same path as finished seeks.
        dispatchProgress(progress, duration);
    }

    /**
     * Seeks the player to the given progress, either with a delayed second seek or through the
     * view's seekTo. It then clears the view model's stored delay, so the delayed path is taken
     * only once per request.
     */
    public final void applySeekProgress(SeekProgress seekProgress) {
        if (PatchProxy.applyVoidOneRefs(seekProgress, this, ValmeDexMaskVideoComponent.class, "3")) {
            return;
        }
        // Progress 0 becomes 10 on the passed object itself, so the caller's SeekProgress keeps
        // the adjusted value.
        if (seekProgress.getProgress() == 0L) {
            seekProgress.setProgress(10L);
        }
        PlayerHolder currentHolder = getPlayerView().getPlayerHolder();
        // Without a holder and media player no seek happens, though the zero adjustment above and
        // the delay reset below still take effect.
        if (currentHolder != null && currentHolder.getMediaPlayer() != null) {
            if (seekProgress.getDelayDuration() > 0L) {
                PostMaskVideoView playerView = getPlayerView();
                long progress = seekProgress.getProgress();
                long delayDuration = seekProgress.getDelayDuration();
                // The pending position is recorded even when canSeek is false and no seek starts
                // now.
                playerView.pendingSeekPosition = progress;
                if (playerView.canSeek) {
                    // canSeek is cleared before seeking, so a second delayed request that arrives
                    // before it is set true again only updates pendingSeekPosition.
                    playerView.seekVerified = false;
                    playerView.canSeek = false;
                    PlayerHolder playerHolder = playerView.getPlayerHolder();
                    if (playerHolder != null) {
                        playerHolder.seekTo(progress);
                    }
                    // seek once more after the delay
                    playerView.postDelayed(new SeekRunnable(playerView, progress), delayDuration);
                }
            } else {
                // The no-delay path passes the double seek flag straight to the player view's
                // seekTo.
                getPlayerView().seekTo(seekProgress.getProgress(), seekProgress.needDoubleSeekVerification);
            }
        }
        ((MaskVideoComponentModel) getViewModel()).getUiData().getSeekProgress().delayDuration = 0L;
    }
}
