package com.kwai.camerasdk.videoCapture.cameras;

import android.graphics.Rect;

import com.kwai.camerasdk.models.DisplayLayout;

/**
 * Auto focus and auto exposure of the open camera: automatic, or metered on a tapped region, and
 * the exposure compensation.
 */
public interface AFAEController {

    enum AFAEMode {
        Auto,
        Tap
    }

    AFAEMode getAFAEMode();

    float getAECompensation();

    float getExposureValueStep();

    int getMaxAECompensation();

    int getMinAECompensation();

    void reset();

    void setAECompensation(float compensation);

    void setAFAEAutoMode(boolean enableAutoFace);

    void setAFAEMeteringRegions(Rect[] regions, int[] weights, int viewWidth, int viewHeight, DisplayLayout displayLayout);

    boolean setAutoExposureLock(boolean lock);

    void setAFAETapMode();
}
