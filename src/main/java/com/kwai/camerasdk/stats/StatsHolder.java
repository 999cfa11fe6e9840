/*
 * Bridges Java camera code to a native statistics module identified by the `daenerys` handle.
 * Outbound methods check `disposed` and forward values to a matching native method, mostly while
 * holding the instance monitor. Inbound, native code calls the three internal listener objects,
 * which take `listenerLock`, parse any protobuf bytes, and pass results to whichever public
 * listener is registered. The constructor registers the general stats callback right away, while
 * the steady and pipeline-fps callbacks are registered only when their public listener is set.
 * `dispose()` just raises a flag, after which the other methods return early and callbacks stop
 * delivering.
 */
package com.kwai.camerasdk.stats;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.protobuf.InvalidProtocolBufferException;
import com.kwai.camerasdk.ErrorCode;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.CameraCapability;
import com.kwai.camerasdk.models.CameraOutputDataType;
import com.kwai.camerasdk.models.CameraStreamType;
import com.kwai.camerasdk.models.CaptureImageStats;
import com.kwai.camerasdk.models.DaenerysCaptureConfig;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationType;
import com.kwai.camerasdk.models.DaenerysConfig;
import com.kwai.camerasdk.models.PreviewStats;
import com.kwai.camerasdk.models.SessionStats;
import com.kwai.camerasdk.models.TakePictureStats;

import androidx.annotation.NonNull;

import java.io.File;

import app.camera2.TimeUtils;

/**
 * Management of session statistics
 */
@Keep
public class StatsHolder {

  public static final String TAG = "StatsHolder";
  /**
   * Opaque native handle passed as the first argument of every native call; fixed at construction
   * and never changed or released by this class.
   */
  public final long daenerys;
  public StatsListener listener = null;
  public Context context;
  public ErrorListener onErrorListener = null;
  public LiveStatsListener liveStatsListener = null;
  public SteadyListener steadyListener = null;
  public PipelineFpsListener pipelineFpsListener = null;
  /**
   * Volatile so native callback threads and the unsynchronized `reportAFAE*` methods see
   * `dispose()` without taking the instance monitor; nothing here resets it to false.
   */
  public volatile boolean disposed = false;
  /**
   * Separate from the instance monitor: it guards the five listener fields and makes each callback
   * delivery mutually exclusive with the listener setters, so a listener cannot be swapped midway
   * through a delivery.
   */
  public final Object listenerLock = new Object();

  /**
   * Registered with native code in the constructor for the object's whole life; each callback
   * delivers only when its target listener is non-null and the holder is not disposed, and logs
   * after delivery.
   */
  public InternalStatsListener internalListener = new InternalStatsListener() {
    @Override
    public void OnPipelineInfo(String message) {
      synchronized (listenerLock){
        if (listener != null && !disposed) {
          listener.OnPipelineInfo(message);
          Log.d(TAG, "OnPipelineInfo:" + message);
        }
      }
    }

    @Override
    public void onDebugInfo(String message){
      synchronized (listenerLock){
        if (listener != null && !disposed) {
          listener.onDebugInfo(message);
          Log.d(TAG, "onDebugInfo:" + message);
        }
      }
    }

    @Override
    public void onReportJsonStats(String json) {
      synchronized (listenerLock){
        if (listener != null && !disposed) {
          listener.onReportJsonStats(json);
          Log.d(TAG, "onReportJsonStats:" + json);
        }
      }
    }

    // Live JSON stats are gated on `liveStatsListener` alone, so they are delivered even when the
    // general `listener` is null.
    @Override
    public void onReportLiveJsonStats(String json) {
      synchronized (listenerLock){
        if (liveStatsListener != null && !disposed) {
          liveStatsListener.onReportJsonStats(json);
          Log.d(TAG, "onReportLiveJsonStats:" + json);
        }
      }
    }

    @Override
    public void onPreviewStats(byte[] bytes) {
      synchronized (listenerLock){
        if (listener != null && !disposed) {
          try {
            PreviewStats previewStats = PreviewStats.parseFrom(bytes);
            listener.onPreviewStats(previewStats);
            Log.d(TAG, "onPreviewStats:" + previewStats.toString());
          } catch (Exception e) {
            Log.e(TAG, "OnPreviewStats failed: " + e);
            return;
          }
        }
      }
    }

    @Override
    public void onSessionStats(byte[] bytes) {
      synchronized (listenerLock){
        if (listener != null && !disposed) {
          SessionStats sessionStats;
          try {
            sessionStats = SessionStats.parseFrom(bytes);
            listener.onSessionSegmentStats(sessionStats);
          } catch (InvalidProtocolBufferException e) {
            Log.e(TAG, "InvalidProtocolBufferException:" + e);
            e.printStackTrace();
          }
        }
      }
    }

    @Override
    public void onReportError(int errorCode, int specificCode, String message) {
      synchronized (listenerLock){
        if (onErrorListener != null && !disposed) {
          onErrorListener
              .onReportError2(ErrorCode.Result.fromCode(errorCode), specificCode, message);
          Log.e(TAG, "onReportError errorCode:" + errorCode
              + ",specific_code:" + specificCode + ",message:" + message);
        }
      }
    }
  };

