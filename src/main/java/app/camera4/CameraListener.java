/*
 * Receives camera start and stop events, size changes, errors, and each preview frame as
 * CameraData.
 */
package app.camera4;

public interface CameraListener {
    void onStart();
    void onStop();
    void onSizeChanged(double width, double height);
    void onError(int code, Throwable exception);
    void onPreviewFrame(CameraData cameraData);
}
