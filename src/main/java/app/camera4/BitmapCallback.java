/*
 * Callback through which a produced Bitmap is handed back to the caller.
 */
package app.camera4;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
