package app.valmedex.camera;

import com.kwai.camerasdk.models.CropFramePosition;
import com.kwai.camerasdk.models.WorkingSourceType;
import com.kwai.camerasdk.stats.StatsHolder;

import g0.a_2;

import app.camera2.PreviewSize;

/**
 * Camera control: frame rates, cropping, pausing and resuming preview, marking frames for capture,
 * and separate size lists for preview, recording and pictures.
 */
public interface CameraController2 {

    void updateFps(int previewFps, int recordingFps);

    void setCropFramePosition(@a_2 CropFramePosition position);

    @a_2
    WorkingSourceType getWorkingSourceType();

    void setStats(@a_2 StatsHolder statsHolder);

    void stopPreview();

    void resumePreview();

    void markNextFramesToCapture(long pictureType, int frameCount);

    void markResetLivePhoto();

    void markNextFramesToCaptureLivePhoto(long pictureId);

    PreviewSize[] getPreviewSizes();

    PreviewSize[] getRecordingSizes();

    PreviewSize[] getPictureSizes();

    PreviewSize getPreviewSize();

    PreviewSize getPictureSize();
}
