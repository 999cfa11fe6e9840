/*
 * Mutable holder of layer transform values. Scales start at 1 and camera distance at 8 instead of
 * zero, and the transform origin starts at its default.
 */
package app.layout;

public final class GraphicsLayerState {

    public float shadowElevation;

    public float rotationX;

    public float rotationY;

    public float cameraDistance = 8.0f;

    public float translationX;

    public float translationY;

    public float scaleX = 1.0f;

    public float scaleY = 1.0f;

    public long transformOrigin = graphics.TransformOrigin.Companion.getDefault();
}
