package com.quararo.post.bridge;

import android.app.Activity;

import album.bridge.params.SelectAssetParams;

import app.bridge2.BridgeCallback;

import bridgemodel.ImageResult;

import mm1.a_2;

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
     * Requires permission.b. There is no partial-access fallback, so limited access on API 33 does
     * not open the picker.
     */
    @Override
    public void accept(Object o) {
        a_2 permission = (a_2) o;
        if (permission.b) {
            SelectAssetFun.Instance.launchImagePicker(activity, params, callback);
        }
    }
}