  /**
   * Native code only receives this object through `setSteadyListener`, so none of these callbacks
   * fire until a steady listener has been set.
   */
  public InternalSteadyListener internalSteadyListener = new InternalSteadyListener() {
    @Override
    public void onFirstFrameRender(final long elapsedTimeMs, final String extraJson) {
      synchronized (listenerLock){
        if (steadyListener != null && !disposed) {
          steadyListener.onFirstFrameRender(elapsedTimeMs, extraJson);
          Log.d(TAG, "onFirstFrameRender,pts:" + elapsedTimeMs + ",json:" + extraJson);
        }
      }
    }

    @Override
    public void onSteadyReach(final long elapsedTimeMs, final String extraJson) {
      synchronized (listenerLock){
        if (steadyListener != null && !disposed) {
          steadyListener.onSteadyReach(elapsedTimeMs, extraJson);
          Log.d(TAG, "onSteadyReach,pts:" + elapsedTimeMs + ",json:" + extraJson);
        }
      }
    }

    @Override
    public void onStatusChange(final boolean lastFrame, final long elapsedTimeMs, final String extraJson) {
      synchronized (listenerLock){
        if (steadyListener != null && !disposed) {
          steadyListener.onStatusChange(lastFrame, elapsedTimeMs, extraJson);
          Log.d(TAG, "onStatusChange,mayStopSteadyDetect:" + lastFrame + ",pts:" + elapsedTimeMs + ",json:" + extraJson);
        }
      }
    }
  };

  /**
   * Registered with native code only by `setPipelineFpsListener`; forwards all four rates in the
   * order received and, unlike the other callbacks, writes no log line.
   */
  public InternalPipelineFpsListener internalPipelineFpsListener = new InternalPipelineFpsListener() {
    @Override
    public void onPipelineFps(float inputFps, float lastInputFps, float outputFps, float lastOutputFps)  {
      synchronized (listenerLock){
        if (pipelineFpsListener != null && !disposed) {
          pipelineFpsListener.onPipelineFps(inputFps, lastInputFps, outputFps, lastOutputFps);
        }
      }
    }
  };

  /**
   * Registration happens before any listener is set, so stats that arrive early find `listener`
   * null and are dropped rather than queued.
   */
  public StatsHolder(long daenerys, Context context) {
    this.daenerys = daenerys;
    this.context = context;
    this.nativeSetStatsListener(daenerys, internalListener);
  }

  public interface ErrorListener {

    void onReportError2(ErrorCode.Result errorCode, int specificErrorCode, String message);
  }

  public interface LiveStatsListener {

    void onReportJsonStats(String json);
  }

  @Keep public interface CameraStateChecker {

    boolean isPreviewing();
  }
  //----------------- native -----------------

  public final native void nativeSetStatsListener(long daenerys, InternalStatsListener listener);

