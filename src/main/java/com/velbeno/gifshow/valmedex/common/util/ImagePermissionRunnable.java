/*
 * Main-thread step that runWithMediaPermission posts on API 33 and up when READ_MEDIA_IMAGES is
 * missing. If AccountPrefs records that the user already agreed, it requests the permission
 * directly. Otherwise it first shows a titled explanation dialog, and the dialog's positive button
 * makes the request through ConfirmListener.
 */
package com.velbeno.gifshow.valmedex.common.util;

import android.app.Activity;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;

import prefs.AccountPrefs;

import com.kwai.library.widget.popup.dialog.KSDialog;

import app.popup2.PopupDialogHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePermissionRunnable implements Runnable {
    public final Activity activity;
    public final Runnable runnable;

    public ImagePermissionRunnable(Activity activity, Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, ImagePermissionRunnable.class, "1")) {
            return;
        }
        // Any exception, whether from the request or from building the dialog, is printed and
        // swallowed, so the task simply does not run.
        try {
            if (AccountPrefs.isStorageAgreed()) {
                MediaPermissionHelper mediaPermissionHelper = MediaPermissionHelper.INSTANCE;
                Activity activity = this.activity;
                Intrinsics.checkNotNull(activity);
                mediaPermissionHelper.requestImagePermission(activity, this.runnable);
            } else {
                KSDialog.Builder dialogBuilder = new KSDialog.Builder(this.activity);
                dialogBuilder.setContentText("允许可灵 AI 使用相册读取权限，用于扫一扫,图像或视频生成创作。如果照片包含人脸等相关信息，请确保照片已获得本人授权同意。");
                dialogBuilder.setTitleText("开启相册权限");
                dialogBuilder.setPositiveText(2131839658);
                dialogBuilder.setNegativeText(R.string.cancel);
                // Only the positive button gets a handler here. Cancelling or dismissing the
                // dialog leaves the task unrun and the agreement unrecorded.
                dialogBuilder.onPositive(new ConfirmListener(this.activity, this.runnable));
                dialogBuilder.setCancelable(true);
                PopupDialogHelper.applyCommonStyle(dialogBuilder).show(PopupInterface.DEFAULT_LISTENER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
