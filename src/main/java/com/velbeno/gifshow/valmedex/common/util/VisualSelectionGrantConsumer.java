/*
 * Rx subscriber that requestMediaPermissions uses above API 33 for the combined video-and-images
 * request. The task runs when the result reports granted or when READ_MEDIA_VISUAL_USER_SELECTED
 * is held; otherwise nothing happens, not even a log line.
 */
package com.velbeno.gifshow.valmedex.common.util;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import permission.request.PermissionResult;

public final class VisualSelectionGrantConsumer<T> implements Consumer {
    public final Activity activity;
    public final Runnable runnable;

    public VisualSelectionGrantConsumer(Activity activity, Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
    }

    @Override
    public void accept(Object obj) {
        PermissionResult permissionResult = (PermissionResult) obj;
        if (PatchProxy.applyVoidOneRefs(permissionResult, this, VisualSelectionGrantConsumer.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(permissionResult, "granted");
        // Example: the user allows only a few chosen photos, so granted is false, but the
        // partial-access check returns 0 and the task runs.
        if (permissionResult.granted || ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0) {
            this.runnable.run();
        }
    }
}