  /**
   * `setSteadyListener` passes null here when the public listener is cleared, and the internal
   * listener otherwise.
   */
  public final native void nativeSetSteadyListener(long daenerys, InternalSteadyListener listener);

  public final native void nativeSetPipelineFpsListener(long daenerys, InternalPipelineFpsListener listener);

  /**
   * Only called through `getSessionId`, which skips it after dispose.
   */
  public final native String nativeGetSessionId(long daenerys);

  public final native void nativeSetSessionId(long daenerys, String sessionId);

  public final native void nativeSetZoom(final long daenerys, final float zoom);

  public final native void nativeSetLiveRoomId(final long daenerys,
                                          final String live_room_id);

  public final native void nativeOnOpenCameraFailed(long daenerys, int cameraApi);

  public final native void nativeSetOpenFailedCameraApi(long daenerys, int cameraType);

  public final native void nativeSetSessionSegmentStatsCallbackEnabled(final long daenerys, final boolean enable);

  public final native void nativeSetPipelineStatsCollectEnabled(final long daenerys, final boolean enable);

  public final native void nativeSetPreviewStatsCallbackEnabled(final long daenerys, final boolean enable);

  public final native void nativeSetDebugInfoCallbackEnabled(final long daenerys, final boolean enable);

  public final native void nativeSetCamera2StreamType(final long daenerys, final int camera2StreamType);

  public final native void nativeSetCameraOutputDataType(final long daenerys, final int cameraOutputDataType);

  public final native void nativeEnablePerSecondUploadJsonStats(final long daenerys, final boolean enable);

  public final native void nativeSetCameraFps(final long daenerys, final int min_fps, final int max_fps);

  public final native void nativeSetCameraApiVersion(final long daenerys, final int version);

  public final native void nativeCaptureImageFinish(final long daenerys, final byte[] bytes);

  /**
   * `immediate` receives the `flush` argument of `setExtraJson`; the one-argument overload always
   * passes false.
   */
  public final native void nativeSetExtraJson(final long daenerys, final String json, final boolean immediate);

  public final native void nativePause(final long daenerys);

  public final native void nativeResume(final long daenerys);

  public final native void nativeSetRecordingHint(final long daenerys, final boolean isRecording);

  public final native void nativeSetConfigFps(final long daenerys, final int min_fps, final int max_fps, final int config_fps);

  public final native void nativeSetCameraEnablePboReader(final long daenerys, final boolean enable);

  public final native void nativeSetCameraFocalLengths(final long daenerys, final String focal_lengths);

  public final native void nativeUpdateWorkingSourceType(final long daenerys, final int workingSourceType);

  public final native void nativeStartPreview(final long daenerys);

  public final native void nativeStopPreview(final long daenerys);

  public final native void nativeSetEnableLowlightBoost(final long daenerys, final boolean enableLowlightBoost);

  public final native void nativeSetEnableHdr(final long daenerys, final boolean enableHdr);

  public final native float nativeGetRenderFps(final long daenerys);

  public final native float nativeGetRenderStutter(final long daenerys);

  public final native void nativeSetDaenerysCaptureConfigInfo(final long daenerys, final int log_interval);

  public final native void nativeSetDaenerysConfigInfo(final long daenerys, final int log_interval);

  public final native void nativeSetCameraFpsRange(final long daenerys, final String[] fps_range);

  public final native void nativeSetVideoStabilizationType(final long daenerys, final int videoStabilizationType);

  public final native void nativeUpdateCameraThreadCost(final long daenerys, final long thread_cost);

  public final native void nativeReportTakePictureStats(final long daenerys, final byte[] bytes);

  public final native void nativeReportCameraFunctionFailed(final long daenerys, final int error_code, final int functionType);

  public final native void nativeReportCameraCapability(final long daenerys, final byte[] bytes, final int cameraSessionId);

  public final native void nativeSetDaenerysConfig(final long daenerys, final String recordConfig, final String previewConfig);

  public final native void nativeSetDaenerysCaptureConfig(final long daenerys, final String recordConfig, final String previewConfig);

