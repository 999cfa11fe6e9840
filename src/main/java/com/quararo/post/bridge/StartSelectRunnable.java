/*
 * Posted to the UI thread by selectImage when read access is missing. If the account has agreed,
 * it continues with selectAfterPermission; otherwise it shows the album consent dialog and gives
 * StartSelectCallback the same arguments so it can continue on confirm.
 */
package com.quararo.post.bridge;

import android.app.Activity;

import album.bridge.params.SelectAssetParams;

import app.bridge2.BridgeCallback;

import bridgemodel.ImageResult;

import callbacks.StartSelectCallback;

import prefs.AccountPrefs;

/**
 * 选择图片的Runnable，包含权限弹窗
 */
public final class StartSelectRunnable implements Runnable {
    public final Activity activity;
    public final BridgeCallback<ImageResult> callback;
    public final SelectAssetParams params;
    /**
     * Passed on as useMediaPermission: true takes the media-permission request, false the storage
     * one.
     */
    public final boolean selectNow;

    public StartSelectRunnable(Activity activity, SelectAssetParams params, BridgeCallback<ImageResult> callback, boolean selectNow) {
        this.activity = activity;
        this.callback = callback;
        this.params = params;
        this.selectNow = selectNow;
    }

    @Override
    public final void run() {
        try {
            if (AccountPrefs.isAgreed()) {
                SelectAssetFun.Instance.selectAfterPermission(activity, params, callback, selectNow);
            } else {
                SelectAssetFun.Instance.showAlbumPermissionDialog(activity, new StartSelectCallback(activity, params, callback, selectNow));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
