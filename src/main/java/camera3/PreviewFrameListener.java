/*
 * Receives each Camera1 preview buffer on the camera thread and copies it into a pooled buffer. It
 * wraps the copy as a VideoFrame with rotation, front-camera mirroring, crop and attributes taken
 * from the session. It then passes the frame to the session's frame listener and returns the byte
 * array to the camera for reuse. The first frame after opening also reports open-to-first-frame
 * timing.
 */
package camera3;

import android.hardware.Camera;
import android.os.SystemClock;

import app.camera.preview.CameraUtils2;
import app.camera2.TimeUtils;
import app.camera3.CameraConfig;

import com.kwai.camerasdk.debugtools.DebugInfoProvider;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.ColorSpace;
import com.kwai.camerasdk.models.Transform;
import com.kwai.camerasdk.models.VideoFrameSource;
import com.kwai.camerasdk.video.VideoFrame;

public class PreviewFrameListener implements Camera.PreviewCallback {
    public final Camera1Session session;

    public PreviewFrameListener(Camera1Session camera1Session) {
        this.session = camera1Session;
    }

    @Override // android.hardware.Camera.PreviewCallback
    public void onPreviewFrame(byte[] bArr, Camera camera) {
        long openTimeMs = this.session.openTimeMs;
        // openTimeMs is nonzero only until the first frame; zeroing it makes the progress report
        // fire once per open.
        if (openTimeMs != 0) {
            this.session.sessionListener.onProgress(openTimeMs, SystemClock.uptimeMillis());
            this.session.openTimeMs = 0L;
        }
        this.session.assertCameraThread();
        Camera1Session camera1Session = this.session;
        // Frames from a camera other than the session's current one, or without data, are logged
        // and dropped without re-queuing their array.
        if (camera != camera1Session.camera) {
            Log.e("Camera1Session", "callback from a different camera.");
        } else if (bArr == null) {
            Log.e("Camera1Session", "onPreviewFrame provide null bytes");
        } else {
            // Copying into a pooled buffer lets the original array go back to the camera at the
            // end of this method; the frame size comes from the session's preview size.
            VideoFrame videoFrame = VideoFrame.fromCpuFrame(camera1Session.bufferPool.obtainBuffer().put(bArr), this.session.previewSize.getWidth(), this.session.previewSize.getHeight(), 2, TimeUtils.nowMillis());
            Transform.Builder transformBuilder = Transform.newBuilder();
            transformBuilder.setRotation(this.session.computeDisplayRotation());
            CameraConfig cameraConfig = this.session.cameraConfig;
            transformBuilder.setMirror(cameraConfig.isFrontCamera && cameraConfig.mirrorFrontCamera);
            VideoFrame withTransform = videoFrame.withTransform(transformBuilder.build());
            Camera1Session camera1Session2 = this.session;
            CameraUtils2.applyCropTransform(withTransform, camera1Session2.previewScaleRatio, camera1Session2.previewCropSize, 0);
            withTransform.attributes.setColorSpace(ColorSpace.kBt601FullRange);
            withTransform.attributes.setFromFrontCamera(this.session.cameraConfig.isFrontCamera);
            withTransform.attributes.setFov(this.session.getVerticalViewAngle());
            withTransform.attributes.setFrameSource(VideoFrameSource.kFrameSourcePreview);
            withTransform.attributes.setDebugInfo(DebugInfoProvider.getDebugInfo());
            withTransform.attributes.setSessionId(this.session.sessionId);
            // A pending mark tags the first frame stamped at or after its time, then is cleared so
            // only one frame carries it.
            if (this.session.pendingMark != null && TimeUtils.nowMillis() - this.session.pendingMark.timestamp >= 0) {
                withTransform.attributes.setMarked(true);
                this.session.pendingMark = null;
            }
            Camera1Session camera1Session3 = this.session;
            camera1Session3.frameListener.onFrame(camera1Session3, withTransform);
            // Must follow the copy, because the camera may refill this array with the next frame.
            this.session.camera.addCallbackBuffer(bArr);
        }
    }
}
