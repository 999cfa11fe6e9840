package camera2;

import android.graphics.Rect;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageInfo;

/**
 * An implementation of {@link androidx.camera.core.j_2} that allows setting the
 * {@link ImageInfo} image info and the dimensions.
 *
 */
public final class CroppedImage extends androidx.camera.core.ForwardingImageProxy {

    // Guards access on cropRect
    public final Object lock = new Object();

    public final int mWidth;
    public final int mHeight;
    public Rect cropRect;

    public final ImageInfo mImageInfo;

    /**
     * Creates a new instance based on the existing {@link androidx.camera.core.r_2}, applies
     * the given {@link ImageInfo}.
     */
    public CroppedImage(androidx.camera.core.ImageProxy image, ImageInfo imageInfo) {
        this(image, null, imageInfo);
    }
    /**
     * Creates a new instance based on the existing {@link androidx.camera.core.r_2}, applies the
     * given {@link ImageInfo} and dimension.
     */
    public CroppedImage(@NonNull androidx.camera.core.ImageProxy image,
            Size dimensions,
            @NonNull ImageInfo imageInfo) {
        super(image);

        // Without dimensions, the wrapped image's own width and height are used.
        if (dimensions == null) {
            mWidth = super.getWidth();
            mHeight = super.getHeight();
        } else {
            mWidth = dimensions.getWidth();
            mHeight = dimensions.getHeight();
        }

        mImageInfo = imageInfo;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @NonNull
    @Override
    public ImageInfo getImageInfo() {
        return mImageInfo;
    }

    @NonNull
    @Override
    public Rect getCropRect() {
        synchronized (lock) {
            if (cropRect == null) {
                // With no crop set, the whole frame is returned; either way the caller gets a new
                // Rect.
                return new Rect(0, 0, getWidth(), getHeight());
            } else {
                return new Rect(cropRect);
            }
        }
    }

    @Override
    public void setCropRect(Rect rect) {
        // A null rect is stored as null, which makes getCropRect() report the full frame again.
        if (rect != null) {
            // Ensure the crop rect is within the dimension of the current frame edge.
            Rect newRect = new Rect(rect);
            // The rect is clipped to the frame, and one wholly outside becomes empty. Example:
            // (90,90,200,200) on 100x100 gives (90,90,100,100).
            if (!newRect.intersect(0, 0, getWidth(), getHeight())) {
                newRect.setEmpty();
            }
            rect = newRect;
        }
        synchronized (lock) {
            cropRect = rect;
        }
    }
}
