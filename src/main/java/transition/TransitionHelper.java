/*
 * Drives the enter transition of the preview screen: a placeholder ImageView starts at the tapped
 * grid item, gets a decoded bitmap of the media, and animates to the size the media takes when
 * fitted into the preview page, after which it is hidden and the callback's onCancel is called.
 * initFromBundle reads the start geometry and container size, and computeEnterTarget measures a
 * RecyclerView item into a ShareViewInfo for that purpose. After the pager's first layout,
 * PreviewLayoutListener calls calculateFitScale and then prepareEnterPreview, which decodes off
 * the main thread through generateBitmap, applies the result in fillBitmapIfNeeded and builds the
 * animator set in enterPreviewAnimation. State passes between these steps through public mutable
 * fields, so callback, imageView, viewPager, filePath and mediaDimension need to be set before
 * that layout pass.
 */
package transition;

import util.DimensionUtils;
import util.MainThreadRunner;
import common.MediaDimension;
import common.NotchDetector;
import text.StringUtils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import albumsdk.AlbumEventTracker;
import album.preview.ShareViewInfo;
import album.report.ScreenUtils;
import album.report.VersionWhitelist;

import album2.Logger2;

import app.exception.AnimatorEndListener;
import app.livephoto.preview.PreviewInterpolators;
import app.previewmodel.PreviewItem;
import app.startup2.LogOptFlag;

import bitmap.AlbumBitmapUtil;

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.velbeno.gifshow.album.home.SlideUpStyle;
import com.velbeno.gifshow.album.selected.SelectedItemViewHolder;
import com.velbeno.gifshow.album.viewbinder.AbsSelectedItemViewBinder;
import com.velbeno.gifshow.album.widget.preview.KsAlbumVideoPlayerView;
import com.velbeno.gifshow.album.widget.preview.LivePhotoSdkPlayerPreviewItem;
import com.velbeno.gifshow.album.widget.preview.VideoPlayerController;
import com.velbeno.gifshow.album.widget.preview.VideoPreviewItem;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.utility.KLogger;
import com.velbeno.utility.RomUtils;

import java.text.DecimalFormat;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import krn.display.DisplayHookHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 播放界面转场动画
 */
public final class TransitionHelper {
    private static final String TAG = "TransitionHelper";
    public static final Companion Companion = new Companion();
    /**
     * Gets onFinish, onCancel and onError, and supplies the current PreviewItem;
     * prepareEnterPreview does nothing while this is null.
     */
    public TransitionListener callback;
    public View containerView;
    public ImageView imageView;
    public boolean enterAnimationStarted;
    /**
     * Built by enterPreviewAnimation; prepareEnterPreview skips all work while this set is
     * running.
     */
    public AnimatorSet enterAnimatorSet;
    public AnimatorSet exitAnimatorSet;
    //跳过动画
    public boolean skipAnimation;
    /**
     * Pending background decode. It is non-null while a decode is in flight, which stops
     * prepareEnterPreview from starting a second one, and both result callbacks reset it to null.
     */
    public io.reactivex.disposables.Disposable bitmapSubscription;
    public int originWidth;
    public int originHeight;
    public int originX; //item左上角x坐标
    public int originY; //item左上角y坐标
    /**
     * originWidth / originHeight in float, so a zero height gives Infinity, or NaN when both are
     * 0.
     */
    public float originAspectRatio;
    public int enterTargetWidth = ScreenUtils.getScreenWidth(); //进场动画结束动画的宽
    public int enterTargetHeight = ScreenUtils.getScreenHeight(); //进场动画结束动画的高
    /**
     * Size of the preview container; initFromBundle replaces the height with an intent extra when
     * one above 0 is given.
     */
    public int defaultEnterWidth = ScreenUtils.getScreenWidth();
    public int defaultEnterHeight = ScreenUtils.getScreenHeight();
    /**
     * Compared with SlideUpStyle.NO_SLIDE_UP in enterPreviewAnimation to pick the start Y.
     */
    public int slideUpStyle;
    /*从XX位置进入预览界面，用于动画的起始坐标(x,y)*/
    public int translationStartX;
    public int translationStartY;
    /**
     * Set only when the bundle carries key_enter_ratio; stays null otherwise.
     */
    public Float enterRatio;
    public float initialScale = 1f;
    public float offsetX;
    public float offsetY;
    /**
     * Last bitmap given to fillBitmapIfNeeded; it is reused with no new decode when filePath
     * equals previousFilePath.
     */
    public Bitmap currentBitmap;
    public float bitmapAspectRatio;
    public String previousFilePath;
    public String filePath;
    public MediaDimension mediaDimension;
    /**
     * Selects what generateBitmap returns: TRUE gives the decoded bitmap as is, FALSE gives a
     * letterboxed copy, and null gives null.
     */
    public Boolean isImageType;
    /**
     * Scale from media size to its fitted size in the page, set by calculateFitScale; it becomes 0
     * when the item's root view, path or media size is unknown.
     */
    public float fitScale = 1;
    /**
     * EXIF rotation read from filePath; 90 or 270 swap media width and height wherever sizes are
     * derived.
     */
    public int rotation = 0;
    public ViewPager viewPager;

