/*
 * Callback that hands a finished Bitmap to its receiver together with an index.
 */
package app.camera2;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap, int index); // 返回bitmap
}
