package com.kwai.camerasdk.videoCapture.cameras;

/**
 * The flash of the open camera: its mode and the modes the camera supports.
 */
public interface FlashController {

    enum FlashMode {
        FLASH_MODE_OFF,
        FLASH_MODE_ON,
        FLASH_MODE_AUTO,
        FLASH_MODE_RED_EYE,
        FLASH_MODE_TORCH
    }

    FlashMode getFlashMode();

    FlashMode[] getSupportedFlashModes();

    boolean hasFlash();

    void reset();

    void setFlashMode(FlashMode flashMode);
}
