/*
 * Records video from a legacy android.hardware.Camera into an MPEG-4/H.264 file with the platform
 * MediaRecorder, behind the MediaRecorderApi interface. A caller must set cameraSource first.
 * startRecording or startRecordingWithConfig then builds and starts a MediaRecorder through
 * startMediaRecorder, asks the source to start capture and notifies the state listener.
 * stopRecording relocks the camera, stops and releases the recorder, and reports the output path
 * once to the stored callback. Most other interface methods are empty or only log, and the two
 * capture methods return nothing useful.
 */
package camera.recording;

import android.media.MediaRecorder;

import androidx.annotation.NonNull;

import app.camera3.BitmapListener;
import app.camera.preview.CameraUtils;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.CaptureImageMode;
import com.kwai.camerasdk.models.DaenerysConfig;
import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.models.RecordingStats;

public class AndroidMediaRecorder implements MediaRecorderApi {
  /**
   * Supplies the camera and its controller; while it is null or has no camera, every start returns
   * false.
   */
  public CameraSource cameraSource;
  /**
   * Set only after prepare and start both succeed, and cleared on every stopRecording;
   * getIsRecording reads it.
   */
  public boolean recording = false;
  /**
   * Created on each start, then released and nulled on stop or when prepare or start throws.
   */
  public MediaRecorder recorder;
  public RecordingCallback callback;
  public DaenerysConfig config;
  public RecorderStateListener stateListener;
  /**
   * Kept from the last start so stopRecording can put it into the RecordingStats it reports.
   */
  public String outputPath;

  @Override
  public void prepareIfNeeded() {}

  @Override
  public void setStatesListener(RecorderStateListener recorderStateListener) {
    Log.i("AndroidMediaRecorderImpl", "setStatesListener");
    this.stateListener = recorderStateListener;
  }

  @Override
  public void updateSpeed(float speed) {
    Log.i("AndroidMediaRecorderImpl", "updateSpeed");
  }

  @Override
  public void setTargetFps(int fps) {}

  @Override
  public void destroyEncoderIfPrepared() {}

  public AndroidMediaRecorder(DaenerysConfig config) {
    this.config = config;
  }

  @Override
  public void setEnableMockSoftwareEnc(boolean enable, boolean key) {}

  @Override
  public boolean getIsRecording() {
    return recording;
  }

  /**
   * Returns false without touching the camera when no camera is available. The setters follow the
   * order MediaRecorder requires: the camera and orientation hint first, then the video source,
   * output format, encoder, bitrate, size and file, with prepare before start.
   */
  public final boolean startMediaRecorder(String outputPath) {
    boolean started = false;
    if (cameraSource != null && cameraSource.getCamera() != null) {
      recorder = new MediaRecorder();
      cameraSource
              .getCamera()
              .unlock(); // Camera is contained by the MediaRecorder so here call unlock.

      recorder.setCamera(cameraSource.getCamera());
      // Set sources
      recorder.setOrientationHint(
              cameraSource.getCameraController().getCameraOrientation());
      recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
      recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
      recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
      // 3 * 1024 * 1024 = 3,145,728 bits per second.
      recorder.setVideoEncodingBitRate(3 * 1024 * 1024);
      // Width and height come from the controller's current capture size, which is read once per
      // dimension.
      recorder.setVideoSize(
              cameraSource.getCameraController().getCameraCaptureSize().getWidth(),
              cameraSource.getCameraController().getCameraCaptureSize().getHeight());

      recorder.setOutputFile(outputPath);
      this.outputPath = outputPath;
      started = true;
    }

    if (!started) {
      return false;
    }

    if (recorder != null) {
      try {
        recorder.prepare();
        recorder.start();
      } catch (Exception e) {
        Log.e("AndroidMediaRecorderImpl", e.getMessage());
        // On failure the recorder is released and nulled, and the camera is relocked so the app
        // can use it again; recording stays false.
        recorder.release();
        recorder = null;
        cameraSource.getCamera().lock();
        return false;
      }
    }

    recording = true;
    return true;
  }

  @Override
  public void stopRecording(boolean something) {
    Log.i("AndroidMediaRecorderImpl", "stopRecording");
    // Relocks the camera before the recorder stops, which returns it to the app; this is skipped
    // when no camera is set.
    if (cameraSource != null && cameraSource.getCamera() != null) {
      cameraSource.getCamera().lock();
    }
    if (recorder != null) {
      try {
        // stop throws RuntimeException when no valid data was recorded, as when stop follows start
        // at once; the error is only logged, and release still runs.
        recorder.stop();
      } catch (RuntimeException e) {
        Log.e("AndroidMediaRecorderImpl", e.getMessage());
      }
      recorder.release();
      recorder = null;
    }

    // The listener hears of the stop even when nothing was recording, because this step does not
    // check the recording flag.
    if (stateListener != null) {
      stateListener.onStopRecordingVideo();
    }

    // recording is cleared on every stop. The callback, when set, is nulled before it is
    // invoked, so each start reports at most once, with code 0 and an empty message.
    recording = false;
    if (callback != null) {
      RecordingStats.Builder builder = RecordingStats.newBuilder();
      builder.setPath(outputPath);
      RecordingCallback cb = callback;
      callback = null;
      cb.onRecordingFinished(0, "", builder.build());
    }
  }

  @Override
  public boolean startRecordingAudio(String outputPath, float speed, RecordingCallback callback) {
    return false;
  }

  @Override
  public void captureLivePhotoImage(
      String outputPath, int width, int height, long firstFrameTimestamp) {
    Log.e("AndroidMediaRecorderImpl", "Do not support captureLivePhotoImage");
  }

  @Override
  public boolean capturePreview(
      @NonNull BitmapListener bitmapListener,
      int width,
      int height,
      DisplayLayout layout,
      CaptureImageMode imageMode) {
    Log.e("AndroidMediaRecorderImpl", "Do not support capturePreview");
    return false;
  }

  @Override
  public boolean startRecording(
      String outputPath,
      boolean recordAudio,
      float speed,
      int rotation,
      boolean mirror,
      RecordingCallback callback) {
    Log.i("AndroidMediaRecorderImpl", "startRecording");
    if (cameraSource == null) {
      Log.e(
          "AndroidMediaRecorderImpl",
          "startRecording error: do not set camera for AndroidMediaRecorder");
      return false;
    }

    // Stored once started so stopRecording can report to it. recordAudio, speed, rotation and
    // mirror are not used; orientation comes from the camera controller.
    boolean started = startMediaRecorder(outputPath);
    if (started) {
      this.callback = callback;
      // Capture starts only after the recorder has begun, and only when the start succeeded.
      cameraSource.startCapture();
      if (stateListener != null) {
        stateListener.onStartRecordingVideo();
      }
    }
    
    return started;
  }

  @Override
  public boolean startRecordingWithConfig(RecordingOptions config, RecordingCallback callback) {
    CameraUtils.checkRecordingConfig(config);
    // Unlike startRecording, this stores the callback before the start. It therefore stays set
    // even when the start fails, and the next stopRecording reports to it.
    this.callback = callback;

    boolean started = startMediaRecorder(config.getFilePath());
    if (started) {
      cameraSource.startCapture();
      if (stateListener != null) {
        stateListener.onStartRecordingVideo();
      }
    }
    
    return started;
  }
}
