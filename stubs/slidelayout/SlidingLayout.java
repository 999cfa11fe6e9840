// Stands in for the maker's sliding row widget (a list row whose content slides left to show an
// action view behind it), which no registry serves. The first child is the content and fills
// the row; the second child sits to its right and shows as the row is dragged left. A drag past
// offsetDelta of the second view's width opens the row on release, a shorter one slides it back.
package slidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

public class SlidingLayout extends ViewGroup {

    /** Told when the user starts sliding the row. */
    public interface SlideListener {
        void onSlide(SlidingLayout layout);
    }

    /** Told when the row went back to closed. */
    public interface ResetListener {
        void onReset(SlidingLayout layout);
    }

    // The subclasses read this one by its name.
    private final OverScroller mScroller;
    private final int touchSlop;
    private float offsetDelta = 0.5f;
    private SlideListener slideListener;
    private ResetListener resetListener;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public SlidingLayout(Context context) {
        this(context, null);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideListener(SlideListener listener) {
        slideListener = listener;
    }

    public void setOnResetListener(ResetListener listener) {
        resetListener = listener;
    }

    /** The share of the second view's width a drag must pass to open the row. */
    public void setOffsetDelta(float offsetDelta) {
        this.offsetDelta = offsetDelta;
    }

    /** Opens or closes the row at once. */
    public void setOpened(boolean opened) {
        mScroller.forceFinished(true);
        scrollTo(opened ? maxOffset() : 0, 0);
    }

    public boolean isOpened() {
        return getScrollX() > 0 && getScrollX() == maxOffset();
    }

    /** Whether the row can slide: it is enabled and has a view behind its content. */
    public boolean enabled() {
        return isEnabled() && getSecondView() != null;
    }

    public View getFirstView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public View getSecondView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /** Closes the row, sliding back when forward, then tells the reset listener. */
    public void reset(boolean forward) {
        if (forward) {
            mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
            postInvalidateOnAnimation();
        } else {
            setOpened(false);
        }
        if (resetListener != null) {
            resetListener.onReset(this);
        }
    }

    private int maxOffset() {
        View second = getSecondView();
        return second == null ? 0 : second.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        View first = getFirstView();
        if (first != null) {
            measureChild(first, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = first.getMeasuredHeight();
        }
        View second = getSecondView();
        if (second != null) {
            int secondHeight = height > 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : heightMeasureSpec;
            measureChild(second, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), secondHeight);
            height = Math.max(height, second.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        View first = getFirstView();
        if (first != null) {
            first.layout(0, 0, width, first.getMeasuredHeight());
        }
        View second = getSecondView();
        if (second != null) {
            second.layout(width, 0, width + second.getMeasuredWidth(), second.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    startDrag(ev.getX());
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enabled()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag(ev.getX());
                }
                if (dragging) {
                    int target = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(maxOffset(), target)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (getScrollX() > maxOffset() * offsetDelta) {
                        mScroller.startScroll(getScrollX(), 0, maxOffset() - getScrollX(), 0);
                        postInvalidateOnAnimation();
                    } else {
                        reset(true);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startDrag(float x) {
        dragging = true;
        lastX = x;
        mScroller.forceFinished(true);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (slideListener != null) {
            slideListener.onSlide(this);
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }
}
