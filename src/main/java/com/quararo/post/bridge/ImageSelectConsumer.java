/*
 * Receives the permission result that requestMediaAndSelect asks for on API levels above 33, and
 * opens the image picker through launchImagePicker.
 */
package com.quararo.post.bridge;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import album.bridge.params.SelectAssetParams;

import app.bridge2.BridgeCallback;

import bridgemodel.ImageResult;

import permission.request.PermissionResult;

import io.reactivex.functions.Consumer;

/**
 * 媒体权限结果回调，选择图片
 */
public final class ImageSelectConsumer<T> implements Consumer {
    public final Activity activity;
    public final SelectAssetParams params;
    public final BridgeCallback<ImageResult> callback;

    public ImageSelectConsumer(Activity activity, SelectAssetParams params, BridgeCallback<ImageResult> callback) {
        this.activity = activity;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        PermissionResult permission = (PermissionResult) o;
        // Partial access to user-selected media also opens the picker. When neither condition
        // holds, nothing is called, so the bridge callback gets no reply from here.
        if (permission.granted || ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED) {
            SelectAssetFun.Instance.launchImagePicker(activity, params, callback);
        }
    }
}
