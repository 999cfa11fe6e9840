/*
 * Posted to the UI thread by runWithReadPermission when read access is missing. It requests the
 * permission directly once the account has agreed; otherwise it shows the album consent dialog
 * with ReadPermissionCallback as its confirm action.
 */
package com.quararo.post.bridge;

import android.app.Activity;

import callbacks.ReadPermissionCallback;

import prefs.AccountPrefs;

/**
 * 读取权限弹窗的Runnable
 */
public final class PermissionDialogRunnable implements Runnable {
    public final Activity activity;
    public final Runnable runnable;

    public PermissionDialogRunnable(Activity activity, Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        try {
            if (AccountPrefs.isAgreed()) {
                SelectAssetFun.Instance.requestReadPermission(activity, runnable);
            } else {
                SelectAssetFun.Instance.showAlbumPermissionDialog(activity, new ReadPermissionCallback(activity, runnable));
            }
        } catch (Exception e) {
            // The exception is printed and swallowed, so the runnable simply never runs.
            e.printStackTrace();
        }
    }
}
