/*
 * Runnable that moves the container's first child above the navigation bar by setting its bottom
 * margin to the bar height. It also sets a fixed dark status bar color on the album activity's
 * window.
 */
package app.album;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import app.exception.NavigationBarUtil;

import com.velbeno.gifshow.lorvavan.AlbumGifshowActivity;

public final class BottomMarginAdjuster implements Runnable {

    public final FrameLayout container;
    public final AlbumGifshowActivity activity;

    public BottomMarginAdjuster(FrameLayout frameLayout, AlbumGifshowActivity activity) {
        this.container = frameLayout;
        this.activity = activity;
    }

    @Override
    public final void run() {
        View childAt = container.getChildAt(0);
        // Nothing happens unless a first child exists and is a FrameLayout. An empty container
        // returns null here, which fails the instanceof check.
        if (childAt instanceof FrameLayout) {
            ViewGroup.LayoutParams layoutParams = ((FrameLayout) childAt).getLayoutParams();
            if (layoutParams != null) {
                ((FrameLayout.LayoutParams) layoutParams).bottomMargin = NavigationBarUtil.getNavigationBarHeight(activity);
            }
            // The status bar color is set even when the child has no layout params.
            Window window = activity.getWindow();
            NavigationBarUtil.setStatusBarColor(window, Color.parseColor("#222329"));
        }
    }

}
