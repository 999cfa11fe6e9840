/*
 * Camera operations contract covering preview start and stop, queries for the open, recording,
 * torch and focus-lock states, camera switching, zoom, flash, mirroring and release.
 */
package app.camera3;

public interface CameraControl {
     void startPreview();

     void stopPreview();

     boolean isOpened();

     boolean isRecording();

     boolean isTorchOn();

     void switchCamera();

     void setZoom2(int progress);

     void setFlash(boolean open);

     boolean isFocusLocked();

     void setMirror(boolean mirror);

     void release();

}
