package com.kwai.video_clip.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lies over the video preview and frames the part of the picture the export keeps: a box of the
 * export's aspect (resizeRatio, width over height) that the user drags across the picture.
 */
public class VideoSelectView extends View {

    public interface ScrollListener {
        /** True when a drag of the box starts, false when it ends. */
        void onScrollStateChanged(boolean scrolling);
    }

    public float resizeRatio = 1f;
    /** The box's starting left and top, as fractions of the view's width and height. */
    public float startPercentX;
    public float startPercentY;
    /** True: the box fills the height and moves sideways; false: it fills the width and moves up and down. */
    private boolean ratioHorizontal = true;

    private ScrollListener scrollListener;
    private final RectF selectRect = new RectF();
    private float lastX;
    private float lastY;
    private boolean dragging;
    private final Paint maskPaint = new Paint();

    public VideoSelectView(Context context) {
        this(context, null);
    }

    public VideoSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setRatioOrientation(boolean ratioHorizontal) {
        this.ratioHorizontal = ratioHorizontal;
        placeBox(startPercentX * getWidth(), startPercentY * getHeight());
    }

    /** The box as fractions of the view: left, top, right, bottom. */
    public float[] getSelectResult() {
        float width = Math.max(1, getWidth());
        float height = Math.max(1, getHeight());
        return new float[] {selectRect.left / width, selectRect.top / height, selectRect.right / width, selectRect.bottom / height};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeBox(startPercentX * w, startPercentY * h);
    }

    /** Sizes the box to the export's aspect and puts its corner at (left, top), kept inside the view. */
    private void placeBox(float left, float top) {
        int width = getWidth();
        int height = getHeight();
        float boxWidth = ratioHorizontal ? Math.min(width, height * resizeRatio) : width;
        float boxHeight = ratioHorizontal ? height : Math.min(height, width / resizeRatio);
        left = Math.max(0, Math.min(left, width - boxWidth));
        top = Math.max(0, Math.min(top, height - boxHeight));
        selectRect.set(left, top, left + boxWidth, top + boxHeight);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!selectRect.contains(event.getX(), event.getY())) {
                    return false;
                }
                dragging = true;
                lastX = event.getX();
                lastY = event.getY();
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float dx = ratioHorizontal ? event.getX() - lastX : 0;
                    float dy = ratioHorizontal ? 0 : event.getY() - lastY;
                    placeBox(selectRect.left + dx, selectRect.top + dy);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (scrollListener != null) {
                        scrollListener.onScrollStateChanged(false);
                    }
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, selectRect.top, maskPaint);
        canvas.drawRect(0, selectRect.bottom, width, height, maskPaint);
        canvas.drawRect(0, selectRect.top, selectRect.left, selectRect.bottom, maskPaint);
        canvas.drawRect(selectRect.right, selectRect.top, width, selectRect.bottom, maskPaint);
    }
}
