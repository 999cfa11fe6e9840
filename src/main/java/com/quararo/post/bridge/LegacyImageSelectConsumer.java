/*
 * Opens the image picker after a permission request. selectAfterPermission uses it for the storage
 * permission below API 33, and requestMediaAndSelect uses it at API 33 exactly.
 */
package com.quararo.post.bridge;

import android.app.Activity;

import album.bridge.params.SelectAssetParams;

import app.bridge2.BridgeCallback;

import bridgemodel.ImageResult;

import permission.request.PermissionResult;

import io.reactivex.functions.Consumer;

/**
 * 读取权限结果回调，选择图片
 */
public final class LegacyImageSelectConsumer<T> implements Consumer {
    public final Activity activity;
    public final SelectAssetParams params;
    public final BridgeCallback<ImageResult> callback;

    public LegacyImageSelectConsumer(Activity activity, SelectAssetParams params, BridgeCallback<ImageResult> callback) {
        this.activity = activity;
        this.params = params;
        this.callback = callback;
    }

    /**
     * Requires permission.granted. There is no partial-access fallback, so limited access on API 33 does
     * not open the picker.
     */
    @Override
    public void accept(Object o) {
        PermissionResult permission = (PermissionResult) o;
        // On a denial the bridge callback is not called from here, so the caller receives no error
        // result.
        if (permission.granted) {
            SelectAssetFun.Instance.launchImagePicker(activity, params, callback);
        }
    }
}
