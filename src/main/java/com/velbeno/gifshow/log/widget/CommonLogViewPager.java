package com.velbeno.gifshow.log.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's view pager. Paging by swipe can be switched off with setScrollable(false); the pages
 * can still be changed with setCurrentItem.
 */
public class CommonLogViewPager extends ViewPager {

    private boolean scrollable = true;

    public CommonLogViewPager(Context context) {
        super(context);
    }

    public CommonLogViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollable && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollable && super.onTouchEvent(event);
    }
}
