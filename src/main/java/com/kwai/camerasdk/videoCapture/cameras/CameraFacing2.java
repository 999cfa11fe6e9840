package com.kwai.camerasdk.videoCapture.cameras;

import app.camera2.PreviewSize;
import com.kwai.camerasdk.models.AspectRatio;

/**
 * The resolutions the camera controller asks a camera session for: the preview size (and a
 * change of it), the capture and picture sizes, the preview size bounds, and whether the session
 * may crop to reach them.
 */
public class CameraFacing2 {
    public boolean enabled;
    public PreviewSize requestPreviewSize;
    public PreviewSize changePreviewSize;
    public PreviewSize captureSize;
    public PreviewSize requestPictureSize;
    public int maxPreviewSize;
    public int minPreviewSize;
    public boolean canCrop;
    public boolean useAspectRatioForTakePicture;
    public boolean useMaxCaptureSizeForTakePicture;
    public AspectRatio aspectRatio;
}
