/*
 * Passes window insets on to LinearLayout after optionally setting their top to zero, logs touches
 * when asked, and paints a white band from the bottom of the anchor's last child down to this
 * layout's bottom. Each setter stores its flag and then requests new insets or a redraw, so a
 * change shows at the next insets or draw pass. The white band is drawn before the children, so
 * they paint over it.
 */
package com.kwai.feature.component.commonfragment.baseeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;

/**
 * The editor's root row: it takes the system window insets (in landscape too), may drop the top
 * inset, and may fill the room below its anchor view with white so that nothing shows through
 * under the editor while the keyboard moves.
 */
public class FitsLandscapeSystemWindowLinearLayout extends LinearLayout {
    private static final String TAG = "FitsLandscapeLayout";

    /**
     * Its color is set once, in the constructor.
     */
    private final Paint mWhitePaint = new Paint();
    private boolean mEnableLogTouchEvent;
    private boolean mForceClearOutLocalInsetsTop;
    private boolean mEnableDrawBottomRect;
    private ViewGroup mDrawWhiteRectAnchorView;

    public FitsLandscapeSystemWindowLinearLayout(Context context) {
        this(context, null);
    }

    public FitsLandscapeSystemWindowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWhitePaint.setColor(Color.WHITE);
        // Clears the will-not-draw flag that a ViewGroup starts with, so this layout takes the
        // normal draw pass.
        setWillNotDraw(false);
    }

    public void setEnableLogTouchEvent(boolean enable) {
        mEnableLogTouchEvent = enable;
    }

    public void setForceClearOutLocalInsetsTop(boolean clear) {
        mForceClearOutLocalInsetsTop = clear;
        // Asks for a new insets pass so that the changed flag applies to the next insets.
        requestApplyInsets();
    }

    public void setEnableDrawBottomRect(boolean enable) {
        mEnableDrawBottomRect = enable;
        invalidate();
    }

    public void setDrawWhiteRectAnchorView(ViewGroup anchor) {
        mDrawWhiteRectAnchorView = anchor;
        invalidate();
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (mForceClearOutLocalInsetsTop) {
            // Keeps the left, right and bottom insets and sets only the top to zero. For example,
            // (0, 80, 0, 120) becomes (0, 0, 0, 120).
            insets = insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), 0,
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
        return super.onApplyWindowInsets(insets);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mEnableLogTouchEvent) {
            // Logs the masked action and the raw screen coordinates. This runs only while logging
            // is turned on, and the event is still dispatched normally.
            Log.i(TAG, "touch " + event.getActionMasked() + " at " + event.getRawX() + "," + event.getRawY());
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mEnableDrawBottomRect && mDrawWhiteRectAnchorView != null) {
            // Uses the anchor's last child, or the anchor itself when it has no children.
            View last = mDrawWhiteRectAnchorView.getChildCount() > 0
                    ? mDrawWhiteRectAnchorView.getChildAt(mDrawWhiteRectAnchorView.getChildCount() - 1)
                    : mDrawWhiteRectAnchorView;
            // Converts to this layout's coordinates. For example, anchor top 100, last child
            // bottom 300 and this layout's top 0 give 400, so with a height of 1000 the rect spans
            // 400 to 1000.
            int top = last == mDrawWhiteRectAnchorView ? last.getBottom() - getTop()
                    : mDrawWhiteRectAnchorView.getTop() + last.getBottom() - getTop();
            // Nothing is drawn when the band would start at or below this layout's bottom.
            if (top < getHeight()) {
                canvas.drawRect(0, top, getWidth(), getHeight(), mWhitePaint);
            }
        }
        // Called after the rect, so the children are drawn on top of the white.
        super.dispatchDraw(canvas);
    }
}
