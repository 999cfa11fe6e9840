package com.velbeno.gifshow.valmedex.common.util;

import android.view.Window;

import com.kwai.robust.PatchProxy;

import app.insets.FullscreenVisibilityListener;
import app.insets.FullscreenFlagListener;

public class SystemUiHelper {
    public static void setImmersive(Window window) {
        if (PatchProxy.applyVoidOneRefs(window, null, SystemUiHelper.class, "2")) {
            return;
        }
        // The listener is installed for the same window right after the flags are set, so later
        // visibility changes reach it.
        window.getDecorView().setSystemUiVisibility(5894);
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new FullscreenVisibilityListener(window));
    }

    public static void setFullscreen(Window window) {
        if (PatchProxy.applyVoidOneRefs(window, null, SystemUiHelper.class, "3")) {
            return;
        }
        // The listener receives the same value that was set here.
        window.getDecorView().setSystemUiVisibility(1024);
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new FullscreenFlagListener(window, 1024));
    }
}
