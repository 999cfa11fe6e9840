/*
 * Builds the Camera2 capture request builder for a session and picks the request template from the
 * configured stream type. Every platform failure from that call is turned into the SDK's
 * capture-request exception. The constructor passes all its arguments straight to the parent
 * session.
 */
package camera22;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import com.kwai.camerasdk.KSCameraSDKException;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.CameraStreamType;
import com.kwai.camerasdk.videoCapture.CameraSession;
import com.kwai.camerasdk.videoCapture.cameras.CameraFacing2;

import app.camera3.CameraConfig;

import java.util.List;

@TargetApi(21)
public class Camera2SessionImpl extends Camera2Session {

    @Override
    public CaptureRequest.Builder createRequestBuilder(CameraDevice cameraDevice, List<Surface> targets) throws KSCameraSDKException.CreateCaptureRequestFailedException {
        // 1 is CameraDevice.TEMPLATE_PREVIEW, which is used for every stream type except record.
        int templateType = 1;
        try {
            if (this.cameraSettings.cameraStreamType == CameraStreamType.kCameraRecordStream) {
                // 3 is CameraDevice.TEMPLATE_RECORD, so record streams get the recording
                // template's default controls.
                templateType = 3;
            }
            Log.i("Camera2Session", "Camera2 StreamType: " + templateType);
            return cameraDevice.createCaptureRequest(templateType);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            throw new KSCameraSDKException.CreateCaptureRequestFailedException(e.getMessage());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            throw new KSCameraSDKException.CreateCaptureRequestFailedException(e.getMessage());
        } catch (IllegalStateException e) {
            e.printStackTrace();
            throw new KSCameraSDKException.CreateCaptureRequestFailedException(e.getMessage());
        } catch (SecurityException e) {
            e.printStackTrace();
            throw new KSCameraSDKException.CreateCaptureRequestFailedException(e.getMessage());
        }
    }

    public Camera2SessionImpl(Camera2Session existingSession, Context context, CameraSession.SessionCallback sessionCallback, CameraSession.FrameCallback frameCallback, CameraFacing2 cameraFacing, CameraSession.CameraInfoCallback cameraInfoCallback, CameraConfig cameraConfig) {
        super(existingSession, context, sessionCallback, frameCallback, cameraFacing, cameraInfoCallback, cameraConfig);
    }

}
