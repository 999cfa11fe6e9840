/*
 * Receives the result of a permission request that SelectVideoFun subscribes to, and opens the
 * album picker only when the result reports the permission as granted. It uses the request count,
 * activity, configs and callback captured at construction. A denied result ends the flow silently,
 * because the select callback gets neither a selection nor an error.
 */
package com.quararo.post.bridge;

import permission.request.PermissionResult;
import android.app.Activity;

import mediaconfig.MediaSelectConfig;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPermissionConsumer<T> implements io.reactivex.functions.Consumer {
    public final int $request;
    public final Activity $topActivity;
    public final MediaSelectConfig $config;
    public final SelectVideoFun.SelectCallback $selectCallback;
    public final SelectVideoFun.AlbumConfig $albumConfig;

    public MediaPermissionConsumer(int request, Activity activity, MediaSelectConfig config, SelectVideoFun.SelectCallback selectCallback, SelectVideoFun.AlbumConfig albumConfig) {
        this.$request = request;
        this.$topActivity = activity;
        this.$config = config;
        this.$selectCallback = selectCallback;
        this.$albumConfig = albumConfig;
    }

    @Override
    public void accept(Object o) {
        // The cast assumes the subscribed stream emits PermissionResult items; any other item type
        // throws ClassCastException before the grant check.
        PermissionResult granted = (PermissionResult) o;
        Intrinsics.checkNotNullParameter(granted, "granted");
        if (granted.granted) {
            SelectVideoFun.INSTANCE.openAlbum(this.$request, this.$topActivity, this.$config, this.$selectCallback, this.$albumConfig);
        }
    }
}
