/*
 * Draws one small white circle for each page of the pager it follows, and dims all but the current
 * page's dot. setViewPager stores the pager and subscribes to its page changes. Each such change,
 * each call to setViewPager and each toggle of the scale flag runs updateDots. updateDots adds or
 * removes dots at the end of the row to match the page count, then restyles every dot from the
 * pager's current item.
 */
package com.velbeno.gifshow.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one for each page of its pager, the current page's dot shown opaque.
 */
public class DotsIndicator extends LinearLayout {

    /**
     * What the indicator reads from the pager it follows.
     */
    public interface Pager {
        int getCount();

        int getCurrentItem();

        void addOnPageChangeListener(Runnable onPageChanged);
    }

    /**
     * Applied to both axes of the selected dot only while scaling is enabled; view scale does not
     * change layout, so the neighbouring dots keep their places.
     */
    private static final float SELECTED_DOT_SCALE = 1.3f;

    private Pager mPager;

    private boolean mSelectedDotScaleChangeEnabled;

    private final int mDotSize;

    private final int mDotSpacing;

    public DotsIndicator(Context context) {
        this(context, null, 0);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are turned from dp into pixels once: at density 3 a dot is 18 px wide and the gap
        // is 12 px.
        mDotSize = Math.round(6 * density);
        mDotSpacing = Math.round(4 * density);
    }

    public void setViewPager(Pager pager) {
        if (pager != mPager) {
            mPager = pager;
            pager.addOnPageChangeListener(new Runnable() {
                @Override
                public void run() {
                    // A listener is registered for each pager set and none is taken off, so this
                    // check keeps a replaced pager's page changes from redrawing the dots.
                    if (mPager == pager) {
                        updateDots();
                    }
                }
            });
        }
        updateDots();
    }

    public void setSelectedDotScaleChangeEnabled(boolean enabled) {
        mSelectedDotScaleChangeEnabled = enabled;
        updateDots();
    }

    /**
     * Brings the number of dots to the pager's page count and marks the current page.
     */
    public void updateDots() {
        int count = mPager == null ? 0 : mPager.getCount();
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < count) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.WHITE);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(mDotSize, mDotSize);
            // Only the first dot has no leading gap, so five dots at density 3 span 5*18 + 4*12 =
            // 138 px.
            params.setMarginStart(getChildCount() == 0 ? 0 : mDotSpacing);
            addView(dot, params);
        }
        // Without a pager count is 0 and the loop below never runs; a current item outside
        // 0..count-1 matches no dot, so every dot stays at 0.4 alpha.
        int current = mPager == null ? -1 : mPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            View dot = getChildAt(i);
            boolean selected = i == current;
            dot.setAlpha(selected ? 1f : 0.4f);
            float scale = selected && mSelectedDotScaleChangeEnabled ? SELECTED_DOT_SCALE : 1f;
            dot.setScaleX(scale);
            dot.setScaleY(scale);
        }
    }
}
