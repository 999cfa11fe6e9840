/*
 * Drives Camera1 autofocus, metering and exposure compensation for one Camera1Session. It reads
 * the session's Camera.Parameters, edits them and writes them back through applyParameters. The
 * mode field switches between Auto, which uses continuous focus with optional face detection, and
 * Tap. In Tap, setAFAEMeteringRegions maps a view rectangle into the camera's -1000..1000 area
 * space and runs a single focus pass. Exposure compensation is exchanged with callers as a float
 * scaled against the device's integer index range, whose bounds and step are read lazily and
 * cached. Most calls return early when the camera is not open or parameters are unavailable.
 */
package camera3;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;

import androidx.annotation.NonNull;

import app.camera.preview.CameraUtils;
import app.camera.preview.CameraUtils2;
import app.camera2.PreviewSize;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.videoCapture.cameras.AFAEController;

import java.util.Arrays;
import java.util.List;

public class AfAeController implements AFAEController {
    /**
     * Set only after the camera accepts the lock change in setAutoExposureLock, and cleared by
     * reset without touching the camera.
     */
    public boolean autoExposureLocked;
    public final Camera1Session session;
    public boolean faceDetectionEnabled = false;
    public float aeCompensation = 0.0f;
    /**
     * Cached exposure limits and step; zero doubles as not-yet-read, so a device whose real value
     * is zero is queried again on every call.
     */
    public int maxAeCompensation = 0;
    public int minAeCompensation = 0;
    public float exposureValueStep = 0.0f;
    /**
     * Last compensation index sent to the camera; the Integer.MIN_VALUE start means the first
     * setAECompensation call finds no match and is applied.
     */
    public int appliedAeCompensation = Integer.MIN_VALUE;
    public AFAEMode mode = AFAEMode.Auto;

    public AfAeController(@NonNull Camera1Session camera1Session) {
        this.session = camera1Session;
    }

    public final void enableFaceDetection(boolean enable) {
        Log.i("Camera1AFAEController", "setFaceDetectionEnabled:" + enable);
        // Repeated requests for the current state are ignored before any camera work.
        if (this.faceDetectionEnabled == enable) {
            return;
        }
        Camera.Parameters cameraParameters = this.session.getCameraParameters();
        // Devices reporting no face-detection capacity leave the flag unchanged.
        if (cameraParameters == null || cameraParameters.getMaxNumDetectedFaces() <= 0) {
            return;
        }
        try {
            if (enable) {
                this.session.camera.startFaceDetection();
            } else {
                this.session.camera.stopFaceDetection();
            }
        } catch (Exception unused) {
        }
        // Start and stop failures are swallowed and the flag is still updated, so it records the
        // request rather than confirmed camera state.
        this.faceDetectionEnabled = enable;
    }

    public void applyFocusMode(AFAEMode aFAEMode) {
        Log.i("Camera1AFAEController", "setFocusMode:" + aFAEMode.toString());
        Camera.Parameters cameraParameters = this.session.getCameraParameters();
        if (cameraParameters == null) {
            return;
        }
        String focusMode = cameraParameters.getFocusMode();
        String targetMode;
        // Tap uses the one-shot "auto" mode that autoFocus needs; any other mode keeps the current
        // focus mode, which the check below then skips.
        switch (aFAEMode) {
            case Auto:
                // Video sessions use the continuous mode tuned for recording.
                if (this.session instanceof VideoRecordingSession) {
                    targetMode = "continuous-video";
                    break;
                }
                targetMode = "continuous-picture";
                break;
            case Tap:
                targetMode = "auto";
                break;
            default:
                targetMode = focusMode;
                break;
        }
        List<String> supportedFocusModes = cameraParameters.getSupportedFocusModes();
        // Writes only when the device lists the target mode and it differs from the current one,
        // so no setParameters call is made that would change nothing.
        if (supportedFocusModes != null && supportedFocusModes.contains(targetMode) && !targetMode.equals(focusMode)) {
            cameraParameters.setFocusMode(targetMode);
            this.session.applyParameters(cameraParameters);
        }
    }

    @Override // com.kwai.camerasdk.videoCapture.cameras.AFAEController
    public AFAEMode getAFAEMode() {
        return this.mode;
    }

    @Override // com.kwai.camerasdk.videoCapture.cameras.AFAEController
    public float getAECompensation() {
        if (!isCameraReady()) {
            return 0.0f;
        }
        Camera.Parameters cameraParameters = this.session.getCameraParameters();
        if (cameraParameters == null) {
            return 0.0f;
        }
        // Holds the width of the index range, max minus min, not a maximum.
        int maxAECompensation = getMaxAECompensation() - getMinAECompensation();
        if (maxAECompensation == 0) {
            return 0.0f;
        }
        // Maps the current index to a float where half the range width equals 1; e.g. min -12 and
        // max 12 give width 24, and index 6 returns 6 / 24 * 2 = 0.5.
        return (cameraParameters.getExposureCompensation() * 1.0f) / maxAECompensation * 2.0f;
    }

