/*
 * Sets system UI flags on a window's decor view and installs a listener that reacts to later
 * visibility changes. enableImmersiveMode hides the status and navigation bars, while
 * enableFullscreenLayout only lets content lay out under the status bar.
 */
package com.velbeno.gifshow.valmedex.common.util;

import android.view.View;
import android.view.Window;

import app.insets.FullscreenVisibilityListener;
import app.insets.FullscreenFlagListener;

public class SystemUiUtils {

    public static void enableImmersiveMode(Window window) {
        int uiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        uiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        uiVisibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        uiVisibility |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        // With sticky immersion, a swipe shows the bars only for a moment and leaves the hide
        // flags in place.
        uiVisibility |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        window.getDecorView().setSystemUiVisibility(uiVisibility);
        // Setting this listener replaces any listener already on the decor view.
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new FullscreenVisibilityListener(window));
    }

    public static void enableFullscreenLayout(Window window) {
        int uiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        window.getDecorView().setSystemUiVisibility(uiVisibility);
        // The listener is given the exact flag value applied above.
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new FullscreenFlagListener(window, uiVisibility));
    }
}
