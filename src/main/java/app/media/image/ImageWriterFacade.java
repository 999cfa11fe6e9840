package app.media.image;

import android.media.Image;
import android.media.ImageWriter;
import android.view.Surface;

import g0.a_2;

/**
 * Static entry points for {@link ImageWriter} calls, delegating to {@link ImageWriterImpl}.
 */
public final class ImageWriterFacade {

    /**
     * ImageWriter requires maxImages to be at least 1 and throws IllegalArgumentException
     * otherwise.
     */
    @a_2
    public static ImageWriter newInstance(@a_2 Surface surface, int maxImages) {
        return ImageWriterImpl.newInstance(surface, maxImages);
    }

    /**
     * Has no null annotation on the writer, unlike the other entry points.
     */
    public static void close(@a_2 ImageWriter imageWriter) {
        ImageWriterImpl.close(imageWriter);
    }


    public static void queueInputImage(@a_2 ImageWriter imageWriter, @a_2 Image image) {
        ImageWriterImpl.queueInputImage(imageWriter, image);
    }

    @a_2
    public static Image dequeueInputImage(@a_2 ImageWriter imageWriter) {
        return ImageWriterImpl.dequeueInputImage(imageWriter);
    }

}
