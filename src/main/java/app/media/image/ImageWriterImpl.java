/*
 * Direct calls into android.media.ImageWriter: create one for a Surface with at most maxImages
 * buffers, close it, and queue or dequeue input images.
 */
package app.media.image;

import android.media.Image;
import android.media.ImageWriter;
import android.view.Surface;

import androidx.annotation.NonNull;

public final class ImageWriterImpl {
    @NonNull
    public static ImageWriter newInstance(@NonNull Surface surface, int maxImages) {
        return ImageWriter.newInstance(surface, maxImages);
    }

    public static void close(ImageWriter imageWriter) {
        imageWriter.close();
    }

    public static void queueInputImage(@NonNull ImageWriter imageWriter, @NonNull Image image) {
        // Per the platform API, the queued image goes to the Surface's consumer and is closed for
        // the caller afterwards.
        imageWriter.queueInputImage(image);
    }

    @NonNull
    public static Image dequeueInputImage(@NonNull ImageWriter imageWriter) {
        return imageWriter.dequeueInputImage();
    }

}
