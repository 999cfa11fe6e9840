/*
 * Forwards each MediaRecorderApi call to one of two recorders: a MediaRecorderImpl built from the
 * long argument and an AndroidMediaRecorder built from the config. prepareIfNeeded,
 * setStatesListener and destroyEncoderIfPrepared go to both. Fps, the mock encoder flag and the
 * image and preview captures go to the native recorder only. Recording state, speed, start and
 * stop go to activeRecorder. Optional RecorderHooks hear of recording changes from
 * startRecordingWithConfig and stopRecording.
 */
package camera.recording;

import androidx.annotation.NonNull;

import app.camera3.BitmapListener;

import com.kwai.camerasdk.mediarecorder.MediaRecorderImpl;
import com.kwai.camerasdk.models.CaptureImageMode;
import com.kwai.camerasdk.models.DaenerysConfig;
import com.kwai.camerasdk.models.DisplayLayout;

public class MediaRecorderProxy implements MediaRecorderApi {
  /**
   * Callbacks for the recording file path and state. They are set through the public listener
   * field, and a null listener means no notifications are sent.
   */
  public interface RecorderHooks {
    void onOutputPathSet(String path);

    void onRecordingChanged(boolean recording);
  }

  public RecorderHooks listener;
  public MediaRecorderImpl nativeRecorder;
  public AndroidMediaRecorder androidRecorder;

  // 当前生效的录制器，默认使用nativeRecorder
  public MediaRecorderApi activeRecorder;

  @Override
  public boolean getIsRecording() {
    return activeRecorder.getIsRecording();
  }

  @Override
  public void prepareIfNeeded() {
    nativeRecorder.prepareIfNeeded();
    androidRecorder.prepareIfNeeded();
  }

  @Override
  public void setStatesListener(RecorderStateListener recorderStateListener) {
    nativeRecorder.setStatesListener(recorderStateListener);
    androidRecorder.setStatesListener(recorderStateListener);
  }

  @Override
  public void updateSpeed(float speed) {
    activeRecorder.updateSpeed(speed);
  }

  @Override
  public void setTargetFps(int fps) {
    nativeRecorder.setTargetFps(fps);
  }

  @Override
  public void destroyEncoderIfPrepared() {
    nativeRecorder.destroyEncoderIfPrepared();
    androidRecorder.destroyEncoderIfPrepared();
  }

  public MediaRecorderProxy(long p, DaenerysConfig config) {
    // The long is passed straight to MediaRecorderImpl; nothing else here reads it.
    nativeRecorder = new MediaRecorderImpl(p);
    androidRecorder = new AndroidMediaRecorder(config);
    activeRecorder = nativeRecorder;
  }

  @Override
  public void setEnableMockSoftwareEnc(boolean enable, boolean key) {
    nativeRecorder.setEnableMockSoftwareEnc(enable, key);
  }

  @Override
  public void stopRecording(boolean something) {
    // Hooks hear of the stop before the active recorder stops. False is passed here, while
    // startRecordingWithConfig passes true.
    if (listener != null) {
      listener.onRecordingChanged(false);
    }
    activeRecorder.stopRecording(something);
  }

  @Override
  public boolean startRecordingAudio(String outputPath, float speed, RecordingCallback callback) {
    return activeRecorder.startRecordingAudio(outputPath, speed, callback);
  }

  @Override
  public void captureLivePhotoImage(
      String outputPath, int width, int height, long firstFrameTimestamp) {
    nativeRecorder.captureLivePhotoImage(outputPath, width, height, firstFrameTimestamp);
  }

  @Override
  public boolean capturePreview(
      @NonNull BitmapListener bitmapListener,
      int width,
      int height,
      DisplayLayout layout,
      CaptureImageMode imageMode) {
    return nativeRecorder.capturePreview(bitmapListener, width, height, layout, imageMode);
  }

  @Override
  public boolean startRecording(
      String outputPath,
      boolean recordAudio,
      float speed,
      int rotation,
      boolean mirror,
      RecordingCallback callback) {
    // Plain startRecording sends no hook notifications, so the hooks learn only of starts made
    // with startRecordingWithConfig.
    return activeRecorder.startRecording(
        outputPath, recordAudio, speed, rotation, mirror, callback);
  }

  @Override
  public boolean startRecordingWithConfig(RecordingOptions config, RecordingCallback callback) {
    // The path and true are sent before the active recorder tries to start, so the hooks hear true
    // even when the start then fails.
    if (listener != null) {
      listener.onOutputPathSet(config.getFilePath());
      listener.onRecordingChanged(true);
    }
    return activeRecorder.startRecordingWithConfig(config, callback);
  }
}
