/*
 * Main-thread step that runWithVideoPermission runs when the video permission, or write storage
 * below API 33, is missing. If AccountPrefs records prior agreement it goes straight to
 * requestStoragePermission. Otherwise it shows the untitled dialog and passes an
 * ActivityTaskAction, holding the same activity, flag and task, as the confirm callback.
 */
package com.velbeno.gifshow.valmedex.common.util;

import android.app.Activity;

import com.kwai.robust.PatchProxy;

import app.insets.ActivityTaskAction;

import prefs.AccountPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPermissionRunnable implements Runnable {
    public final Activity activity;
    /**
     * Holds the API-33-or-higher flag from runWithVideoPermission; true selects the media
     * permission request and false selects write storage.
     */
    public final boolean filePermission;
    public final Runnable onGranted;

    public VideoPermissionRunnable(Activity activity, boolean filePermission, Runnable runnable) {
        this.activity = activity;
        this.filePermission = filePermission;
        this.onGranted = runnable;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, VideoPermissionRunnable.class, "1")) {
            return;
        }
        // Exceptions are printed and swallowed, so a failure leaves the task unrun.
        try {
            if (AccountPrefs.isStorageAgreed()) {
                MediaPermissionHelper mediaPermissionHelper = MediaPermissionHelper.INSTANCE;
                Activity activity = this.activity;
                Intrinsics.checkNotNull(activity);
                mediaPermissionHelper.requestStoragePermission(activity, this.filePermission, this.onGranted);
            } else {
                MediaPermissionHelper dialogHelper = MediaPermissionHelper.INSTANCE;
                Activity dialogActivity = this.activity;
                Intrinsics.checkNotNull(dialogActivity);
                dialogHelper.showPermissionDialog(dialogActivity, new ActivityTaskAction(this.activity, this.filePermission, this.onGranted));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