  /**
   * Returns serialized `PreviewStats` bytes; `collectPreviewStats` treats a null return as no
   * stats.
   */
  public final native byte[] nativeCollectPreviewStats(final long daenerys);

  public final native void nativeReportAFAEDelayResume(final long daenerys);

  public final native void nativeReportAFAESensorResume(final long daenerys);

  public final native void nativeReportAFAESetTapMode(final long daenerys);

  public final native void nativeSwitchCamera(final long daenerys, final boolean forward);

  public final native void nativeSetRomInfo(final long daenerys, final String product, final String manufacturer);

  public final native void nativeSetDeviceOrientation(final long daenerys, final int orientation, final int sensorOrientation);

  public final native void nativeEnablePerformanceStatsDump(final long daenerys, final boolean enable, final String dumpPath);

  /**
   * Reset the session id.
   * Can be used for session statistics.
   *
   * @param sessionId session id
   */
  public synchronized void setSessionId(@NonNull String sessionId) {
    // Every outbound method starts with this guard, so after `dispose()` calls are silently
    // ignored instead of reaching the native handle.
    if (disposed) {
      return;
    }
    this.nativeSetSessionId(daenerys, sessionId);
  }

  /**
   * Get the current session id.
   * Can be used for session statistics.
   *
   * @return session id.
   */
  public synchronized String getSessionId() {
    // After dispose an empty string is returned rather than null, so callers can always use the
    // result as a string.
    if (disposed) {
      return "";
    }

    return this.nativeGetSessionId(daenerys);
  }

  /**
   * Set room id.
   * Can be used for session statistics.
   *
   * @param liveRoomId live room id
   */
  public synchronized void setLiveRoomId(final String liveRoomId) {
    if (disposed) {
      return;
    }

    this.nativeSetLiveRoomId(daenerys, liveRoomId);
  }

  public synchronized void setSessionSegmentStatsCallbackEnabled(boolean enabled) {
        if (disposed) {
            return;
        }
    this.nativeSetSessionSegmentStatsCallbackEnabled(daenerys, enabled);
  }

  public synchronized void setPipelineStatsCollectEnabled(boolean enabled) {
        if (disposed) {
            return;
        }
    this.nativeSetPipelineStatsCollectEnabled(daenerys, enabled);
  }

  public synchronized void setPreviewStatsCallbackEnabled(boolean enabled) {
        if (disposed) {
            return;
        }
    this.nativeSetPreviewStatsCallbackEnabled(daenerys, enabled);
  }

  public synchronized void setDebugInfoCallbackEnabled(boolean enabled) {
        if (disposed) {
            return;
        }
    this.nativeSetDebugInfoCallbackEnabled(daenerys, enabled);
  }

  /**
   *
   * @param stats CaptureImageStats
   */
  public synchronized void captureImageFinish(CaptureImageStats stats) {
        if (disposed) {
            return;
        }
    // The protobuf message is serialized to bytes here, and native code receives the bytes; a null
    // `stats` fails on `toByteArray()` before reaching native code.
    this.nativeCaptureImageFinish(daenerys, stats.toByteArray());
  }

  public synchronized void enablePerSecondUploadJsonStats(boolean enabled) {
        if (disposed) {
            return;
        }
    this.nativeEnablePerSecondUploadJsonStats(daenerys, enabled);
  }

  public synchronized void setCameraFps(int min_fps, int max_fps) {
        if (disposed) {
            return;
        }
    this.nativeSetCameraFps(daenerys, min_fps, max_fps);
  }

  public synchronized void setCameraApiVersion(int version) {
    if (disposed) {
      return;
    }

    this.nativeSetCameraApiVersion(daenerys, version);
  }

  public synchronized void onOpenCameraFailed(int cameraApi) {
    if (disposed) {
      return;
    }
    this.nativeOnOpenCameraFailed(daenerys, cameraApi);
  }

  public synchronized void setOpenFailedCameraApi(int cameraType) {
    if (disposed) {
      return;
    }
    this.nativeSetOpenFailedCameraApi(daenerys, cameraType);
  }

