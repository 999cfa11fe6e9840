package app.postprocess;

import android.graphics.Bitmap;

import bitmaps.BitmapCreator;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;

public interface Postprocessor {

    /**
     * bitmapFactory allocates the bitmap behind the returned reference.
     */
    public CloseableReference<Bitmap> process2(Bitmap sourceBitmap, BitmapCreator bitmapFactory);

    public CacheKey getCacheKey();

    public String getName();
}
