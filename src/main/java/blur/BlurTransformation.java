/*
 * Fresco postprocessor that blurs each decoded bitmap in place over its full area with a fixed
 * radius. The cache key is built from the radius alone, so instances with equal radii share cached
 * results.
 */
package blur;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.request.BasePostprocessor;

import com.facebook.cache.common.CacheKey;

import imaging.BitmapBlur;

import com.facebook.cache.common.SimpleCacheKey;

public class BlurTransformation extends BasePostprocessor {

  public final int radius;

  public BlurTransformation(int radius) {
    this.radius = radius;
  }

  @Override
  public void process(Bitmap bitmap) {
    BitmapBlur.blur(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), 0, radius);
  }

  @Override
  public String getName() {
    return "blur";
  }

  @Override
  public CacheKey getPostprocessorCacheKey() {
    return new SimpleCacheKey(String.valueOf(radius));
  }
}
