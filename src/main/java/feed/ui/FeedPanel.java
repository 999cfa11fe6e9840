/*
 * Declares the contract for a feed panel that can be shown, hidden, collapsed, offset, given
 * content views, listened to and tied to a BaseFeed. Its default methods keep no state of their
 * own. Each one forwards to an abstract method, so an implementer writes the visibility, animation
 * and collapse logic once and the shortcuts follow.
 */
package feed.ui;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.framework.model.feed.BaseFeed;

import panelevent.PanelEventListener;

/**
 * 面板
 */
public interface FeedPanel {

    /**
     * 设置面板的可见性
     * true，显示
     * false，隐藏
     */
    void setVisible(boolean value);

    /**
     * 设置面板的可见性，时长为 0，不指定插值器
     */
    default void setVisibleAnimated(boolean value) {
        // Passes a zero duration and no interpolator, so this shortcut goes through animateVisible
        // rather than setVisible.
        animateVisible(value, 0, null);
    }

    /**
     * 通过开关来显示隐藏面板
     */
    void animateVisible(boolean value, int duration, TimeInterpolator interpolator);

    /**
     * 将面板附加到视图层级
     */
    void attachTo(ViewGroup parent);

    /**
     * 设置面板的偏移量
     */
    void setOffset(int offsetValue);

    /**
     * 绑定内容View
     */
    void bindView(View view);

    /**
     * 添加某个View
     */
    void addView(View view);

    /**
     * 移除某个View
     */
    void removeView(View view);

    /**
     * 获取当前用于展示数据的feed
     */
    BaseFeed getFeed();

    /**
     * 释放面板
     */
    void release();

    /**
     * 添加回调
     */
    void addListener(@androidx.annotation.NonNull PanelListener listener);

    /**
     * 移除回调
     */
    void removeListener(@androidx.annotation.NonNull PanelListener listener);

    void setPanelListener(PanelEventListener listener);

    /**
     * 设置进度
     */
    void setProgress(float progress);

    void setCollapsed(boolean isCollapsed);

    /**
     * 是否正在展示
     */
    boolean isShowing();

    /**
     * 面板的监听者，可以监听容器的关闭
     */
    interface PanelListener {
        /**
         * Empty by default, so a listener only overrides it when it cares about the panel closing.
         */
        default void onDismissed() {
        }
    }

    /**
     * 用于关闭面板，即 setCollapsed(false)
     */
    default void dismiss() {
        setCollapsed(false);
    }

    /**
     * 隐藏面板
     */
    default void hide() {
        setVisible(false);
    }
}
