// Stands in for the live photo helper of Huawei's camera kit SDK, which Maven Central and Google
// Maven do not serve. Without the vendor's camera service no device here supports live photos,
// and saving never succeeds (the SDK's success status is 1).
package com.huawei.camerakit.livephotosdk;

import android.content.Context;

import java.io.OutputStream;

public final class LivePhotoUtils {
    private LivePhotoUtils() {
    }

    public static boolean isDeviceSupportLivePhoto(Context context) {
        return false;
    }

    public static int saveLivePhoto(Context context, OutputStream outputStream, String jpegPath, String videoPath) {
        return 0;
    }
}
