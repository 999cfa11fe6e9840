package com.quararo.post.bridge;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;

/**
 * The camera steps of a page's image select: opening the camera once its permission is held, and
 * asking for the permission once the camera guide has been agreed to.
 */
public final class OfflinePackageHandler {
    public static final int REQUEST_CAMERA_PERMISSION = 1002;

    private OfflinePackageHandler() {
    }

    /** Opens the camera to take a photo, when the device has a camera app. */
    public static void handle(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    /** Asks for the camera permission; the page's permission result callback takes the answer. */
    public static void showCameraGuide(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, REQUEST_CAMERA_PERMISSION);
    }
}
