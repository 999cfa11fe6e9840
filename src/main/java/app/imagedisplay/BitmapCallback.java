/*
 * Lets a loader report load start, failure, and a possibly null bitmap.
 */
package app.imagedisplay;

import android.graphics.Bitmap;

import org.jetbrains.annotations.Nullable;

public interface BitmapCallback {
    void onStart();

    void onFailure();

    void onBitmapReady(@Nullable Bitmap bitmap);
}
