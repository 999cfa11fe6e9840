/*
 * Detects pinch gestures and one-finger quick-scale gestures from a MotionEvent stream and reports
 * them to a ScaleListener as begin, scale and end calls. onTouchEvent drives all of the state. For
 * each event it computes a focus point and a span: either the spread of the remaining pointers,
 * or, while quick scaling, the vertical distance to a fixed anchor set by a double tap or a stylus
 * button press. Span baselines reset whenever the pointer set changes. getScaleFactor derives its
 * ratio from the current span and the last recorded span. Thresholds come from ViewConfiguration
 * in the constructor.
 */
package app.insets;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleDetector {
    public static final Companion companion = new Companion(null);

    /**
     * 外部监听
     */
    public final ScaleListener listener;
    public final Context context;

    /**
     * 跨度变化的最小阈值（两倍 touch slop），也是快速缩放开始所需的最小跨度
     */
    public final int touchSlop;

    /**
     * 普通缩放开始所需的最小跨度
     */
    public final int minSpan;

    /**
     * 是否支持手写笔按键触发的快速缩放
     */
    public boolean quickScaleEnabled;
    /**
     * 快速缩放锚点的坐标
     */
    public float doubleTapX;
    /**
     * 快速缩放锚点的坐标
     */
    public float doubleTapY;
    /**
     * 缩放中心点。
     */
    public float focusX;
    /**
     * 缩放中心点
     */
    public float focusY;
    /**
     * x方向的跨度
     */
    public float focusDeltaX;
    /**
     * y方向的跨度
     */
    public float focusDeltaY;
    /**
     * 前一次x方向的跨度
     */
    public float prevFocusDeltaX;
    /**
     * 前一次y方向的跨度
     */
    public float prevFocusDeltaY;

    /**
     * 双击触发的手势
     */
    public GestureDetector gestureDetector;

    /**
     * 当前触点是否在快速缩放锚点上方
     */
    public boolean quickScaleUp;

    /**
     * Time of the event being handled. It is copied into lastScaleTime whenever a scale starts or
     * a new span is recorded.
     */
    public long eventTime;
    public long lastScaleTime;
    /**
     * 上一次的缩放距离
     */
    public float initialSpan;
    /**
     * 当前缩放距离
     */
    public float currentSpan;
    /**
     * 判断是否开始缩放时用作起点的跨度
     */
    public float spanThreshold;
    /**
     * 是否进行中
     */
    public boolean inProgress;
    /**
     * 是否支持双击缩放
     */
    public boolean doubleTapEnabled;

    /**
     * Passed to the GestureDetector created for double taps; it may be null.
     */
    public final Handler handler;
    /**
     * 快速缩放模式：0 无，1 双击，2 手写笔按键
     */
    public int quickScaleMode;

    public final boolean isQuickScaling() {
        return this.quickScaleMode != 0;
    }

    public final boolean isInProgress() {
        return this.inProgress;
    }

    public final float getScaleFactor() {
        Object apply = PatchProxy.apply(this, ScaleDetector.class, "3");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).floatValue();
        }
        // For quick scale, the factor moves away from 1 by half the relative span change, and it
        // is above 1 when scaleOut holds. Example: initialSpan 200, currentSpan 160, finger below
        // the anchor: scaleOut is false, delta = |1 − 0.8| × 0.5 = 0.1, so the factor is 0.9. A
        // baseline at or under touchSlop returns 1.
        float scaleFactor = 1.0f;
        if (isQuickScaling()) {
            boolean scaleUp = this.quickScaleUp;
            boolean scaleOut = (scaleUp && this.currentSpan < this.initialSpan) || (!scaleUp && this.currentSpan > this.initialSpan);
            float delta = Math.abs(1 - (this.currentSpan / this.initialSpan)) * 0.5f;
            if (!(this.initialSpan <= ((float) this.touchSlop))) {
                if (scaleOut) {
                    scaleFactor = 1.0f + delta;
                } else {
                    scaleFactor = 1.0f - delta;
                }
            }
            return scaleFactor;
        } else if (this.initialSpan > 0.0f) {
            return this.currentSpan / this.initialSpan;
        } else {
            return 1.0f;
        }
    }

    public final void setDoubleTapEnabled(boolean enabled) {
        if (PatchProxy.applyVoidBoolean(ScaleDetector.class, "1", this, enabled)) {
            return;
        }

        this.doubleTapEnabled = enabled;
        // The GestureDetector is created only once; disabling keeps it, and enabling again reuses
        // it.
        if (!enabled || this.gestureDetector != null) {
            return;
        }
        this.gestureDetector = new GestureDetector(this.context, new DoubleTapListener(), this.handler);
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Object applyOneRefs = PatchProxy.applyOneRefs(motionEvent, this, ScaleDetector.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        this.eventTime = motionEvent.getEventTime();
        int actionMasked = motionEvent.getActionMasked();
        // The detector is fed first, so a double tap detected on this ACTION_DOWN has already set
        // quick-scale mode when the code below runs. checkNotNull throws if the detector was never
        // created.
        if (this.doubleTapEnabled) {
            GestureDetector gestureDetector = this.gestureDetector;
            Intrinsics.checkNotNull(gestureDetector);
            gestureDetector.onTouchEvent(motionEvent);
        }
        int pointerCount = motionEvent.getPointerCount();
        // 0x20：手写笔主按键
        boolean stylusButtonDown = (motionEvent.getButtonState() & MotionEvent.BUTTON_STYLUS_PRIMARY) != 0;
        // Releasing the stylus button during a stylus quick scale counts as the end of the stream,
        // like ACTION_UP.
        boolean stylusReleased = this.quickScaleMode == 2 && !stylusButtonDown;
        boolean streamComplete = actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL || stylusReleased;
        // A new ACTION_DOWN, or the end of the stream, closes any active scale with onScaleEnd; a
        // quick scale that never began is reset without a callback. Ending events return here
        // without measuring anything.
        if (actionMasked == MotionEvent.ACTION_DOWN || streamComplete) {
            if (this.inProgress) {
                this.listener.onScaleEnd(this);
                this.inProgress = false;
                this.spanThreshold = 0.0f;
                this.quickScaleMode = 0;
            } else if (isQuickScaling() && streamComplete) {
                this.inProgress = false;
                this.spanThreshold = 0.0f;
                this.quickScaleMode = 0;
            }
            if (streamComplete) {
                return true;
            }
        }
        // Pressing the stylus button while no scale is active starts a stylus quick scale anchored
        // at the raw pointer position.
        if (!this.inProgress && this.quickScaleEnabled && !isQuickScaling() && !streamComplete && stylusButtonDown) {
            this.doubleTapX = motionEvent.getRawX();
            this.doubleTapY = motionEvent.getRawY();
            this.quickScaleMode = 2;
            this.spanThreshold = 0.0f;
        }
        // Any change to the pointer set resets the span baselines below, so the jump in span when
        // a finger lands or lifts is not read as scaling.
        boolean configChanged = actionMasked == MotionEvent.ACTION_DOWN || actionMasked == MotionEvent.ACTION_POINTER_UP || actionMasked == MotionEvent.ACTION_POINTER_DOWN || stylusReleased;
        boolean pointerUp = actionMasked == MotionEvent.ACTION_POINTER_UP;
        // On ACTION_POINTER_UP, the lifting pointer is left out of both sums and the divisor. On
        // other events actionIndex is -1, so every pointer counts.
        int actionIndex = pointerUp ? motionEvent.getActionIndex() : -1;
        int divisor = pointerUp ? pointerCount - 1 : pointerCount;
        float rawX = 0.0f;
        float rawY = 0.0f;
        if (isQuickScaling()) {
            rawX = this.doubleTapX;
            rawY = this.doubleTapY;
            // Quick scale keeps the anchor as its focus and scales by how far the finger is above
            // or below it.
            this.quickScaleUp = motionEvent.getRawY() < rawY;
        } else {
            for (int index = 0; index < pointerCount; index++) {
                if (actionIndex != index) {
                    // From Android Q onward, raw screen coordinates are used for each pointer;
                    // earlier versions use the view-local getX and getY.
                    rawX += (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? motionEvent.getRawX(index) : motionEvent.getX(index));
                    rawY += (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? motionEvent.getRawY(index) : motionEvent.getY(index));
                }
            }
            rawX /= divisor;
            rawY /= divisor;
        }
        float spanSumX = 0.0f;
        float spanSumY = 0.0f;
        for (int index = 0; index < pointerCount; index++) {
            if (actionIndex != index) {
                spanSumX += Math.abs((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? motionEvent.getRawX(index) : motionEvent.getX(index)) - rawX);
                spanSumY += Math.abs((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? motionEvent.getRawY(index) : motionEvent.getY(index)) - rawY);
            }
        }
        // The mean distance from the focus, doubled, gives the spread along each axis. Example:
        // two fingers at x = 100 and x = 300 give focus 200, spanSumX 200 and spanX 200, which is
        // the gap between them.
        float spanX = (spanSumX / divisor) * 2.0f;
        float spanY = (spanSumY / divisor) * 2.0f;
        // Quick scale uses only the vertical spread; a finger 100 px below a double-tap anchor
        // gives a span of 200.
        float span = isQuickScaling() ? spanY : (float) Math.hypot(spanX, spanY);
        boolean wasInProgress = this.inProgress;
        this.focusX = rawX;
        this.focusY = rawY;
        // A pinch ends when it shrinks below minSpan or the pointer set changes; spanThreshold
        // records the span at that point.
        if (!isQuickScaling() && this.inProgress && (span < this.minSpan || configChanged)) {
            this.listener.onScaleEnd(this);
            this.inProgress = false;
            this.spanThreshold = span;
        }
        if (configChanged) {
            this.focusDeltaX = spanX;
            this.prevFocusDeltaX = spanX;
            this.focusDeltaY = spanY;
            this.prevFocusDeltaY = spanY;
            this.currentSpan = span;
            this.initialSpan = span;
            this.spanThreshold = span;
        }
        int startSpan = isQuickScaling() ? this.touchSlop : this.minSpan;
        // A scale begins once the span reaches touchSlop (quick scale) or minSpan (pinch), and
        // either a pinch was just ended above or the span has moved more than touchSlop from
        // spanThreshold. Example: with threshold 200 and touchSlop 32, it begins above 232 or
        // below 168. inProgress then follows onScaleBegin's answer.
        if (!this.inProgress && span >= startSpan && (wasInProgress || Math.abs(span - this.spanThreshold) > this.touchSlop)) {
            this.focusDeltaX = spanX;
            this.prevFocusDeltaX = spanX;
            this.focusDeltaY = spanY;
            this.prevFocusDeltaY = spanY;
            this.currentSpan = span;
            this.initialSpan = span;
            this.lastScaleTime = this.eventTime;
            this.inProgress = this.listener.onScaleBegin(this);
        }
        if (actionMasked == MotionEvent.ACTION_MOVE) {
            this.focusDeltaX = spanX;
            this.focusDeltaY = spanY;
            this.currentSpan = span;
            boolean updatePrevious = true;
            // If onScale returns false, the old baseline is kept, so the next factor is measured
            // from the last accepted span.
            if (this.inProgress) {
                updatePrevious = this.listener.onScale(this);
            }
            if (updatePrevious) {
                this.prevFocusDeltaX = this.focusDeltaX;
                this.prevFocusDeltaY = this.focusDeltaY;
                this.initialSpan = this.currentSpan;
                this.lastScaleTime = this.eventTime;
            }
        }
        return true;
    }

    public ScaleDetector(Context context, ScaleListener scaleListener, Handler handler, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Passes a null Handler, whatever handler, mask and marker are given.
        this(context, scaleListener, null);
    }

    @JvmOverloads
    public ScaleDetector(Context context, ScaleListener scaleListener, Handler handler) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(scaleListener, "mListener");
        this.context = context;
        this.listener = scaleListener;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        // touchSlop is doubled here, and minSpan is 0 before Android Q, so on those versions a
        // pinch may begin as soon as the span moves past touchSlop.
        this.touchSlop = viewConfiguration.getScaledTouchSlop() * 2;
        this.minSpan = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? viewConfiguration.getScaledMinimumScalingSpan() : 0;
        this.handler = handler;
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        // Double-tap quick scale is turned on for target SDK above 18, and stylus quick scale for
        // target SDK above 22.
        if (targetSdkVersion > 18) {
            setDoubleTapEnabled(true);
        }
        if (targetSdkVersion > 22) {
            this.quickScaleEnabled = true;
        }
    }

    /**
     * 双击时记录锚点并进入快速缩放
     */
    private final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            Object applyOneRefs = PatchProxy.applyOneRefs(motionEvent, this, DoubleTapListener.class, "1");
            if (applyOneRefs != PatchProxyResult.class) {
                return ((Boolean) applyOneRefs).booleanValue();
            }
            Intrinsics.checkNotNullParameter(motionEvent, "e");
            // The anchor takes getRawX/getRawY of the double tap. Scaling starts on the following moves.
            ScaleDetector.this.doubleTapX = motionEvent.getRawX();
            ScaleDetector.this.doubleTapY = motionEvent.getRawY();
            // Mode 1 lasts until ACTION_UP or ACTION_CANCEL ends the stream.
            ScaleDetector.this.quickScaleMode = 1;
            return true;
        }
    }

    public interface ScaleListener {

        /**
         * 缩放进行中，返回 true 时记录本次跨度
         */
        boolean onScale(ScaleDetector scaleDetector);

        /**
         * 缩放开始
         */
        boolean onScaleBegin(ScaleDetector scaleDetector);

        /**
         * 缩放结束
         */
        void onScaleEnd(ScaleDetector scaleDetector);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
