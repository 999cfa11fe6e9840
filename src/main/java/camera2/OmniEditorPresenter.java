package camera2;

import android.graphics.Matrix;
import android.util.Size;
import android.view.Surface;

import java.io.Closeable;
import java.util.concurrent.Executor;

import androidx.annotation.NonNull;

import androidx.core.util.Consumer;

/**
 * A surface the camera can output frames to.
 */
public interface OmniEditorPresenter extends Closeable {
    /**
     * Provides a surface where the camera can output the processed frames.
     *
     * @param executor Executor on which {@code callback} will be invoked.
     * @param callback Callback for receiving output entries.
     * @return Surface to be set as output target for the camera.
     */
    @NonNull
    Surface provideSurface(@NonNull Executor executor,
            @NonNull Consumer<OmniEditorPresenter.OutputEntry> callback);
    /**
     * Gets the format of the surface that the {@link OmniEditorPresenter} provides.
     *
     * <p> See the value definitions in {@code ImageFormat}.
     *
     * @return  the format of the Surface.
     */
    default int getFormat() {
        // Returns a fixed format constant; an implementation whose surface uses a different format
        // has to override this.
        return 34;
    }

    /**
     * Gets the size of the surface that the {@link OmniEditorPresenter} provides.
     *
     * @return the size of the Surface.
     */
    @NonNull
    Size getSize();

    /**
     * Gets the rotation degrees.
     *
     * @return the rotation degrees
     */
    int getRotationDegrees();

    /**
     * Gets the transform matrix; the identity matrix by default.
     *
     * @return the transform matrix.
     */
    @NonNull
    default Matrix getMatrix() {
        // A new identity matrix is created on every call, so callers may modify the result without
        // affecting later calls or other callers.
        return new Matrix();
    }

    /**
     * An output of an {@link OmniEditorPresenter} together with its index.
     */
    abstract class OutputEntry {
        /** Index of this entry. */
        public abstract int getIndex();

        /** The surface this entry belongs to. */
        @NonNull
        public abstract OmniEditorPresenter getSurface();

        /**
         * Creates a new instance.
         */
        @NonNull
        public static OutputEntry create(int index,
                @NonNull OmniEditorPresenter surface) {
            // Pairs the index with the surface as given; this factory checks neither the index
            // range nor whether the surface is closed.
            return new OutputEntryImpl(index, surface);
        }
    }


    /**
     * Updates the transform matrix from the given input matrix.
     *
     * @param transformMatrix - Content Presentation Transform Matrix.
     * @param markerMatrix    - Input matrix.
     *
     */
    void updateTransformMatrix(@NonNull float[] transformMatrix,
            @NonNull float[] markerMatrix);

    /**
     * Closes the surface.
     */
    @Override
    void close();
}
