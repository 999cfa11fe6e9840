package app.camera.zoom;

/**
 * Immutable implementation of {@link ZoomState}.
 */
public final class ImmutableZoomState extends ZoomState {
    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;

    /**
     * No range checks are made; the four values are stored as given.
     */
    public ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    /**
     * @return The value of the {@code zoomRatio} attribute
     */
    @Override
    public float getZoomRatio() {
        return zoomRatio;
    }

    /**
     * @return The value of the {@code maxZoomRatio} attribute
     */
    @Override
    public float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    /**
     * @return The value of the {@code minZoomRatio} attribute
     */
    @Override
    public float getMinZoomRatio() {
        return minZoomRatio;
    }

    /**
     * @return The value of the {@code linearZoom} attribute
     */
    @Override
    public float getLinearZoom() {
        return linearZoom;
    }

    /**
     * This instance is equal to any {@link ZoomState} that has equal attribute values.
     *
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparison uses floatToIntBits, so NaN equals NaN and 0.0f differs from -0.0f,
        // consistent with hashCode. Any ZoomState with the same four values is equal, not only
        // this class.
        return obj instanceof ZoomState
                && Float.floatToIntBits((float) this.zoomRatio) == Float.floatToIntBits((float) ((ZoomState) obj).getZoomRatio())
                && Float.floatToIntBits((float) this.maxZoomRatio) == Float.floatToIntBits((float) ((ZoomState) obj).getMaxZoomRatio())
                && Float.floatToIntBits((float) this.minZoomRatio) == Float.floatToIntBits((float) ((ZoomState) obj).getMinZoomRatio())
                && Float.floatToIntBits((float) this.linearZoom) == Float.floatToIntBits((float) ((ZoomState) obj).getLinearZoom());
    }

    /**
     * Computes a hash code from attributes: {@code zoomRatio}, {@code maxZoomRatio}, {@code minZoomRatio}, {@code linearZoom}.
     *
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        // Each step XORs in the next field's bits and multiplies by 1000003. It uses the same bits
        // that equals compares, so equal states always hash equally.
        return (((Float.floatToIntBits(zoomRatio) ^ 1000003) * 1000003 ^ Float.floatToIntBits(maxZoomRatio)) * 1000003
                ^ Float.floatToIntBits(minZoomRatio)) * 1000003 ^ Float.floatToIntBits(linearZoom);
    }

    /**
     * Prints the immutable value {@code ImmutableZoomState} with attribute values.
     *
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return "ImmutableZoomState"
                + "{"
                + "zoomRatio=" + zoomRatio
                + ", maxZoomRatio=" + maxZoomRatio
                + ", minZoomRatio=" + minZoomRatio
                + ", linearZoom=" + linearZoom
                + "}";
    }
}
