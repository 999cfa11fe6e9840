/*
 * Turns a pipeline ImageCallback result into a BitmapCallback call. A BitmapDrawable yields its
 * bitmap, and any other drawable, including null, yields a null bitmap.
 */
package album.wrapper.config;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.velbeno.image.fresco.wrapper.ImageCallback;

import app.imagedisplay.BitmapCallback;

public final class ImageCallbackAdapter implements ImageCallback {
    public final BitmapCallback callback;

    public ImageCallbackAdapter(BitmapCallback bitmapCallback) {
        this.callback = bitmapCallback;
    }

    @Override
    public void onCompleted(Drawable drawable) {
        // A null callback is allowed; in that case both branches do nothing.
        if (!(drawable instanceof BitmapDrawable)) {
            BitmapCallback bitmapCallback = this.callback;
            if (bitmapCallback != null) {
                bitmapCallback.onBitmapReady((Bitmap) null);
                return;
            }
            return;
        }
        BitmapCallback bitmapCallback2 = this.callback;
        if (bitmapCallback2 != null) {
            bitmapCallback2.onBitmapReady(((BitmapDrawable) drawable).getBitmap());
        }
    }
}
