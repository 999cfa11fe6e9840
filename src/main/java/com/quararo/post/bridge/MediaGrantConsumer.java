package com.quararo.post.bridge;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import permission.request.PermissionResult;

import io.reactivex.functions.Consumer;

/**
 * 媒体权限结果回调
 */
public final class MediaGrantConsumer<T> implements Consumer {
    public final Activity activity;
    public final Runnable runnable;

    public MediaGrantConsumer(Activity activity, Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
    }

    /**
     * runnable runs only when permission.granted is set or partial selected-media access is held;
     * otherwise nothing happens.
     */
    @Override
    public void accept(Object o) {
        PermissionResult permission = (PermissionResult) o;
        // Partial access to selected media also counts as granted
        if (permission.granted || ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED) {
            runnable.run();
        }
    }
}
