// Stands in for RxPermissions (com.tbruyelle.rxpermissions2), the open-source runtime-permission
// helper the app requests permissions through; it is served from JitPack only, not from Maven
// Central or Google Maven. Only what the app's own code calls is here: the instance bound to one
// activity.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;

import androidx.annotation.NonNull;

public class RxPermissions {
    @NonNull
    public final Activity activity;

    public RxPermissions(@NonNull Activity activity) {
        this.activity = activity;
    }
}
