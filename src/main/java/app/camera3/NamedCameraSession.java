/*
 * Camera session that can also be given a non-null string tag.
 */
package app.camera3;

import com.kwai.camerasdk.videoCapture.CameraSession;

public interface NamedCameraSession extends CameraSession {
    void setTag(@androidx.annotation.NonNull String tag);
}
