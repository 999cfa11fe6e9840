/*
 * Common contract for the native and platform recorders that MediaRecorderProxy holds, so callers
 * drive both the same way. The start methods return whether recording began, and getIsRecording
 * reports the current state.
 */
package camera.recording;

import androidx.annotation.NonNull;

import app.camera3.BitmapListener;

import com.kwai.camerasdk.models.CaptureImageMode;
import com.kwai.camerasdk.models.DisplayLayout;

public interface MediaRecorderApi {
  boolean getIsRecording();

  void prepareIfNeeded();

  void setStatesListener(RecorderStateListener recorderStateListener);

  void updateSpeed(float speed);

  void setTargetFps(int fps);

  void destroyEncoderIfPrepared();

  void setEnableMockSoftwareEnc(boolean enable, boolean key);

  /**
   * MediaRecorderProxy passes this flag through unchanged, and AndroidMediaRecorder ignores it.
   */
  void stopRecording(boolean something);

  boolean startRecordingAudio(String outputPath, float speed, RecordingCallback callback);

  void captureLivePhotoImage(
      String outputPath, int width, int height, long firstFrameTimestamp);

  boolean capturePreview(
      @NonNull BitmapListener bitmapListener,
      int width,
      int height,
      DisplayLayout layout,
      CaptureImageMode imageMode);

  boolean startRecording(
      String outputPath,
      boolean recordAudio,
      float speed,
      int rotation,
      boolean mirror,
      RecordingCallback callback);

  boolean startRecordingWithConfig(RecordingOptions config, RecordingCallback callback);
}
