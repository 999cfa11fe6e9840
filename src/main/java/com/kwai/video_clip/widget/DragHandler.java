/*
 * Touch-driven trimming frame laid over a thumbnail strip. Handle areas at its two ends let the
 * user move the start or the end of a clip range, which is kept in pixels and converted to and
 * from seconds through thumbWidthPerSec. bindVideo must run first: it stores the media and the
 * scroller, derives the maximum duration and the starting handle positions, and reports them.
 * During a drag, each move is clamped to the strip and to the minimum and maximum durations, with
 * vibration and rate-limited toasts at the limits, and the view's width and left margin follow the
 * handles. On release, the pixel range is written back to the media in milliseconds.
 */
package com.kwai.video_clip.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kwai.kling.R;
import com.velbeno.gifshow.models.AlbumMedia;
import com.velbeno.utility.KLogger;

import album.report.ScreenUtils;
import app.ui.scale.ThumbnailScale;
import app.ui.scale.VibrationUtil;
import app.startup2.LogOptFlag;
import thumbnail.ThumbnailUpdateTask;

public class DragHandler extends View {

    /**
     * Set by bindVideo; resetDragState uses it, and touches before binding are refused by the null
     * media check in onTouchEvent.
     */
    public CustomHorizontalScroller scroller;
    public AlbumMedia videoView;

    /**
     * Raw screen X of the previous touch sample. Screen coordinates are used because this view's
     * own margin shifts during a left drag, which would distort view-local deltas.
     */
    public double lastRawX;
    /**
     * Clip start and end in seconds, captured on touch down and -1 when idle; endSeconds only
     * feeds a logged value on release.
     */
    public double startSeconds;
    public double endSeconds;

    public boolean leftDragging;
    public boolean rightDragging;

    public boolean moved;

    public RectF leftRect = new RectF();
    public RectF rightRect = new RectF();
    /**
     * Handle positions in pixels along the strip; their difference plus a fixed margin is this
     * view's width.
     */
    public double leftPosition;
    public double rightPosition;

    public OnDragHandlerListener listener;
    public boolean updatePending;
    /**
     * Drag limits in pixels, set on each touch down to 0 and to the full media duration.
     */
    public double leftDragHandlerMin;
    public double rightDragHandlerMax;

    /**
     * Duration limits in seconds; maxClipDuration starts out as the media's clip duration at bind
     * time.
     */
    public double minClipDuration = 1.0;
    public double maxClipDuration;
    /**
     * Sum of the pixel moves actually applied during the current drag; it is cleared on release.
     */
    public double accumulatedMoveDiff = 0.0;
    /**
     * When true, reaching the maximum duration clamps the handle without showing a toast.
     */
    public boolean originClipRange;
    public long lastToastTime = 0l;
    /**
     * Set when a handle is stopped by a strip edge, so that a later move landing exactly on the
     * maximum span still shows the maximum toast once.
     */
    public boolean leftMaxReached = false;
    public boolean rightMaxReached = false;
    public double thumbWidthPerSec = ThumbnailScale.thumbnailScaleSmall;

    public final double toPixels(double seconds) {
        return VibrationUtil.multiply(seconds, thumbWidthPerSec);
    }

    public final double toSeconds(double pixels) {
        return VibrationUtil.divide(pixels, thumbWidthPerSec);
    }

    public void setOriginClipRange(boolean originClipRange) {
        this.originClipRange = originClipRange;
    }

    public boolean enableToast = true;

    public void setEnableToast(boolean enableToast) {
        this.enableToast = enableToast;
    }

    /**
     * Shows at most one toast per 3000 ms. Calls inside that window, or made while toasts are
     * disabled, are only logged.
     */
    public final void showToast(String tipText) {
        if (!enableToast) {
            KLogger.f("DragHandler", "toastTip: toast disabled");
            return;
        }
        long now = System.currentTimeMillis();
        if ((now - lastToastTime) > 3000) {
            lastToastTime = now;
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.custom_toast_style, null);
            TextView textView = layout.findViewById(R.id.custom_toast_text);
            textView.setText(tipText);
            Toast toast = new Toast(getContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
            KLogger.f("DragHandler", "tipText:" + tipText);
        } else {
            KLogger.f("DragHandler", "Toast suppressed: " + tipText);
        }
    }

