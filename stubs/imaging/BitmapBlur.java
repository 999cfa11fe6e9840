// Stands in for the maker's native bitmap blur (imaging.BitmapBlur), which no registry serves. It
// blurs the given region in place with Fresco's iterative box blur.
package imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.facebook.imagepipeline.filter.IterativeBoxBlurFilter;

public final class BitmapBlur {
    private BitmapBlur() {
    }

    /** Blurs the region (x, y, width, height) of the bitmap with the given radius. */
    public static void blur(Bitmap bitmap, int x, int y, int width, int height, int flags, int radius) {
        if (bitmap == null || width <= 0 || height <= 0 || radius <= 0) {
            return;
        }
        if (x == 0 && y == 0 && width == bitmap.getWidth() && height == bitmap.getHeight()) {
            IterativeBoxBlurFilter.boxBlurBitmapInPlace(bitmap, 1, radius);
            return;
        }
        Bitmap region = Bitmap.createBitmap(bitmap, x, y, width, height).copy(Bitmap.Config.ARGB_8888, true);
        IterativeBoxBlurFilter.boxBlurBitmapInPlace(region, 1, radius);
        new Canvas(bitmap).drawBitmap(region, x, y, null);
        region.recycle();
    }
}
