/*
 * Runs the runnable after the storage request only if WRITE_EXTERNAL_STORAGE is held when the
 * result arrives. The emitted value is not read, and without the permission nothing happens.
 */
package com.quararo.post.bridge;

import android.app.Activity;

import io.reactivex.functions.Consumer;

import com.velbeno.gifshow.util.PermissionRequester;

/**
 * 存储权限结果回调
 */
public final class StorageGrantConsumer<T> implements Consumer {
    public final Activity activity;
    public final Runnable runnable;

    public StorageGrantConsumer(Activity activity, Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
    }

    @Override
    public void accept(Object o) {
        if (PermissionRequester.hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            runnable.run();
        }
    }
}
