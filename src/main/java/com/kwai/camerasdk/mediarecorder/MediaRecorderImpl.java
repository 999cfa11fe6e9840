/*
 * Wraps a native recorder handle: the recording, capture and encoder operations pass
 * nativeRecorder to a JNI method. Start calls store the caller's RecordingCallback in
 * mediaRecorderListener and give native code internalListener. Its callbacks update isRecording,
 * parse RecordingStats protobuf bytes, and forward progress and finish results. A weakly held
 * RecorderStateListener can veto a start and is told about stops and about the start and end of a
 * preview capture. capturePreview asks native code for one frame, turns it into a Bitmap, can
 * report CaptureImageStats, and hands the bitmap to the caller's listener.
 */
package com.kwai.camerasdk.mediarecorder;

import android.graphics.Bitmap;
import android.os.SystemClock;

import androidx.annotation.Keep;

import com.google.protobuf.InvalidProtocolBufferException;
import com.kwai.camerasdk.DaenerysUtils;
import com.kwai.camerasdk.ErrorCode.Result;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.media.FrameInfo;
import com.kwai.camerasdk.models.CaptureImageMode;
import com.kwai.camerasdk.models.CaptureImageStats;
import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.models.MediaRecorderCallbackFrameType;
import com.kwai.camerasdk.models.RecordingStats;
import com.kwai.camerasdk.video.VideoFrame;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import camera.recording.MediaRecorderApi;
import camera.recording.RecordingOptions;
import camera.recording.RecordingCallback;
import camera.recording.RecorderStateListener;

import app.camera2.TimeUtils;

import app.camera3.BitmapListener;
import app.camera3.FrameListener;

import app.camera.preview.CameraUtils;

@Keep
public class MediaRecorderImpl implements MediaRecorderApi {
  public static final String TAG = "MediaRecorderImpl";
  /**
   * Set to true by onProgress and to false by onFinished; the start and stop methods do not change
   * it directly.
   */
  public boolean isRecording = false;
  /**
   * Opaque handle set once in the constructor and passed as the first argument of every native
   * method.
   */
  public long nativeRecorder;
  /**
   * Replaced on each start call, even one that then returns false, and read by the
   * internalListener callbacks.
   */
  public RecordingCallback mediaRecorderListener;
  /**
   * Held weakly so this object does not keep the listener alive; each use calls get() and checks
   * for null, since the listener may be unset or collected.
   */
  public WeakReference<RecorderStateListener> statsListener;
  /**
   * When true, startRecordingWithConfig overwrites the options' withAudio flag with the negation
   * of mockEnableSoftwareEnc.
   */
  public boolean enableEncTypeMock = false;
  public boolean mockEnableSoftwareEnc = false;

  @Override
  public boolean getIsRecording() {
    return isRecording;
  }

  @Override
  public void destroyEncoderIfPrepared() {
    nativeDestroyEncoderIfPrepared(nativeRecorder);
  }

  @Override
  public void prepareIfNeeded() {
    nativePrepareIfNeeded(nativeRecorder);
  }

  public MediaRecorderImpl(long nativeRecorder) {
    this.nativeRecorder = nativeRecorder;
  }

  @Override
  public void setStatesListener(RecorderStateListener stateListener) {
    this.statsListener = new WeakReference<>(stateListener);
  }

  @Override
  public void setTargetFps(int targetFps) {
    nativeSetTargetFps(nativeRecorder, targetFps);
  }

  @Override
  public void stopRecording(boolean abandoned) {
    Log.i(TAG, "stopRecording");
    // An abandoned recording passes 0 as the stop time instead of the current time. The state
    // listener is notified right after the native call, whatever the outcome.
    nativeStopRecording(nativeRecorder, abandoned ? 0 : TimeUtils.nowMillis());
    RecorderStateListener stateListener = statsListener != null ? statsListener.get() : null;
    if (stateListener != null) {
      stateListener.onStopRecordingVideo();
    }
  }

  @Override
  public void updateSpeed(float speed) {
    nativeUpdateSpeed(nativeRecorder, speed);
  }

