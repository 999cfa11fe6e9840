/*
 * Rx subscriber that requestImagePermission uses above API 33, where the user may grant only
 * selected photos. It runs the task and logs success when the request was granted or
 * READ_MEDIA_VISUAL_USER_SELECTED is held, and otherwise logs failure.
 */
package com.velbeno.gifshow.valmedex.common.util;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import permission.request.PermissionResult;

public final class ImageGrantLoggingConsumer<T> implements Consumer {
    public final Activity activity;
    public final Runnable runnable;

    public ImageGrantLoggingConsumer(Activity activity, Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
    }

    @Override
    public void accept(Object obj) {
        PermissionResult permissionResult = (PermissionResult) obj;
        if (PatchProxy.applyVoidOneRefs(permissionResult, this, ImageGrantLoggingConsumer.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(permissionResult, "granted");
        // Example: the user picks a few photos instead of allowing all of them. granted is then
        // false, but the partial-permission check returns 0 (granted), so the task still runs.
        if (!permissionResult.granted && ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") != 0) {
            KLogger.info("checkAndRequestPermissions", "download request permission fail");
            return;
        }
        this.runnable.run();
        KLogger.info("checkAndRequestPermissions", "download request permission success");
    }
}
