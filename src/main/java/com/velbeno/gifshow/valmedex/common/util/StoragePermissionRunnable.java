/*
 * Main-thread step that runWithMediaPermission posts below API 33. If WRITE_EXTERNAL_STORAGE is
 * already held it runs the task directly. Otherwise it shows a titled explanation dialog, and the
 * dialog's positive button makes the request through StorageDialogListener.
 */
package com.velbeno.gifshow.valmedex.common.util;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;

import com.kwai.library.widget.popup.dialog.KSDialog;

import app.popup2.PopupDialogHelper;

public final class StoragePermissionRunnable implements Runnable {
    public final Activity activity;
    public final Runnable runnable;

    public StoragePermissionRunnable(Activity activity, Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, StoragePermissionRunnable.class, "1")) {
            return;
        }
        // No AccountPrefs agreement is consulted on this path, so every run without the permission
        // shows the dialog.
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            KSDialog.Builder dialogBuilder = new KSDialog.Builder(this.activity);
            dialogBuilder.setContentText("允许可灵 AI 使用相册读取权限，用于扫一扫,图像或视频生成创作。如果照片包含人脸等相关信息，请确保照片已获得本人授权同意。");
            dialogBuilder.setTitleText("开启相册权限");
            dialogBuilder.setPositiveText(2131839658);
            dialogBuilder.setNegativeText(R.string.cancel);
            // Only the positive button carries a handler, so dismissing or cancelling leaves the
            // task unrun.
            dialogBuilder.onPositive(new StorageDialogListener(this.activity, this.runnable));
            dialogBuilder.setCancelable(true);
            PopupDialogHelper.applyCommonStyle(dialogBuilder).show(PopupInterface.DEFAULT_LISTENER);
            return;
        }
        this.runnable.run();
    }
}
