/*
 * Allocates a bitmap of the given width, height and pixel config.
 */
package bitmap.decoder;

import android.graphics.Bitmap;

public interface BitmapCreator {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);
}
