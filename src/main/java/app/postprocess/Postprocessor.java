/*
 * Contract for image postprocessors: process2 returns a bitmap reference built from the source
 * with the given factory, alongside a cache key and a name.
 */
package app.postprocess;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;

public interface Postprocessor {

    public CloseableReference<Bitmap> process2(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory);

    public CacheKey getCacheKey();

    public String getName();
}
