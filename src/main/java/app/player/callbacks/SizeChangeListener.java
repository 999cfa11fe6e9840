/*
 * Receives a new video size together with its pixel aspect ratio and unapplied rotation degrees.
 */
package app.player.callbacks;

public interface SizeChangeListener {
    void onSizeChanged(int width,
                       int height,
                       int pixelWidthHeightRatio,
                       int unappliedRotationDegrees);
}
