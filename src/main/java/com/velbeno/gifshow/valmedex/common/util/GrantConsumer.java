/*
 * Rx subscriber for the media permission request on API 33 and below. It runs the stored task only
 * when the PermissionResult reports granted; a denial does nothing and logs nothing.
 */
package com.velbeno.gifshow.valmedex.common.util;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import permission.request.PermissionResult;

public final class GrantConsumer<T> implements Consumer {
    public final Runnable runnable;

    public GrantConsumer(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void accept(Object obj) {
        // Any emitted item that is not a PermissionResult fails here with ClassCastException.
        PermissionResult permissionResult = (PermissionResult) obj;
        if (PatchProxy.applyVoidOneRefs(permissionResult, this, GrantConsumer.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(permissionResult, "granted");
        if (permissionResult.granted) {
            this.runnable.run();
        }
    }
}
