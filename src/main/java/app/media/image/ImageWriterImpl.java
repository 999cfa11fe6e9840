package app.media.image;

import android.media.Image;
import android.media.ImageWriter;
import android.view.Surface;

import g0.a_2;

/**
 * Direct ImageWriter calls with no null checks, so a null writer throws NullPointerException.
 */
public final class ImageWriterImpl {
    @a_2
    public static ImageWriter newInstance(@a_2 Surface surface, int maxImages) {
        return ImageWriter.newInstance(surface, maxImages);
    }

    public static void close(ImageWriter imageWriter) {
        // Releases the writer's resources, and the writer must not be used afterwards.
        imageWriter.close();
    }

    public static void queueInputImage(@a_2 ImageWriter imageWriter, @a_2 Image image) {
        imageWriter.queueInputImage(image);
    }

    @a_2
    public static Image dequeueInputImage(@a_2 ImageWriter imageWriter) {
        return imageWriter.dequeueInputImage();
    }

}
