/*
 * Camera1Session variant used for recording. When the config's recordingHint is on, it sets the
 * recording hint while configuring the camera, and once preview starts it writes a "video-size"
 * parameter matching the preview size. AfAeController checks for this type to pick
 * continuous-video focus.
 */
package camera3;

import android.content.Context;
import android.hardware.Camera;

import app.camera3.CameraConfig;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.videoCapture.CameraSession;
import com.kwai.camerasdk.videoCapture.cameras.CameraFacing2;

public class VideoRecordingSession extends Camera1Session {
    public VideoRecordingSession(Camera1Session camera1Session, Context context, CameraSession.SessionCallback sessionCallback, CameraSession.FrameCallback frameCallback, CameraFacing2 cameraFacing2, CameraSession.CameraInfoCallback cameraInfoCallback, CameraConfig cameraConfig) {
        super(camera1Session, context, sessionCallback, frameCallback, cameraFacing2, cameraInfoCallback, cameraConfig);
    }

    @Override // camera3.Camera1Session
    public void configureCameraSettings(Camera camera, Camera.Parameters parameters) {
        if (this.cameraConfig.recordingHint) {
            parameters.setRecordingHint(true);
            Log.i("Camera1Session", "setRecordingHint");
        }
    }

    @Override // camera3.Camera1Session
    public void onPreviewStarted(Camera camera) {
        Camera.Parameters cameraParameters;
        if (this.cameraConfig.recordingHint && (cameraParameters = getCameraParameters()) != null) {
            // The value is formatted as width x height, e.g. a 1280 by 720 preview gives
            // "1280x720".
            cameraParameters.set("video-size", this.previewSize.getWidth() + "x" + this.previewSize.getHeight());
            applyParameters(cameraParameters);
        }
    }
}
