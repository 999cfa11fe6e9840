/*
 * Read-only accessors for a layer's size, pivot, camera distance, Z rotation and shadow settings.
 */
package compose.layer;

public interface LayerProperties {

    long getSize();

    long getPivot();

    float getCameraDistance();

    float getRotationZ();

    float getShadowElevation();

    long getAmbientShadowColor();

    long getSpotShadowColor();

}