  @Override
  public void setEnableMockSoftwareEnc(boolean enableMock, boolean isEnableSoftwareEnc) {
    enableEncTypeMock = enableMock;
    mockEnableSoftwareEnc = isEnableSoftwareEnc;
  }


  /**
   * Created once per instance, so the same listener object is passed to every native start call.
   */
  public InternalListener internalListener = new InternalListener() {
    @Override
    public boolean shouldStartRecord(int width, int height) {
      // Recording always starts; the callback is not consulted.
      return true;
    }

    @Override
    public void onFinished(int resultCode, byte[] statsBytes) {
      // Cleared first, so the recording callback already sees the recorder as idle.
      isRecording = false;
      // A nonzero code is a failure, and only then is the state listener told the video stopped; a
      // code of 0 leaves it untouched here.
      if (resultCode != 0) {
        RecorderStateListener stateListener = statsListener != null ? statsListener.get() : null;
        if (stateListener != null) {
          stateListener.onStopRecordingVideo();
        }
      }
      if (mediaRecorderListener != null) {
        RecordingStats stats = null;
        // If parsing throws, stats stays null and the callback still runs with null stats.
        try {
          stats = RecordingStats.parseFrom(statsBytes);
        } catch (InvalidProtocolBufferException e) {
          e.printStackTrace();
        }
        String resultString = "";
        // A code of 0 leaves resultString empty. Otherwise a code that Result.fromCode maps to
        // kNone takes its text from nativeGetErrorMessage, and any other code uses the enum name.
        if (resultCode != 0) {
          Result result = Result.fromCode(resultCode);
          resultString = (result != Result.kNone) ? result.getName() : DaenerysUtils.nativeGetErrorMessage(resultCode);
        }

        mediaRecorderListener.onRecordingFinished(resultCode, resultString, stats);
      }
    }

    @Override
    public void onProgress(long durationMs, long timestampUs, boolean hasAudio, VideoFrame videoFrame) {
      // Each progress report marks the recorder as recording, then forwards the frame if a
      // callback is set.
      isRecording = true;
      if (mediaRecorderListener != null) {
        mediaRecorderListener.onFrameAvailable(durationMs, timestampUs, hasAudio, videoFrame);
      }
    }

    @Override
    public void onCapturedLivePhoto(VideoFrame videoFrame, byte[] statsBytes) {
      if (mediaRecorderListener != null) {
        Log.i(TAG, "onCapturedLivePhoto: " + (videoFrame != null));
        try {
          RecordingStats.parseFrom(statsBytes);
        } catch (InvalidProtocolBufferException e) {
          e.printStackTrace();
        }
      }
    }

    @Override
    public FrameInfo[] getVideoFrameInfo(long timestampUs, VideoFrame videoFrame) {
      // No extra frame info is supplied.
      return null;
    }

    @Override
    public void onAudioProgress(long timestampUs) {
      // Not forwarded to the recording callback.
    }

    @Override
    public void onSpecialFrame(int state, VideoFrame videoFrame) {
      if (mediaRecorderListener != null) {
        MediaRecorderCallbackFrameType.forNumber(state);
      }
    }

    @Override
    public void onEncoderCreated(int encoderIndex, int encoderType, int hevc, @NonNull String codecName, @NonNull String encoderName, @NonNull String profile) {
      // Not forwarded to the recording callback.
    }

    @Override
    public void clearSpecialFrameListener() {
      // Not forwarded to the recording callback.
    }
  };

