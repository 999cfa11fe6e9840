/*
 * Shows a zoomable image and lets the user paint a translucent mask layer over it, then exports
 * that layer combined with a subject bitmap as a PNG. When the superclass reports the image's
 * pixel size, onImageLoaded allocates a layer bitmap of that size, and after layout it works out
 * the fit, minimum and maximum zoom. Every touch goes straight to onTouchEvent. Two or more
 * pointers feed the scale and gesture detectors, which change the attacher's display matrix. A
 * single pointer maps view coordinates to image pixels and paints, erases or tracks a rectangle on
 * the layer. finishStroke records each stroke as a DrawAction, redrawMasks rebuilds the layer from
 * a list of Mask values, and onDraw stretches the layer over the displayed image.
 */
package com.velbeno.gifshow.valmedex.view;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.DimensionUtils;

import com.velbeno.gifshow.image.KwaiZoomImageView;

import com.facebook.imagepipeline.image.CloseableBitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

/**
 * 能响应触控手势的缩放视图
 */
@SuppressLint("ViewConstructor")
public final class ValmeDexCustomDoodleImageView extends KwaiZoomImageView {

    /**
     * zoomToFit and zoomToMin reset both pivots to the view centre. zoomToMax reuses them as they
     * stand, and onScale treats a coordinate of exactly 0 as unset and replaces it with the
     * centre.
     */
    public float pivotY;//缩放中心y坐标
    public float pivotX;//缩放中心x坐标
    /**
     * Kept by this class beside the attacher: each onScale factor multiplies it, and the zoomTo
     * methods overwrite it. Stroke widths on the layer are divided by it.
     */
    public float currentScale = 1f;//当前缩放比例
    public float fitScale = 1f;//适配缩放比例
    public float minScale = 1f;//最小缩放比例
    public float fillScale = 2f;//填充缩放比例
    /**
     * Starts at 2 because fillScale is initialised first; the posted block in onImageLoaded later
     * sets it to twice fitScale.
     */
    public float maxScale = fillScale;//最大缩放比例
    /**
     * Set once two pointers are seen and cleared only on ACTION_UP or ACTION_CANCEL in the
     * multi-touch branch. While it is set, single-pointer events also take that branch, so lifting
     * one finger of a pinch does not start painting.
     */
    public boolean scaling;
    /**
     * X of the previous multi-touch event, compared on ACTION_MOVE to find the drag direction.
     */
    public float lastX;
    public final Paint strokePaint;
    /**
     * Captured once in initGestures from the attacher; onScale post-scales it and onScroll
     * post-translates it.
     */
    public Matrix matrix;
    public View.OnClickListener clickListener;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    public boolean scaleAndDragEnabled;
    public boolean drawEnabled;
    /**
     * finishStroke appends one entry per recorded stroke; redrawMasks does not read this list.
     */
    public final @NonNull List<DrawAction> drawActions = new ArrayList<>();
    /**
     * Copied into freeDrawPaint and rectPaint at construction and stored in every DrawAction.
     * redrawMasks can change freeDrawPaint's colour, but it leaves this field as it is.
     */
    public int strokeColor = Color.parseColor("#74FF52");
    /**
     * Pixels, not dp. setStrokeWidth converts its dp argument before storing it here.
     */
    public float strokeWidth = DimensionUtils.dpToPx(35);
    public @NonNull DrawMode drawMode = DrawMode.FREE_DRAW;
    public DrawActionListener drawActionListener;
    /**
     * Rectangle corners in image-pixel coordinates. All four at zero means no rectangle, and
     * finishStroke then records nothing in RECTANGLE mode.
     */
    public float rectLeft, rectTop, rectRight, rectBottom;
    /**
     * SRC mode writes the stroke's pixels in place of the layer's, instead of blending with them.
     */
    public final Paint freeDrawPaint;

    /**
     * CLEAR mode makes every layer pixel under the stroke fully transparent, whatever the paint's
     * colour.
     */
    public final Paint eraserPaint;
    /**
     * Here only its stroke width is read, and it is stored in rectangle DrawActions.
     */
    public final Paint rectPaint;
    /**
     * Alpha 102 of 255, so onDraw shows the layer at about 40% opacity.
     */
    public final Paint maskPaint;