    @Override // com.kwai.camerasdk.videoCapture.cameras.AFAEController
    public float getExposureValueStep() {
        Camera.Parameters cameraParameters;
        if (!isCameraReady()) {
            return 0.0f;
        }
        if (this.exposureValueStep == 0.0f && (cameraParameters = this.session.getCameraParameters()) != null) {
            this.exposureValueStep = cameraParameters.getExposureCompensationStep();
        }
        return this.exposureValueStep;
    }

    @Override // com.kwai.camerasdk.videoCapture.cameras.AFAEController
    public int getMaxAECompensation() {
        Camera.Parameters cameraParameters;
        if (!isCameraReady()) {
            return 0;
        }
        if (this.maxAeCompensation == 0 && (cameraParameters = this.session.getCameraParameters()) != null) {
            this.maxAeCompensation = cameraParameters.getMaxExposureCompensation();
        }
        return this.maxAeCompensation;
    }

    @Override // com.kwai.camerasdk.videoCapture.cameras.AFAEController
    public int getMinAECompensation() {
        Camera.Parameters cameraParameters;
        if (!isCameraReady()) {
            return 0;
        }
        if (this.minAeCompensation == 0 && (cameraParameters = this.session.getCameraParameters()) != null) {
            this.minAeCompensation = cameraParameters.getMinExposureCompensation();
        }
        return this.minAeCompensation;
    }

    public final boolean isCameraReady() {
        Camera1Session camera1Session = this.session;
        // Ready means both the session and its camera object are non-null.
        return (camera1Session == null || camera1Session.camera == null) ? false : true;
    }

    @Override // com.kwai.camerasdk.videoCapture.cameras.AFAEController
    public void reset() {
        this.aeCompensation = 0.0f;
        this.mode = AFAEMode.Auto;
        this.autoExposureLocked = false;
    }

    @Override // com.kwai.camerasdk.videoCapture.cameras.AFAEController
    public void setAECompensation(float compensation) {
        Log.i("Camera1AFAEController", "setAECompensation:" + compensation);
        if (isCameraReady()) {
            int maxAECompensation = getMaxAECompensation();
            int minAECompensation = getMinAECompensation();
            // A range whose max is not above its min leaves the camera untouched.
            if (maxAECompensation > minAECompensation) {
                // Inverse of getAECompensation: the float is scaled by half the range width
                // (integer division), truncated toward zero and clamped; e.g. min -12 and max 12
                // scale by 12, so 0.5 becomes index 6 and 2.0 clamps to 12.
                int min = Math.min(Math.max(minAECompensation, (int) (compensation * ((maxAECompensation - minAECompensation) / 2))), maxAECompensation);
                // The same index as last applied is not sent again.
                if (this.appliedAeCompensation == min) {
                    return;
                }
                this.appliedAeCompensation = min;
                Camera.Parameters cameraParameters = this.session.getCameraParameters();
                if (cameraParameters == null) {
                    return;
                }
                cameraParameters.setExposureCompensation(min);
                this.session.applyParameters(cameraParameters);
            }
        }
    }

    @Override // com.kwai.camerasdk.videoCapture.cameras.AFAEController
    public void setAFAEAutoMode(boolean enableAutoFace) {
        if (!isCameraReady()) {
            return;
        }
        Log.i("Camera1AFAEController", "setAFAEAutoMode enableAutoFace = " + enableAutoFace);
        AFAEMode aFAEMode = this.mode;
        AFAEMode aFAEMode2 = AFAEMode.Auto;
        // Already in Auto: only the face-detection setting can change, so focus mode and areas are
        // left as they are.
        if (aFAEMode == aFAEMode2) {
            enableFaceDetection(enableAutoFace);
            return;
        }
        this.mode = aFAEMode2;
        Camera.Parameters cameraParameters = this.session.getCameraParameters();
        if (cameraParameters != null) {
            // Null areas hand metering and focus back to the device's own choice; each is cleared
            // only where the device supports such areas.
            if (cameraParameters.getMaxNumMeteringAreas() > 0) {
                cameraParameters.setMeteringAreas(null);
            }
            if (cameraParameters.getMaxNumFocusAreas() > 0) {
                cameraParameters.setFocusAreas(null);
            }
            this.session.applyParameters(cameraParameters);
        }
        // Focus mode is set after the areas are cleared and applied, then face detection follows
        // the request.
        applyFocusMode(this.mode);
        enableFaceDetection(enableAutoFace);
    }

