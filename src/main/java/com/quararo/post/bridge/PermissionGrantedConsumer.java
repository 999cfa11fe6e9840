/*
 * Consumer of a permission request result that opens the video picker through
 * SelectVideoFun.INSTANCE. It passes along the activity, request code, request and callback
 * captured at construction.
 */
package com.quararo.post.bridge;

import android.app.Activity;

import request.SelectVideoRequest;

import io.reactivex.functions.Consumer;

import permission.request.PermissionResult;

import com.velbeno.gifshow.util.PermissionUtils;

public final class PermissionGrantedConsumer<T> implements Consumer {
    public final Activity activity;
    public final SelectVideoFun.SelectCallback callback;
    public final int requestCode;
    public final SelectVideoRequest request;

    public PermissionGrantedConsumer(Activity activity, int requestCode, SelectVideoRequest request, SelectVideoFun.SelectCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.request = request;
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The result object is cast but never read; the grant is decided by querying the
        // activity's current permission state instead.
        PermissionResult granted = (PermissionResult) obj;
        // The picker is only opened once storage access has been granted.
        if (PermissionUtils.hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // When the permission is absent, nothing happens here and the callback is not
            // notified.
            SelectVideoFun.INSTANCE.launchPicker(requestCode, activity, request, callback);
        }
    }
}
