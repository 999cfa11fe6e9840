package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.velbeno.gifshow.util.SwipeGuard;

import app.context.AppContextHolder;

import androidx.core.view.animation.PathInterpolatorCompat;

import registry.TransitionRegistry;

import android.animation.ArgbEvaluator;

import app.exception.AppContext;
import app.exception.OptionalUtils;

/**
 * Drives drag-to-dismiss for the activity content. While dragging, the content view follows the
 * finger, shrinks and uncovers the parent background. On release it either springs back or
 * animates into the TransitionTarget registered under targetId.
 */
public class DragDismissHelper {
    public static final int BG_COLOR = AppContextHolder.getInstance().getAppContext().getColor(2131104482);
    /**
     * A last control value of 1.1 lets the curve pass 1 briefly before it settles.
     */
    public static final Interpolator BEZIER_INTERPOLATOR = PathInterpolatorCompat.create(0.15f, 0.55f, 0.27f, 1.1f);
    public static final int CORNER_RADIUS = AppContext.getDimensionPixelSize(2131165739);
    public static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    public final Activity activity;
    @androidx.annotation.NonNull
    public final SwipeGuard swipeGuard;
    public ImageView snapshotView;
    public int targetId;
    public float scale;
    public int bgColor;
    public Bitmap snapshot;
    public TypeEvaluator colorEvaluator;
    public int mode;
    public int topMargin;
    public DragCallback dragCallback;
    public int contentWidth;
    public int contentHeight;
    public int scaledHeight;
    public int scaledWidth;
    public int offsetX;
    public int offsetY;
    public boolean animating;
    public boolean finished;
    public float startX;
    public float startY;
    public TransitionCallback callback;
    public boolean started;
    public SourceInfo source;
    public ViewGroup contentView;
    public ViewGroup parentView;
    public View contentChild;
    public Rect tempRect;
    public final Runnable scheduledTask;
    public Runnable pendingAction;
    public boolean outlineClipped;

    /**
     * The target is looked up again on every call and may be null, so every caller checks it.
     */
    public final TransitionTarget getTarget() {
        return TransitionRegistry.find(targetId, TransitionTarget.class);
    }

    public DragDismissHelper(Activity activity, DragCallback callback, int margin, int mode) {
        // Sizes start at 1, not 0, so the divisions in the animations never divide by zero before
        // setupViews has measured the content.
        contentWidth = 1;
        contentHeight = 1;
        scale = 1f;
        bgColor = BG_COLOR;
        animating = false;
        finished = false;
        // A value of -1 in both means no drag start point has been recorded yet.
        startX = -1;
        startY = -1;
        colorEvaluator = new ArgbEvaluator();
        scheduledTask = new ImageFileLimit(this);
        outlineClipped = false;
        this.activity = activity;
        this.swipeGuard = new SwipeGuard(activity);
        this.dragCallback = callback;
        this.mode = mode;
        tempRect = new Rect();
        topMargin = margin;
    }

    public void setTargetId(int id) {
        targetId = id;
    }

    public boolean isAnimating() {
        return animating;
    }

