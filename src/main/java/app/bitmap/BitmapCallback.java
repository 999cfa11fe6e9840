/*
 * Callback that receives the bitmap produced by an asynchronous load.
 */
package app.bitmap;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