    /**
     * ARGB_8888 at the image's pixel size. Each onImageLoaded replaces it, which discards the
     * strokes on it. onDraw and both export types read it.
     */
    public Bitmap maskBitmap;
    public Bitmap scratchBitmap;
    /**
     * Draws into maskBitmap. It stays null until the first onImageLoaded, and each drawing site
     * checks for that.
     */
    public Canvas maskCanvas;
    /**
     * True from an in-image ACTION_DOWN until finishStroke. It lets a second finger end the
     * stroke, and it makes ACTION_UP return false when no stroke began.
     */
    public boolean drawing;
    /**
     * These hold the image's pixel size from onImageLoaded, not the view's size.
     */
    public int viewWidth;
    public int viewHeight;
    public Bitmap cachedBitmap;
    /**
     * Path of the free or eraser stroke in progress, in image-pixel coordinates. It is null
     * between strokes and in rectangle mode.
     */
    public @Nullable Path currentPath;
    /**
     * exportToFile waits on it when subjectMask is closed. A CountDownLatch cannot be reset once
     * it reaches zero, so setLatch is the way to arm a fresh wait.
     */
    public @NonNull CountDownLatch latch = new CountDownLatch(1);
    /**
     * Drawn unscaled at the origin as the base of both exports. When it is null, the exports
     * contain only the layer.
     */
    public @Nullable CloseableBitmap subjectMask;
    /** Off while no image is shown (loading or failed): the doodle layer is then not drawn. */
    public boolean draweeMatrixEnabled = true;

    public final void setEnableDraweeMatrix(boolean enable) {
        draweeMatrixEnabled = enable;
        // Invalidates so onDraw adds or drops the layer at once.
        invalidate();
    }

    /** Drops the stroke in progress without recording it. */
    public final void resetDrawing() {
        drawing = false;
        currentPath = null;
        // The rectangle corners go back to the all-zero "no rectangle" state.
        rectLeft = rectTop = rectRight = rectBottom = 0;
        invalidate();
    }

    /**
     * 开启或关闭绘制功能
     * @param enable 是否启用绘制功能
     */
    public final void setEnableDraw(boolean enable) {
        // When false, single-pointer events only end any stroke, and onTouchEvent returns false.
        drawEnabled = enable;
    }

    /**
     * 开启或关闭缩放拖动功能
     * @param enable 是否启用缩放拖动功能
     */
    public final void setEnableScaleAndDrag(boolean enable) {
        // When false, multi-pointer events only end any stroke, and onTouchEvent returns false.
        scaleAndDragEnabled = enable;
    }

    @Override
    public void onImageLoaded(int outWidth, int outHeight) {
        viewHeight = outHeight;
        viewWidth = outWidth;
        var mutableBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(mutableBitmap);
        maskBitmap = mutableBitmap;
        super.onImageLoaded(outWidth, outHeight);
        post(() -> {
            var gw = getWidth();
            var gh = getHeight();
            var w = outWidth;
            var h = outHeight;
            if(w > h){
                fitScale = 1f;
                fillScale = gh / (float) h;
            }else {
                if((float) w / h < (float) gw / gh){
                    fitScale = gh / (float) h;
                    fillScale = gw / (float) w;
                }else {
                    fitScale = gw / (float) w;
                    fillScale = gh / (float) h;
                }
            }
            // fitScale never drops below 1. For a 1200×800 landscape image fitScale is 1, so
            // minScale = 0.54 and maxScale = 2, while fillScale = gh/800.
            fitScale = (float) (Math.max(1 , fitScale));
            minScale = fitScale * 0.54f;
            maxScale = fitScale * 2f;
            // The attacher's own bounds are much wider than minScale and maxScale: a minimum of
            // 0.1 and a maximum of at least 20×fitScale, always 0.1 above its medium scale. The
            // onTouchEvent snap-back applies the narrower limits.
            getAttacher().setMinimumScale( 0.1f);
            getAttacher().setMaximumScale( Math.max(fitScale * 20, getAttacher().getMediumScale() + 0.1f));

            zoomToFit();
        });
    }

    public ValmeDexCustomDoodleImageView(Context context) {
        // Field initialisers run before this body, so strokeColor and strokeWidth already hold
        // their defaults when they are copied into the paints. initGestures comes last because it
        // reads maxScale and the attacher.
        super(context);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        freeDrawPaint = new Paint();
        freeDrawPaint.setColor(strokeColor);
        freeDrawPaint.setStyle(Paint.Style.STROKE);
        freeDrawPaint.setStrokeWidth(strokeWidth);
        freeDrawPaint.setAntiAlias(true);
        freeDrawPaint.setStrokeJoin(Paint.Join.ROUND);
        freeDrawPaint.setStrokeCap(Paint.Cap.ROUND);
        freeDrawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        eraserPaint = new Paint();
        eraserPaint.setAlpha(0);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeWidth(strokeWidth);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        scaleAndDragEnabled = true;
        drawEnabled = true;
        rectPaint = new Paint();
        rectPaint.setColor(strokeColor);
        rectPaint.setStrokeWidth(DimensionUtils.dpToPx(1));
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        maskPaint = new Paint();
        maskPaint.setAlpha((int) (0.4f * 255));
        initGestures();
    }

