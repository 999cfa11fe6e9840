/*
 * Contract for one open camera session, covering capability queries, stabilization and stream
 * configuration, preview, crop and fps control, and picture capture. Results flow out through the
 * nested callbacks: SessionCallback reports opening, start, timestamps, progress and failures,
 * FrameCallback delivers each frame or an error, CameraInfoCallback reports zoom and camera ids,
 * and FpsCallback compares target and real fps. Flash and AF/AE control are exposed as separate
 * controller objects, which the annotations mark as non-null.
 */
package com.kwai.camerasdk.videoCapture;

import com.kwai.camerasdk.ErrorCode;
import com.kwai.camerasdk.models.CameraOutputDataType;
import com.kwai.camerasdk.models.CameraStreamType;
import com.kwai.camerasdk.models.CaptureDeviceType;
import com.kwai.camerasdk.models.CropFramePosition;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationMode;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationType;
import com.kwai.camerasdk.models.RecordingFrameState;
import com.kwai.camerasdk.monitor.FrameMonitor;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.cameras.AFAEController;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;

import app.camera2.PreviewSize;
import app.camera.preview.ZoomController;

public interface CameraSession {
    @androidx.annotation.NonNull
    ZoomController getCaptureSource();

    /**
     * Tells onFailure whether the session failed with an error or lost its camera connection.
     */
    enum FailureType {
        ERROR,
        DISCONNECTED
    }

    int getCameraOrientation();

    interface FpsCallback {
        void onFps(int targetFps, int realFps);
    }

    /**
     * onFrame hands over the session together with the frame, so one callback can serve several
     * sessions; onError carries a result plus an integer event code.
     */
    public interface FrameCallback {
        void onFrame(@androidx.annotation.NonNull CameraSession session, @androidx.annotation.NonNull VideoFrame frame);
        void onError(ErrorCode.Result result, int eventErrorCode);
    }

    /**
     * onZoomChanged reports the current zoom together with its maximum, so a listener can scale
     * the value without querying the session.
     */
    public interface CameraInfoCallback {
        void onZoomChanged(int zoom, int max);

        void onCameraIds(String[] ids);
    }

    /**
     * onProgress carries the same request and session-completed times that InitTimeCallback
     * exposes on the controller side.
     */
    public interface SessionCallback {
        void onOpened(@androidx.annotation.NonNull CameraSession session);

        void onStarted();

        void onTimestamp(long timestamp);

        void onProgress(long requestTime, long sessionCompletedTime);

        void onFailure(@androidx.annotation.NonNull FailureType errorType, ErrorCode.Result result, Exception e);
    }

    boolean isStabilizationEnabled();

    PreviewSize getCaptureSize();

    float getFocalLength();

    boolean isFrontCamera();

    boolean isMultiCamera();

    void setDisableStabilization(boolean disable);

    boolean supportLowLightBoost();

    void updateResolutionCaptureConfig(int captureWidth, int captureHeight, int rotation);

    PreviewSize getPictureSize();

    void setCameraStreamTypeAndVideoStabilizationMode(CameraStreamType cameraStreamType, DaenerysCaptureStabilizationMode videoStabilizationMode, boolean stabilizationEnabled);

    @androidx.annotation.NonNull
    FlashController getFlashController();

    void setEnableHdr(boolean enabled);

    @androidx.annotation.NonNull
    AFAEController getAFAEController();

    void setFpsCallback(FpsCallback fpsCallback);

    float getVerticalViewAngle();

    boolean isOpened2();

    void setEnableLowLightBoost(boolean enableLowLightBoostKey);

    CameraOutputDataType getOutputDataType();

    void setFrameMonitor(FrameMonitor frameMonitor);

    String getCameraId();

    PreviewSize[] getPictureSizes();

    PreviewSize[] getPreviewSizes();

    PreviewSize[] getRecordingSizes();

    void setCaptureDeviceType(CaptureDeviceType type);

    void switchCamera(boolean useFrontCamera);

    boolean isResolutionSupported(int width, int height);

    void updatePreviewSize(PreviewSize previewSize);

    void markNextFramesToCapture(long type, int number);

    void setUseYuvOutputForCamera2TakePicture(boolean enable);

    boolean supportTakePicture();

    void takePicture(CameraController.PictureCallback callback, boolean shutterSound);

    void setPreviewCropSize(int cropWidth, int cropHeight, boolean enableCornerRadius);

    void stop();

    PreviewSize getRecordingSize();

    void setZeroShutterLagEnabled(boolean enable);

    boolean updateFps(int minFps, int maxFps);

    /**
     * Implementations that don't track capture inherit false, meaning never capturing.
     */
    default boolean isCapturing() {
        return false;
    }

    void setRecordingFrameState(RecordingFrameState recordingFrameState);

    void setPreviewScale(PreviewSize scale);

    CaptureDeviceType getCaptureDeviceType();

    CameraStreamType getCameraStreamType();

    DaenerysCaptureStabilizationType getStabilizationType();
    
    void setCropFramePosition(CropFramePosition cropFramePosition);

    int getMainSourceId();
}
