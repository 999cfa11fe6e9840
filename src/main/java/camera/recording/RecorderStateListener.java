/*
 * Receives recording and preview events; AndroidMediaRecorder calls only the two video methods.
 */
package camera.recording;

import com.kwai.camerasdk.models.CaptureImageStats;

public interface RecorderStateListener {

  boolean onStartRecordingVideo();

  void onStopRecordingVideo();

  void updateCaptureImageStats(CaptureImageStats captureImageStats);

  void onStopCapturePreview();

  boolean onStartCapturePreview();
}
