/*
 * Runs its own pinch zoom, double-tap zoom, panning and single-tap click on the attacher's display
 * matrix. It draws an optional mask bitmap over the image and decides per touch whether the parent
 * may intercept. Every event goes from dispatchTouchEvent to onTouchEvent, which sets the parent's
 * intercept permission. It then feeds the scale detector and, when no pinch is in progress, the
 * gesture detector. currentScale is tracked beside the matrix and read by the listeners to clamp,
 * pan and toggle. Each loaded image's size reaches onImageLoaded, which posts a
 * ZoomImageLayoutTask, and updateScale turns fitScale and fillScale into the rest and double-tap
 * scales.
 */
package com.velbeno.gifshow.valmedex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiZoomImageView;

import app.valmedex.ui.ZoomImageLayoutTask;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

public class ValmeDexZoomImageView2 extends KwaiZoomImageView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Scale as tracked by this class: multiplied on each pinch step and set by resetScale and
     * zoomToDoubleTapScale.
     */
    public float currentScale;
    /**
     * Rest scale; pans happen only above it, and a multi-touch gesture ending below it snaps back.
     */
    public float minScale;
    public float doubleTapScale;
    /**
     * Upper bound for pinches, also passed to setMaximumScale in setupGestures, so it is set
     * before that call.
     */
    public float maxScale;
    /** Set by ZoomImageLayoutTask from the image and view sizes: fit shows it whole, fill covers the view. */
    public float fitScale = 1.0f;
    public float fillScale = 2.0f;
    public Matrix displayMatrix;

    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public View.OnClickListener clickListener;
    public Bitmap maskBitmap;

    /**
     * Zoom centre; 0 means unset and onScale substitutes the view centre, and resetScale always
     * sets the centre.
     */
    public float pivotX, pivotY;
    public Paint maskPaint;

    /**
     * True from a second finger down until the gesture ends or is cancelled.
     */
    public boolean multiTouchActive;

    /**
     * x of the previous event, compared with the current one to tell drag direction on
     * ACTION_MOVE.
     */
    public float lastTouchX;


    public ValmeDexZoomImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.applyVoidTwoRefs(context, attrs, this, ValmeDexZoomImageView2.class, "2")) {
            return;
        }
        currentScale = 1.0f;
        minScale = 1.0f;
        doubleTapScale = 2.0f;
        maxScale = 4.0f;
        maskPaint = new Paint();
        multiTouchActive = false;
        lastTouchX = 0;
        // setupGestures reads maxScale and maskPaint, so both are set first.
        setupGestures();
    }

    public ValmeDexZoomImageView2(Context context) {
        super(context);
        if (PatchProxy.applyVoidOneRefs(context, this, ValmeDexZoomImageView2.class, "1")) {
            return;
        }
        currentScale = 1.0f;
        minScale = 1.0f;
        doubleTapScale = 2.0f;
        maxScale = 4.0f;
        maskPaint = new Paint();
        multiTouchActive = false;
        lastTouchX = 0;
        setupGestures();
    }

    public final void setupGestures() {
        if (PatchProxy.applyVoid(this, ValmeDexZoomImageView2.class, "4")) {
            return;
        }
        setClickable(true);

        setMaximumScale(maxScale);
        // The matrix is read once here; pinch and pan steps post their changes onto this
        // reference.
        displayMatrix = getAttacher().getDisplayMatrix();
        maskPaint.setColor(Color.parseColor("#74FF52")); // 荧光绿
        maskPaint.setStyle(Paint.Style.STROKE); // 描边
        maskPaint.setAntiAlias(true); // 抗锯齿
        maskPaint.setStrokeJoin(Paint.Join.ROUND); // 线条连接处为圆形
        maskPaint.setStrokeCap(Paint.Cap.ROUND); // 线条端点为圆形

        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        gestureDetector = new GestureDetector(getContext(), new GestureListener());

    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            Object applyOneRefs = PatchProxy.applyOneRefs(detector, this, ScaleListener.class, "1");
            if (applyOneRefs != PatchProxyResult.class) {
                return (Boolean) applyOneRefs;
            }
            float f = currentScale;
            float scaleFactor = detector.getScaleFactor();
            currentScale = f * scaleFactor;
            float f2 = currentScale;
            float f3 = maxScale;
            if (f2 > f3) {
                // Example: at scale 3, a factor of 1.5 gives 4.5, which exceeds 4, so the factor
                // becomes 4 / 3 and the scale lands on 4. There is no lower clamp here.
                scaleFactor = f3 / f;
                currentScale = f3;
            }
            if (pivotX == 0) {
                pivotX = getWidth() / 2f;
            }
            if (pivotY == 0) {
                pivotY = getHeight() / 2f;
            }
            displayMatrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY);
            invalidate();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            if (PatchProxy.applyVoidOneRefs(detector, this, ScaleListener.class, "2")) {
                return;
            }
            super.onScaleEnd(detector);
            // Below minScale the edge clamp is skipped; ACTION_UP then resets the scale if the
            // gesture was multi-touch.
            if (!(currentScale < minScale)) {
                clampTranslation();
            }
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Object applyOneRefs = PatchProxy.applyOneRefs(e, this, GestureListener.class, "1");
            if (applyOneRefs != PatchProxyResult.class) {
                return (Boolean) applyOneRefs;
            }
            // setOnClickListener stores the listener instead of passing it on, so clicks arrive
            // only through this confirmed single tap.
            if (clickListener != null) {
                clickListener.onClick(ValmeDexZoomImageView2.this);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Object applyOneRefs = PatchProxy.applyOneRefs(e, this, GestureListener.class, "3");
            if (applyOneRefs != PatchProxyResult.class) {
                return (Boolean) applyOneRefs;
            }
            // Toggles: below the double-tap scale it zooms in, otherwise it returns to minScale.
            if (currentScale < doubleTapScale) {
                zoomToDoubleTapScale();
            } else {
                resetScale();
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (PatchProxy.isSupport(GestureListener.class)) {
                Object applyFourRefs = PatchProxy.applyFourRefs(e1, e2, Float.valueOf(distanceX), Float.valueOf(distanceY), this, GestureListener.class, "2");
                if (applyFourRefs != PatchProxyResult.class) {
                    return (Boolean) applyFourRefs;
                }
            }
            // Pans only when zoomed in; the distances are previous minus current position, hence
            // the negation.
            if (currentScale > minScale) {
                displayMatrix.postTranslate(-distanceX, -distanceY);
                invalidate();
                clampTranslation();
            }
            return true;
        }
    }

    public void resetScale() {
        if (PatchProxy.applyVoid(this, ValmeDexZoomImageView2.class, "14")) {
            return;
        }
        // Centres the pivot and animates to minScale through the attacher's setScale.
        pivotX = (float) (getWidth() / 2.0);
        pivotY = (float) (getHeight() / 2.0);
        setScale(minScale, pivotX, pivotY, true);
        currentScale = minScale;
    }

    public void clampTranslation() {
        boolean changed;
        if (PatchProxy.applyVoid(this, ValmeDexZoomImageView2.class, "5")) {
            return;
        }
        RectF rect = getAttacher().getDisplayRect();
        if (rect == null || rect.isEmpty()) {
            return;
        }
        float deltaX = 0;
        float deltaY = 0;
        changed = false;

        // Keeps the left edge at or left of 0 and the right edge at or right of the width. The
        // bottom stays at or below a quarter of the height, and the top at or above three
        // quarters. The right and top checks run later and win when both checks of a pair apply.
        // Example: with height 2000, a bottom at 300 moves down by 200.
        if (rect.left > 0) {
            deltaX = -rect.left;
            changed = true;
        }
        if (rect.bottom < getHeight() / 4.0f) {
            deltaY = getHeight() / 4.0f - rect.bottom;

            changed = true;
        }
        if (rect.right < getWidth()) {
            deltaX = getWidth() - rect.right;
            changed = true;
        }
        if (rect.top > getHeight() / 4.0f * 3.0f) {
            deltaY = getHeight() / 4.0f * 3.0f - rect.top;
            changed = true;
        }

        if (changed) {
            displayMatrix.postTranslate(deltaX, deltaY);
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Object applyOneRefs = PatchProxy.applyOneRefs(event, this, ValmeDexZoomImageView2.class, "9");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Boolean) applyOneRefs;
        }
        // Bypasses the base dispatch and sends every event straight to onTouchEvent.
        return onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Object applyOneRefs = PatchProxy.applyOneRefs(event, this, ValmeDexZoomImageView2.class, "10");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Boolean) applyOneRefs;
        }
        switch (event.getAction() & event.getActionMasked()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 重置 multiTouchActive
                if (multiTouchActive && currentScale < minScale) {
                    resetScale();
                }
                multiTouchActive = false;
                break;
            // A move claims the event toward the hidden part of the image. Moving right needs
            // canScrollHorizontally(-1), which means the image's left edge is more than 1 px past
            // the view's left side. Otherwise the parent may intercept.
            case MotionEvent.ACTION_MOVE:
                // 如果已经是多指操作，或者图片已经放大，拦截事件(拖动图片)
                if (multiTouchActive) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getX() - lastTouchX > 0 && canScrollHorizontally(-1)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getX() - lastTouchX < 0 && canScrollHorizontally(1)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // 否则，不拦截，交给父 View 处理滑动
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            // On down, the parent is blocked only if the image extends past either side, so a
            // fitted image leaves the parent free to take the swipe.
            case MotionEvent.ACTION_DOWN:
                // 如果图片已经放大，拦截事件(拖动图片)
                if (!canScrollHorizontally(-1)) {
                    if (canScrollHorizontally(1)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // 有手指按下时，标记 multiTouchActive，并拦截事件
                multiTouchActive = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }

        // The scale detector sees every event, while the gesture detector is skipped mid-pinch so
        // scrolls and taps don't act during a pinch. Returning true keeps the rest of the gesture
        // coming here.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }

        // Stored after handling so the next ACTION_MOVE compares against this event.
        lastTouchX = event.getX();

        return true;
    }

    /**
     * Takes the fit and fill scales of a newly loaded image: it rests at the fit scale (never
     * below 1) and a double tap zooms to fill the view.
     */
    public void updateScale() {
        // Example: fit 0.8 and fill 5 give a rest scale of 1 and a double-tap scale clamped to
        // maxScale 4.
        minScale = Math.max(1.0f, fitScale);
        doubleTapScale = Math.min(maxScale, Math.max(minScale, fillScale));
        resetScale();
    }

    public void zoomToDoubleTapScale() {
        if (PatchProxy.applyVoid(this, ValmeDexZoomImageView2.class, "15")) {
            return;
        }
        // The pivot is the view centre, since resetScale and onScale are its only writers.
        setScale(doubleTapScale, pivotX, pivotY, true);
        currentScale = doubleTapScale;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.applyVoidOneRefs(canvas, this, ValmeDexZoomImageView2.class, "16")) {
            return;
        }
        super.onDraw(canvas);

        // The mask is stretched into the image's current display rect, so it follows zoom and pan.
        if (maskBitmap != null && getAttacher().getDisplayRect() != null) {
            canvas.drawBitmap(maskBitmap, null, getAttacher().getDisplayRect(), maskPaint);
        }
    }

    public void setMaskBitMap(Bitmap bitmap) {
        if (PatchProxy.applyVoidOneRefs(bitmap, this, ValmeDexZoomImageView2.class, "17")) {
            return;
        }
        maskBitmap = bitmap;
        invalidate();
    }

    public void setPhotoControllerBuilder(PipelineDraweeControllerBuilder builder) {
        if (PatchProxy.applyVoidOneRefs(builder, this, ValmeDexZoomImageView2.class, "8")) {
            return;
        }
        // Resets scale before the new controller is set. ImageLoadListener passes each loaded
        // image's size to onImageLoaded.
        resetScale();
        // Passing the current controller lets the builder reuse it; ImageLoadListener is attached
        // before build so size callbacks reach this view.
        AbstractDraweeControllerBuilder controllerBuilder = (PipelineDraweeControllerBuilder) builder.setOldController(getController());
        controllerBuilder.setControllerListener(new ImageLoadListener());
        setController(((PipelineDraweeControllerBuilder) controllerBuilder).build());
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
    }

    @Override
    public void setPhotoUri(Uri uri) {
        if (PatchProxy.applyVoidOneRefs(uri, this, ValmeDexZoomImageView2.class, "7")) {
            return;
        }
        // Scale is reset before the new image starts loading.
        resetScale();
        super.setPhotoUri(uri);
    }

    /**
     * Checks if the View can be scrolled horizontally in a certain direction.
     *
     * @param direction Negative to check scrolling left, positive to check scrolling right.
     * @return true if this view can be scrolled in the specified direction, false otherwise.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        Object applyOneRefs = PatchProxy.applyInt(ValmeDexZoomImageView2.class, "11", this, direction);
        if (applyOneRefs != PatchProxyResult.class) {
            return (Boolean) applyOneRefs;
        }
        RectF imageRectF = getAttacher().getDisplayRect();
        // Uses a 1 px tolerance: with width 1080, a right edge at 1082 can scroll right but 1081
        // cannot. To scroll left, the left edge must be below -1.
        return imageRectF != null && !imageRectF.isEmpty() && (direction > 0 ? imageRectF.right > getWidth() + 1 : imageRectF.left < -1.0f);
    }

    /**
     * Checks if the View can be scrolled vertically in a certain direction.
     *
     * @param direction Negative to check scrolling up, positive to check scrolling down.
     * @return true if this view can be scrolled in the specified direction, false otherwise.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        Object applyOneRefs = PatchProxy.applyInt(ValmeDexZoomImageView2.class, "12", this, direction);
        if (applyOneRefs != PatchProxyResult.class) {
            return (Boolean) applyOneRefs;
        }
        RectF imageRectF = getAttacher().getDisplayRect();
        // Unlike the horizontal check, both bounds here are inclusive: bottom 1921 with height
        // 1920 counts as scrollable down.
        return imageRectF != null && !imageRectF.isEmpty() && (direction > 0 ? imageRectF.bottom >= getHeight() + 1 : imageRectF.top <= -1);
    }

    /**
     * {@inheritDoc}
     * 记录图片的宽高
     */
    @Override
    public void onImageLoaded(int w, int h) {
        if (PatchProxy.applyVoidIntInt(ValmeDexZoomImageView2.class, "13", this, w, h)) {
            return;
        }
        super.onImageLoaded(w, h);
        // Layout is deferred to a posted ZoomImageLayoutTask instead of running inside the load
        // callback.
        post(new ZoomImageLayoutTask(this, w, h));
    }

    /**
     * Both intermediate and final images report their size, so the layout task can run more than
     * once per load. Failures do nothing beyond the PatchProxy call.
     */
    private class ImageLoadListener extends BaseControllerListener {

        @Override
        public void onFailure(String id, Throwable throwable) {
            PatchProxy.applyVoidTwoRefs(id, throwable, this, ImageLoadListener.class, "1");
        }

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            ImageInfo info = (ImageInfo) imageInfo;
            if (PatchProxy.applyVoidThreeRefs(id, info, animatable, this, ImageLoadListener.class, "2")) {
                return;
            }
            // A null info leaves the scales as they are.
            if (info != null) {
                ValmeDexZoomImageView2.this.onImageLoaded(info.getWidth(), info.getHeight());
            }
        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {
            PatchProxy.applyVoidTwoRefs(id, throwable, this, ImageLoadListener.class, "3");
        }

        @Override
        public void onIntermediateImageSet(String id, Object imageInfo) {
            ImageInfo info = (ImageInfo) imageInfo;
            if (PatchProxy.applyVoidTwoRefs(id, info, this, ImageLoadListener.class, "4")) {
                return;
            }
            if (info != null) {
                ValmeDexZoomImageView2.this.onImageLoaded(info.getWidth(), info.getHeight());
            }
        }
    }
}
