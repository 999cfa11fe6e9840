/*
 * Sets an activity's content view either directly or, once enableWrapper has been called, inside a
 * new ThreadCheckFrameLayout. Both setters read the same static volatile flag, so enabling it
 * affects every later call from any thread, while content already set is not rewrapped.
 */
package app.layout2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * setContentView 的工具类
 * 通过 enableWrapper 启用对 setContentView 的包裹操作
 */
public class ContentViewHelper {

    /**
     * Starts false, and nothing here sets it back once enabled.
     */
    public static volatile boolean wrapperEnabled;

    public static void enableWrapper() {
        wrapperEnabled = true;
    }

    /**
     * 相当于 activity.setContentView
     * @param layoutId  View 的 layout id
     */
    public static void setContentLayout(Activity activity, int layoutId) {
        if (wrapperEnabled) {
            ThreadCheckFrameLayout contentView = new ThreadCheckFrameLayout(activity);
            // Inflating with the wrapper as parent attaches the layout's root to it, so that root
            // gets FrameLayout layout params.
            activity.getLayoutInflater().inflate(layoutId, contentView);
            activity.setContentView(contentView);
        } else {
            activity.setContentView(layoutId);
        }
    }

    /**
     * 相当于 activity.setContentView
     */
    public static void setContentWithView(Activity activity, View contentView) {
        if (wrapperEnabled) {
            FrameLayout wrapper = new ThreadCheckFrameLayout(activity);
            wrapper.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            activity.setContentView(wrapper);
        } else {
            activity.setContentView(contentView);
        }
    }

}
