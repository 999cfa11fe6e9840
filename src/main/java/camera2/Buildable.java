package camera2;

import androidx.annotation.NonNull;

/**
 * A generic builder interface.
 *
 * @param <T> Type of the object that can be built.
 */
public interface Buildable<T> {

    /**
     * Create a new object.
     *
     * @return A T object.
     */
    @NonNull
    T build();

    /**
     * Gets the capture configuration.
     */
    @NonNull
    androidx.camera.core.impl.CaptureConfig getCaptureConfig();
}
