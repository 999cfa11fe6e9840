package com.velbeno.gifshow.util;

import android.app.Activity;
import android.content.Context;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * Permission checks and requests in RxPermissions' terms: one Permission per request, telling
 * whether it was granted and whether the system would still explain it.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return PermissionRequester.hasPermission(context, permission);
    }

    /**
     * Asks for one permission on behalf of the activity the RxPermissions is bound to (or the given
     * activity) and emits the answer once. The rationale flag is accepted as callers pass it; no
     * explanation is shown here, the answer carries whether the system would show one.
     */
    public static Observable<Permission> requestPermission(RxPermissions rxPermissions, Activity activity,
            String permission, boolean rationale) {
        Activity host = rxPermissions != null ? rxPermissions.activity : activity;
        return PermissionRequester.requestPermission(host, permission)
                .map(result -> new Permission(result.permissionName, result.granted,
                        !result.granted && PermissionRequester.shouldShowRationale(host, result.permissionName)));
    }
}
