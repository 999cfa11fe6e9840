package camera2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An {@link androidx.camera.core.j_2} that only closes the underlying image once.
 *
 */
public final class SingleCloseImage extends androidx.camera.core.ForwardingImageProxy {

    public final AtomicBoolean mClosed = new AtomicBoolean(false);

    public SingleCloseImage(androidx.camera.core.ImageProxy image) {
        super(image);
    }

    @Override
    public void close() {
        // Only the first call, from any thread, closes the wrapped image; later calls do nothing.
        if (!mClosed.getAndSet(true)) {
            super.close();
        }
    }
}
