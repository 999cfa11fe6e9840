/*
 * Consumer for a permission request result that opens the media picker with the stored type,
 * options and callback when access is allowed.
 */
package com.quararo.post.bridge;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.reactivex.functions.Consumer;

import mediaparams.SelectMediaParams;

import permission.request.PermissionResult;

public final class PermissionGrantedCallback implements Consumer<PermissionResult> {
    public final Activity activity;
    public final int type;
    public final SelectMediaParams options;
    public final SelectVideoFun.SelectCallback callBack;

    public PermissionGrantedCallback(Activity activity, int type, SelectMediaParams options, SelectVideoFun.SelectCallback callBack) {
        this.activity = activity;
        this.type = type;
        this.options = options;
        this.callBack = callBack;
    }

    /**
     * On a denial with no partial grant nothing happens: callBack is never called, so the caller
     * gets neither media nor an error.
     */
    @Override
    public void accept(PermissionResult granted) {
        // Partial access to user-selected media also allows picking
        if (granted.granted || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
            // launchPicker takes type first and activity second, which differs from this class's
            // constructor order.
            SelectVideoFun.INSTANCE.launchPicker(type, activity, options, callBack);
        }
    }
}