  /**
   * Builds stats only when a state listener exists. For example, a null bitmap gives
   * kTakePictureBitMapNull with width and height 0, while a 1080x1920 bitmap gives kOk, 1080 and
   * 1920. takePictureEnabled is always false here.
   */
  public void updateCaptureImageStats(Bitmap bitmap, long totalTime) {
    RecorderStateListener stateListener = statsListener != null ? statsListener.get() : null;
    if (stateListener == null) {
      return;
    }
    CaptureImageStats.Builder captureImageStatsBuilder = CaptureImageStats.newBuilder();

    int errorCode = bitmap == null ? Result.kTakePictureBitMapNull.getCode() : Result.kOk.getCode();
    captureImageStatsBuilder.setErrorCode(errorCode);

    int width = bitmap == null ? 0 : bitmap.getWidth();
    captureImageStatsBuilder.setWidth(width);

    int height = bitmap == null ? 0 : bitmap.getHeight();
    captureImageStatsBuilder.setHeight(height);

    captureImageStatsBuilder.setTakePictureEnabled(false);

    captureImageStatsBuilder.setTotalTimeMs(totalTime);

    CaptureImageStats cameraStats = captureImageStatsBuilder.build();

    stateListener.updateCaptureImageStats(cameraStats);
  }


  @Override
  public boolean startRecordingWithConfig(RecordingOptions recordingOptions, RecordingCallback recordingCallback) {
    CameraUtils.checkRecordingConfig(recordingOptions);
    // Stored before the veto check, so a vetoed start still replaces the previous callback.
    mediaRecorderListener = recordingCallback;
    Log.i(TAG, "startRecording: " + recordingOptions.getFilePath() + ", livePhotoWaitTime:" + recordingOptions.getStartTimeMs());
    RecorderStateListener stateListener = statsListener != null ? statsListener.get() : null;
    // The veto is asked only when getStartTimeMs is negative; a start time of 0 or more skips
    // onStartRecordingVideo entirely.
    if (stateListener != null && recordingOptions.getStartTimeMs() < 0 && !stateListener.onStartRecordingVideo()) {
      return false;
    }

    // Audio config is pushed only when both the quality and the camera id are nonzero.
    if (recordingOptions.getQuality() != 0 && recordingOptions.getCameraId() != 0) {
      nativeUpdateAudioConfig(nativeRecorder, recordingOptions.getCameraId(), recordingOptions.getQuality());
    }

    // With minDurationMs -1, maxDurationMs 15000 and a current time T, the stop time is T+15000.
    // With minDurationMs 3000, the value 3000 is passed unchanged.
    long stopTimeMs = recordingOptions.minDurationMs < 0 ? TimeUtils.nowMillis() + recordingOptions.maxDurationMs : recordingOptions.minDurationMs;

    if (enableEncTypeMock) {
      recordingOptions.withAudio = !mockEnableSoftwareEnc;
    }

    // Native code returns a result code, and only kOk counts as success. The silent option goes
    // into the photoAsVideo parameter.
    int result = nativeStartRecording(
        nativeRecorder, recordingOptions.getFilePath(), recordingOptions.flashOn, recordingOptions.withAudio,
        stopTimeMs, recordingOptions.getSpeed(), recordingOptions.frameRate,
        recordingOptions.mirrored, recordingOptions.paused, recordingOptions.mode.getNumber(),
        recordingOptions.tag, recordingOptions.extraData, recordingOptions.stabilized, recordingOptions.zoomLevel, recordingOptions.locked,
        recordingOptions.getStartTimeMs(), recordingOptions.rotation, internalListener, recordingOptions.width, recordingOptions.height,
        recordingOptions.sampleRate, recordingOptions.hdr, recordingOptions.live, recordingOptions.silent);
    return result == Result.kOk.getCode();
  }

  @Override
  public boolean startRecordingAudio(String audioFilePath, float clipSpeed, RecordingCallback recordingCallback) {
    // Unlike video, the state listener's veto is asked whenever a listener exists; a false answer
    // returns before any native call. The current time is passed as the stop time.
    mediaRecorderListener = recordingCallback;
    Log.i(TAG, "startRecordingAudio: " + audioFilePath);
    RecorderStateListener stateListener = statsListener != null ? statsListener.get() : null;
    if (stateListener != null) {
      if (stateListener.onStartRecordingVideo()) {
        int result = nativeStartRecordingAudio(
            nativeRecorder, audioFilePath, TimeUtils.nowMillis(), clipSpeed, internalListener);
        return result == Result.kOk.getCode();
      } else {
        return false;
      }
    } else {
      int result = nativeStartRecordingAudio(
          nativeRecorder, audioFilePath, TimeUtils.nowMillis(), clipSpeed, internalListener);
      return result == Result.kOk.getCode();
    }
  }