    public ValmeDexCustomDoodleImageView(Context context, AttributeSet attrs) {
        // Performs the same setup as the single-argument constructor; a change to one must be
        // repeated in the other.
        super(context, attrs);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        freeDrawPaint = new Paint();
        freeDrawPaint.setColor(strokeColor);
        freeDrawPaint.setStyle(Paint.Style.STROKE);
        freeDrawPaint.setStrokeWidth(strokeWidth);
        freeDrawPaint.setAntiAlias(true);
        freeDrawPaint.setStrokeJoin(Paint.Join.ROUND);
        freeDrawPaint.setStrokeCap(Paint.Cap.ROUND);
        freeDrawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        eraserPaint = new Paint();
        eraserPaint.setAlpha(0);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeWidth(strokeWidth);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        scaleAndDragEnabled = true;
        drawEnabled = true;
        rectPaint = new Paint();
        rectPaint.setColor(strokeColor);
        rectPaint.setStrokeWidth(DimensionUtils.dpToPx(1));
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        maskPaint = new Paint();
        maskPaint.setAlpha((int) (0.4f * 255));
        initGestures();
    }

    public final void zoomToMax() {
        // Animates around the stored pivot rather than the centre. currentScale is set to the
        // target at once, not when the animation ends.
        setScale(maxScale, pivotX, pivotY, true);
        currentScale = maxScale;
    }

    public final void zoomToMin() {
        // Recentres the pivot before scaling, as zoomToFit does.
        pivotX = getWidth() / 2f;
        pivotY = getHeight() / 2f;
        setScale(minScale, pivotX, pivotY, true);
        currentScale = minScale;
    }

