package blur;

import android.graphics.Bitmap;

import app.postprocess.a_2;

import com.facebook.cache.common.CacheKey;

import imaging.BitmapBlur;

import mb.e_2;

/**
 * Blur transformation whose cache key depends only on radius.
 */
public class BlurTransformation extends a_2 {

  public final int radius;

  public BlurTransformation(int radius) {
    this.radius = radius;
  }

  @Override
  public void d(Bitmap bitmap) {
    // Blurs the whole bitmap, from the origin to its full width and height.
    BitmapBlur.blur(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), 0, radius);
  }

  @Override
  public String getName() {
    return "blur";
  }

  @Override
  public CacheKey b() {
    // Equal radii share cached results, and different radii get different keys.
    return new e_2(String.valueOf(radius));
  }
}
