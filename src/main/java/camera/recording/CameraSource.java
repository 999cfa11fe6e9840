/*
 * Gives a recorder the legacy camera, its controller and a way to start capture.
 */
package camera.recording;

import android.hardware.Camera;

import com.kwai.camerasdk.videoCapture.CameraController;

public interface CameraSource {
  Camera getCamera();

  CameraController getCameraController();

  void startCapture();
}
