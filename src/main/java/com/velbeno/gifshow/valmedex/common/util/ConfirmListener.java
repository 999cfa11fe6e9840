/*
 * Positive-button handler for the album dialog. It starts the image permission request for the
 * stored activity and task, then records the user's agreement in AccountPrefs, so
 * ImagePermissionRunnable requests directly next time instead of showing the dialog again.
 */
package com.velbeno.gifshow.valmedex.common.util;

import android.app.Activity;
import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;

import popup.dialog.DialogViewCallback;

import prefs.AccountPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmListener implements DialogViewCallback {
    public final Activity activity;
    public final Runnable runnable;

    public ConfirmListener(Activity activity, Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
    }

    @Override
    public final void onAction(KSDialog dialog, View view) {
        if (PatchProxy.applyVoidTwoRefs(dialog, view, this, ConfirmListener.class, "1")) {
            return;
        }
        MediaPermissionHelper mediaPermissionHelper = MediaPermissionHelper.INSTANCE;
        Activity activity = this.activity;
        // A null activity throws NullPointerException here, before any request starts and before
        // the agreement is stored.
        Intrinsics.checkNotNull(activity);
        mediaPermissionHelper.requestImagePermission(activity, this.runnable);
        AccountPrefs.setStorageAgreed(true);
    }
}