    public final void zoomToFit() {
        pivotX = getWidth() / 2f;
        pivotY = getHeight() / 2f;
        // Animated. currentScale takes the target value immediately, so strokes drawn during the
        // animation already use it.
        setScale(fitScale, pivotX, pivotY, true);
        currentScale = fitScale;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initGestures() {
        // Clickable is needed so the view keeps receiving touch sequences.
        setClickable(true);
        // At this point maxScale is still the initial 2; onImageLoaded later replaces the
        // attacher's maximum.
        setMaximumScale(maxScale);
        // The gesture listeners below change this matrix directly rather than calling setScale.
        matrix = getAttacher().getDisplayMatrix();
        var scaleGestureDetector = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public void onScaleEnd(@NonNull ScaleGestureDetector detector) {
                super.onScaleEnd(detector);
                //恢复最小/最大缩放比例，且小于原始大小时，回弹
                if(currentScale < minScale){
                    zoomToMin();
                }else if(currentScale > fitScale){

                }else if(currentScale > maxScale){
                    zoomToMax();
                }
            }

            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event, so multiplying builds the
                // total: two events of 1.1 take currentScale from 1.0 to 1.21.
                var delta = detector.getScaleFactor();
                //累计缩放比例，未设置缩放中心时取视图中心
                currentScale *= delta;
                if(pivotX == 0){
                    pivotX = getWidth() / 2f;
                }
                if(pivotY == 0){
                    pivotY = getHeight() / 2f;
                }
                if(matrix != null){
                    matrix.postScale(delta, delta, pivotX, pivotY);
                }
                invalidate();
                return true;
            }
        };
        scaleDetector =  new ScaleGestureDetector(getContext(), scaleGestureDetector);
        var clickGenureDetector = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                if(clickListener != null){
                    clickListener.onClick(ValmeDexCustomDoodleImageView.this);
                }
                return true;
            }

            @Override
            public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                //放大后的图做平移处理
                if(currentScale > minScale){
                    if(matrix != null){
                        matrix.postTranslate(-distanceX, -distanceY);
                    }
                    invalidate();
                }

                return true;
            }


        };
        gestureDetector = new GestureDetector(getContext(), clickGenureDetector);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        @Nullable var rect = getAttacher().getDisplayRect();
        if (rect == null || rect.isEmpty()) return false;
        return direction > 0 ? rect.right > getWidth() + 1 : rect.left < -1;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        @Nullable var rect = getAttacher().getDisplayRect();
        if (rect == null || rect.isEmpty()) return false;
        // The vertical check allows equality at the one-pixel margin, unlike the horizontal one.
        return direction > 0 ? rect.bottom >= getHeight() + 1 : rect.top <= -1;
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // Skips View's default dispatch, including any OnTouchListener. The result of onTouchEvent
        // decides whether this view keeps receiving the gesture.
        return onTouchEvent(ev);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        // Drawn after super so the layer sits above the image. The whole bitmap is stretched to
        // the display rect, so its pixels line up with image pixels at any zoom or pan.
        super.onDraw(canvas);
        var bitmap = maskBitmap;
        if(bitmap != null && draweeMatrixEnabled){
            canvas.drawBitmap(bitmap, null, getAttacher().getDisplayRect(), maskPaint);
        }
    }

    /**
     * finishStroke calls this before appending the action to drawActions.
     */
    public interface DrawActionListener{
        void onDrawActionAdded(@NonNull DrawAction drawAction);
    }

    public final void setDrawMode(@NonNull DrawMode newMode) {
        // A free or eraser stroke in progress loses its path and is not recorded by finishStroke.
        // Rectangle corners are kept.
        drawMode = newMode;
        currentPath = null;
    }

    /**
     * Marker for the entry kinds redrawMasks draws.
     */
    public interface Mask {}

    public static  final class BitmapMask implements Mask{

        /**
         * scaleSize is taken from the argument unless bit 2 of mask is set: mask 2 gives -1
         * whatever scaleSize was passed, and mask 0 keeps it.
         */
        public BitmapMask(@NonNull Bitmap bitmap, float scaleSize, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this.bitmap = bitmap;
            // 掩码第 2 位置位时 scaleSize 取默认值 -1（铺满画布）
            this.scaleSize = (mask & 2) != 0 ? -1.0F : scaleSize;
        }

        public final Bitmap getBitmap() {
            return this.bitmap;
        }

        public final float getScaleSize() {
            return this.scaleSize;
        }

        @NonNull
        public final Bitmap bitmap;
        /**
         * A positive value scales the bitmap uniformly, and -1 stretches it to the layer. Any
         * other value draws it at its own size from the origin.
         */
        public final float scaleSize;
        // The segmentation that produced a server mask (HEAD_SEG, FACE_SEG, ...); null for others.
        @Nullable
        public String segmentType;

        @Nullable
        public final String getSegmentType() {
            return this.segmentType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BitmapMask)) {
                return false;
            }
            BitmapMask other = (BitmapMask) o;
            if (!Objects.equals(bitmap, other.bitmap)) {
                return false;
            }
            return Float.compare(scaleSize, other.scaleSize) == 0;
        }

        @Override
        public int hashCode() {
            // Built from the same two fields as equals.
            return bitmap.hashCode() * 31 + Float.floatToIntBits(scaleSize);
        }

        @Override
        public String toString() {
            return "BitMapMask(bitmap=" + bitmap + ", scaleSize=" + scaleSize + ")";
        }

    }
    /**
     * redrawMasks draws it with freeDrawPaint after setting this colour and width, and both stay
     * on the paint afterwards.
     */
    public static final class PathMask implements  Mask {

        public PathMask(@NonNull Path path, int color, float width) {
            this.path = path;
            this.color = color;
            this.width = width;
        }

        @NonNull
        public final Path path;
        public final int color;
        public final float width;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PathMask)) {
                return false;
            }
            PathMask other = (PathMask) o;
            if (!Objects.equals(path, other.path)) {
                return false;
            }
            if (color != other.color) {
                return false;
            }
            return Float.compare(width, other.width) == 0;
        }

        @Override
        public int hashCode() {
            return (path.hashCode() * 31 + color) * 31 + Float.floatToIntBits(width);
        }

        @Override
        public String toString() {
            return "PathMask(path=" + path + ", color=" + color + ", width=" + width + ")";
        }

    }
    /**
     * Cleared from the layer with eraserPaint at this width.
     */
    public static final class EraserMask implements Mask {

        public EraserMask(@NonNull Path path, float width) {
            this.path = path;
            this.width = width;
        }

        @NonNull
        public final Path path;
        public final float width;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof EraserMask)) {
                return false;
            }
            EraserMask other = (EraserMask) o;
            if (!Objects.equals(path, other.path)) {
                return false;
            }
            return Float.compare(width, other.width) == 0;
        }

        @Override
        public int hashCode() {
            return path.hashCode() * 31 + Float.floatToIntBits(width);
        }

        @Override
        public String toString() {
            return "EraserMask(path=" + path + ", width=" + width + ")";
        }

    }

    /**
     * A stateless singleton; redrawMasks inverts the layer's coverage when it reaches one.
     */
    public static final class ClearMask implements Mask {
       public static final ClearMask INSTANCE = new ClearMask();
    }

    public final void redrawMasks(@Nullable List<? extends Mask> masks) {
        // A null or empty list only clears the layer. Nothing is drawn until onImageLoaded has
        // created maskCanvas.
        if (masks == null || masks.isEmpty()) {
            Canvas canvas = maskCanvas;
            if (canvas != null) {
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            }
        } else {
            Canvas canvas = maskCanvas;
            if (canvas != null) {
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                  for (Mask mask : masks)
                  if (mask instanceof BitmapMask) {
                      var bitmap = ((BitmapMask) mask).getBitmap();
                      var matrix = new Matrix();
                      if(((BitmapMask) mask).getScaleSize() > 0){
                          matrix.postScale(((BitmapMask) mask).getScaleSize(), ((BitmapMask) mask).getScaleSize());
                      }else if(((BitmapMask) mask).getScaleSize() == -1f){
                          // Stretches to the canvas. A 300×200 bitmap on a 1200×800 layer is
                          // scaled by 4 on each axis.
                          matrix.postScale( (float) canvas.getWidth() / ((BitmapMask) mask).getBitmap().getWidth() , (float) canvas.getHeight() / ((BitmapMask) mask).getBitmap().getHeight());
                      }
                      canvas.drawBitmap(bitmap, matrix, null);
                  } else if (mask instanceof PathMask) {
                          freeDrawPaint.setColor(((PathMask) mask).color);
                          freeDrawPaint.setStrokeWidth(((PathMask) mask).width);
                            canvas.drawPath(((PathMask) mask).path, freeDrawPaint);
                      } else if (mask instanceof EraserMask) {
                          eraserPaint.setStrokeWidth(((EraserMask) mask).width);
                            canvas .drawPath(((EraserMask) mask).path, eraserPaint);
                      } else if (mask instanceof ClearMask) {
                          // SRC_OUT with a solid colour leaves painted pixels transparent and
                          // fills empty ones with freeDrawPaint's current colour. That colour is
                          // the last PathMask's colour, or strokeColor if none came first.
                          canvas.drawColor(freeDrawPaint.getColor(), PorterDuff.Mode.SRC_OUT);
                  }
            }
            invalidate();
        }
    }

    //设置新的图片资源
    @Override
    public void setPhotoUri(@NonNull Uri uri) {
        // The zoom is reset before loading. fitScale still holds the previous image's value until
        // onImageLoaded recomputes it.
        zoomToFit();
        super.setPhotoUri(uri);
    }

    /**
     * 设置画笔粗细
     * @param width 画笔粗细
     */
    public final void setStrokeWidth(float width) {
        // The dp value is converted to pixels for the field and both stroke paints; rectPaint
        // keeps its 1dp width.
        strokeWidth = DimensionUtils.dpToPx(width);
        freeDrawPaint.setStrokeWidth(DimensionUtils.dpToPx(width));
        eraserPaint.setStrokeWidth(DimensionUtils.dpToPx(width));
    }

    /**
     * 启用或禁用(缩放拖动和绘制)
     */
    public final void setEnableInteraction (boolean enabled) {
        // Toggles painting and pinch/pan together.
        setEnableDraw(enabled);
        setEnableScaleAndDrag(enabled);
    }

    /**
     * FREE_DRAW and ERASER build a path. RECTANGLE only tracks two corners.
     */
    public enum DrawMode {FREE_DRAW, RECTANGLE , ERASER}

    public final  CountDownLatch getLatch() {
        return this.latch;
    }

    public final void setLatch(@NonNull CountDownLatch latch) {
        // Lets callers arm a fresh wait, since a released latch stays open.
        this.latch = latch;
    }

    /**
     * The value strings are not read by this class.
     */
    public enum ExportType {
        Subject("subject"),
        WithMask("with_mask");

        public final String getValue() {
            return this.value;
        }

        ExportType(String value) {
            this.value = value;
        }

        public final String value;
    }

    public final boolean isTouchInImage(@NonNull MotionEvent event) {
       // Strict comparisons: a touch exactly on an edge of the display rect counts as outside.
       if(getAttacher().getDisplayRect() == null) return  false;
        return event.getX() > getAttacher().getDisplayRect().left && event.getX() < getAttacher().getDisplayRect().right &&
                event.getY() > getAttacher().getDisplayRect().top && event.getY() < getAttacher().getDisplayRect().bottom;
    }

    /**
     * 将主体图与涂抹层合成后以 PNG 写入文件
     */
    public final boolean exportToFile(@NonNull File file, @NonNull ExportType type) {
        // Both types start from a bitmap at the image's pixel size, with the subject at the
        // origin. The layer is then composited onto it before the PNG is written.
        try {
            if (type == ExportType.Subject) {
                // Output is the image's pixel size. Before onImageLoaded both sizes are 0, and
                // createBitmap throws.
                Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // 主体图已关闭时等待 latch，最多 10 秒
                CloseableBitmap mask = subjectMask;
                if (mask != null && mask.isClosed()) {
                    latch.await(10000L, TimeUnit.MILLISECONDS);
                }
                mask = subjectMask;
                if (mask != null && mask.isClosed()) {
                    return false;
                }
                mask = subjectMask;
                if (mask != null && !mask.isClosed()) {
                    canvas.drawBitmap(mask.getUnderlyingBitmap(), 0f, 0f, null);
                }
                Bitmap overlay = maskBitmap;
                if (overlay != null) {
                    Paint paint = new Paint();
                    // DST_ATOP keeps only the painted area. Inside it the subject's pixels stay,
                    // and the layer colour shows where the subject is transparent; outside it
                    // everything becomes transparent.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
                    canvas.drawBitmap(overlay, 0f, 0f, paint);
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality argument has no effect here.
                    return bitmap.compress(Bitmap.CompressFormat.PNG, 75, out);
                }
            }
            if (type == ExportType.WithMask) {
                Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // 主体图已关闭时等待 latch，最多 10 秒
                CloseableBitmap mask = subjectMask;
                if (mask != null && mask.isClosed()) {
                    latch.await(10000L, TimeUnit.MILLISECONDS);
                }
                mask = subjectMask;
                if (mask != null && mask.isClosed()) {
                    return false;
                }
                mask = subjectMask;
                if (mask != null && !mask.isClosed()) {
                    canvas.drawBitmap(mask.getUnderlyingBitmap(), 0f, 0f, null);
                }
                Bitmap overlay = maskBitmap;
                if (overlay != null) {
                    Paint paint = new Paint();
                    // The layer is drawn over the subject at alpha 125 of 255, roughly half
                    // opacity.
                    paint.setAlpha(125);
                    canvas.drawBitmap(overlay, 0f, 0f, paint);
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    return bitmap.compress(Bitmap.CompressFormat.PNG, 75, out);
                }
            }
            return true;
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw is never reached; it only satisfies the
            // compiler. The original exception, such as IOException or InterruptedException,
            // reaches the caller unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The first layout (oldh 0) is left to onImageLoaded. On later resizes the two posts push
        // the refit past the current layout pass, and it runs only when an image has a display
        // rect.
        super.onSizeChanged(w, h, oldw, oldh);
        if (h != 0 && oldh != 0) {
            post(() -> {
                if (getAttacher().getDisplayRect() != null) {
                    post(this::zoomToFit);
                }
            });
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so a checked
        // exception passes out with no throws clause.
        throw (T) thrown;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        //View 未启用时不处理事件
        if(!this.isEnabled())return  false;
        //双指或正在缩放中时
        if(event.getPointerCount() >= 2 || scaling){
            //拖动和缩放功能未开启时结束当前笔画
            if(!scaleAndDragEnabled || !this.isEnabled()){
                // With pinch and pan disabled, the stroke is recorded and the event falls through
                // to return false.
                finishStroke(event);
            }else{
                scaling = true;
                // A second finger records the single-finger stroke so the pinch does not keep
                // painting.
                if(drawing){
                    finishStroke(event);
                }
                // Masking strips the pointer index, so ACTION_POINTER_DOWN matches for any finger.
                switch(event.getAction() & MotionEvent.ACTION_MASK){
                    case MotionEvent.ACTION_POINTER_DOWN:
                        //第二根手指按下时禁止父View拦截事件
                        getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if(!scaling){
                            if(event.getX() - lastX > 0 && canScrollHorizontally(1)){
                                getParent().requestDisallowInterceptTouchEvent(true);
                            }else if(event.getX() - lastX < 0 && canScrollHorizontally(-1)){
                                getParent().requestDisallowInterceptTouchEvent(true);
                            }else  {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }else{
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }

                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Snaps to the narrower minScale/maxScale limits once the fingers lift.
                        if(scaling){
                            if(currentScale < minScale){
                                zoomToMin();
                            }else if(currentScale > maxScale){
                                zoomToMax();
                            }
                        }
                        scaling = false;
                        break;

                    // Falls through to the empty ACTION_POINTER_UP case and its break.
                    case MotionEvent.ACTION_DOWN:
                        //图片可横向滚动时禁止父View拦截事件
                        if(canScrollHorizontally(-1) || canScrollHorizontally(1)){
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    case MotionEvent.ACTION_POINTER_UP:
                        break;
                }

                //处理放大缩小
                if(scaleDetector != null){

                    // The scale detector sees every event in this branch. The gesture detector is
                    // fed only while no scale is in progress, so panning and taps do not fight the
                    // pinch.
                    scaleDetector.onTouchEvent(event);
                    //缩放未在进行时交给手势检测处理点击和平移
                    if(!scaleDetector.isInProgress() && gestureDetector != null){
                        gestureDetector.onTouchEvent(event);
                    }

                }
                // Stored for the direction check on the next ACTION_MOVE.
                lastX = event.getX();
                return true;
            }
        }else{
            if(!drawEnabled || !isEnabled()){
                // Records any stroke in progress, then falls through to return false.
                finishStroke(event);
            }else{
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // A touch that starts outside the image is refused, so the rest of that
                        // gesture does not reach this view.
                        if(!isTouchInImage(event)) return  false;
                        drawing = true;

                        // 计算绘图区域（忽略视图中的空白区域）
                        float startX = event.getX() - getAttacher().getDisplayRect().left ;
                        float startY = event.getY() - getAttacher().getDisplayRect().top ;

                        // 将触摸点的坐标转换为 Bitmap 原始尺寸下的坐标
                        float originalX = (startX / (getAttacher().getDisplayRect().width())) * viewWidth;
                        float originalY = (startY / (getAttacher().getDisplayRect().height())) * viewHeight;

                        rectLeft = (float) originalX;
                        rectTop = (float) originalY;
                        rectRight = rectLeft;
                        rectBottom = rectTop;

                        // RECTANGLE only seeds the corners; no path is created.
                        if (drawMode == DrawMode.FREE_DRAW || drawMode == DrawMode.ERASER) {
                            currentPath = new Path();
                            currentPath.moveTo(originalX, originalY);
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Leaving the image records the stroke and gives up the rest of the
                        // gesture.
                        if(!isTouchInImage(event)) {
                            finishStroke(event);
                            return  false;
                        }

                        float originalX2 = (event.getX() - getAttacher().getDisplayRect().left) / getAttacher().getDisplayRect().width() * viewWidth;
                        float originalY2 = (event.getY() - getAttacher().getDisplayRect().top) / getAttacher().getDisplayRect().height() * viewHeight;

                        switch (drawMode) {
                            case FREE_DRAW:
                                if (currentPath != null) {
                                    currentPath.lineTo(originalX2, originalY2);
                                }
                                if (currentPath != null) {
                                    // Each move redraws the whole path from its start onto the
                                    // layer. The width is divided by currentScale, so 105 px at
                                    // zoom 1.5 becomes 70 layer pixels. Afterwards the paint is
                                    // left at strokeWidth × currentScale; finishStroke and
                                    // redrawMasks set their own width before drawing.
                                    freeDrawPaint.setStrokeWidth(strokeWidth / currentScale);
                                    if (maskCanvas != null) {
                                        maskCanvas.drawPath(currentPath, freeDrawPaint);
                                    }
                                    freeDrawPaint.setStrokeWidth(strokeWidth * currentScale);
                                }
                                break;
                            case RECTANGLE:
                                // The corners are not sorted, so dragging up or left leaves right
                                // < left or bottom < top in the stored RectF.
                                rectRight = (float) originalX2;
                                rectBottom = (float) originalY2;
                                break;
                            case ERASER:
                                if (currentPath != null) {
                                    currentPath.lineTo(originalX2, originalY2);
                                }
                                if (currentPath != null) {
                                    // The same width rule as free drawing, applied to the clearing
                                    // paint.
                                    eraserPaint.setStrokeWidth(strokeWidth / currentScale);
                                    if (maskCanvas != null) {
                                        maskCanvas.drawPath(currentPath, eraserPaint);
                                    }
                                    eraserPaint.setStrokeWidth(strokeWidth * currentScale);
                                }
                                break;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // An UP with no stroke begun returns false.
                        if (!drawing) return false;
                        finishStroke(event);
                        break;
                }
                invalidate();
                return true;

            }
        }
        return false;
    }

    public final void finishStroke(@NonNull MotionEvent event) {
        // Records a free or eraser stroke only when a path exists. A rectangle is recorded only
        // when some corner is non-zero, so a tap at exactly (0, 0) with no move records nothing.
        drawing = false;
        if (currentPath != null || (drawMode != DrawMode.FREE_DRAW && drawMode != DrawMode.ERASER)) {
            if (drawMode != DrawMode.RECTANGLE || (rectLeft != 0f || rectTop != 0f || rectRight != 0f || rectBottom != 0f)) {
            // Free and eraser actions both record freeDrawPaint's width, strokeWidth ÷
            // currentScale. Eraser actions also carry strokeColor.
            freeDrawPaint.setStrokeWidth(strokeWidth / currentScale);
            DrawAction drawAction;
            switch (drawMode) {
                case FREE_DRAW:
                    if(currentPath != null && maskCanvas != null) {
                        maskCanvas.drawPath(currentPath, freeDrawPaint);
                    }
                    drawAction = new DrawAction(currentPath != null ? currentPath : new Path(), strokeColor, freeDrawPaint.getStrokeWidth(), drawMode, null);
                    break;
                case RECTANGLE:
                    drawAction = new DrawAction(new Path(), strokeColor, rectPaint.getStrokeWidth(), drawMode, new RectF(rectLeft, rectTop, rectRight, rectBottom));
                    break;
                case ERASER:
                    drawAction = new DrawAction(currentPath != null ? currentPath : new Path(), strokeColor, freeDrawPaint.getStrokeWidth(), drawMode, null);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            freeDrawPaint.setStrokeWidth(strokeWidth * currentScale);
            if (drawActionListener != null) {
                drawActionListener.onDrawActionAdded(drawAction);
            }
            // The listener is notified first, so inside the callback drawActions does not yet
            // contain this action.
            drawActions.add(drawAction);
            rectLeft = 0;
            rectTop = 0;
            rectRight = 0;
            rectBottom = 0;
            invalidate();
            currentPath = null;
            }
        }
    }

    /**
     * One recorded stroke in image-pixel coordinates. rect is set only for rectangles, and path is
     * empty for them.
     */
    public static final class DrawAction {

       public int color;
        public RectF rect;

        public DrawAction(@NonNull Path path,int color,float strokeWidth,  @NonNull DrawMode mode, RectF rect) {
            this.path = path;
           this.color = color;
            this.strokeWidth = strokeWidth;
            this.mode = mode;
           this.rect = rect;
        }

        // 带默认参数的构造，rect 总取 null
        public DrawAction(@NonNull Path path, int color, float strokeWidth, @NonNull DrawMode mode, RectF rect, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(path, color, strokeWidth, mode, null);
        }


        public final float getStrokeWidth() {
            return this.strokeWidth;
        }

        @NonNull
        public final Path getPath() {
            return this.path;
        }

        @NonNull
        public Path path;
        public final float strokeWidth;

        @NonNull
        public final DrawMode mode;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DrawAction)) {
                return false;
            }
            DrawAction other = (DrawAction) o;
            if (!Objects.equals(path, other.path)) {
                return false;
            }
            if (color != other.color) {
                return false;
            }
            if (Float.compare(strokeWidth, other.strokeWidth) != 0) {
                return false;
            }
            if (mode != other.mode) {
                return false;
            }
            if (!Objects.equals(rect, other.rect)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the same fields as equals, with a null rect adding 0.
            int result = (((path.hashCode() * 31 + color) * 31 + Float.floatToIntBits(strokeWidth)) * 31 + mode.hashCode()) * 31;
            RectF r = rect;
            return result + (r == null ? 0 : r.hashCode());
        }

        @Override
        public String toString() {
            return "DrawAction(path=" + path + ", color=" + color + ", strokeWidth=" + strokeWidth + ", type=" + mode + ", rect=" + rect + ")";
        }

    }


}
