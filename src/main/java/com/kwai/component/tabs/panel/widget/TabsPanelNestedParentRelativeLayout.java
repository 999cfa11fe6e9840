/*
 * Overrides the View scroll callback: after the framework handles it, the new vertical scroll
 * position goes to the one listener set through setOnScrollChangedListener, and horizontal and old
 * values are dropped.
 */
package com.kwai.component.tabs.panel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The panel's root layout; it tells its listener the vertical offset each time its content
 * scrolls.
 */
public class TabsPanelNestedParentRelativeLayout extends RelativeLayout {

    public interface OnScrollChangedListener {
        void onScrollChanged(int offset);
    }

    /**
     * Setting another listener replaces this one, and null stops the reports.
     */
    private OnScrollChangedListener scrollChangedListener;

    public TabsPanelNestedParentRelativeLayout(Context context) {
        super(context);
    }

    public TabsPanelNestedParentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null) {
            // t is the new scroll Y, not a delta: a scroll from 40 to 100 reports 100.
            scrollChangedListener.onScrollChanged(t);
        }
    }
}
