/*
 * Contract for loading a Bitmap asynchronously from an ImageRequest2 and returning a ResultFuture
 * for it.
 */
package bitmap.loader;

import android.graphics.Bitmap;

import concurrent.ResultFuture;

public interface BitmapLoader {
    ResultFuture<Bitmap> load(ImageRequest2 request);
}
