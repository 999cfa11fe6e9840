/*
 * Declares camera control operations: preview and recording frame rates, crop position, stopping
 * and resuming preview, marking upcoming frames for capture or live photos, and listing supported
 * and current sizes. The interface fixes no call order.
 */
package app.valmedex.camera;

import com.kwai.camerasdk.models.CropFramePosition;
import com.kwai.camerasdk.models.WorkingSourceType;
import com.kwai.camerasdk.stats.StatsHolder;

import androidx.annotation.NonNull;

import app.camera2.PreviewSize;

public interface CameraController2 {

    /**
     * Preview and recording rates are set together in one call.
     */
    void updateFps(int previewFps, int recordingFps);

    void setCropFramePosition(@NonNull CropFramePosition position);

    @NonNull
    WorkingSourceType getWorkingSourceType();

    void setStats(@NonNull StatsHolder statsHolder);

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
