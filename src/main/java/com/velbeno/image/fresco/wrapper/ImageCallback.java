package com.velbeno.image.fresco.wrapper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Told how loading an image goes. Each method does nothing unless overridden.
 */
public interface ImageCallback {

  /** The image arrived; null when it could not be made into a drawable. */
  default void onCompleted(Drawable drawable) {
  }

  /** The image arrived as a bitmap; null on failure. */
  default void onCompletedBitmap(Bitmap bitmap) {
  }

  /** Share of the image loaded so far, from 0 to 1. */
  default void onProgress(float progress) {
  }
}
