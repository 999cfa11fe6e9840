/*
 * Positive-button handler for the write-storage dialog that StoragePermissionRunnable shows below
 * API 33. It requests WRITE_EXTERNAL_STORAGE for the stored activity and hands the result and the
 * task to StorageGrantConsumer. Unlike ConfirmListener it stores no agreement in AccountPrefs, so
 * the dialog appears again on the next attempt while the permission is missing.
 */
package com.velbeno.gifshow.valmedex.common.util;

import android.app.Activity;
import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.util.PermissionRequester;

import popup.dialog.DialogViewCallback;

import com.quararo.post.bridge.StorageGrantConsumer;

import kotlin.jvm.internal.Intrinsics;

public final class StorageDialogListener implements DialogViewCallback {
    public final Activity activity;
    public final Runnable runnable;

    public StorageDialogListener(Activity activity, Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
    }

    @Override
    public final void onAction(KSDialog dialog, View view) {
        if (PatchProxy.applyVoidTwoRefs(dialog, view, this, StorageDialogListener.class, "1")) {
            return;
        }
        MediaPermissionHelper mediaPermissionHelper = MediaPermissionHelper.INSTANCE;
        Activity activity = this.activity;
        // A null activity throws NullPointerException here, before the request is made.
        Intrinsics.checkNotNull(activity);
        Runnable runnable = this.runnable;
        // Requests the write-storage permission unless a patch handles it
        if (!PatchProxy.applyVoidTwoRefs(activity, runnable, mediaPermissionHelper, MediaPermissionHelper.class, "3")) {
            // The result stream is consumed by StorageGrantConsumer with both the activity and the
            // task, so running the task depends on that consumer.
            PermissionRequester.requestPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new StorageGrantConsumer(activity, runnable));
        }
    }
}
