/*
 * Shared result listener that dispatchPendingLaunch passes to the bind flow; onActivityResult
 * ignores the request code, result code and data, and changes no state.
 */
package com.velbeno.login.util;

import app.callback5.ActivityResultListener;

import android.content.Intent;

import java.util.Map;

public final class NoopActivityResultListener
        implements ActivityResultListener {
    public static final NoopActivityResultListener INSTANCE = new NoopActivityResultListener();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Map<String, ActivityPendingLaunchUtil.PendingLaunch> pendingLaunches = ActivityPendingLaunchUtil.pendingLaunches;
    }
}
