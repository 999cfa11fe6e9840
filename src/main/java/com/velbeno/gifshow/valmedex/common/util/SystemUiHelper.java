/*
 * Puts a window's decor view into sticky immersive full screen or into a mode that lays content
 * under the status bar, and attaches a visibility-change listener built from the window.
 */
package com.velbeno.gifshow.valmedex.common.util;

import android.view.View;
import android.view.Window;

import com.kwai.robust.PatchProxy;

import app.insets.FullscreenVisibilityListener;
import app.insets.FullscreenFlagListener;

public class SystemUiHelper {
    public static void setImmersive(Window window) {
        if (PatchProxy.applyVoidOneRefs(window, null, SystemUiHelper.class, "2")) {
            return;
        }
        // Hides the status and navigation bars and lays content out behind them.
        // setSystemUiVisibility replaces all earlier flags rather than adding to them.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new FullscreenVisibilityListener(window));
    }

    public static void setFullscreen(Window window) {
        if (PatchProxy.applyVoidOneRefs(window, null, SystemUiHelper.class, "3")) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Only LAYOUT_FULLSCREEN is set, so the status bar stays visible while content draws
        // beneath it. Each call replaces any listener set earlier on the decor view.
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new FullscreenFlagListener(window, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));
    }
}
