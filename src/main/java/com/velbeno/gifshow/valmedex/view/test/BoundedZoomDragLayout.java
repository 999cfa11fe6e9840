package com.velbeno.gifshow.valmedex.view.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame of a chosen aspect ratio around one child, the image being extended. The child can be
 * zoomed and dragged but always stays inside the frame; the space left around it is what an
 * extend task fills. Bounds give that space per side as a share of the child's shown size.
 */
public class BoundedZoomDragLayout extends FrameLayout {

    public static final class Bounds {
        public final float left;
        public final float top;
        public final float right;
        public final float bottom;

        public Bounds() {
            this(0f, 0f, 0f, 0f);
        }

        public Bounds(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        /**
         * Top, bottom, left and right, comma separated: the order in which a stored extendRatio is
         * read back into Bounds.
         */
        @Override
        public String toString() {
            return top + "," + bottom + "," + left + "," + right;
        }
    }

    // The image keeps at least a fifth of its full size, so it can't be zoomed out of sight.
    private static final float MIN_SCALE = 0.2f;

    private float aspectRatio = 1f;
    // set when the ratio changes: the next layout fits the child into the new frame
    private boolean refit;
    private boolean interactionEnabled = true;
    private float lastX;
    private float lastY;
    private final ScaleGestureDetector scaleDetector;

    public BoundedZoomDragLayout(Context context) {
        this(context, null);
    }

    public BoundedZoomDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoundedZoomDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                View child = child();
                if (child == null) {
                    return false;
                }
                float scale = Math.max(MIN_SCALE, Math.min(1f, child.getScaleX() * detector.getScaleFactor()));
                applyScale(child, scale);
                clamp(child);
                return true;
            }
        });
    }

    /**
     * Width divided by height. A ratio that is not a positive finite number is ignored.
     */
    public void setAspectRatio(float ratio) {
        if (ratio > 0f && !Float.isInfinite(ratio)) {
            refit = refit || ratio != aspectRatio;
            aspectRatio = ratio;
            requestLayout();
        }
    }

    public void setEnableInteraction(boolean enable) {
        interactionEnabled = enable;
    }

    /**
     * The space around the child as shares of its shown width (left, right) and height (top,
     * bottom). With no laid out child every share is 0.
     */
    public Bounds getRelatedPositionData() {
        View child = child();
        if (child == null || child.getWidth() == 0 || child.getHeight() == 0) {
            return new Bounds();
        }
        float width = child.getWidth() * child.getScaleX();
        float height = child.getHeight() * child.getScaleY();
        float left = child.getLeft() + child.getTranslationX();
        float top = child.getTop() + child.getTranslationY();
        return new Bounds(left / width, top / height, (getWidth() - left - width) / width, (getHeight() - top - height) / height);
    }

    /**
     * Places the child so that the space around it matches the given shares, keeping the child's
     * own proportions. It needs the frame and the child laid out.
     */
    public void setBounds(Bounds bounds) {
        View child = child();
        if (child == null || child.getWidth() == 0 || child.getHeight() == 0) {
            return;
        }
        float width = getWidth() / (1f + bounds.left + bounds.right);
        float height = getHeight() / (1f + bounds.top + bounds.bottom);
        float scale = Math.max(MIN_SCALE, Math.min(1f, Math.min(width / child.getWidth(), height / child.getHeight())));
        refit = false;
        applyScale(child, scale);
        child.setTranslationX(bounds.left * child.getWidth() * scale - child.getLeft());
        child.setTranslationY(bounds.top * child.getHeight() * scale - child.getTop());
        clamp(child);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The frame takes the full width unless the height, when bounded, is too small for it.
        int fittedHeight = Math.round(width / aspectRatio);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && fittedHeight > height) {
            width = Math.round(height * aspectRatio);
        } else {
            height = fittedHeight;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View child = child();
        if (child != null) {
            // after a new ratio, or shown larger than its frame, the child is fitted into the frame
            // (at most its full size) and centred, so the space around it is what the extend
            // fills (back to the picture's own ratio, it fills the frame again); else it keeps its place
            float width = child.getWidth() * child.getScaleX();
            float height = child.getHeight() * child.getScaleY();
            if (width > 0 && height > 0 && (refit || width > getWidth() + 0.5f || height > getHeight() + 0.5f)) {
                float scale = Math.min(1f, Math.min((float) getWidth() / child.getWidth(), (float) getHeight() / child.getHeight()));
                refit = false;
                applyScale(child, scale);
                child.setTranslationX((getWidth() - child.getWidth() * scale) / 2f - child.getLeft());
                child.setTranslationY((getHeight() - child.getHeight() * scale) / 2f - child.getTop());
            }
            clamp(child);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return interactionEnabled && child() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View child = child();
        if (!interactionEnabled || child == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Dragging goes on with a finger that stays down.
                int remaining = index == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX(0);
                float y = event.getY(0);
                if (!scaleDetector.isInProgress()) {
                    child.setTranslationX(child.getTranslationX() + x - lastX);
                    child.setTranslationY(child.getTranslationY() + y - lastY);
                    clamp(child);
                }
                lastX = x;
                lastY = y;
                break;
            default:
                break;
        }
        return true;
    }

    private View child() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private static void applyScale(View child, float scale) {
        child.setPivotX(0f);
        child.setPivotY(0f);
        child.setScaleX(scale);
        child.setScaleY(scale);
    }

    // Keeps the shown child inside the frame on every side.
    private void clamp(View child) {
        float width = child.getWidth() * child.getScaleX();
        float height = child.getHeight() * child.getScaleY();
        float minX = -child.getLeft();
        float maxX = Math.max(minX, getWidth() - width - child.getLeft());
        float minY = -child.getTop();
        float maxY = Math.max(minY, getHeight() - height - child.getTop());
        child.setTranslationX(Math.max(minX, Math.min(maxX, child.getTranslationX())));
        child.setTranslationY(Math.max(minY, Math.min(maxY, child.getTranslationY())));
    }
}