  @Override
  public boolean startRecording(String filePath, boolean flashOn, float speed, int targetFrameRate, boolean mirrored, RecordingCallback recordingCallback) {
    // Builds options with the RecordingOptions constructor's defaults, sets only speed, frame rate
    // and mirroring, then uses the same path as a configured start.
    RecordingOptions recordingOptions = new RecordingOptions(filePath, flashOn);
    recordingOptions.setSpeed(speed);
    recordingOptions.frameRate = targetFrameRate;
    recordingOptions.mirrored = mirrored;

    return startRecordingWithConfig(recordingOptions, recordingCallback);
  }

  @Override
  public void captureLivePhotoImage(String filePath, int videoWidth, int videoHeight, long offset) {
    nativeCaptureLivePhotoImage(nativeRecorder, filePath, videoWidth, videoHeight, offset);
  }

  /**
   * Default capture timeout of 5000, passed unchanged to native code.
   */
  public static final long CAPTURE_DEFAULT_IMAGE_TIMEOUT = 5 * 1000;

  @Override
  public boolean capturePreview(@NonNull BitmapListener bitmapListener, int frameWidth, int frameHeight,
                                DisplayLayout displayLayout, CaptureImageMode captureImageMode) {
    // Stats are reported for every capture mode except kCaptureSpecificFrame.
    return capturePreview(bitmapListener, frameWidth, frameHeight, displayLayout, captureImageMode, CAPTURE_DEFAULT_IMAGE_TIMEOUT,
        captureImageMode != CaptureImageMode.kCaptureSpecificFrame);
  }

  public boolean capturePreview(@NonNull BitmapListener bitmapListener, int frameWidth, int frameHeight, DisplayLayout displayLayout, CaptureImageMode captureImageMode, long takePictureBitMapTimeout) {
    return capturePreview(bitmapListener, frameWidth, frameHeight, displayLayout, captureImageMode, takePictureBitMapTimeout, captureImageMode != CaptureImageMode.kCaptureSpecificFrame);
  }

  public boolean capturePreview(@NonNull BitmapListener bitmapListener, int frameWidth, int frameHeight, DisplayLayout displayLayout,
                         CaptureImageMode captureImageMode, long takePictureBitMapTimeout, boolean updateCaptureImageStats) {

    Log.i(TAG, "capturePreview width = " + frameWidth + " height = " + frameHeight
        + " displayLayout = " + displayLayout.getNumber()
        + " captureImageMode = " + captureImageMode.getNumber());

    // Uptime clock start; the callback subtracts it to get the totalTime recorded in the stats.
    final long startTime = SystemClock.uptimeMillis();
    RecorderStateListener stateListener = statsListener != null ? statsListener.get() : null;
    if (stateListener != null) {
      stateListener.onStartCapturePreview();
    }

    // A negative value in either dimension resets both, so (-1, 720) becomes (0, 0).
    if (frameWidth < 0 || frameHeight < 0) {
      frameWidth = 0;
      frameHeight = 0;
    }

    // The boolean comes from the native call; the bitmap itself reaches the caller only through
    // the listener below.
    return nativeCaptureOneVideoFrame(nativeRecorder, new CaptureOneVideoFrameListener() {
      @Override
      public void onCaptureOneVideoFrame(VideoFrame videoFrame) {
        Log.i(TAG, "onCaptureOneVideoFrame");

        // The weak reference is read again inside the callback, since the listener may have been
        // replaced or collected in the meantime.
        RecorderStateListener stateListener = statsListener != null ? statsListener.get() : null;
        if (stateListener != null) {
          stateListener.onStopCapturePreview();
        }

        Bitmap bitmap = null;

        if (videoFrame != null) {
          // Type 4 frames already carry a bitmap; others are converted.
          if (videoFrame.type == 4) {
            bitmap = videoFrame.bitmap;
          } else {
            bitmap = DaenerysUtils.toBitmap(videoFrame);
          }

          // A zero-sized bitmap is treated as missing, so the stats report kTakePictureBitMapNull
          // and the listener receives null.
          if (bitmap != null && (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0)) {
            bitmap = null;
          }
        }

        if (updateCaptureImageStats) {
          updateCaptureImageStats(bitmap, SystemClock.uptimeMillis() - startTime);
        }

        // onBitmap is called even with a null bitmap. Frame attributes follow only when a frame
        // arrived and the listener also implements FrameListener.
        bitmapListener.onBitmap(bitmap);
        if (videoFrame != null && bitmapListener instanceof FrameListener) {
          ((FrameListener) bitmapListener).onFrameAttributes(videoFrame.attributes.build());
        }
      }
    }, frameWidth, frameHeight, displayLayout.getNumber(), captureImageMode.getNumber(), takePictureBitMapTimeout);
  }