    public void setMaxClipDuration(double maxClipDuration) {
        this.maxClipDuration = maxClipDuration;
    }

    public void setMinClipDuration(double minClipDuration) {
        this.minClipDuration = minClipDuration;
    }

    /**
     * Vibrates only on the first limit hit since the last real move. A move that changes a
     * position clears updatePending, so holding a handle against a limit vibrates once.
     */
    public final void requestUpdate() {
        if (!updatePending) {
            VibrationUtil.vibrate(20L);
        }
        updatePending = true;
    }

    public interface OnDragHandlerListener {
        default void onRangeChanged(double start, double end) {

        }

        default void onRangeInit(double left, double right) {
        }

        default void onLeftMoved(double left) {
        }

        default void onRightMoved(double right) {
        }

        default void onDragEnd(double pixels, boolean isLeftWhichOnTouchEvent_ACTION_DOWN) {

        }
    }

    /**
     * Shared zero constant, used for the scroller's default bounds and as the
     * LogOptFlag.logOptFlag value that turns verbose move logging off.
     */
    public static final int DEFAULT_VALUE = 0;

    public DragHandler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A tolerance of 0.0001 px keeps floating-point residue from counting as a move.
     */
    public final boolean isNearlyEqual(double a, double b) {
        return Math.abs(a - b) < 0.0001;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Until bindVideo supplies media, no event is consumed, so touches pass to the views
        // below.
        if (this.videoView == null) {
            return false;
        }
        int action = event.getAction();
        double currentRawX = 0.0;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                resetDragState();

                boolean hitLeft = this.leftRect.contains(event.getX(), event.getY());
                boolean hitRight = rightRect.contains(event.getX(), event.getY());

                // both handles hit: keep the one whose center is nearer to the touch
                if (hitLeft && hitRight) {
                    float d1 = Math.abs(leftRect.centerX() - event.getX());
                    float d2 = Math.abs(rightRect.centerX() - event.getX());
                    // On an exact tie the left handle wins, because the left hit is dropped only
                    // when its distance is strictly greater.
                    if (d1 > d2) {
                        hitLeft = false;
                    } else {
                        hitRight = false;
                    }
                }

                KLogger.f("DragHandler", "hitLeft:" + hitLeft + " hitRight:" + hitRight);

                lastRawX = event.getRawX();
                KLogger.f("DragHandler", "ACTION_DOWN RawX:" + lastRawX);
                if (hitLeft || hitRight) {
                    startSeconds = videoView.mClipStart / 1000.0D;//移动左右两侧视图之前  截取的视频起始time
                    endSeconds = (videoView.mClipStart + videoView.mClipDuration) / 1000.0D;//移动左右两侧视图之前  截取的视频结束time
                    // Stops the scroller from intercepting the gesture so later moves reach this
                    // view; resetDragState hands interception back.
                    scroller.requestDisallowInterceptTouchEvent(true);
                    this.leftDragging = hitLeft;
                    // Exactly one handle drags; when neither handle was hit, execution never
                    // reaches this point.
                    rightDragging = !hitLeft;
                    rightDragHandlerMax = toPixels(videoView.duration / (1000.0D));
                    leftDragHandlerMin = 0.0D;
                    // Returning true claims the gesture. With no handle hit, the code breaks out
                    // and returns false, so later events go elsewhere.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                currentRawX = event.getRawX();
                double diff = currentRawX - lastRawX;//一次滑动偏移的X

                if (LogOptFlag.logOptFlag != DEFAULT_VALUE) {
                    KLogger.a("DragHandler", "ACTION_MOVE currentRawX:" + currentRawX);
                }

                if ((this.leftDragging || rightDragging)) {
                    if (!moved) {
                        moved = true;
                    }
                    // Each step proposes the handle position plus the whole-pixel part of the
                    // finger delta, clamps it to the strip, and then enforces the duration limits
                    // against the other handle.
                    if (leftDragging) {
                        //移动过后 左边滑动框横坐标的移动位置
                        double proposedNewLeft = leftPosition + (int) (diff);

                        if (LogOptFlag.logOptFlag != DEFAULT_VALUE) {
                            KLogger.a("DragHandler", "ACTION_MOVE mUpdateLeft=" + leftPosition + ", " + "diff"
                                    + "=" + diff + ", " + "proposedNewLeft" + "=" + proposedNewLeft);
                        }

                        if (LogOptFlag.logOptFlag != DEFAULT_VALUE) {
                            KLogger.a("DragHandler", "adjustLeftHandlePosition " + "proposedNewLeft" +
                                    "=" + proposedNewLeft + " mLeftDragHandlerMin=" + leftDragHandlerMin);
                        }

                        // The strip edge is clamped first, so the duration checks below can still
                        // pull the handle back to the right.
                        if (proposedNewLeft < leftDragHandlerMin) {
                            requestUpdate();
                            leftMaxReached = true;
                            proposedNewLeft = leftDragHandlerMin;
                        }
                        // Example: with rightPosition 500 and toPixels(minClipDuration) 100, a
                        // proposed 450 becomes 400; with toPixels(maxClipDuration) 300, a proposed
                        // 150 becomes 200.
                        if (rightPosition - proposedNewLeft < toPixels(minClipDuration)) {
                            proposedNewLeft = rightPosition - toPixels(minClipDuration);
                            requestUpdate();
                            showToast(ScreenUtils.getStringById(R.string.min_crop_duration_is, String.valueOf(minClipDuration)));
                        } else if ((rightPosition - proposedNewLeft > toPixels(maxClipDuration))) {
                            proposedNewLeft = rightPosition - toPixels(maxClipDuration);
                            requestUpdate();
                            KLogger.f("DragHandler", "Triggers the maximum cropping time");
                            if (!originClipRange) {
                                showToast(ScreenUtils.getStringById(R.string.max_crop_duration_is, String.valueOf(maxClipDuration)));
                                leftMaxReached = false;
                            }
                        } else if ((rightPosition - proposedNewLeft) == toPixels(maxClipDuration)) {
                            proposedNewLeft = rightPosition - toPixels(maxClipDuration);
                            requestUpdate();
                            if (leftMaxReached && !originClipRange) {
                                showToast(ScreenUtils.getStringById(R.string.max_crop_duration_is, String.valueOf(maxClipDuration)));
                                leftMaxReached = false;
                            }
                        }
                        // Only a real change is applied, so a handle pinned at a limit triggers no
                        // layout and no callback.
                        if (!isNearlyEqual(leftPosition, proposedNewLeft)) {
                            accumulatedMoveDiff += proposedNewLeft - leftPosition;
                            KLogger.f("DragHandler", "proposedNewLeft=" + proposedNewLeft + " mUpdateLeft=" + leftPosition);
                            double old = leftPosition;
                            leftPosition = proposedNewLeft;
                            requestLayout();
                            updatePending = false;
                            listener.onLeftMoved(leftPosition);
                            // The left margin moves by the whole-pixel change while onMeasure
                            // shrinks the width by the same span, so the frame's right edge stays
                            // visually in place.
                            int xChanged = (int) (leftPosition - old);
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                            layoutParams.setMargins(layoutParams.leftMargin + xChanged, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                            setLayoutParams(layoutParams);//移动框位移
                        }
                        // lastRawX advances even when the move was clamped, so motion past a limit
                        // is discarded and reversing direction moves the handle at once.
                        lastRawX = event.getRawX();

                    } else if (rightDragging) {
                        // Mirrors the left case, with the strip end as the bound; the margin stays
                        // fixed and only the width changes, because the frame's left edge does not
                        // move.
                        double proposedNewRight = rightPosition + (int) (diff);

                        if (LogOptFlag.logOptFlag != DEFAULT_VALUE) {
                            KLogger.a("DragHandler", "ACTION_MOVE mUpdateRight=" + rightPosition + ", " + "diff" + "=" + diff + ", " + "proposedNewRight" + "=" + proposedNewRight);
                        }

                        if (LogOptFlag.logOptFlag != DEFAULT_VALUE) {
                            KLogger.a("DragHandler", "adjustLeftHandlePosition " + "proposedNewRight" +
                                    "=" + proposedNewRight + " mRightDragHandlerMax=" + rightDragHandlerMax);
                        }

                        if (proposedNewRight > rightDragHandlerMax) {
                            requestUpdate();
                            rightMaxReached = true;
                            proposedNewRight = rightDragHandlerMax;
                        }
                        // Example: with leftPosition 100 and toPixels(minClipDuration) 100, a
                        // proposed 150 becomes 200.
                        if ((proposedNewRight - leftPosition) < toPixels(minClipDuration)) {
                            proposedNewRight = leftPosition + toPixels(minClipDuration);
                            requestUpdate();
                            showToast(ScreenUtils.getStringById(R.string.min_crop_duration_is, String.valueOf(minClipDuration)));
                        } else if ((proposedNewRight - leftPosition) > toPixels(maxClipDuration)) {
                            proposedNewRight = leftPosition + toPixels(maxClipDuration);
                            requestUpdate();
                            if (!originClipRange) {
                                showToast(ScreenUtils.getStringById(R.string.max_crop_duration_is, String.valueOf(maxClipDuration)));
                                rightMaxReached = false;
                            }
                        } else if ((proposedNewRight - leftPosition) == toPixels(maxClipDuration)) {
                            proposedNewRight = leftPosition + toPixels(maxClipDuration);
                            requestUpdate();
                            if (rightMaxReached && !originClipRange) {
                                showToast(ScreenUtils.getStringById(R.string.max_crop_duration_is, String.valueOf(maxClipDuration)));
                                rightMaxReached = false;
                            }
                        }
                        if (!isNearlyEqual(rightPosition, proposedNewRight)) {
                            accumulatedMoveDiff += proposedNewRight - rightPosition;
                            rightPosition = proposedNewRight;
                            requestLayout();
                            updatePending = false;
                            listener.onRightMoved(rightPosition);
                        }
                        lastRawX = event.getRawX();
                    }
                    // Returns true for every move while a handle is held, even when the position
                    // did not change.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    requestLayout();
                }
                if (leftDragging) {
                    // The start is stored in milliseconds, taken from seconds rounded by
                    // VibrationUtil.roundToTenth. A negative start is forced to 0, and the
                    // duration is then capped so that start plus duration stays within the media
                    // duration.
                    videoView.mClipStart = (long) (VibrationUtil.roundToTenth(toSeconds(leftPosition)) * DateUtils.SECOND_IN_MILLIS);
                    if (videoView.mClipStart < 0) {
                        KLogger.f("DragHandler", "mVideoView.mClipStart:" + videoView.mClipStart);
                        videoView.mClipStart = 0;
                    }
                    videoView.mClipDuration = (long) (VibrationUtil.roundToTenth(toSeconds(rightPosition - leftPosition)) * DateUtils.SECOND_IN_MILLIS);
                    if (videoView.mClipStart + videoView.mClipDuration > videoView.duration) {
                        videoView.mClipDuration = videoView.duration - videoView.mClipStart;
                    }
                    KLogger.f("DragHandler", "accumulatedMoveDiff:" + accumulatedMoveDiff);
                    listener.onDragEnd(leftPosition, true);
                } else if (rightDragging) {
                    // latestEnd is only logged; the stored duration comes from the current pixel
                    // span.
                    double latestEnd = endSeconds + toSeconds(accumulatedMoveDiff);
                    videoView.mClipDuration = (long) (VibrationUtil.roundToTenth(toSeconds(rightPosition - leftPosition)) * DateUtils.SECOND_IN_MILLIS);
                    KLogger.f("DragHandler", "mClipDuration:" + videoView.mClipDuration
                            + "end * DateUtils.SECOND_IN_MILLIS" + latestEnd * DateUtils.SECOND_IN_MILLIS
                            + "mVideoView.mClipStart" + videoView.mClipStart);
                    if (videoView.mClipStart + videoView.mClipDuration > videoView.duration) {
                        KLogger.f("DragHandler", "mVideoView.duration:" + videoView.duration + " mVideoView.mClipDuration:" + videoView.mClipDuration);
                        videoView.mClipDuration = videoView.duration - videoView.mClipStart;
                    }
                    KLogger.f("DragHandler", "accumulatedMoveDiff:" + accumulatedMoveDiff);
                    listener.onDragEnd(rightPosition, false);
                }
                accumulatedMoveDiff = 0.0;
                KLogger.f("VideoClipViewStub2", "ACTION_UP");
                // After the reset, control falls through into the empty cancel case; because this
                // reset clears moved, a release returns false.
                resetDragState();

            // Cancel leaves the drag state as it was; the next touch down resets it.
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return moved;
    }

    /**
     * Clears all per-gesture state and hands interception back to the scroller, so scroller must
     * already be bound.
     */
    public final void resetDragState() {
        lastRawX = -1.0;
        startSeconds = -1.0;
        endSeconds = -1.0;
        leftDragging = false;
        rightDragging = false;
        moved = false;
        scroller.requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: with a span of 300, a ThumbnailScale.marginLarge of 40 and a
        // ThumbnailScale.iconSize of 30, the width is 340, leftRect covers 0 to 30 and rightRect
        // covers 310 to 340.
        double initWidth = (this.rightPosition - leftPosition) + ThumbnailScale.marginLarge;
        if (videoView != null) {
            double pWidth = ThumbnailScale.iconSize;
            leftRect.set(0, 0, (float) pWidth, getMeasuredHeight());
            //right区域向左偏移pWidth距离
            rightRect.set((float) (initWidth - pWidth), 0, (float) (initWidth), getMeasuredHeight());
        }
        // Height comes from the superclass; the computed width is truncated to an int.
        setMeasuredDimension((int) (initWidth), getMeasuredHeight());
    }

    public void setOnDragHandlerListener(OnDragHandlerListener listener) {
        this.listener = listener;
    }

    /**
     * maxClipDuration is read from the media's clip duration before a remembered range replaces
     * it. The remembered range is applied only when both values differ from -1. The listener must
     * be set before this call, because onRangeInit is called with no null check.
     */
    public void bindVideo(AlbumMedia videoView, CustomHorizontalScroller scroller, ThumbnailDrawerView thumbnailView,
                          long memoryClipStart, long memoryClipDuration, double thumbWidthPerSec) {
        KLogger.f("DragHandler", "videoView" + "=" + videoView + ", "
                + "memoryClipStart" + "=" + memoryClipStart + ", "
                + "memoryClipDuration" + "=" + memoryClipDuration + ", "
                + "thumbWidthPerSec" + "=" + thumbWidthPerSec
        );
        this.videoView = videoView;
        this.scroller = scroller;
        this.thumbWidthPerSec = thumbWidthPerSec;
        // The thumbnail task runs later through post, not inside this call.
        post(new ThumbnailUpdateTask(this, thumbnailView));
        maxClipDuration = videoView.mClipDuration / (1000.0D);
        if (memoryClipStart != -1L && memoryClipDuration != -1L) {
            videoView.mClipStart = memoryClipStart;
            videoView.mClipDuration = memoryClipDuration;
        }
        leftPosition = toPixels(videoView.mClipStart / (1000.0D));
        rightPosition = toPixels((videoView.mClipStart + videoView.mClipDuration) / (1000.0D));
        listener.onRangeInit(leftPosition, rightPosition);
    }
}
