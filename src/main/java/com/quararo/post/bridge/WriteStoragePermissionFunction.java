/*
 * Converts a Boolean from an upstream RxJava stream into an Observable of PermissionResult for
 * WRITE_EXTERNAL_STORAGE. A granted input is answered directly. A denied input takes one of two
 * paths depending on helper.isRequestPermissionsWithCancelEvent. If it is set, the code checks the
 * permission and, when missing, runs a dialog flow on AppSchedulers.MAIN. Otherwise it delegates
 * to StoragePermissionHelper.requestPermission.
 */
package com.quararo.post.bridge;

import android.app.Activity;

import com.kwai.framework.ui.popupmanager.dialog.StoragePermissionHelper;
import io.reactivex.Observable;
import permission.request.PermissionResult;
import io.reactivex.functions.Function;
import app.dialog2.MultiPermissionDialogConsumer;
import app.dialog2.PermissionCheckMapper;
import album.bridge.params.BridgeCallParams;
import schedulers.AppSchedulers;

public final class WriteStoragePermissionFunction implements Function {
    public final BridgeCallParams helper;
    public final Activity activity;

    public WriteStoragePermissionFunction(String tag, BridgeCallParams helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public final Object apply(Object o) {
        BridgeCallParams helper = this.helper;
        Activity activity = this.activity;
        // The input must be a Boolean. A null value throws NullPointerException when it is unboxed
        // in the test below.
        Boolean granted = (Boolean) o;

        if (granted) {
            return Observable.just(new PermissionResult("android.permission.WRITE_EXTERNAL_STORAGE", true));
        } else if (helper.isRequestPermissionsWithCancelEvent) {
            String[] requiredPermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
            // If the permission is already held, true is emitted at once. Otherwise
            // MultiPermissionDialogConsumer runs on AppSchedulers.MAIN, and its output is passed
            // through PermissionCheckMapper.
            Observable<Boolean> observable = (StoragePermissionHelper.hasPermissions(activity, requiredPermissions)
                    ? Observable.just(Boolean.valueOf(true))
                    : Observable.create(new MultiPermissionDialogConsumer(activity, requiredPermissions))
                    .subscribeOn(AppSchedulers.MAIN)
                    .flatMap(new PermissionCheckMapper(activity, requiredPermissions)));

            // Each Boolean from the chosen path is wrapped with the permission name, so false
            // becomes a denied PermissionResult rather than an error.
            return observable.map(result -> new PermissionResult("android.permission.WRITE_EXTERNAL_STORAGE", result));
        }
        return StoragePermissionHelper.requestPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
