/*
 * Rx subscriber that requestImagePermission uses on API 33 and below. A grant runs the task and
 * then logs success; a denial only logs failure under the same tag.
 */
package com.velbeno.gifshow.valmedex.common.util;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import permission.request.PermissionResult;

public final class ImageGrantConsumer<T> implements Consumer {
    public final Runnable runnable;

    public ImageGrantConsumer(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void accept(Object obj) {
        PermissionResult permissionResult = (PermissionResult) obj;
        if (PatchProxy.applyVoidOneRefs(permissionResult, this, ImageGrantConsumer.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(permissionResult, "granted");
        if (permissionResult.granted) {
            // The task runs before the success line is logged, so an exception thrown by the task
            // means no success entry appears.
            this.runnable.run();
            KLogger.info("checkAndRequestPermissions", "download request permission success");
            return;
        }
        KLogger.info("checkAndRequestPermissions", "download request permission fail");
    }
}