  /**
   * Uses `listenerLock` rather than the instance monitor, so it can run while an outbound native
   * call is in progress; the field update and the native registration happen together under the
   * lock.
   */
  public void setSteadyListener(SteadyListener listener) {
    synchronized (listenerLock){
      if (disposed) {
        return;
      }
      steadyListener = listener;
      // Clearing the listener also unregisters the internal callback from native code, so no
      // steady events are generated while nobody listens.
      nativeSetSteadyListener(daenerys, listener == null ? null : internalSteadyListener);
    }
  }

  /**
   * Same pattern as `setSteadyListener`: setting null both clears the field and passes null to the
   * native registration.
   */
  public void setPipelineFpsListener(final PipelineFpsListener pipelineFpsListener) {
    synchronized (listenerLock){
      if (disposed) {
        return;
      }
      this.pipelineFpsListener = pipelineFpsListener;
      nativeSetPipelineFpsListener(daenerys, pipelineFpsListener == null ? null : internalPipelineFpsListener);
    }
  }

  /**
   * Add extra session statistics information.
   *
   * @param extraJson Use JSON format when transferring data.
   *                  For example, "{\"live_room_id\":$room_id}".
   */
    public synchronized void setExtraJson(String extraJson) {
        // Passes false as the flush flag, and still applies the disposed and empty-string checks
        // of the two-argument overload.
        setExtraJson(extraJson, false);
    }

  /**
   * Update source type.
   *
   * @param sourceType source type detail, for stats
   */
  public synchronized void updateWorkingSourceType(final int sourceType) {
    if (disposed) {
      return;
    }
    nativeUpdateWorkingSourceType(daenerys, sourceType);
  }

  /**
   * Only the field changes: `internalListener` stays registered with native code, so clearing this
   * listener merely makes later callbacks skip delivery.
   */
  public void setListener(StatsListener listener) {
    synchronized (listenerLock){
      if (disposed) {
        return;
      }
      this.listener = listener;
    }
  }

  public void setLiveStatsListener(LiveStatsListener liveStatsListener) {
    synchronized (listenerLock){
      if (disposed) {
        return;
      }
      this.liveStatsListener = liveStatsListener;
    }
  }

  public void setOnErrorListener(ErrorListener errorListener) {
    synchronized (listenerLock){
      if (disposed) {
        return;
      }
      this.onErrorListener = errorListener;
    }
  }

  public synchronized void pause() {
    if (disposed) {
      return;
    }
    this.nativePause(daenerys);
  }

  public synchronized void resume() {
    if (disposed) {
      return;
    }
    this.nativeResume(daenerys);
  }

  public synchronized void setRecordingHint(boolean isRecording) {
    if (disposed) {
      return;
    }
    this.nativeSetRecordingHint(daenerys, isRecording);
  }

  public synchronized void setConfigFps(int min_fps, int max_fps, int config_fps) {
    if (disposed) {
      return;
    }
    this.nativeSetConfigFps(daenerys, min_fps, max_fps, config_fps);
  }

  public synchronized void setCameraEnablePboReader(boolean enable) {
    if (disposed) {
      return;
    }
    this.nativeSetCameraEnablePboReader(daenerys, enable);
  }

  public synchronized void setCameraFocalLengths(String focal_lengths) {
    if (disposed) {
      return;
    }
    nativeSetCameraFocalLengths(daenerys, focal_lengths);
  }

  public synchronized void startPreview() {
    if (disposed) {
      return;
    }
    nativeStartPreview(daenerys);
  }

  public synchronized void stopPreview() {
    if (disposed) {
      return;
    }
    nativeStopPreview(daenerys);
  }

  public synchronized void setZoom(float zoom) {
    if (disposed) {
      return;
    }
    this.nativeSetZoom(daenerys, zoom);
  }

  /**
   * `o1` and `o2` are passed through unchanged as the native `orientation` and `sensorOrientation`
   * arguments, in that order.
   */
  public synchronized void SetDeviceOrientation(int o1, int o2) {
    if (disposed) {
      return;
    }
    this.nativeSetDeviceOrientation(daenerys, o1, o2);
  }

