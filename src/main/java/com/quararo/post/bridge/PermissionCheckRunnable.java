/*
 * Runs on the UI thread when SelectVideoFun finds that the album permission is not yet held. If
 * the account has already agreed to album access, it goes straight to the system permission
 * request. Otherwise it first shows the rationale dialog and gives it a RationaleConfirmAction
 * built from the same arguments, and the dialog runs that action only when the user confirms.
 */
package com.quararo.post.bridge;

import android.app.Activity;

import handler.RationaleConfirmAction;

import mediaconfig.MediaSelectConfig;

import prefs.AccountPrefs;

public final class PermissionCheckRunnable implements Runnable {
    public final Activity $topActivity;
    public final int $request;
    public final MediaSelectConfig $config;
    public final SelectVideoFun.SelectCallback $selectCallback;
    /**
     * True from API 33 on, as computed in selectVideoInner, which makes requestAlbumPermission ask
     * for the READ_MEDIA pair instead of external storage.
     */
    public final boolean $useMediaPermissions;
    public final SelectVideoFun.AlbumConfig $albumConfig;

    public PermissionCheckRunnable(Activity activity, int request, MediaSelectConfig config, SelectVideoFun.SelectCallback selectCallback, boolean useMediaPermissions, SelectVideoFun.AlbumConfig albumConfig) {
        this.$topActivity = activity;
        this.$request = request;
        this.$config = config;
        this.$selectCallback = selectCallback;
        this.$useMediaPermissions = useMediaPermissions;
        this.$albumConfig = albumConfig;
    }

    @Override
    public final void run() {
        try {
            if (AccountPrefs.isAlbumPermissionAgreed()) {
                SelectVideoFun.INSTANCE.requestAlbumPermission(this.$topActivity, this.$request, this.$config, this.$selectCallback, this.$useMediaPermissions, this.$albumConfig);
            } else {
                // Explain the permission first and request it once the user confirms.
                SelectVideoFun selectVideoFun = SelectVideoFun.INSTANCE;
                Activity activity = this.$topActivity;
                selectVideoFun.showPermissionRationale(activity, new RationaleConfirmAction(activity, this.$request, this.$config, this.$selectCallback, this.$useMediaPermissions, this.$albumConfig));
            }
        } catch (Exception e) {
            // Failures are only printed, so the select callback is never told and the caller
            // receives no result at all.
            e.printStackTrace();
        }
    }
}
