/*
 * Static pass-through for creating and closing an android.media.ImageWriter and exchanging images
 * with it. Each call forwards unchanged to ImageWriterImpl, which makes the matching ImageWriter
 * call.
 */
package app.media.image;

import android.media.Image;
import android.media.ImageWriter;
import android.view.Surface;

import androidx.annotation.NonNull;

/**
 * Static entry points for {@link ImageWriter} calls, delegating to {@link ImageWriterImpl}.
 */
public final class ImageWriterFacade {

    @NonNull
    public static ImageWriter newInstance(@NonNull Surface surface, int maxImages) {
        return ImageWriterImpl.newInstance(surface, maxImages);
    }

    public static void close(@NonNull ImageWriter imageWriter) {
        ImageWriterImpl.close(imageWriter);
    }


    /**
     * The caller fills images obtained from dequeueInputImage and hands them back here.
     */
    public static void queueInputImage(@NonNull ImageWriter imageWriter, @NonNull Image image) {
        ImageWriterImpl.queueInputImage(imageWriter, image);
    }

    @NonNull
    public static Image dequeueInputImage(@NonNull ImageWriter imageWriter) {
        return ImageWriterImpl.dequeueInputImage(imageWriter);
    }

}
