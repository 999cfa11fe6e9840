/*
 * A page host contract that adds readiness to BackPressable and PageLifecycle. Implementers must
 * supply isReady, and every other member declared here has a default. The defaults describe a
 * plain host: indexes -1, no pages, not fullscreen, swipe enabled, neither transparent nor dark,
 * theme 0, title shown but empty, a new transparent placeholder drawable per call, and no-op
 * activity, callback and intent hooks.
 */
package app.ui.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.ui.page.BackPressable;
import app.ui.page.PageLifecycle;

public interface PageHost extends BackPressable, PageLifecycle {
    boolean isReady();

    default int getDefaultIndex() {
        return -1;
    }

    default int getSelectedIndex() {
        return -1;
    }

    default int getPageCount() {
        return 0;
    }

    default boolean isFullscreen() {
        return false;
    }

    default boolean isSwipeEnabled() {
        return true;
    }

    default boolean isTransparent() {
        return false;
    }

    default Drawable getPlaceholderDrawable() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    default boolean isDarkMode() {
        return false;
    }

    default int getThemeRes() {
        return 0;
    }

    default boolean shouldShowTitle() {
        return true;
    }

    default String getTitleText() {
        return "";
    }

    default void onAttachActivity(Activity activity) {}

    default void setCallback(ToggleListener callback) {}

    default void onNewIntent(Intent intent) {}
}
