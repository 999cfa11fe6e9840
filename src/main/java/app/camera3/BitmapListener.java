/*
 * Single-method callback that is handed an Android Bitmap.
 */
package app.camera3;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmap(Bitmap bitmap);
}
