package com.velbeno.gifshow.webview.yoda.utils;

import yoda.loading.LoadingManager;

/**
 * The work the web container's minimum init leaves to a background thread: reading the saved
 * loading-screen configs and resources into the loading manager's caches.
 */
public final class EnvironmentInfo {
    public static final Runnable task = () -> LoadingManager.instance.initLoadingInfo();

    private EnvironmentInfo() {
    }
}
