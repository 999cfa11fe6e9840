package app.camera.zoom;

import androidx.camera.camera2.internal.h0_2;

import camera2.Camera2ZoomState;

import androidx.annotation.NonNull;

/**
 * Base class for immutable {@link Camera2ZoomState} values.
 */
public abstract class ZoomState implements Camera2ZoomState {

    /**
     * Copies the values of a camera2 zoom state into an immutable instance.
     */
    @NonNull
    public static Camera2ZoomState fromCamera2State(
            @NonNull Camera2ZoomState instance) {
        // Throws ClassCastException if the instance is not an h0_2.
        h0_2 state = (h0_2) instance;
        // The values are read once, so later changes to the source state are not reflected in the
        // copy.
        return new ImmutableZoomState(state.getZoomRatio(), state.getMaxZoomRatio(),
                state.getMinZoomRatio(), state.getLinearZoom());
    }

    /**
     * Obtains an instance of ZoomState.
     */
    @NonNull
    public static Camera2ZoomState create(float zoomRatio, float maxZoomRatio, float minZoomRatio,
                                          float linearZoom) {
        // No validation is done; for example, a zoomRatio outside the min and max is kept as
        // given.
        return new ImmutableZoomState(zoomRatio, maxZoomRatio, minZoomRatio, linearZoom);
    }

    @Override
    public abstract float getMaxZoomRatio();

    @Override
    public abstract float getLinearZoom();

    @Override
    public abstract float getMinZoomRatio();

    @Override
    public abstract float getZoomRatio();
}
