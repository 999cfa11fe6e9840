/*
 * Consumer for a permission result that launches the media picker only when the result reports
 * granted, without the extra partial-access check that PermissionGrantedCallback makes.
 */
package com.quararo.post.bridge;

import android.app.Activity;

import io.reactivex.functions.Consumer;

import mediaparams.SelectMediaParams;

import permission.request.PermissionResult;

public final class StoragePermissionCallback implements Consumer<PermissionResult> {
    public final int type;
    public final Activity activity;
    public final SelectMediaParams options;
    public final SelectVideoFun.SelectCallback callBack;

    public StoragePermissionCallback(int type, Activity activity, SelectMediaParams options, SelectVideoFun.SelectCallback callBack) {
        this.type = type;
        this.activity = activity;
        this.options = options;
        this.callBack = callBack;
    }

    @Override
    public void accept(PermissionResult granted) {
        // A denied result is dropped silently, and callBack receives neither media nor an error.
        if (granted.granted) {
            SelectVideoFun.INSTANCE.launchPicker(type, activity, options, callBack);
        }
    }
}
