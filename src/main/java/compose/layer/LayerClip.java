/*
 * A read-only view of a layer's packed size and whether the layer clips.
 */
package compose.layer;

public interface LayerClip {

    long getLayerSize();

    boolean isClipped();

}
