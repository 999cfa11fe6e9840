/*
 * Bridges Fresco's bitmap data subscriber to an ImageCallback. A new bitmap is passed to
 * onCompletedBitmap, a failure is reported as onCompletedBitmap(null), and toString delegates to
 * the wrapped callback.
 */
package app.image.callback;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;
import com.velbeno.image.fresco.wrapper.ImageCallback;

public final class BitmapCallbackAdapter extends com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber {

    public final ImageCallback callback;

    public BitmapCallbackAdapter(ImageCallback imageCallback) {
        this.callback = imageCallback;
    }

    @Override
    @androidx.annotation.NonNull
    public String toString() {
        return this.callback.toString();
    }

    @Override
    public void onFailureImpl(com.facebook.datasource.DataSource<CloseableReference<CloseableImage>> dataSource) {
        // Callers can tell a failure apart only by the null bitmap.
        this.callback.onCompletedBitmap(null);
    }

    @Override
    public void onNewResultImpl(Bitmap bitmap) {
        this.callback.onCompletedBitmap(bitmap);
    }
}
