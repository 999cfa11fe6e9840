/*
 * Judges the result of the READ_MEDIA request that requestMediaPermissions makes above API 33, and
 * either opens the album or reports failure. Unlike MediaPermissionConsumer, a denial is first
 * checked against user-selected partial access, and only a real denial reaches the select callback
 * as an error.
 */
package com.quararo.post.bridge;

import permission.request.PermissionResult;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import mediaconfig.MediaSelectConfig;

import kotlin.jvm.internal.Intrinsics;

public final class VisualPermissionConsumer<T> implements io.reactivex.functions.Consumer {
    public final Activity $topActivity;
    public final int $request;
    public final MediaSelectConfig $config;
    public final SelectVideoFun.SelectCallback $selectCallback;
    public final SelectVideoFun.AlbumConfig $albumConfig;

    public VisualPermissionConsumer(Activity activity, int request, MediaSelectConfig config, SelectVideoFun.SelectCallback selectCallback, SelectVideoFun.AlbumConfig albumConfig) {
        this.$topActivity = activity;
        this.$request = request;
        this.$config = config;
        this.$selectCallback = selectCallback;
        this.$albumConfig = albumConfig;
    }

    @Override
    public void accept(Object o) {
        PermissionResult granted = (PermissionResult) o;
        Intrinsics.checkNotNullParameter(granted, "granted");
        // Example: the user allows access to only some media, so the request reports not granted
        // while READ_MEDIA_VISUAL_USER_SELECTED is held, and control goes to the else branch,
        // which opens the album.
        if (!granted.granted && ContextCompat.checkSelfPermission(this.$topActivity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") != PackageManager.PERMISSION_GRANTED) {
            this.$selectCallback.onError(new SelectVideoFun.SelectVideoFailedException("Permission Denied"));
        } else {
            SelectVideoFun.INSTANCE.openAlbum(this.$request, this.$topActivity, this.$config, this.$selectCallback, this.$albumConfig);
        }
    }
}
