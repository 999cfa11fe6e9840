package app.camera.zoom;

import androidx.annotation.NonNull;

/**
 * Base class for immutable {@link androidx.camera.core.ZoomState} values.
 */
public abstract class ZoomState implements androidx.camera.core.ZoomState {

    /**
     * Copies the values of a camera2 zoom state into an immutable instance.
     */
    @NonNull
    public static androidx.camera.core.ZoomState fromCamera2State(
            @NonNull androidx.camera.core.ZoomState instance) {
        androidx.camera.core.ZoomState state = instance;
        // The values are read once, so later changes to the source state are not reflected in the
        // copy.
        return new ImmutableZoomState(state.getZoomRatio(), state.getMaxZoomRatio(),
                state.getMinZoomRatio(), state.getLinearZoom());
    }

    /**
     * Obtains an instance of ZoomState.
     */
    @NonNull
    public static androidx.camera.core.ZoomState create(float zoomRatio, float maxZoomRatio, float minZoomRatio,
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
