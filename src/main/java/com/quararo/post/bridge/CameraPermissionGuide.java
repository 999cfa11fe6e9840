/*
 * Runs the camera permission step. Once the stored camera_permission_guide_show flag is true, it
 * goes straight to OfflinePackageHandler.showCameraGuide. Otherwise it shows a cancelable consent
 * dialog whose positive button hands the activity to CameraGuideCallback.
 */
package com.quararo.post.bridge;

import android.app.Activity;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.PopupInterface;

import app.popup2.PopupDialogHelper;

import callbacks.CameraGuideCallback;

import com.kwai.library.widget.popup.dialog.KSDialog;

import prefs.AccountPrefs;

/**
 * 摄像头权限引导弹窗
 */
public final class CameraPermissionGuide implements Runnable {
    public final Activity activity;

    public CameraPermissionGuide(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        // The flag defaults to false, so without a stored value the consent dialog is shown first.
        if (AccountPrefs.preferences.getBoolean("camera_permission_guide_show", false)) {
            OfflinePackageHandler.showCameraGuide(activity);
            return;
        }
        KSDialog.Builder dialogBuilder = new KSDialog.Builder(activity);
        dialogBuilder.setContentText("允许可灵AI 使用相机权限，用于图像或视频生成创作。如果拍摄内容包含人脸等相关信息，请确保该拍摄照片已获得本人授权同意");
        dialogBuilder.setPositiveText(R.string.selectfun2);
        dialogBuilder.setNegativeText(R.string.cancel);
        dialogBuilder.onPositive(new CameraGuideCallback(activity));
        dialogBuilder.setCancelable(true);
        PopupDialogHelper.applyCommonStyle(dialogBuilder).H(PopupInterface.a);
    }
}