  public synchronized void setEnableHdr(boolean enableHdr) {
    if (disposed) {
      return;
    }
    nativeSetEnableHdr(daenerys, enableHdr);
  }

  /**
   * -1 marks "disposed, no value"; the native result is returned unchanged otherwise.
   */
  public synchronized float getRenderFps() {
    if (disposed) {
      return -1;
    }
    return this.nativeGetRenderFps(daenerys);
  }

  public synchronized float getRenderStutter() {
    if (disposed) {
      return -1;
    }
    return this.nativeGetRenderStutter(daenerys);
  }

  public synchronized void setDaenerysCaptureConfigInfo(int log_interval) {
    if (disposed) {
      return;
    }
    this.nativeSetDaenerysCaptureConfigInfo(daenerys, log_interval);
  }

  public synchronized void setDaenerysConfigInfo(int log_interval) {
    if (disposed) {
      return;
    }
    this.nativeSetDaenerysConfigInfo(daenerys, log_interval);
  }

  public synchronized void enablePerformanceStatsDump(boolean enable) {
    // Passing a null directory selects the default location computed by the two-argument overload.
    this.enablePerformanceStatsDump(enable, null);
  }

  /**
   * Set if enable performance stats dump or not
   *
   * @param enable if enable performance stats dump.
   * @param dumpDir if null,save the json stats dump file to sdcard/android/data/packagename/files/camerasdk.
   *                can set to dump dir you want
   */
  public synchronized void enablePerformanceStatsDump(boolean enable, String dumpDir) {
    // Unlike the other methods, a null `context` also turns the call into a no-op, because the
    // default dump directory is derived from it.
    if (disposed || context == null) {
      return;
    }
    // When disabling, the path stays empty and is still sent, so native code receives an empty
    // string together with `enable == false`.
    String dumpPath = "";
    if (enable) {
      // An explicit `dumpDir` wins; otherwise the folder is `camerasdk` under the app's external
      // files directory.
      File dir = dumpDir != null ? new File(dumpDir) : new File(context.getExternalFilesDir(null), "camerasdk");
      // If the folder is missing and cannot be created, the native call is skipped entirely, so
      // the dump is neither enabled nor disabled.
      if (!dir.exists() && !dir.mkdirs()) {
        Log.e(TAG, "enablePerformanceStatsDump error : " + dir.getAbsolutePath() + " mkdir error");
        return;
      }
      // Each enable produces a new file name of the form `<current
      // millis>_performance_json_stats`, so repeated enables write separate files.
      String time = TimeUtils.nowMillis() + "_performance_json_stats";
      dumpPath = dir.getPath() + File.separator + time;
      Log.i(TAG, "enablePerformanceStatsDump path : " + dumpPath);
    }
    this.nativeEnablePerformanceStatsDump(daenerys, enable, dumpPath);
  }

  public synchronized void setCameraFpsRange(final String[] fps_range) {
    if (disposed) {
      return;
    }
    this.nativeSetCameraFpsRange(daenerys, fps_range);
  }

  public synchronized void setVideoStabilizationType(final DaenerysCaptureStabilizationType videoStabilizationType) {
    if (disposed) {
      return;
    }
    // The protobuf enum is sent as its wire number via `getNumber()`, not as its ordinal.
    this.nativeSetVideoStabilizationType(daenerys, videoStabilizationType.getNumber());
  }

  public synchronized void updateCameraThreadCost(final long costTime) {
    if (disposed) {
      return;
    }
    this.nativeUpdateCameraThreadCost(daenerys, costTime);
  }

  public synchronized void reportTakePictureStats(final TakePictureStats stats) {
    if (disposed) {
      return;
    }
    this.nativeReportTakePictureStats(daenerys, stats.toByteArray());
  }

  public synchronized void reportCameraFunctionFailed(final ErrorCode.Result error_code, int functionType) {
    if (disposed) {
      return;
    }
    // The enum is reduced to its integer code with `getCode()`, the same code space that
    // `fromCode` maps back in `onReportError`.
    this.nativeReportCameraFunctionFailed(daenerys, error_code.getCode(), functionType);
  }

