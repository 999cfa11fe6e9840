/*
 * Bitmap callback that adds a hook for video frame attributes.
 */
package app.camera3;

import com.kwai.camerasdk.models.VideoFrameAttributes;

public interface FrameListener extends BitmapListener{
    void onFrameAttributes(final VideoFrameAttributes attr);
}