    /**
     * While the exit animation runs, the window receives no touches.
     */
    public final void addNotTouchableFlag() {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public final void startRestoreAnimation() {
        addNotTouchableFlag();
        TransitionTarget target = getTarget();
        // With no ready target or no snapshot view there is nothing to fly into, so the generic
        // animation runs instead.
        if (target == null || !target.isReady() || snapshotView == null) {
            animateFallback();
            return;
        }
        target.prepare();
        if (source != null) {
            int pos = source.getPosition();
            // The value -1 means no position, and only PositionAware targets take one.
            if (pos != -1 && target instanceof PositionAware) {
                ((PositionAware) target).setPosition(pos);
            }
        }
        // This reuses the bitmap captured in prepareSnapshot and captures one only if none exists
        // yet.
        if (snapshot == null) {
            snapshot = target.captureSnapshot();
        }
        if (snapshot != null) {
            snapshotView.setImageBitmap(snapshot);
        }
        snapshotView.setVisibility(View.VISIBLE);
        if (isSimpleMode()) {
            animateToTarget(target);
        } else {
            animateToTargetCropped(target);
        }
        // This removes the rounded outline that onDrag installed.
        if (contentView != null) {
            contentView.setOutlineProvider(null);
        }
    }

    /**
     * Runs 0 to 1 over 250 ms with a strong deceleration. It ends through onAnimationFinished, as
     * the target animations do.
     */
    public final void animateFallback() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1f);
        animator.addUpdateListener(new ActivityTagIcon(this));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onAnimationFinished();
            }
        });
        animator.setDuration(250);
        animator.setInterpolator(new DecelerateInterpolator(3));
        AnimationOptimizer.start(animator);
        animating = true;
    }

    /**
     * Simple mode is used when mode is 1 or when no rect comes back from the target. Otherwise the
     * cropped, content-rect animation is used.
     */
    public final boolean isSimpleMode() {
        TransitionTarget target = getTarget();
        Rect rect = OptionalUtils.mapNonNull(target, ByteUtils.CONTENT_RECT_GETTER);
        return rect == null || mode == 1;
    }

    /**
     * Binds the content view, its parent and its first child, and does this only once. If content
     * is missing or has not been laid out, it returns false and resets the state so the next call
     * retries.
     */
    public final boolean setupViews() {
        if (contentView != null) {
            return true;
        }
        contentView = activity.findViewById(android.R.id.content);
        if (contentView == null) {
            return false;
        }
        parentView = (ViewGroup) contentView.getParent();
        // The parent is painted BG_COLOR so the shrinking content uncovers it. The drag then fades
        // it toward 0.
        parentView.setBackgroundColor(BG_COLOR);
        contentChild = contentView.getChildAt(0);
        contentWidth = contentView.getWidth();
        contentHeight = contentView.getHeight();
        // A size of 0 means layout has not happened yet. The sizes go back to 1 so later divisions
        // stay finite.
        if (contentWidth <= 0 || contentHeight <= 0) {
            contentView = null;
            parentView = null;
            contentChild = null;
            contentWidth = 1;
            contentHeight = 1;
            return false;
        }
        return true;
    }

    /**
     * Every exit path ends here. contentView is non-null because each caller ran setupViews
     * successfully first.
     */
    public void onAnimationFinished() {
        finished = true;
        TransitionTarget target = getTarget();
        OptionalUtils.ifNonNull(target, new FeedItemComponent(this));
        contentView.postDelayed(new IccSegmentIdentifier(this), 50);
    }

    /**
     * Builds the snapshot view once per drag. started blocks the repeat calls from each move event
     * and is cleared in onRelease. Nothing is built without a callback.
     */
    public final void prepareSnapshot() {
        if (started) {
            return;
        }
        TransitionCallback callback = this.callback;
        if (callback == null) {
            return;
        }
        started = true;
        callback.onPrepare();
        if (isSimpleMode()) {
            TransitionTarget target = getTarget();
            if (target != null && target.isReady()) {
                // Any snapshot view left from an earlier drag is replaced, so contentView holds at
                // most one.
                if (snapshotView != null) {
                    contentView.removeView(snapshotView);
                }
                snapshotView = new ImageView(contentView.getContext());
                // It stays invisible until startRestoreAnimation shows it.
                snapshotView.setVisibility(View.INVISIBLE);
                contentView.addView(snapshotView);
                int h = contentHeight;
                int w = contentWidth;
                int[] ts = target.getSize();
                int tw = ts[0];
                int th = ts[1];
                int sh;
                int sw;
                // Fits the target aspect inside the content by cross-multiplying. For content
                // 1080x1920 and target 400x300, 768000 >= 324000, so sw = 1080, sh = 1080*300/400
                // = 810 and offsetY = (1920-810)/2 = 555.
                if (tw * h >= th * w) {
                    sh = (int) (1f * w * th / tw);
                    sw = w;
                } else {
                    sw = (int) (1f * h * tw / th);
                    sh = h;
                }
                scaledHeight = sh;
                scaledWidth = sw;
                // These offsets centre the fitted box, which matches the CENTER gravity and rule
                // below.
                offsetX = (int) ((w - sw) * 0.5f);
                offsetY = (int) ((h - sh) * 0.5f);
                ViewGroup.LayoutParams params = snapshotView.getLayoutParams();
                params.width = sw;
                params.height = sh;
                if (params instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams fp = (FrameLayout.LayoutParams) params;
                    fp.gravity = Gravity.CENTER;
                } else if (params instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) params;
                    rp.addRule(RelativeLayout.CENTER_IN_PARENT);
                }
                snapshotView.requestLayout();
                if (snapshot == null) {
                    snapshot = target.captureSnapshot();
                }
                if (snapshot != null) {
                    snapshotView.setImageBitmap(snapshot);
                }
            }
        } else {
            TransitionTarget target = getTarget();
            if (target != null && target.isReady()) {
                if (source != null) {
                    int pos = source.getPosition();
                    if (pos != -1 && target instanceof PositionAware) {
                        ((PositionAware) target).setPosition(pos);
                    }
                }
                if (snapshotView != null) {
                    contentView.removeView(snapshotView);
                }
                snapshotView = new ImageView(contentView.getContext());
                // The box follows the content rect, which can differ from the bitmap aspect, so
                // the image is cropped to fill it.
                snapshotView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                snapshotView.setVisibility(View.INVISIBLE);
                contentView.addView(snapshotView);
                int h = contentHeight;
                int w = contentWidth;
                Rect rect = target.getContentRect();
                int tw;
                int th;
                // A content rect of width 0 counts as absent, and the whole view size is used
                // instead.
                if (rect != null && rect.width() != 0) {
                    tw = rect.width();
                    th = rect.height();
                } else {
                    int[] ts = target.getSize();
                    tw = ts[0];
                    th = ts[1];
                }
                // This is the same fit as simple mode, but only the width is kept. The box is
                // top-aligned at topMargin instead of centred.
                if (tw * h >= th * w) {
                    h = (int) (1f * w * th / tw);
                } else {
                    w = (int) (1f * h * tw / th);
                }
                scaledWidth = w;
                ViewGroup.LayoutParams params = snapshotView.getLayoutParams();
                params.width = w;
                params.height = h;
                if (params instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams fp = (FrameLayout.LayoutParams) params;
                    fp.gravity = Gravity.TOP;
                } else if (params instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) params;
                    rp.addRule(RelativeLayout.CENTER_IN_PARENT);
                }
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) params;
                    mp.topMargin = topMargin;
                }
                snapshotView.requestLayout();
                if (snapshot == null) {
                    snapshot = target.captureSnapshot();
                }
                if (snapshot != null) {
                    snapshotView.setImageBitmap(snapshot);
                }
            }
        }
        // The real target is hidden even when no snapshot view was built.
        OptionalUtils.ifNonNull(getTarget(), TransitionTarget::hide);
    }

    public void onDrag(float deltaX, float deltaY, MotionEvent event) {
        if (!setupViews()) {
            return;
        }
        View target = contentView;
        float r = CORNER_RADIUS;
        // The rounded outline is installed once per drag, and onRelease clears the flag.
        if (!outlineClipped) {
            target.setClipToOutline(true);
            outlineClipped = true;
            target.setOutlineProvider(new Inviter(this, r));
        }
        // While the guard blocks dragging, the start point keeps following the finger, so the
        // content does not jump once dragging is allowed.
        if (!swipeGuard.canDrag()) {
            startX = event.getRawX();
            startY = event.getRawY();
            return;
        }
        if (startX == -1 && startY == -1) {
            startX = event.getRawX();
            startY = event.getRawY();
        }
        prepareSnapshot();
        float curX = event.getRawX();
        float curY = event.getRawY();
        float x = curX - startX;
        float y = curY - startY;
        // Only positive offsets are capped, at width/1.4 and height/1.4. For a width of 1080 the
        // cap is about 771 px.
        if (x > contentWidth / 1.4f) {
            x = contentWidth / 1.4f;
        }
        if (y > contentHeight / 1.4f) {
            y = contentHeight / 1.4f;
        }
        contentView.setTranslationX(x);
        contentView.setTranslationY(y);
        float progress = dragCallback.computeProgress(x, y, contentWidth, contentHeight);
        // Negative progress is clamped so scale never exceeds 1. At progress 1, scale is 0.3.
        progress = Math.max(0, progress);
        scale = 1 - 0.7f * progress;
        // Math.max passes NaN through, so a NaN progress leaves the scale unchanged.
        if (!Float.isNaN(scale)) {
            contentView.setScaleX(scale);
            contentView.setScaleY(scale);
        }
        // The background fades 1.3 times as fast as the drag but stops at 0.8. Progress 0.5 gives
        // 0.65, and any progress of about 0.62 or more gives 0.8.
        float bgProgress = Math.min(0.8f, progress * 1.3f);
        bgColor = (int) colorEvaluator.evaluate(bgProgress, BG_COLOR, 0);
        parentView.setBackgroundColor(bgColor);
    }

    public void onRelease(float deltaX, float deltaY, MotionEvent event, boolean fastMove, float velocityX, float velocityY) {
        if (!setupViews()) {
            return;
        }
        if (dragCallback.shouldDismiss(event, fastMove, deltaX, deltaY, velocityX, velocityY, contentWidth, contentHeight)) {
            prepareSnapshot();
            startRestoreAnimation();
        } else {
            // For the spring-back, the snapshot is hidden and the current transform and colour are
            // captured as the animation's start values. The duration is 250 ms in simple mode and
            // 170 ms otherwise.
            if (snapshotView != null) {
                snapshotView.setVisibility(View.GONE);
            }
            float scaleX = contentView.getScaleX();
            float scaleY = contentView.getScaleY();
            float translationX = contentView.getTranslationX();
            float translationY = contentView.getTranslationY();
            int bgColor = this.bgColor;

            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.addUpdateListener(new ExifSegmentIdentifier(this, scaleX, scaleY, translationX, translationY, bgColor));
            animator.addListener(new DismissEndListener(this));
            if (isSimpleMode()) {
                animator.setDuration(250);
            } else {
                animator.setDuration(170);
            }
            animator.setInterpolator(new DecelerateInterpolator());
            AnimationOptimizer.start(animator);
            animating = true;
        }
        // Per-drag state is reset on both paths, so the next drag records a new start point and
        // builds a new snapshot.
        started = false;
        startX = -1;
        startY = -1;
        View view = contentView;
        outlineClipped = false;
        view.setClipToOutline(false);
        view.setOutlineProvider(null);
    }

    /**
     * Translate, background and alpha run for 260 ms, and scale ends earlier at 210 ms. The end
     * scale is the fitted size over the content size, for example 810/1920 ≈ 0.42.
     */
    public final void animateToTarget(TransitionTarget target) {
        int[] parentLoc = new int[2];
        parentView.getLocationOnScreen(parentLoc);
        float startTranslationX = contentView.getTranslationX();
        float startTranslationY = contentView.getTranslationY();
        float startScaleX = contentView.getScaleX();
        float startScaleY = contentView.getScaleY();
        float scaleX = 1f * scaledWidth / contentWidth;
        float scaleY = 1f * scaledHeight / contentHeight;
        ValueAnimator translateAnimator = ValueAnimator.ofFloat(0, 1);
        translateAnimator.addUpdateListener(new VideoFileLimit(this, target, parentLoc, startTranslationX, startTranslationY, startScaleX, startScaleY));
        translateAnimator.setDuration(260);
        translateAnimator.setInterpolator(BEZIER_INTERPOLATOR);
        ObjectAnimator bgAnimator = ObjectAnimator.ofInt(parentView, "backgroundColor", this.bgColor, 0);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(snapshotView, "alpha", 0f, 1f);
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0, 1);
        scaleAnimator.addUpdateListener(new ImageUrlProperties(this, scaleX, scaleY));
        bgAnimator.setEvaluator(colorEvaluator);
        bgAnimator.setInterpolator(new DecelerateInterpolator(2.5f));
        alphaAnimator.setInterpolator(new DecelerateInterpolator(2.5f));
        scaleAnimator.setInterpolator(new DecelerateInterpolator(2.5f));
        bgAnimator.setDuration(260);
        alphaAnimator.setDuration(260);
        scaleAnimator.setDuration(210);
        AnimatorSet set = new AnimatorSet();
        set.play(translateAnimator).with(bgAnimator).with(alphaAnimator).with(scaleAnimator);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onAnimationFinished();
            }
        });
        AnimationOptimizer.start(set);
        animating = true;
    }

    public final void animateToTargetCropped(TransitionTarget target) {
        View content = contentView.getChildAt(0);
        View view = contentView;
        float pivotX = view.getPivotX();
        float pivotY = view.getPivotY();
        float translateX = view.getTranslationX();
        float translateY = view.getTranslationY();
        view.setPivotX(0);
        view.setPivotY(0);
        // Moving the pivot to 0 while adding pivot*(1-scale) to the translation keeps the view in
        // place. With pivot 540, scale 0.5 and translation 100, the new translation is 370.
        view.setTranslationX(translateX + pivotX * (1f - view.getScaleX()));
        view.setTranslationY(translateY + pivotY * (1f - view.getScaleY()));
        int[] parentLoc = new int[2];
        parentView.getLocationOnScreen(parentLoc);
        float startTranslationX = contentView.getTranslationX();
        float startTranslationY = contentView.getTranslationY();
        float startScaleX = contentView.getScaleX();
        // These are two separate copies of targetRect, and both stay empty when it is null.
        Rect rect = new Rect();
        Rect targetRect = target.getTargetRect();
        Rect baseRect = new Rect();
        if (targetRect != null) {
            baseRect.set(targetRect);
            rect.set(targetRect);
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        float scale;
        float ratio;
        Rect contentRect = target.getContentRect();
        if (contentRect != null && targetRect != null && contentRect.width() != 0 && targetRect.width() != 0) {
            // The end scale is the content-rect width over the snapshot width, for example
            // 360/1080 ≈ 0.33. The fallback divides the view width by the content width.
            scale = contentRect.width() * 1f / scaledWidth;
            ratio = contentRect.width() / (float) contentRect.height();
        } else {
            int[] ts = target.getSize();
            scale = ts[0] * 1f / contentWidth;
            int tw = ts[0];
            int th = ts[1];
            ratio = tw / (float) th;
        }
        float topMarginScale = topMargin * scale;
        float viewRatio = contentView.getWidth() / (float) contentView.getHeight();
        float horX = 0;
        // horX is used only when the target is wider than the view by more than 0.1 in ratio. For
        // a width of 360 and a view ratio of 0.5625, horX = 320.
        if (contentRect != null && ratio - viewRatio > 0.1f) {
            horX = contentRect.width() / viewRatio / 2;
        }
        animator.addUpdateListener(new PostMaskPresenter(this, target, targetRect, parentLoc, scale, startScaleX, startTranslationX, topMarginScale, baseRect, horX, startTranslationY, rect, content));
        animator.setDuration(260);
        animator.setInterpolator(DECELERATE_INTERPOLATOR);
        ObjectAnimator bgAnimator = ObjectAnimator.ofInt(parentView, "backgroundColor", this.bgColor, 0);
        bgAnimator.setEvaluator(colorEvaluator);
        bgAnimator.setInterpolator(new DecelerateInterpolator(2.5f));
        bgAnimator.setDuration(260);
        AnimatorSet set = new AnimatorSet();
        set.play(animator).with(bgAnimator);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onAnimationFinished();
            }
        });
        AnimationOptimizer.start(set);
        animating = true;
    }

    /**
     * onPrepare fires once per drag from prepareSnapshot, and onExit fires after the spring-back
     * ends.
     */
    public abstract static class TransitionCallback {
        public boolean cancelable = true;

        public abstract void onEnter();

        public abstract void onExit();

        public abstract void onPrepare();
    }

    /**
     * Negative results from computeProgress are clamped to 0, and shouldDismiss decides the
     * outcome on release.
     */
    public interface DragCallback {
        boolean shouldDismiss(MotionEvent event, boolean fastMove, float deltaX, float deltaY, float velocityX, float velocityY, int width, int height);

        float computeProgress(float deltaX, float deltaY, int width, int height);
    }
}
