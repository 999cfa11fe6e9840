package com.velbeno.gifshow.util;

import android.graphics.Bitmap;

/**
 * Shrinks decoded frames before they are shown as thumbnails.
 */
public final class BitmapTransformer {
    private BitmapTransformer() {
    }

    /**
     * Returns the bitmap scaled down by sampleSize on each side (1 or less keeps it as it is).
     * A scaled source is recycled.
     */
    public static Bitmap transform(Bitmap source, int sampleSize) {
        if (sampleSize <= 1) {
            return source;
        }
        int width = Math.max(1, source.getWidth() / sampleSize);
        int height = Math.max(1, source.getHeight() / sampleSize);
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        if (scaled != source) {
            source.recycle();
        }
        return scaled;
    }
}