    public static final class Companion {

    }

    /**
     * Runs on the io scheduler from prepareEnterPreview. It decodes filePath at half the container
     * size, reports the decode cost, then returns according to isImageType; for FALSE the bitmap
     * is returned unchanged when its aspect already matches the half-size target, and otherwise it
     * is drawn centered onto a black canvas of exactly that target size.
     */
    public final Bitmap generateBitmap() {
        long startTime = System.currentTimeMillis();
        // The decode request is half the container per side, e.g. 540x1170 for a 1080x2340
        // container.
        Bitmap decodeBitmap = AlbumBitmapUtil.decodeBitmap(AlbumBitmapUtil.INSTANCE, this.filePath, this.defaultEnterWidth / 2, this.defaultEnterHeight / 2, false, 0, 0, 48, null);
        KLogger.a(TAG, "generateBitmap(), bitmap==null " + (decodeBitmap == null) + ", decodeFile cost=" + MainThreadRunner.elapsedSince(startTime));
        // Measured again after the log line, so the reported cost can exceed the logged figure.
        long cost = MainThreadRunner.elapsedSince(startTime);
        com.google.gson.JsonObject costInfo = new com.google.gson.JsonObject();
        costInfo.u("cost", cost);
        AlbumEventTracker.instance.getLogger().logStatus("ALBUM_PREVIEW_DECODE_COST", costInfo.toString(), 2);
        Boolean bool = this.isImageType;
        if (!Objects.equals(bool, Boolean.FALSE)) {
            if (Objects.equals(bool, Boolean.TRUE)) {
                // With TRUE a failed decode is returned as null too.
                return decodeBitmap;
            }
            if (bool != null) {
                throw new NoWhenBranchMatchedException();
            }
            KLogger.c(TAG, "generateBitmap() : isImageType = null");
            return null;
        } else if (decodeBitmap == null) {
            return null;
        } else {
            float f = (float) this.defaultEnterWidth;
            float f2 = 2.0f;
            float f3 = f / f2;
            float f4 = (float) this.defaultEnterHeight / f2;
            // Ratio of bitmap size to target size per axis; equal to two decimals means the
            // aspects already match.
            float width = ((float) decodeBitmap.getWidth()) / f3;
            float height = ((float) decodeBitmap.getHeight()) / f4;
            if (Objects.equals(new DecimalFormat(".00").format(Float.valueOf(width)), new DecimalFormat(".00").format(Float.valueOf(height)))) {
                return decodeBitmap;
            }
            Rect rect = new Rect(0, 0, decodeBitmap.getWidth(), decodeBitmap.getHeight());
            Rect rect2;
            // Wider than the target: fit the width and center vertically with black bars above and
            // below. Example: target 540x1170 and bitmap 540x304 give ratios 1.00 and 0.26,
            // height2 = 304 and rect2 = (0, 433, 540, 737).
            if (width > height) {
                float height2 = (f3 * ((float) decodeBitmap.getHeight())) / ((float) decodeBitmap.getWidth());
                rect2 = new Rect(0, (int) ((f4 / f2) - (height2 / f2)), (int) f3, (int) ((f4 / f2) + (height2 / f2)));
            } else {
                // Taller than the target: fit the height and center horizontally, e.g. bitmap
                // 400x1170 on 540x1170 gives ratios 0.74 and 1.00, width2 = 400 and rect2 = (70,
                // 0, 470, 1170).
                float width2 = (((float) decodeBitmap.getWidth()) * f4) / ((float) decodeBitmap.getHeight());
                rect2 = new Rect((int) ((f3 / f2) - (width2 / f2)), 0, (int) ((f3 / f2) + (width2 / f2)), (int) f4);
            }
            // The letterboxed result is the full target size; the black fill shows wherever rect2
            // does not cover it, and the whole source is scaled into rect2.
            Bitmap createBitmap = Bitmap.createBitmap((int) f3, (int) f4, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            Canvas canvas = new Canvas(createBitmap);
            paint.setColor(Color.BLACK);
            canvas.drawRect(0.0f, 0.0f, f3, f4, paint);
            canvas.drawBitmap(decodeBitmap, rect, rect2, paint);
            return createBitmap;
        }
    }

    /**
     * Works only when the callback returns a PreviewItem; otherwise fitScale and rotation keep
     * their values. It fits the media size, swapped for 90 or 270 EXIF rotation, into the item's
     * root view minus padding, takes the smaller axis ratio, floors it at 0 and caps it at the
     * average of xdpi and ydpi over 160. Example: root 1080x2000 with no padding and media
     * 4000x3000 at rotation 0 give min(0.27, 0.667) = 0.27, below a cap of 2.75 at 440 dpi, so
     * fitScale = 0.27.
     */
    public final void calculateFitScale() {
        TransitionListener transitionListener = this.callback;
        if (transitionListener != null) {
            Objects.requireNonNull(transitionListener);
            if (transitionListener.getTransition() != null) {
                TransitionListener transitionListener2 = this.callback;
                Objects.requireNonNull(transitionListener2);
                View rootView = null;
                PreviewItem transition = transitionListener2.getTransition();
                if (!(transition == null || transition.getBinder() == null)) {
                    rootView = transition.getBinder().getRootView();
                }
                MediaDimension mediaDimension2 = this.mediaDimension;
                String str = this.filePath;
                // Stays 0 when the path, root view or media size is missing, which makes fitScale
                // 0; fillBitmapIfNeeded then gets enter targets of 0, and enterPreviewAnimation
                // replaces those with the container size.
                float f = 0.0f;
                if (str != null && rootView != null && mediaDimension2 != null) {
                    int exifRotation = AlbumBitmapUtil.getExifRotation(str);
                    int paddingBottom = rootView.getPaddingBottom() + rootView.getPaddingTop();
                    int paddingLeft = rootView.getPaddingLeft() + rootView.getPaddingRight();
                    if (exifRotation == 90 || exifRotation == 270) {
                        f = Math.min(((float) (rootView.getWidth() - paddingLeft)) / ((float) mediaDimension2.height), ((float) (rootView.getHeight() - paddingBottom)) / ((float) mediaDimension2.width));
                    } else {
                        f = Math.min(((float) (rootView.getWidth() - paddingLeft)) / ((float) mediaDimension2.width), ((float) (rootView.getHeight() - paddingBottom)) / ((float) mediaDimension2.height));
                    }
                }
                float f2 = 2;
                DisplayMetrics displayMetricsHooked = DisplayHookHelper.getDisplayMetricsHooked(ScreenUtils.getAppContext().getResources());
                float min = Math.min(((displayMetricsHooked.xdpi + displayMetricsHooked.ydpi) / f2) / 160.0f, Math.max(f, 0.0f));
                String str2 = this.filePath;
                // filePath must be set whenever the callback has a transition item, or this
                // throws.
                Objects.requireNonNull(str2);
                int exifRotation2 = AlbumBitmapUtil.getExifRotation(str2);
                this.fitScale = min;
                this.rotation = exifRotation2;
            }
        }
    }

    /**
     * Ends the placeholder phase through the callback's onCancel; it is reached after the enter
     * animation, when animation is skipped, and when decoding fails.
     */
    public final void tryNotifyViewPagerShow() {
        KLogger.f(TAG, "tryNotifyViewPagerShow() called");
        TransitionListener transitionListener = this.callback;
        if (transitionListener != null) {
            transitionListener.onCancel();
        }
    }

    public final void setCallback(@Nullable TransitionListener transitionListener) {
        this.callback = transitionListener;
    }

    @Nullable
    public final ImageView getImageView() {
        return this.imageView;
    }

    @Nullable
    public final AnimatorSet getExitAnimatorSet() {
        return this.exitAnimatorSet;
    }

    /**
     * Applies a decoded bitmap to the placeholder. A null bitmap is only logged: it clears
     * currentBitmap but leaves the targets and the image view untouched. Otherwise it refreshes
     * the fit scale, derives the enter target from media size times fitScale, picks the scale
     * type, shows the bitmap and records its aspect ratio.
     */
    public final void fillBitmapIfNeeded(Bitmap bitmap) {
        this.currentBitmap = bitmap;
        if (this.currentBitmap != null) {
            calculateFitScale();
            Bitmap bitmap2 = this.currentBitmap;
            Objects.requireNonNull(bitmap2);
            float width = (float) bitmap2.getWidth();
            Bitmap bitmap3 = this.currentBitmap;
            Objects.requireNonNull(bitmap3);
            float height = (float) bitmap3.getHeight();
            // Aspect of the grid item the transition starts from; float division, so a zero height
            // gives Infinity or NaN instead of throwing.
            float f = (float) this.originWidth / this.originHeight;
            MediaDimension mediaDimension2 = this.mediaDimension;
            // Without a usable media size the placeholder grows to the whole container.
            if (mediaDimension2 == null || mediaDimension2.width == 0 || mediaDimension2.height == 0) {
                this.enterTargetWidth = this.defaultEnterWidth;
                this.enterTargetHeight = this.defaultEnterHeight;
                KLogger.f(TAG, "fillBitmapIfNeeded() : mediaDimension=" + mediaDimension2 + ", enterTarget=(" + this.enterTargetWidth + ", " + this.enterTargetHeight + ')');
            } else {
                int i = this.rotation;
                if (i == 90 || i == 270) {
                    Objects.requireNonNull(mediaDimension2);
                    // Rotated media: a 4000x3000 file at rotation 90 with fitScale 0.27 targets
                    // 810x1080.
                    this.enterTargetWidth = (int) (((float) mediaDimension2.height) * this.fitScale);
                    MediaDimension mediaDimension3 = this.mediaDimension;
                    Objects.requireNonNull(mediaDimension3);
                    this.enterTargetHeight = (int) (((float) mediaDimension3.width) * this.fitScale);
                } else {
                    Objects.requireNonNull(mediaDimension2);
                    this.enterTargetWidth = (int) (((float) mediaDimension2.width) * this.fitScale);
                    MediaDimension mediaDimension4 = this.mediaDimension;
                    Objects.requireNonNull(mediaDimension4);
                    this.enterTargetHeight = (int) (((float) mediaDimension4.height) * this.fitScale);
                }
                KLogger.f(TAG, "fillBitmapIfNeeded() : mediaDimension=" + this.mediaDimension + ", enterTarget=(" + this.enterTargetWidth + ", " + this.enterTargetHeight + ')');
            }
            ImageView imageView2 = this.imageView;
            if (imageView2 != null) {
                // A bitmap narrower than the source item is cropped to fill the view, otherwise
                // fitted whole; e.g. a 540x1170 bitmap (0.46) from a square item (1.0) uses
                // CENTER_CROP.
                imageView2.setScaleType(width / height < f ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
            }
            ImageView imageView3 = this.imageView;
            if (imageView3 != null) {
                imageView3.setImageBitmap(this.currentBitmap);
            }
            Bitmap bitmap4 = this.currentBitmap;
            Objects.requireNonNull(bitmap4);
            float width2 = (float) bitmap4.getWidth();
            Bitmap bitmap5 = this.currentBitmap;
            Objects.requireNonNull(bitmap5);
            this.bitmapAspectRatio = width2 / ((float) bitmap5.getHeight());
            return;
        }
        KLogger.c(TAG, "fillBitmapIfNeeded() : generateBitmap null");
    }

    /**
     * Sets the placeholder's layout size, truncating to whole pixels (199.9 becomes 199); does
     * nothing without an image view.
     */
    public final void setImageViewSize(float f, float f2) {
        if (this.imageView != null) {
            Objects.requireNonNull(getImageView());
            ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
            layoutParams.width = (int) f;
            layoutParams.height = (int) f2;
            ImageView imageView2 = this.imageView;
            Objects.requireNonNull(imageView2);
            imageView2.setLayoutParams(layoutParams);
        }
    }

    /**
     * Called after the pager's first layout. It needs viewPager, imageView and callback, or it
     * returns silently. onFinish is called before anything else; then it either skips straight to
     * tryNotifyViewPagerShow, reuses the cached bitmap when the path is unchanged, or starts a
     * decode. Nothing happens while the enter set is running or a decode is pending.
     */
    public final void prepareEnterPreview() {
        if (this.viewPager != null && this.imageView != null && this.callback != null) {
            TransitionListener transitionListener = this.callback;
            transitionListener.onFinish();
            if (this.skipAnimation) {
                tryNotifyViewPagerShow();
                return;
            }
            AnimatorSet animatorSet = this.enterAnimatorSet;
            if (animatorSet == null || !animatorSet.isRunning()) {
                if (Objects.equals(this.filePath, this.previousFilePath) && this.currentBitmap != null) {
                    enterPreviewAnimation();
                } else if (this.bitmapSubscription == null) {
                    // generateBitmap runs on the io scheduler and the result is applied on the
                    // main scheduler, where views may be changed. RxJava 2 does not emit null, so
                    // a null bitmap reaches the error consumer instead of fillBitmapIfNeeded.
                    this.bitmapSubscription = io.reactivex.Observable.fromCallable(this::generateBitmap).subscribeOn(AlbumEventTracker.instance.getSchedulers().getIoScheduler()).observeOn(AlbumEventTracker.instance.getSchedulers().getMainScheduler()).subscribe(bitmap -> {
                        KLogger.f(TAG, "fillBitmapIfNeeded start");
                        fillBitmapIfNeeded(bitmap);
                        enterPreviewAnimation();
                        // Cleared once the bitmap is applied, so a later call with a new path can
                        // decode again.
                        this.bitmapSubscription = null;
                    }, throwable -> {
                        Logger2 logger = AlbumEventTracker.instance.getErrorReporter();
                        logger.logException(TAG, "previewDispose generateBitmap error: " + throwable.getMessage(), throwable, 1);
                        // On failure the placeholder phase still ends through onCancel, and only
                        // then is onError reported.
                        tryNotifyViewPagerShow();
                        this.bitmapSubscription = null;
                        TransitionListener listener = this.callback;
                        if (listener != null) {
                            listener.onError();
                        }
                    });
                }
            }
        }
    }

    /**
     * Builds the enter animation from four animators: translation X and Y move the placeholder
     * from its start point to the centered target position, and two 0-to-1 value animators drive
     * EnterAnimationUpdateListener and EnterSizeUpdateListener. All four run together for 300 ms
     * with the shared preview interpolator. The set is kept in enterAnimatorSet and
     * enterAnimationStarted is set.
     */
    public final void enterPreviewAnimation() {
        KLogger.f(TAG, "enterPreviewAnimation() : enterTarget=(" + this.enterTargetWidth + ", " + this.enterTargetHeight + "), defaultEnter=(" + this.defaultEnterWidth + ", " + this.defaultEnterHeight + ')');
        int i = this.enterTargetWidth;
        // A zero target, for example from fitScale 0, falls back to the container size, which
        // makes that end translation 0.
        if (i == 0) {
            i = this.defaultEnterWidth;
        }
        this.enterTargetWidth = i;
        int i2 = this.enterTargetHeight;
        if (i2 == 0) {
            i2 = this.defaultEnterHeight;
        }
        this.enterTargetHeight = i2;
        // End X centers the target in the container: a container of 1080 and a target of 810 end
        // at 135.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.imageView, "translationX", this.translationStartX, ((float) (this.defaultEnterWidth - this.enterTargetWidth)) / 2.0f);
        int i3 = this.defaultEnterHeight;
        // With a slide-up style the start Y is moved up by the gap between screen and container
        // height, e.g. screen 2400, container 2000 and start 1500 begin at 1100. End Y centers the
        // target, e.g. (2000 - 1080) / 2 = 460.
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.imageView, "translationY", this.slideUpStyle == SlideUpStyle.NO_SLIDE_UP.getValue() ? (float) this.translationStartY : ((float) this.translationStartY) - (ScreenUtils.getScreenHeight() - this.defaultEnterHeight), ((float) (i3 - this.enterTargetHeight)) / 2.0f);
        ValueAnimator ofFloat3 = ValueAnimator.ofFloat(0.0f, 1.0f);
        if (ofFloat3 != null) {
            ofFloat3.addUpdateListener(new EnterAnimationUpdateListener(this));
        }
        ValueAnimator ofFloat4 = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat4.addUpdateListener(new EnterSizeUpdateListener(this));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ofFloat, ofFloat2, ofFloat4, ofFloat3);
        animatorSet.addListener(new AnimatorEndListener() {

            @Override
            public void onAnimationEnded(@Nullable Animator animator) {
                // The cover is filled before the placeholder is hidden, so a video page already
                // shows the same bitmap when the placeholder goes away.
                TransitionHelper.this.setVideoCoverVisibilityIfNeeded();
                ImageView view = TransitionHelper.this.getImageView();
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                TransitionHelper.this.tryNotifyViewPagerShow();
            }

            @Override
            public void onStartAnimation(@Nullable Animator animator) {
                // The placeholder becomes visible only when the set starts, not when it is built.
                ImageView view = TransitionHelper.this.getImageView();
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
        animatorSet.setInterpolator(PreviewInterpolators.getInterpolator());
        animatorSet.setDuration(300L);
        AnimationOptimizer.optimize(animatorSet);
        this.enterAnimatorSet = animatorSet;
        this.enterAnimationStarted = true;
    }

    /**
     * For video and live-photo items whose player view exists and is not playing, copies
     * currentBitmap into the player's cover view with CENTER_CROP. It then registers a
     * CoverPlayListener under the TAG key, whose onPlay calls releaseDelayed on the item. Other
     * item types, a null bitmap or a player that is already playing leave the cover unchanged.
     */
    private void setVideoCoverVisibilityIfNeeded() {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.a(TAG, "setVideoCoverVisibilityIfNeeded CALLED");
        }
        TransitionListener transitionListener = this.callback;
        if (transitionListener != null) {
            PreviewItem transition = transitionListener.getTransition();
            if ((transition instanceof VideoPreviewItem) || (transition instanceof LivePhotoSdkPlayerPreviewItem)) {
                if (!(transition == null || transition.getBinder() == null || transition.getBinder().getPlayerView() == null)) {
                    KsAlbumVideoPlayerView playerView = transition.getBinder().getPlayerView();
                    Bitmap bitmap = this.currentBitmap;
                    if (playerView != null && bitmap != null && !playerView.isPlaying()) {
                        KLogger.f(TAG, "setVideoCoverVisibilityIfNeeded(): set currentBitmap to coverView, bitmap height=" + bitmap.getHeight() + ", width=" + bitmap.getWidth() + ", coverView height=" + playerView.getCoverView().getHeight() + ", width=" + playerView.getCoverView().getWidth());
                        ImageView coverView = playerView.getCoverView();
                        if (coverView != null) {
                            coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        KwaiImageView coverView2 = playerView.getCoverView();
                        if (coverView2 != null) {
                            coverView2.setImageBitmap(bitmap);
                        }
                        VideoPlayerController playerController = playerView.getPlayerController();
                        if (playerController != null) {
                            playerController.addEventListener(TAG, new CoverPlayListener(transition));
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills defaulted arguments from the mask i2: bit 4 resets f to null and bit 8 resets z to
     * false; obj is ignored. Mask 12, for example, calls computeEnterTarget(recyclerView, i, null,
     * false).
     */
    public static ShareViewInfo computeEnterTarget$default(TransitionHelper transitionHelper, RecyclerView recyclerView, int i, Float f, boolean z, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            f = null;
        }
        if ((i2 & 8) != 0) {
            z = false;
        }
        return transitionHelper.computeEnterTarget(recyclerView, i, f, z);
    }

    /**
     * Reads the transition geometry before the pager is laid out. The container height comes from
     * the host activity's intent and falls back to the screen height when it is missing or not
     * above 0; the width is always the screen width. The origin rectangle, enter targets and
     * optional enter ratio come from the bundle, and the targets default to the container size.
     */
    public final void initFromBundle(Bundle bundle, boolean z, Fragment fragment) {
        Activity activity;
        Intent intent;
        if (fragment != null && (activity = fragment.getActivity()) != null && (intent = activity.getIntent()) != null) {
            this.defaultEnterHeight = intent.getIntExtra("key_enter_default_height", 0);
        } else {
            this.defaultEnterHeight = 0;
        }
        Activity activity2;
        Intent intent2;
        if (fragment != null && (activity2 = fragment.getActivity()) != null && (intent2 = activity2.getIntent()) != null) {
            this.slideUpStyle = intent2.getIntExtra("key_enter_slide_up_style", 0);
        } else {
            this.slideUpStyle = 0;
        }
        if (this.defaultEnterHeight <= 0) {
            this.defaultEnterHeight = ScreenUtils.getScreenHeight();
        }
        this.defaultEnterWidth = ScreenUtils.getScreenWidth();
        this.originWidth = bundle.getInt("key_origin_width", 0);
        this.originHeight = bundle.getInt("key_origin_height", 0);
        this.originAspectRatio = ((float) this.originWidth) / ((float) this.originHeight);
        this.enterTargetWidth = bundle.getInt("key_enter_target_width", this.defaultEnterWidth);
        this.enterTargetHeight = bundle.getInt("key_enter_target_height", this.defaultEnterHeight);
        this.skipAnimation = AlbumEventTracker.instance.getPreviewConfig().shouldSkipAnimation();
        if (bundle.containsKey("key_enter_ratio")) {
            int i = this.enterTargetHeight;
            this.enterRatio = Float.valueOf(bundle.getFloat("key_enter_ratio", i != 0 ? this.enterTargetWidth / i : 0.0f));
        }
        this.originX = bundle.getInt("key_origin_x", 0);
        this.originY = bundle.getInt("key_origin_y", 0);
        int i2 = this.originWidth;
        // The placeholder starts at the origin rectangle only when z is true and all four sizes
        // are non-zero; otherwise the translation start keeps its previous value, 0 on a new
        // helper.
        if (i2 != 0 && this.originHeight != 0 && this.enterTargetWidth != 0 && this.enterTargetHeight != 0 && z) {
            this.translationStartX = this.originX;
            this.translationStartY = this.originY;
            setImageViewSize((float) i2, (float) this.originHeight);
        }
    }

    /**
     * Measures the grid item at adapter position i as a transition start: x relative to the
     * content view's left edge, y relative to the content top with a status-bar correction on
     * notched screens, and the item's size, or its scale layout's size when z is set.
     */
    @NotNull
    public final ShareViewInfo computeEnterTarget(@Nullable RecyclerView recyclerView, int i, @Nullable Float f, boolean z) {
        View view;
        boolean hasNotch;
        Resources resources;
        RecyclerView.ViewHolder findViewHolderForAdapterPosition = recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(i) : null;
        if (findViewHolderForAdapterPosition != null) {
            view = findViewHolderForAdapterPosition.itemView;
        } else {
            view = null;
        }
        if (view == null) {
            // An item with no laid-out view holder yields the screen center with zero size, e.g.
            // (540, 1170, 0, 0) on a 1080x2340 screen.
            return new ShareViewInfo(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() / 2, 0, 0);
        }
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        int i2 = iArr[0];
        View findViewById = view.getRootView().findViewById(android.R.id.content);
        // x is made relative to android.R.id.content, so a content view inset by 20 pixels turns
        // screen x 320 into 300.
        int left = i2 - (findViewById != null ? findViewById.getLeft() : 0);
        int contentTop = iArr[1] - ScreenUtils.getContentTop(view);
        // The notch result is cached in VersionWhitelist.cachedResult after the first call. Checks
        // go NotchDetector first, then the model whitelist when RomUtils.isVivo() holds, else a
        // non-empty config_mainBuiltInDisplayCutout string.
        Boolean bool = VersionWhitelist.cachedResult;
        if (bool != null) {
            hasNotch = bool.booleanValue();
        } else {
            VersionWhitelist.cachedResult = Boolean.valueOf(NotchDetector.hasNotch(ScreenUtils.getAppContext()));
            if (VersionWhitelist.cachedResult.booleanValue()) {
                hasNotch = true;
            } else if (RomUtils.isVivo()) {
                VersionWhitelist.cachedResult = Boolean.valueOf(VersionWhitelist.isSupportedVersion(Build.MODEL));
                hasNotch = VersionWhitelist.cachedResult.booleanValue();
            } else {
                // If reading the resource throws, cachedResult keeps the false stored above, so
                // hasNotch is false.
                try {
                    resources = ScreenUtils.getAppContext().getResources();
                    int identifier = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
                    String str = null;
                    if (identifier > 0) {
                        str = resources.getString(identifier);
                    }
                    VersionWhitelist.cachedResult = Boolean.valueOf(!StringUtils.isEmpty(str));
                } catch (Exception e) {
                    KLogger.i(e);
                }
                hasNotch = VersionWhitelist.cachedResult.booleanValue();
            }
        }
        // When the content area reports a top of 0 on a notched screen, the status bar height is
        // subtracted instead; e.g. screen y 500 with an 80-pixel bar gives 420.
        if (hasNotch && ScreenUtils.getContentTop(view) == 0) {
            contentTop = iArr[1] - DimensionUtils.getStatusBarHeight(ScreenUtils.getAppContext());
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // This point is reached only when recyclerView was non-null, because view came from one of
        // its holders. For selected items with a scale layout, the box moves down by that layout's
        // top and takes its size.
        if (z) {
            RecyclerView.ViewHolder findViewHolderForAdapterPosition2 = recyclerView.findViewHolderForAdapterPosition(i);
            if ((findViewHolderForAdapterPosition2 instanceof SelectedItemViewHolder) && ((AbsSelectedItemViewBinder) ((SelectedItemViewHolder) findViewHolderForAdapterPosition2).getBinder()).getScaleLayout() != null) {
                FrameLayout scaleLayout = ((AbsSelectedItemViewBinder) ((SelectedItemViewHolder) findViewHolderForAdapterPosition2).getBinder()).getScaleLayout();
                Objects.requireNonNull(scaleLayout);
                contentTop += scaleLayout.getTop();
                width = scaleLayout.getWidth();
                height = scaleLayout.getHeight();
            }
        }
        return new ShareViewInfo(left, contentTop, width, height, f);
    }
}