  public synchronized void reportCameraCapability(final CameraCapability cameraCapability, int cameraSessionId) {
    if (disposed) {
      return;
    }
    this.nativeReportCameraCapability(daenerys, cameraCapability.toByteArray(), cameraSessionId);
  }

  public synchronized void setDaenerysConfig(DaenerysConfig recordDaenerysConfig,
                                             DaenerysConfig previewDaenerysConfig) {
    if (disposed) {
      return;
    }

    // Both configs are passed as their `toString()` text rather than serialized bytes; both
    // arguments must be non-null.
    this.nativeSetDaenerysConfig(daenerys, recordDaenerysConfig.toString(), previewDaenerysConfig.toString());
  }
  public synchronized void setDaenerysCaptureConfig(DaenerysCaptureConfig recordDaenerysCaptureConfig,
                                             DaenerysCaptureConfig previewDaenerysCaptureConfig) {
    if (disposed) {
      return;
    }

    this.nativeSetDaenerysCaptureConfig(daenerys, recordDaenerysCaptureConfig.toString(), previewDaenerysCaptureConfig.toString());
  }

  /**
   * Returns null in three cases: the holder is disposed, native code has no stats, or the bytes
   * fail to parse, in which case only a stack trace is printed.
   */
  public synchronized PreviewStats collectPreviewStats() {
    if (disposed) {
      return null;
    }

    PreviewStats previewStats = null;
    try {
      byte[] bytes = nativeCollectPreviewStats(daenerys);
      if (bytes == null) {
        return null;
      }
      previewStats = PreviewStats.parseFrom(bytes);
    } catch (InvalidProtocolBufferException e) {
      e.printStackTrace();
    }
    return previewStats;
  }

  /**
   * Not synchronized, so these three reports rely only on the volatile flag and can run alongside
   * other outbound calls.
   */
  public void reportAFAESetTapMode() {
    if (disposed) {
      return;
    }
    this.nativeReportAFAESetTapMode(daenerys);
  }

  public void reportAFAESensorResume() {
    if (disposed) {
      return;
    }
    this.nativeReportAFAESensorResume(daenerys);
  }

  public void reportAFAEDelayResume() {
    if (disposed) {
      return;
    }
    this.nativeReportAFAEDelayResume(daenerys);
  }

  /**
   * Sent as the protobuf enum number; a null `type` throws before reaching native code.
   */
  public synchronized void setCamera2StreamType(CameraStreamType type) {
    if (disposed) {
      return;
    }
    nativeSetCamera2StreamType(daenerys, type.getNumber());
  }

  public synchronized void setCameraOutputDataType(CameraOutputDataType type) {
    if (disposed) {
      return;
    }
    nativeSetCameraOutputDataType(daenerys, type.getNumber());
  }

  public synchronized void switchCamera(boolean forward) {
    if (disposed) {
      return;
    }
    nativeSwitchCamera(daenerys, forward);
  }

  public synchronized void setRomInfo(String product, String manufacturer) {
    if (disposed) {
      return;
    }
    nativeSetRomInfo(daenerys, product, manufacturer);
  }

  public synchronized void setEnableLowlightBoost(boolean enableLowlightBoost) {
    if (disposed) {
      return;
    }
    nativeSetEnableLowlightBoost(daenerys, enableLowlightBoost);
  }


  /**
   * Add extra json.
   * @param json extra json.
   * @parem flush if flush json right now or not
   */
  public synchronized void setExtraJson(String json, boolean flush) {
    if (disposed) {
      return;
    }
    // Null or empty JSON is ignored, so native code never receives an empty extra-JSON string.
    if (json == null || TextUtils.isEmpty(json)) {
      return;
    }
    nativeSetExtraJson(daenerys, json, flush);
  }

  /**
   * Only sets the flag: it takes the instance monitor, so it waits for an in-progress synchronized
   * native call, but it neither takes `listenerLock` nor clears listeners or the native handle.
   */
  public synchronized void dispose() {
    disposed = true;
  }

}
