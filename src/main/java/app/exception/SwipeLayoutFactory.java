/*
 * Wraps an activity's content in an inflated SwipeLayout so swipe gestures can close the screen.
 * Both factory methods inflate the same layout, install a listener through SwipeLayoutBinder, then
 * splice the layout into the window's decor view; they differ only in whether a caller listener is
 * supplied. With no listener, either completed swipe finishes the activity; with one, the caller
 * decides. Attachment is silently skipped when the window or decor view is not usable, which
 * leaves the layout detached.
 */
package app.exception;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.kwai.kling.R;

import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.widget.SwipeLayout;

import app.log.report.EventLogUtils;
import inflater.ViewInflater;

/**
 * 滑动布局工厂类
 * 负责创建和配置SwipeLayout实例
 */
public class SwipeLayoutFactory {

    /**
     * 创建滑动布局实例并绑定到Activity
     * 
     * @param activity 目标Activity
     * @return 配置好的SwipeLayout实例
     */
    public static SwipeLayout createSwipeLayout(Activity activity) {
        // 从布局资源创建SwipeLayout实例
        SwipeLayout swipeLayout = (SwipeLayout) ViewInflater.inflate(activity, R.layout.swipe_layout_factory);
        
        // 创建布局绑定器
        SwipeLayoutBinder binder = new SwipeLayoutBinder(swipeLayout);
        
        // 设置滑动监听器
        binder.setSwipeListener(activity, null);
        
        // 将滑动布局绑定到Activity的DecorView
        binder.attachToDecorView(activity);
        
        // Returned even when attachment was skipped, so callers cannot tell from the result
        // whether the layout is on screen.
        return swipeLayout;
    }

    /**
     * 创建带自定义监听器的滑动布局
     * 
     * @param activity 目标Activity
     * @param listener 自定义滑动监听器
     * @return 配置好的SwipeLayout实例
     */
    public static SwipeLayout createSwipeLayoutWithListener(Activity activity, SwipeLayout.OnSwipedListener listener) {
        // 从布局资源创建SwipeLayout实例
        SwipeLayout swipeLayout = (SwipeLayout) ViewInflater.inflate(activity, R.layout.swipe_layout_factory);
        
        // 创建布局绑定器
        SwipeLayoutBinder binder = new SwipeLayoutBinder(swipeLayout);
        
        // 设置滑动监听器
        binder.setSwipeListener(activity, listener);
        
        // 将滑动布局绑定到Activity的DecorView
        binder.attachToDecorView(activity);
        
        return swipeLayout;
    }
    

    
    /**
     * 滑动布局绑定器
     * 负责处理SwipeLayout与Activity的绑定逻辑
     */
    public static class SwipeLayoutBinder {
        /**
         * The one view that gets inserted into the decor tree; it must not already have a parent
         * when it is added.
         */
        public final SwipeLayout swipeLayout;
        
        public SwipeLayoutBinder(SwipeLayout swipeLayout) {
            this.swipeLayout = swipeLayout;
        }
        
        /**
         * 将滑动布局绑定到Activity的DecorView
         * 
         * @param activity 目标Activity
         */
        public void attachToDecorView(Activity activity) {
            // No activity or window means nothing to attach to, so the method returns without
            // reporting anything.
            if (activity == null || activity.getWindow() == null) {
                return;
            }
            
            View decorView;
            // Failures fetching the decor view are printed and handed to the shared exception
            // handler instead of propagating to the caller.
            try {
                decorView = activity.getWindow().getDecorView();
            } catch (NullPointerException e) {
                e.printStackTrace();
                ExceptionHandler.handleCaughtException(e);
                return;
            } catch (RuntimeException e) {
                e.printStackTrace();
                ExceptionHandler.handleCaughtException(e);
                return;
            }
            if (!(decorView instanceof ViewGroup)) {
                return;
            }
            
            ViewGroup decorGroup = (ViewGroup) decorView;
            // An empty decor view gets the swipe layout as its only child, with no content to
            // wrap.
            if (decorGroup.getChildCount() <= 0) {
                // 如果DecorView没有子View，直接添加滑动布局
                decorGroup.addView(swipeLayout, 0);
                return;
            }
            
            View firstChild = decorGroup.getChildAt(0);
            Package firstChildPackage = firstChild.getClass().getPackage();
            // The class package of the decor's first child picks the insertion level: a name
            // beginning with the checked vendor prefix means the content sits one level deeper.
            boolean isHuaweiDevice = firstChildPackage != null && firstChildPackage.getName().startsWith("com.huawei.");
            
            if (isHuaweiDevice) {
                // 华为设备的特殊处理：包裹第一个子View内部的第一个子View
                if (!(firstChild instanceof ViewGroup)) {
                    return;
                }
                
                ViewGroup firstChildGroup = (ViewGroup) firstChild;
                if (firstChildGroup.getChildCount() <= 0) {
                    return;
                }
                
                View secondChild = firstChildGroup.getChildAt(0);
                // Removal must come before addView, because Android throws IllegalStateException
                // when adding a view that still has a parent.
                firstChildGroup.removeView(secondChild);
                swipeLayout.addView(secondChild);
                // Index 0 puts the wrapper back where the moved child was, ahead of any siblings.
                firstChildGroup.addView(swipeLayout, 0);
            } else {
                // 标准处理
                decorGroup.removeView(firstChild);
                swipeLayout.addView(firstChild);
                decorGroup.addView(swipeLayout, 0);
            }
        }
        
        /**
         * 设置滑动监听器
         * 
         * @param activity 目标Activity
         * @param customListener 自定义监听器，如果为null则使用默认行为
         */
        public void setSwipeListener(final Activity activity, final SwipeLayout.OnSwipedListener customListener) {
            swipeLayout.setOnSwipedListener(new SwipeLayout.OnSwipedListener() {
                @Override
                public void onSwipedBack() {
                    // The page index is set to 3 before either branch, so it is recorded whether
                    // or not a custom listener handles the swipe.
                    EventLogUtils.setPageIndex(3);
                    if (customListener != null) {
                        customListener.onSwipedBack();
                    } else {
                        activity.finish();
                    }
                }
                
                @Override
                public void onSwipeStarted() {
                    // Start and stop have no default action; without a custom listener they are
                    // ignored.
                    if (customListener != null) {
                        customListener.onSwipeStarted();
                    }
                }
                
                @Override
                public void onSwipeStopped() {
                    if (customListener != null) {
                        customListener.onSwipeStopped();
                    }
                }
                
                @Override
                public void onSwipedAway() {
                    if (customListener != null) {
                        customListener.onSwipedAway();
                    } else {
                        activity.finish();
                    }
                }
            });
        }
    }
}
