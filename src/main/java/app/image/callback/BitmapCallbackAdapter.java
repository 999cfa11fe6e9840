package app.image.callback;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;
import com.velbeno.image.fresco.wrapper.ImageCallback;

public final class BitmapCallbackAdapter extends pd.c_2 {

    public final ImageCallback callback;

    public BitmapCallbackAdapter(ImageCallback imageCallback) {
        this.callback = imageCallback;
    }

    @Override
    @g0.a_2
    public String toString() {
        return this.callback.toString();
    }

    @Override
    public void onFailureImpl(dc.c_2<CloseableReference<CloseableImage>> dataSource) {
        // A failure arrives as a null bitmap, so the callback must treat null as failure.
        this.callback.onCompletedBitmap(null);
    }

    @Override
    public void onNewResultImpl(Bitmap bitmap) {
        this.callback.onCompletedBitmap(bitmap);
    }
}