    @Override // com.kwai.camerasdk.videoCapture.cameras.AFAEController
    public void setAFAEMeteringRegions(Rect[] rectArr, int[] iArr, int viewWidth, int viewHeight, DisplayLayout displayLayout) {
        if (!isCameraReady()) {
            return;
        }
        try {
            // Stops any focus pass still running so the new area starts a fresh one; a failure is
            // logged and the update continues.
            this.session.camera.cancelAutoFocus();
        } catch (RuntimeException unused) {
            Log.e("Camera1AFAEController", "cancelAutoFocus failed");
        }
        Camera.Parameters cameraParameters = this.session.getCameraParameters();
        if (cameraParameters == null) {
            return;
        }
        PreviewSize previewSize = new PreviewSize(viewWidth, viewHeight);
        Camera1Session camera1Session = this.session;
        // Matrix from view coordinates to the camera's fixed area space, which spans -1000 to 1000
        // on both axes, built from facing, display rotation, view and preview sizes, crop and
        // layout.
        Matrix computePreviewMatrix = CameraUtils.computePreviewMatrix(camera1Session.cameraConfig.isFrontCamera, CameraUtils2.getDisplayRotation(camera1Session.context), this.session.getMainSourceId(), previewSize, this.session.previewSize, this.session.previewCropSize, displayLayout, new Rect(-1000, -1000, 1000, 1000));
        RectF rectF = new RectF();
        // Only the first rectangle and, below, the first weight are used; both arrays must hold at
        // least one entry.
        computePreviewMatrix.mapRect(rectF, CameraUtils.toRectF(rectArr[0]));
        Rect rect = CameraUtils.toRect(rectF);
        // When clampRect reports false the tap is dropped and nothing is written.
        if (!CameraUtils.clampRect(rect, new Rect(-1000, -1000, 1000, 1000))) {
            return;
        }
        Log.d("Camera1AFAEController", "max metering regions: " + cameraParameters.getMaxNumMeteringAreas());
        if (cameraParameters.getMaxNumMeteringAreas() > 0) {
            cameraParameters.setMeteringAreas(Arrays.asList(new Camera.Area(rect, iArr[0])));
        }
        if (cameraParameters.getMaxNumFocusAreas() > 0) {
            cameraParameters.setFocusAreas(Arrays.asList(new Camera.Area(rect, iArr[0])));
        }
        // With this config flag, focus is switched to one-shot auto so autoFocus can act on the
        // new area; the callback below then restores continuous focus.
        if (this.session.cameraConfig.changeFocusModeToContinuousVideo) {
            cameraParameters.setFocusMode("auto");
        }
        this.session.applyParameters(cameraParameters);
        try {
            Log.i("Camera1AFAEController", "change focus mode to auto: " + this.session.cameraConfig.changeFocusModeToContinuousVideo);
            Camera1Session camera1Session2 = this.session;
            if (camera1Session2.cameraConfig.changeFocusModeToContinuousVideo) {
                camera1Session2.camera.autoFocus(new Camera.AutoFocusCallback() { // from class: camera3.AfAeController.1
                    @Override // android.hardware.Camera.AutoFocusCallback
                    public void onAutoFocus(boolean success, Camera camera) {
                        // Once the pass finishes, cancelling and reapplying Auto's focus mode
                        // returns the camera to continuous focusing; the mode field is left
                        // unchanged.
                        AfAeController.this.session.camera.cancelAutoFocus();
                        AfAeController.this.applyFocusMode(AFAEMode.Auto);
                    }
                });
            } else {
                // Without the flag a focus pass starts with no callback, and the current focus
                // mode stays in place.
                camera1Session2.camera.autoFocus(null);
            }
        } catch (RuntimeException unused2) {
            Log.e("Camera1AFAEController", "autoFocus failed");
        }
    }

    @Override // com.kwai.camerasdk.videoCapture.cameras.AFAEController
    public boolean setAutoExposureLock(boolean lock) {
        Log.i("Camera1AFAEController", "setAutoExposureLock:" + lock);
        if (!isCameraReady()) {
            return false;
        }
        Camera.Parameters cameraParameters = this.session.getCameraParameters();
        if (cameraParameters == null) {
            return false;
        }
        // Returns false without writing when the device cannot lock exposure.
        if (!cameraParameters.isAutoExposureLockSupported()) {
            return false;
        }
        cameraParameters.setAutoExposureLock(lock);
        boolean applyParameters = this.session.applyParameters(cameraParameters);
        // The flag follows the camera only when applyParameters reports success, and that result
        // is passed back to the caller.
        if (applyParameters) {
            this.autoExposureLocked = lock;
        }
        return applyParameters;
    }

    @Override // com.kwai.camerasdk.videoCapture.cameras.AFAEController
    public void setAFAETapMode() {
        if (!isCameraReady()) {
            return;
        }
        // Re-entering Tap is ignored.
        if (this.mode == AFAEMode.Tap) {
            return;
        }
        this.mode = AFAEMode.Tap;
        // Face detection is stopped before the focus mode changes to one-shot auto.
        enableFaceDetection(false);
        applyFocusMode(this.mode);
    }
}