  @Keep
  public interface InternalListener {
    /**
     * The implementation above always returns true, whatever the width and height.
     */
    boolean shouldStartRecord(int width, int height);

    void onEncoderCreated(int encoderIndex,
                          int encoderType,
                          int createCodecCount,
                          @NonNull String codecName,
                          @NonNull String encoderName,
                          @NonNull String profile);

    /**
     * The stats argument holds serialized RecordingStats protobuf bytes, parsed by the
     * implementation.
     */
    void onFinished(int resultCode, byte[] stats);

    void onProgress(long durationMs, long timestampUs, boolean hasAudio, VideoFrame videoFrame);

    void onCapturedLivePhoto(VideoFrame videoFrame, byte[] stats);

    FrameInfo[] getVideoFrameInfo(long timestampUs, VideoFrame videoFrame);

    void onAudioProgress(long timestampUs);

    void onSpecialFrame(int state, VideoFrame videoFrame);

    void clearSpecialFrameListener();
  }

  /**
   * stopTimeMs receives the value derived from minDurationMs or maxDurationMs, and
   * livePhotoWaitTime receives getStartTimeMs.
   */
  public final native int nativeStartRecording(long nativePtr, String filePath, boolean flashOn, boolean withAudio,
                                          long stopTimeMs, float speed, int targetFrameRate, boolean mirrored, boolean paused,
                                          int mode, String tag, byte[] extraData, boolean stabilized, int zoomLevel, boolean locked, long livePhotoWaitTime,
                                          int rotation, InternalListener listener, int videoWidth, int videoHeight, int sampleRate, boolean hdr, boolean live, boolean photoAsVideo);

  /**
   * Called with the current time as stopTimeMs and the shared internalListener, and returns a
   * result code compared against kOk.
   */
  public final native int nativeStartRecordingAudio(long nativePtr, String path, long stopTimeMs, float clipSpeed, InternalListener listener);

  public final native void nativeUpdateSpeed(long nativePtr, float speed);

  /**
   * stopRecording passes 0 here for an abandoned recording and the current time otherwise.
   */
  public final native void nativeStopRecording(long retAddr, long stopTimeMillis);

  public final native void nativeSetTargetFps(long retAddr, int targetFps);


  /**
   * The layout and mode arrive as protobuf enum numbers taken from getNumber().
   */
  public final native boolean nativeCaptureOneVideoFrame(long retAddr, CaptureOneVideoFrameListener listener, int width, int height, /*DisplayLayout*/int displayLayout, /*CaptureImageMode*/int captureImageMode, long takePictureBitMapTimeout);

  public final native void nativeUpdateAudioConfig(long retAddr, int cameraId, int quality);

  public final native void nativeCaptureLivePhotoImage(long retAddr, String filePath, int videoWidth, int videoHeight, long offset);

  /**
   * Called through prepareIfNeeded with the stored handle.
   */
  public final native void nativePrepareIfNeeded(long retAddr);

  /**
   * Called through destroyEncoderIfPrepared with the stored handle.
   */
  public final native void nativeDestroyEncoderIfPrepared(long retAddr);
}
