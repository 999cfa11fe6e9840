/*
 * Runs one Camera2 camera for preview, stabilization, frame-rate control and still capture, with
 * its work done on the thread of a single Handler. The constructor either opens a camera
 * (selectCamera, characteristics, initResolution, openCamera) or takes over the open device,
 * characteristics and surface helper of a previous session. DeviceCallback.onOpened then calls
 * startCaptureSession, which gathers the output surfaces, builds the request through the
 * subclass's createRequestBuilder, and picks AE/AF/AWB, fps, stabilization and edge settings; once
 * the session is configured it submits a repeating request. Frames from the SurfaceHelper pass
 * through surfaceHelperListener into processFrame, which sets timestamps, rotation, crop and the
 * metadata of the latest capture result before handing them to frameCallback. The flags
 * configPending, restartPending and previewStarted decide when a capture session may be torn down
 * and rebuilt.
 */
package camera22;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Range;
import android.util.SizeF;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.kwai.camerasdk.ErrorCode;
import com.kwai.camerasdk.KSCameraSDKException;
import com.kwai.camerasdk.debugtools.DebugTools;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.BracketImageContext;
import com.kwai.camerasdk.models.CameraOutputDataType;
import com.kwai.camerasdk.models.CameraStreamType;
import com.kwai.camerasdk.models.CaptureDeviceType;
import com.kwai.camerasdk.models.ColorSpace;
import com.kwai.camerasdk.models.CropFramePosition;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationMode;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationType;
import com.kwai.camerasdk.models.FrameProcessThread;
import com.kwai.camerasdk.models.MetaData;
import com.kwai.camerasdk.models.RecordingFrameState;
import com.kwai.camerasdk.models.Transform;
import com.kwai.camerasdk.models.VideoFrameSource;
import com.kwai.camerasdk.monitor.FrameMonitor;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.CameraSession;
import com.kwai.camerasdk.videoCapture.cameras.AFAEController;
import com.kwai.camerasdk.videoCapture.cameras.CameraFacing2;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;

import app.camera2.PreviewSize;
import app.camera2.TimeUtils;
import app.camera3.CameraConfig;
import app.camera3.CameraControl;
import app.camera.preview.CameraDataOutputSynchronizer;
import app.camera.preview.CameraUtils;
import app.camera.preview.CameraUtils2;
import app.camera.preview.SizeSelector;
import app.camera.preview.SurfaceHelper;
import camera.compat.DeviceVendor;
import camera.compat.FeatureSupportHolder;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class Camera2Session implements CameraSession, CameraControl {
  private static final String TAG = "Camera2Session";

  /**
   * Taken over by a following session on the constructor's reuse path; getOrCreateSurfaceHelper
   * creates it lazily, and stop releases it and sets it to null.
   */
  public SurfaceHelper surfaceHelper;
  public String cameraId;
  public final CameraManager cameraManager;
  public CameraCharacteristics cameraCharacteristics;
  public final Context context;
  public CameraDevice cameraDevice;
  /**
   * Receives the list of fps-range strings from startCaptureSession and each range that
   * setFpsRange or setFps writes into the request.
   */
  public CameraSession.CameraInfoCallback fpsCallback;
  /**
   * Notified by updateRotation only when the display or sensor rotation differs from the last
   * values seen.
   */
  public CameraSession.FpsCallback fpsListener;
  public final Camera2ZoomController captureStateHolder;
  public final CameraFlashController flashController;
  public final AfAeController afAeController;
  /**
   * The thread of this handler is the session's camera thread: camera open, capture-session and
   * capture callbacks are all posted to it, and checkCameraThread compares against it.
   */
  public final Handler handler;
  public CameraSession.FrameCallback frameCallback;
  public CameraFacing2 cameraConfig;
  public final CameraConfig cameraSettings;
  /**
   * Held weakly, so the session does not keep the callback's owner alive; every use reads it
   * through get() and checks for null.
   */
  public WeakReference<CameraSession.SessionCallback> stateListenerRef = new WeakReference<>(null);
  /**
   * Stays null unless enableSystemTakePicture is set; every picture path checks for null first.
   */
  public PictureController pictureController;

  @NonNull
  @Override
  public final CameraFlashController getFlashController() {
    return flashController;
  }

  @NonNull
  @Override
  public final Camera2ZoomController getCaptureSource() {
    return captureStateHolder;
  }

  @Override
  public CameraStreamType getCameraStreamType() {
    return cameraSettings.cameraStreamType;
  }

  @Override
  public AFAEController getAFAEController() {
    return afAeController;
  }

  @Override
  public PreviewSize getRecordingSize() {
    return previewSize;
  }

  @Override
  public String getCameraId() {
    return cameraId;
  }

  @Override
  public CaptureDeviceType getCaptureDeviceType() {
    return deviceType;
  }

  @Override
  public CameraOutputDataType getOutputDataType() {
    return cameraSettings.outputDataType;
  }

  @Override
  public DaenerysCaptureStabilizationType getStabilizationType() {
    return stabilizationType;
  }

  // The most recent capture result from the camera.
  public CaptureResult captureResult;
  /**
   * Replaced on every startCaptureSession; fps, stabilization, edge and trigger code change it in
   * place, and changes reach the camera only when a later build() is submitted.
   */
  public CaptureRequest.Builder requestBuilder;
  /**
   * Starts at -1 so that the first updateRotation call counts as a change and is reported.
   */
  public int lastRotation = -1;
  public int lastSensorRotation = -1;

  private final static int kPreviewFormat = ImageFormat.YUV_420_888;
  private final static int kPictureFormat = ImageFormat.JPEG;
  /**
   * A non-zero value means the next frame processFrame sees is the first one after openCamera or
   * restartCaptureSession; processFrame reports progress from it and resets it to 0.
   */
  public long startTimeMs = 0;
  /**
   * Last positive focal length, in millimetres, read from a capture result; kept when later
   * results lack one.
   */
  public float focalLength = 0;
  /**
   * Horizontal field of view in degrees, computed once by getHorizontalViewAngle while it is 0 or
   * below.
   */
  public float viewAngle = 0;
  /**
   * Starts true; updateTimestampSource and processFrame can turn it off, after which frame
   * timestamps come from the time a frame is received.
   */
  public boolean useSensorTimestamp = true;
  /**
   * Added to a frame's timestamp (converted to nanoseconds) to move it onto the System.nanoTime
   * base; set when the first frame of a session is processed.
   */
  public long timestampOffsetNs = 0l;
  /**
   * Pts of the last frame accepted by processFrame; a preview frame whose pts is not greater than
   * it is dropped.
   */
  public long lastPtsNs = 0l;
  /**
   * Crop scale from SizeSelector, passed to applyCropTransform for every frame.
   */
  public float previewScaleRatio = 1.0f;
  public int awbMode = CaptureRequest.CONTROL_AWB_MODE_AUTO;
  /**
   * Frame number stamped on each processed frame; reset to 0 on restart and on a device-type
   * switch.
   */
  public int frameIndex = 0;
  /**
   * Refilled by onCaptureCompleted from each completed result and read by processFrame, so a frame
   * carries the metadata of the newest result completed before it was processed.
   */
  public MetaData.Builder metaBuilder = MetaData.newBuilder();
  /**
   * Last entry of the focal-length list of the back camera chosen for the wide-angle type; the
   * ultra-wide selection needs a back camera whose last focal length is smaller.
   */
  public float wideFocalLength;
  public DaenerysCaptureStabilizationType stabilizationType = DaenerysCaptureStabilizationType.kStabilizationTypeNone;
  public PreviewSize previewSize;
  public PreviewSize previewCropSize;
  /**
   * Number of bracketed frames to mark after the deadline; 0 means mark a single captured frame.
   */
  public int bracketCount;
  /**
   * Index of the next bracketed frame, counting from 0 up to bracketCount.
   */
  public int bracketIndex;
  public WeakReference<FrameMonitor> frameMonitorRef = new WeakReference<>(null);
  public RawSurfaceController rawSurfaceController = null;
  public FeatureSupportHolder stabilizationSupport;
  /**
   * Selects which back camera selectCamera picks; changed through setCaptureDeviceType.
   */
  public CaptureDeviceType deviceType = CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera;
  /**
   * Rebuilt in startCaptureSession; setFps and setFpsRange search it for a range that contains the
   * target.
   */
  public ArrayList<Range<Integer>> fpsRanges = new ArrayList<Range<Integer>>();
  // A unique id to mark the capture session
  public int sessionId = CameraUtils.generateRandomId();
  /**
   * Set in onConfigured and set to null by stopCaptureSession; submitCaptureRequest does nothing
   * while it is null.
   */
  public CameraCaptureSession captureSession;
  /**
   * Set by stopPreview and cleared by switchCamera; while it is true, restartCaptureSession only
   * records restartPending.
   */
  public boolean configPending = false;
  /**
   * A restart that was deferred; switchCamera or onConfigured runs it once that becomes possible.
   */
  public boolean restartPending = false;
  /**
   * True from onConfigured until stopCaptureSession.
   */
  public boolean previewStarted = false;
  /**
   * Only the SurfaceHelper surfaces of the current session; they are the repeating-request targets
   * that supportTakePicture looks for.
   */
  public List<Surface> outputSurfaces = null;
  public boolean reservedFlag = false;
  /**
   * When set, the first frame after an open or restart gets its keep-frame attribute set.
   */
  public boolean keepFirstFrame = false;
  /**
   * kCropFrameAtFront makes processFrame crop to previewCropAtFrontSize instead of
   * previewCropSize.
   */
  public CropFramePosition cropFramePosition = CropFramePosition.kNotCropFrame;
  /**
   * Set by applyResolution to the fit size and overridden by setPreviewScale until the next
   * applyResolution.
   */
  public PreviewSize previewCropAtFrontSize = null;
  /**
   * Copied unchanged onto every processed frame.
   */
  public RecordingFrameState recordingFrameState = RecordingFrameState.kNotRecordingFrame;
  // Counts completed capture results between key checks
  public int keyCheckCounter = 0;

  /**
   * Must be constructed on a thread with a Looper, because the Handler binds to it. Each failure
   * is reported through sessionCallback.onFailure and ends construction early, leaving
   * cameraDevice null.
   */
  public Camera2Session(Camera2Session previousSession, Context context, SessionCallback sessionCallback,
                        FrameCallback frameCallback, CameraFacing2 cameraFacing, CameraInfoCallback infoCallback,
                        CameraConfig cameraSettings) {
    Log.i(TAG, "create Camera2Session");
    this.context = context;
    stateListenerRef = new WeakReference<>(sessionCallback);
    this.frameCallback = frameCallback;
    this.cameraConfig = cameraFacing;
    this.cameraSettings = cameraSettings;
    handler = new Handler();

    cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    stabilizationSupport = new FeatureSupportHolder(context);
    this.fpsCallback = infoCallback;
    captureStateHolder = new Camera2ZoomController(this);
    flashController = new CameraFlashController(this);
    afAeController = new AfAeController(this);
    if (cameraSettings.enableSystemTakePicture) {
      Log.i(TAG, "create Camera2PictureController");
      pictureController = new PictureController(this, captureStateHolder, isYuvOutputForCapture(), cameraSettings.pictureNeedsRotate);
    }
    if (cameraSettings.rawSurfaceEnabled) {
      rawSurfaceController = new RawSurfaceController(this);
    }
    // reuseCamera is true when there is no previous session, the facing differs, or a different
    // CameraFacing2 object is passed; then a camera is opened from scratch. When false, the open
    // device and surfaces of the previous session are taken over and only a new capture session is
    // built.
    boolean reuseCamera = previousSession == null
            || previousSession.cameraSettings.isFrontCamera != cameraSettings.isFrontCamera
            || previousSession.cameraConfig != this.cameraConfig;
    if (reuseCamera) {
      if (previousSession != null) {
        Log.i(TAG, "previousSession stop");
        // The previous session is stopped first so its device is closed before this one opens a
        // camera; its stop checks its own thread, so both sessions must be driven from the same
        // thread.
        previousSession.stop();
      }

      try {
        // selectCamera throws IllegalArgumentException when no camera ids exist; it is caught
        // below along with an unknown id from getCameraCharacteristics.
        selectCamera(cameraSettings.isFrontCamera);
        cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId); // would throw exception when device is disconnected
        if (cameraCharacteristics == null) {
          throw new IllegalArgumentException("characteristics == null");
        }
        // Must run before frames arrive, since processFrame decides the timestamp source from
        // useSensorTimestamp.
        updateTimestampSource(cameraCharacteristics);
        logCharacteristics(cameraCharacteristics);
      } catch (CameraAccessException e) {
        SessionCallback sc = stateListenerRef.get();
        if (sc != null) {
          sc.onFailure(FailureType.ERROR, ErrorCode.Result.kCameraGetCharacteristicsError, e);
        }
        Log.e(TAG, "CameraAccessException:" + e + ", reason:" + e.getReason());
        return;
      } catch (IllegalArgumentException e) {
        SessionCallback sc = stateListenerRef.get();
        if (sc != null) {
          sc.onFailure(FailureType.ERROR, ErrorCode.Result.kCameraGetCharacteristicsError, e);
        }
        Log.e(TAG, "IllegalArgumentException:" + e);
        return;
      }

      try {
        // initResolution throws when the camera lists no YUV output sizes; construction then ends
        // without opening the camera.
        initResolution();
      } catch (KSCameraSDKException.IllegalStateException e) {
        SessionCallback sc = stateListenerRef.get();
        if (sc != null) {
          sc.onFailure(FailureType.ERROR, ErrorCode.Result.kCameraGetCharacteristicsError, e);
        }
        Log.e(TAG, "initResolution:" + e);
        return;
      }

      Log.d(TAG, "front: " + cameraSettings.isFrontCamera
              + "max ae region nums: " + cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) + ",");

      // Opening is asynchronous; DeviceCallback.onOpened later stores the device and starts the
      // capture session.
      openCamera();
    } else {
      this.cameraId = previousSession.cameraId;
      this.cameraCharacteristics = previousSession.cameraCharacteristics;
      this.cameraDevice = previousSession.cameraDevice;
      this.surfaceHelper = previousSession.surfaceHelper;
      // The shared helper's frame listener is pointed at this session, so its frames are processed
      // here instead of by the previous session.
      this.surfaceHelper.setFrameListener(surfaceHelperListener);

      logCharacteristics(cameraCharacteristics);
      updateTimestampSource(cameraCharacteristics);

      try {
        initResolution();
      } catch (KSCameraSDKException.IllegalStateException e) {
        SessionCallback sc = stateListenerRef.get();
        if (sc != null) {
          sc.onFailure(FailureType.ERROR, ErrorCode.Result.kCameraGetCharacteristicsError, e);
        }
        Log.e(TAG, "initResolution:" + e);
        return;
      }
      // The device is already open, so the capture session starts right away instead of waiting
      // for DeviceCallback.
      startCaptureSession();
    }
  }

  /**
   * Throws unless called on the Looper thread of handler, which is the thread that constructed the
   * session.
   */
  public void checkCameraThread() {
    if (Thread.currentThread() != handler.getLooper().getThread()) {
      throw new IllegalStateException("Wrong Thread");
    }
  }

  /**
   * Turns on OIS in requestBuilder only when the characteristics list the ON mode, and returns
   * whether it did; requestBuilder must already exist, so this works only during or after
   * startCaptureSession.
   */
  public final boolean enableOis() {
    if (isOpticalStabilizationSupported()) {
      requestBuilder.set(CaptureRequest.
              LENS_OPTICAL_STABILIZATION_MODE, CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_ON);
      return true;
    }
    return false;
  }

  /**
   * Asks FeatureSupportHolder for the vendor features of this camera and preview size; code 2 is
   * the one startCaptureSession enables as vendor EIS. A null list means no vendor support.
   */
  public final boolean hasVendorEis() {
    ArrayList<Integer> enableFeatures = stabilizationSupport.getSupportedFeatures(cameraId, previewSize);
    if (enableFeatures == null) {
      return false;
    }
    return enableFeatures.contains(2);
  }

  /**
   * Same query as hasVendorEis; code 1 is the one startCaptureSession enables as vendor OIS.
   */
  public final boolean hasVendorOis() {
    ArrayList<Integer> enableFeatures = stabilizationSupport.getSupportedFeatures(cameraId, previewSize);
    if (enableFeatures == null) {
      return false;
    }
    return enableFeatures.contains(1);
  }

  // return mm
  @Override
  public float getFocalLength() {
    // Reads the latest result; a missing or zero value keeps the cached focal length, so before
    // any positive value has arrived this returns 0.
    if (captureResult != null) {
      Float lensFocalLength = captureResult.get(CaptureResult.LENS_FOCAL_LENGTH);
      float focalLengthF = (lensFocalLength == null) ? 0 : lensFocalLength;
      if (focalLengthF > 0) {
        focalLength = focalLengthF;
      }
      return focalLength;
    } else {
      Log.e(TAG, "getFocalLength: captureResult is null");
    }
    return focalLength;
  }

  @Override
  public float getHorizontalViewAngle() {
    // Computed only while no valid value is cached; a cached angle is returned directly.
    if (viewAngle <= 0) {
      if (cameraCharacteristics == null) {
        Log.e(TAG, "getHorizontalViewAngle: characteristics is null ");
        viewAngle = 0;

        // Without characteristics a default of 65 degrees is returned but not cached, so the next
        // call tries again.
        return 65.0f;
      }

      SizeF physicalSize = cameraCharacteristics.get(
              CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);

      float focalLength = getFocalLength();

      // The test !(focalLength > 0) also rejects NaN; before the first capture result the focal
      // length is 0, so 65 is returned and a later call recomputes.
      if (physicalSize == null || !(focalLength > 0.0f)) {
        Log.e(TAG, "get SENSOR_INFO_PHYSICAL_SIZE is null or LENS_FOCAL_LENGTH is null");
        return 65.0f;
      }

      // tan(fov/2)=physical_size/(f*2.0)
      viewAngle = (float) (Math.atan(physicalSize.getWidth() / (focalLength * 2.0f)) * 2.0);

      // Example: sensor width 6.4 mm and focal length 4.0 mm give atan(6.4 / 8.0) × 2 ≈ 1.349 rad,
      // stored here as about 77.3 degrees.
      viewAngle = (float) (Math.toDegrees(viewAngle));
    }

    // Any angle above 100 degrees is replaced by 65 and cached, so it is not recomputed.
    if (viewAngle > 100) {
      Log.e(TAG, "getHorizontalViewAngle error value : " + viewAngle);
      viewAngle = 65.0f;
    }

    return viewAngle;
  }

  /**
   * Clears the configPending flag set by stopPreview; if a restart was requested in the meantime
   * and preview is running, it runs now. With no pending configuration nothing happens.
   */
  @Override
  public void switchCamera() {
    Log.i(TAG, "commitConfiguration");
    if (!configPending) {
      return;
    }
    configPending = false;

    if (!previewStarted) {
      return;
    }

    if (restartPending) {
      restartPending = false;
      restartCaptureSession();
    }
  }

  /**
   * Sets the standard video stabilization mode to ON only when isVideoStabilizationSupported
   * passes, which needs a record stream, a 16:9 or 18:9 preview and the ON mode in the
   * characteristics.
   */
  public final boolean enableSystemVideoStabilization() {
    if (isVideoStabilizationSupported()) {
      requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
              CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON);
      return true;
    } else {
      Log.w(TAG, "SystemVideoStabilization is not supported for camera " + cameraId);
      return false;
    }
  }

  /**
   * When deferral isn't needed, marks a new first frame, tears down and rebuilds the capture
   * session under a new sessionId, and resets frame numbering. onStarted fires right after
   * startCaptureSession returns, before the new session has been configured.
   */
  public void restartCaptureSession() {
    if (configPending || !previewStarted) {
      restartPending = true;
      return;
    }
    startTimeMs = SystemClock.uptimeMillis();
    SessionCallback sc = stateListenerRef.get();
    if (sc != null) {
      sc.onTimestamp(startTimeMs);
    }
    stopCaptureSession();
    // A fresh id before the session starts, so every frame of the new session is stamped with it
    // in processFrame.
    sessionId = CameraUtils.generateRandomId();
    startCaptureSession();
    frameIndex = 0;
    if (sc != null) {
      sc.onStarted();
    }
  }

  @Override
  public void startPreview() {}

  /**
   * Subclasses build the request on the given device for all session surfaces; startCaptureSession
   * adds the repeating-request targets itself afterwards.
   */
  public abstract CaptureRequest.Builder createRequestBuilder(CameraDevice cameraDevice, List<Surface> surfaces)
          throws KSCameraSDKException.CreateCaptureRequestFailedException;

  /**
   * Wraps device.createCaptureSession so that any failure becomes
   * CreateCaptureRequestFailedException, which startCaptureSession reports as
   * kCamera2CreateCaptureSessionFail.
   */
  public void createCaptureSession(
          @NonNull List<Surface> surfaces,
          @NonNull CameraCaptureSession.StateCallback callback, Handler handler)
          throws KSCameraSDKException.CreateCaptureRequestFailedException {
    try {
      cameraDevice.createCaptureSession(surfaces, callback, handler);
    } catch (CameraAccessException e) {
      e.printStackTrace();
      Log.e(TAG, "createCaptureSession error:" + e + ", reason:" + e.getReason());
      throw new KSCameraSDKException.CreateCaptureRequestFailedException(e.getMessage());
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      Log.e(TAG, "createCaptureSession error:" + e);
      throw new KSCameraSDKException.CreateCaptureRequestFailedException(e.getMessage());
    } catch (IllegalStateException e) {
      e.printStackTrace();
      Log.e(TAG, "createCaptureSession error:" + e);
      throw new KSCameraSDKException.CreateCaptureRequestFailedException(e.getMessage());
    } catch (Exception e) {
      Log.e(TAG, "createCaptureSession error", e);
      throw new KSCameraSDKException.CreateCaptureRequestFailedException(e.getMessage());
    }
  }

  /**
   * Must run on the camera thread. The capture session is closed first, then the device, then the
   * surface helper and the picture ImageReader, each set to null so a repeated stop skips them.
   */
  @Override
  public void stop() {
    checkCameraThread();
    Log.i(TAG, "Camera2Session stopping...");
    stopCaptureSession();
    if (cameraDevice != null) {
      cameraDevice.close();
      cameraDevice = null;
    }
    if (surfaceHelper != null) {
      surfaceHelper.release();
      surfaceHelper = null;
    }
    if (pictureController != null) {
      Log.i("Camera2PictureControl", "stop");
      ImageReader imageReader = pictureController.imageReader;
      if (imageReader != null) {
        imageReader.close();
        pictureController.imageReader = null;
      }
    }
    // From here on surfaceHelperListener.onFrame no longer delivers frames, and onCaptureCompleted
    // skips building metadata.
    frameCallback = null;
    Log.i(TAG, "Camera2Session stop done");
  }

  @Override
  public boolean isOpened() {
    return false;
  }

  @Override
  public boolean isOpened2() {
    return false;
  }

  @Override
  public void resumePreview() {

  }

  @Override
  public void stopPreview() {
    // Only sets configPending; restarts requested before switchCamera are deferred.
    configPending = true;
  }

  @Override
  public boolean isCapturing() {
    return captureSession == null;
  }

  @Override
  public boolean isStabilizationEnabled() {
    return pictureController != null && pictureController.isEnabled();
  }

  @Override
  public boolean isRecording() {
    return false;
  }

  @Override
  public PreviewSize getCaptureSize() {
    if (pictureController != null) {
      return pictureController.getPictureSize();
    }
    return new PreviewSize(0, 0);
  }

  @Override
  public boolean isFrontCamera() {
    if (cameraCharacteristics != null) {
      int[] sceneModes = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES);
      return CameraUtils.containsValue(sceneModes, CameraCharacteristics.CONTROL_SCENE_MODE_HDR);
    }
    return false;
  }

  @Override
  public boolean supportLowLightBoost() {
    return cameraSettings.isFrontCamera;
  }

  @Override
  public boolean isTorchOn() {
    return false;
  }

  @Override
  public void setFlash(boolean on) {

  }

  @Override
  public void setZoom2(int zoom) {

  }

  @Override
  public PreviewSize getPictureSize() {
    return previewCropSize;
  }

  @Override
  public boolean isFocusLocked() {
    return false;
  }

  @Override
  public boolean isHdrEnabled() {
    return false;
  }

  /**
   * Back cameras use 360 minus the display rotation, front cameras use it directly; the sensor
   * orientation is then added modulo 360. Example: back camera, display 90, sensor 90 gives 270 +
   * 90 = 360, so 0; front camera, display 90, sensor 270 also gives 0. Without characteristics the
   * sensor is taken as 270 for front and 90 for back.
   */
  public int updateRotation() {
    int displayRotation = CameraUtils2.getDisplayRotation(context);
    if (!cameraSettings.isFrontCamera) {
      displayRotation = 360 - displayRotation;
    }
    int sensorRotation = (cameraCharacteristics == null) ? (cameraSettings.isFrontCamera ? 270 : 90) : cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
    if (lastRotation != displayRotation || lastSensorRotation != sensorRotation) {
      lastRotation = displayRotation;
      lastSensorRotation = sensorRotation;
      if (fpsListener != null) {
        fpsListener.onFps(lastRotation, lastSensorRotation);
      }
    }
    displayRotation += sensorRotation;
    displayRotation = displayRotation % 360;
    return displayRotation;
  }

  /**
   * Uses getOrCreateSurfaceHelper, so a helper exists after this call even if none did before.
   * Output is disabled and any pending frame is handed back before the session itself is closed.
   */
  public final void stopCaptureSession() {
    Log.i(TAG, "Stop capture session");
    SurfaceHelper helper = getOrCreateSurfaceHelper();
    helper.outputEnabled = false;
    CameraDataOutputSynchronizer synchronizer = helper.getDataOutputSynchronizer();
    // Dropping the pending callback and returning the pending frame's texture through
    // textureNotUsedRunnable keeps a frame from the old session from being delivered.
    synchronizer.pendingCallback = null;
    VideoFrame pendingFrame = synchronizer.pendingFrame;
    if (pendingFrame != null) {
      pendingFrame.textureNotUsedRunnable.run();
      synchronizer.pendingFrame = null;
    }
    previewStarted = false;
    if (captureSession != null) {
      try {
        // Errors from close are ignored; captureSession is set to null either way.
        captureSession.close();
      } catch (Throwable e) {
        // close may throws exception,just ignore
      }
      captureSession = null;
    }
    if (afAeController != null) {
      afAeController.reset();
    }
  }

  /**
   * Must run on the camera thread. startTimeMs marks the open time that processFrame reports with
   * the first frame; failures are reported as kCameraOpenFail, and success continues in
   * DeviceCallback on the handler.
   */
  public final void openCamera() {
    checkCameraThread();
    Log.i(TAG, "Opening camera");
    startTimeMs = SystemClock.uptimeMillis();
    SessionCallback sc = stateListenerRef.get();
    if (sc != null) {
      sc.onTimestamp(startTimeMs);
    }
    try {
      cameraManager.openCamera(cameraId, new DeviceCallback(), handler);
    } catch (CameraAccessException e) {
      e.printStackTrace();
      if (sc != null) sc.onFailure(FailureType.ERROR, ErrorCode.Result.kCameraOpenFail, e);
      Log.e(TAG, "openCamera error:" + e + ", reason:" + e.getReason());
    } catch (SecurityException e) {
      e.printStackTrace();
      if (sc != null) sc.onFailure(FailureType.ERROR, ErrorCode.Result.kCameraOpenFail, e);
      Log.e(TAG, "openCamera error:" + e);
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      if (sc != null) sc.onFailure(FailureType.ERROR, ErrorCode.Result.kCameraOpenFail, e);
      Log.e(TAG, "openCamera error:" + e);
    } catch (Exception e) {
      e.printStackTrace();
      if (sc != null) sc.onFailure(FailureType.ERROR, ErrorCode.Result.kCameraOpenFail, e);
      Log.e(TAG, "openCamera error:" + e);
    }
  }

  /**
   * Creates the helper from the surface config, output type, handler and surface size, and points
   * its frame listener at this session.
   */
  public SurfaceHelper getOrCreateSurfaceHelper() {
    if (surfaceHelper == null) {
      Log.i(TAG, "Create surface helper with camera output type: " + cameraSettings.outputDataType);
      surfaceHelper = new SurfaceHelper(cameraSettings.surfaceTextureConfig, cameraSettings.outputDataType, handler, cameraSettings.surfaceWidth, cameraSettings.surfaceHeight);
      surfaceHelper.setFrameListener(surfaceHelperListener);
    }
    return surfaceHelper;
  }

  /**
   * Needs previewSize from initResolution and an open cameraDevice. Errors are reported through
   * SessionCallback and end the method; success continues asynchronously in onConfigured.
   */
  public void startCaptureSession() {
    Log.i(TAG, "Start capture session");
    Log.i(TAG, "previewSize = " + previewSize.getWidth2() + "x" + previewSize.getHeight2());
    final List<Surface> allSurfaces = new ArrayList<>();

    SurfaceHelper helper = getOrCreateSurfaceHelper();
    // The helper is given the preview size before surfaces are requested, so they match it.
    helper.frameSize = previewSize;
    List<Surface> helperSurfaces = new ArrayList<>();
    CameraOutputDataType outputDataType = helper.outputDataType;
    // Texture-only output uses the texture surface when it is available and otherwise falls back
    // to YUV; the YUV type always uses YUV; the both-type adds each surface that is not null.
    if (outputDataType != CameraOutputDataType.kCameraOutputDataTypeBothYuvAndTexture) {
      if (outputDataType == CameraOutputDataType.kCameraOutputDataTypeTexture && helper.getTextureOutput().isAvailable()) {
        helperSurfaces.add(helper.getTextureOutput().getSurface(previewSize));
      } else {
        helperSurfaces.add(helper.getYuvOutput().getSurface(previewSize));
      }
    } else {
      Surface textureSurface = helper.getTextureOutput().getSurface(previewSize);
      if (textureSurface != null) {
        helperSurfaces.add(textureSurface);
      }
      Surface yuvSurface = helper.getYuvOutput().getSurface(previewSize);
      if (yuvSurface != null) {
        helperSurfaces.add(yuvSurface);
      }
    }
    // outputSurfaces holds only the helper surfaces; picture and raw surfaces go into allSurfaces
    // alone.
    outputSurfaces = helperSurfaces;
    for (Surface surface : outputSurfaces) {
      allSurfaces.add(surface);
    }

    // The picture ImageReader is created lazily at sensorSize with room for one image, and
    // recreated when applyResolution has set needsRotate for a size or format change; its listener
    // runs on the owning session's handler.
    if (pictureController != null && pictureController.isEnabled()) {
      PictureController pCtl = pictureController;
      Surface pictureSurface;
      // enabled is false when applyResolution found no usable picture size.
      if (!pCtl.enabled) {
        pictureSurface = null;
      } else {
        ImageReader reader = pCtl.imageReader;
        if (reader == null) {
          ImageReader newReader = pCtl.imageReader = ImageReader.newInstance(
                  pCtl.sensorSize.getWidth2(), pCtl.sensorSize.getHeight2(), pCtl.imageFormat, 1);
          Camera2Session owner = pCtl.session;
          if (owner != null) {
            newReader.setOnImageAvailableListener(pCtl.imageAvailableListener, owner.handler);
          }
        } else if (pCtl.needsRotate) {
          // The picture size or format changed, so the reader is recreated
          reader.close();
          ImageReader newReader = pCtl.imageReader = ImageReader.newInstance(
                  pCtl.sensorSize.getWidth2(), pCtl.sensorSize.getHeight2(), pCtl.imageFormat, 1);
          Camera2Session owner = pCtl.session;
          if (owner != null) {
            newReader.setOnImageAvailableListener(pCtl.imageAvailableListener, owner.handler);
          }
          Log.d("Camera2PictureControl",
                  "resize pictureImageReader size = " + pCtl.sensorSize.toString() + " format = " + pCtl.imageFormat);
        }
        // Cleared so the next restart keeps the reader unless applyResolution sets the flag again.
        pCtl.needsRotate = false;
        pictureSurface = pCtl.imageReader.getSurface();
      }
      allSurfaces.add(pictureSurface);
    }
    if (rawSurfaceController != null) {
      allSurfaces.add(rawSurfaceController.getSurface());
    }
    try {
      // The builder is created for every session surface, but only the helper and raw surfaces are
      // added as targets below; the picture surface belongs to the session yet gets images only
      // from requests that name it.
      requestBuilder = createRequestBuilder(cameraDevice, allSurfaces);
    } catch (KSCameraSDKException.CreateCaptureRequestFailedException e) {
      Log.i(TAG, "setupPreviewBuilder error：" + e);
      SessionCallback sc = stateListenerRef.get();
      if (sc != null) {
        sc.onFailure(FailureType.ERROR, ErrorCode.Result.kCamera2CreateCaptureRequestFail, e);
      }
      return;
    }

    for (Surface surface : outputSurfaces) {
      requestBuilder.addTarget(surface);
    }

    if (rawSurfaceController != null) {
      requestBuilder.addTarget(rawSurfaceController.getSurface());
    }

    // Cleared and refilled for each session: the advertised AE target ranges, then the builder's
    // own default range. Example: advertised [15,30] and [30,30] with a default of [15,30] report
    // "15:30", "30:30", "15:30".
    fpsRanges.clear();
    if (cameraCharacteristics != null && requestBuilder != null) {
      Range<Integer>[] availableFpsRanges = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
      if (availableFpsRanges != null) {
        for (Range r : availableFpsRanges) {
          fpsRanges.add(r);
        }
      }
      Range requst_fpsRange = requestBuilder.get(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE);
      if (requst_fpsRange != null) {
        fpsRanges.add(requst_fpsRange);
      }

      StringBuffer stringBuffer = new StringBuffer();
      String[] ranges = new String[fpsRanges.size()];
      int index = 0;
      for (Range r : fpsRanges) {
        stringBuffer.append("[").append(r.getLower()).append(",").append(r.getUpper()).append("];");
        ranges[index] = r.getLower() + ":" + r.getUpper();
        ++index;
      }
      if (fpsCallback != null) {
        fpsCallback.onCameraIds(ranges);
      }
      Log.i(TAG, "initSupportedPreviewFpsRange supportRanges:" + stringBuffer);
    }

    Log.i(TAG, "start preview, seting denoise mode");
    // Fast noise reduction only when the camera advertises it.
    if (CameraUtils.containsValue(cameraCharacteristics.get(CameraCharacteristics.NOISE_REDUCTION_AVAILABLE_NOISE_REDUCTION_MODES),
            CaptureRequest.NOISE_REDUCTION_MODE_FAST)) {
      // setting some preview info
      requestBuilder.set(CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_FAST);
    }

    // setting camera AF/AE/AWB mode
    requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
    // Continuous-video AF only when advertised; otherwise the AF mode from the request template
    // stays.
    if (CameraUtils.containsValue(cameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES),
            CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO)) {
      requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
    }
    // awbMode defaults to auto.
    requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, awbMode);
    if (CameraUtils.containsValue(cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES),
            CameraMetadata.CONTROL_AE_ANTIBANDING_MODE_AUTO)) {
      requestBuilder.set(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE, CameraMetadata.CONTROL_AE_ANTIBANDING_MODE_AUTO);
    }

    // close ois
    if (requestBuilder.get(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE) != null &&
            requestBuilder.get(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE) == CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_ON &&
            CameraUtils.containsValue(cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION),
            CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF)) {
      // An OIS that the template turned on is switched off when OFF is advertised, so
      // stabilization below starts from none and is turned on only by the path chosen.
      requestBuilder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF);
    }

    // close eis
    if (requestBuilder.get(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE) != null &&
            requestBuilder.get(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE) == CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON &&
            CameraUtils.containsValue(cameraCharacteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES), CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF)) {
      // The same reset for video stabilization.
      requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF);
    }
    // Must follow the rebuild of fpsRanges, which setFpsRange searches; it only writes the
    // builder, and the range reaches the camera with the repeating request from onConfigured.
    setFpsRange(cameraSettings.targetMinFps, cameraSettings.targetMaxFps);

    // Reset so stabilizationType reflects only the choice made for this session.
    stabilizationType = DaenerysCaptureStabilizationType.kStabilizationTypeNone;
    // Vendor features are tried first: with stabilization enabled, Auto prefers code 2 (vendor
    // EIS) over code 1 (vendor OIS), and the EIS and OIS modes accept only their own code. The
    // system paths below run only when no vendor feature was chosen.
    ArrayList<Integer> supportVendorFeature = stabilizationSupport.getSupportedFeatures(cameraId, previewSize);
    if (supportVendorFeature != null) {
      ArrayList<Integer> enableFeatures = new ArrayList<>();
      if (cameraSettings.enableVideoStabilization) {
        switch (cameraSettings.stabilizationMode) {
          case kStabilizationModeAuto: {
            if (supportVendorFeature.contains(2)) {
              // Enable vendor EIS
              enableOis();
              enableFeatures.add(2);
              stabilizationType = DaenerysCaptureStabilizationType.kStabilizationTypeVendorEIS;
            } else if (supportVendorFeature.contains(1)) {
              // Enable vendor OIS
              enableOis();
              enableFeatures.add(1);
              stabilizationType = DaenerysCaptureStabilizationType.kStabilizationTypeVendorOIS;
            }
            break;
          }
          case kStabilizationModeEIS: {
            if (supportVendorFeature.contains(2)) {
              // Enable vendor EIS
              enableOis();
              enableFeatures.add(2);
              stabilizationType = DaenerysCaptureStabilizationType.kStabilizationTypeVendorEIS;
            }
            break;
          }
          case kStabilizationModeOIS: {
            if (supportVendorFeature.contains(1)) {
              // Enable vendor OIS
              enableOis();
              enableFeatures.add(1);
              stabilizationType = DaenerysCaptureStabilizationType.kStabilizationTypeVendorOIS;
            }
            break;
          }
          default:
            break;
        }
      }

      // The chosen vendor feature is switched on only when one was picked.
      if (!enableFeatures.isEmpty()) {
        stabilizationSupport.enableFeatures(enableFeatures, true);
      }
    }

    // With the both-OIS-and-EIS preference, system stabilization is tried only in Auto mode.
    // Example: OIS and EIS both supported gives SystemOIS after enableOis and then
    // SystemBothOISAndEIS; EIS alone gives SystemEIS.
    if (cameraSettings.preferredStabilizationType == DaenerysCaptureStabilizationType.kStabilizationTypeSystemBothOISAndEIS) {
      if (cameraSettings.enableVideoStabilization
              && stabilizationType == DaenerysCaptureStabilizationType.kStabilizationTypeNone) {
        if (cameraSettings.stabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeAuto) {
          if (enableOis())
            stabilizationType = DaenerysCaptureStabilizationType.kStabilizationTypeSystemOIS;
          if (enableSystemVideoStabilization()) {
            stabilizationType = (stabilizationType == DaenerysCaptureStabilizationType.kStabilizationTypeNone) ?
                    DaenerysCaptureStabilizationType.kStabilizationTypeSystemEIS : DaenerysCaptureStabilizationType.kStabilizationTypeSystemBothOISAndEIS;
          }
        }
      }
    } else if (cameraSettings.preferredStabilizationType == DaenerysCaptureStabilizationType.kStabilizationTypeSystemOIS) {
      // With the OIS preference, OIS is tried first (Auto or OIS mode), then EIS only if OIS was
      // not set (Auto or EIS mode). Example: Auto mode on a 16:9 record stream without OIS gives
      // SystemEIS.
      if ((cameraSettings.enableVideoStabilization
              && stabilizationType == DaenerysCaptureStabilizationType.kStabilizationTypeNone)
              && (cameraSettings.stabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeAuto || cameraSettings.stabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeOIS)
              && enableOis()) {
        stabilizationType = DaenerysCaptureStabilizationType.kStabilizationTypeSystemOIS;
      }
      if ((cameraSettings.enableVideoStabilization)
              && stabilizationType == DaenerysCaptureStabilizationType.kStabilizationTypeNone
              && (cameraSettings.stabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeAuto || cameraSettings.stabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeEIS)
              && enableSystemVideoStabilization()) {
        stabilizationType = DaenerysCaptureStabilizationType.kStabilizationTypeSystemEIS;
      }
    } else {
      // Any other preference tries system EIS first, then OIS only if EIS was not set; in Auto
      // mode EIS wins when both are supported.
      if ((cameraSettings.enableVideoStabilization
              && stabilizationType == DaenerysCaptureStabilizationType.kStabilizationTypeNone)
              && (cameraSettings.stabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeAuto || cameraSettings.stabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeEIS)
              && enableSystemVideoStabilization()) {
        stabilizationType = DaenerysCaptureStabilizationType.kStabilizationTypeSystemEIS;
      }
      if (cameraSettings.enableVideoStabilization
              && stabilizationType == DaenerysCaptureStabilizationType.kStabilizationTypeNone
              && (cameraSettings.stabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeAuto
              || cameraSettings.stabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeOIS)
              && enableOis()) {
        stabilizationType = DaenerysCaptureStabilizationType.kStabilizationTypeSystemOIS;
      }
    }
    Log.i(TAG, "videoStabilizationEnabledIfSupport = " + cameraSettings.enableVideoStabilization
            + " mode = " + cameraSettings.stabilizationMode + " Prefer = " + cameraSettings.preferredStabilizationType
            + " ResultType = " + stabilizationType);

    // Maps the setting to the Camera2 EDGE_MODE values OFF 0, FAST 1, HIGH_QUALITY 2 and
    // ZERO_SHUTTER_LAG 3; any other setting leaves -1 and the edge mode untouched.
    int edgeMode = -1;
    switch (cameraSettings.edgeMode) {
      case kEdgeModeOff:
        edgeMode = 0;
        break;
      case kEdgeModeFast:
        edgeMode = 1;
        break;
      case kEdgeModeHighQuality:
        edgeMode = 2;
        break;
      case kEdgeModeZeroShutterLag:
        edgeMode = 3;
        break;
      default:
        break;
    }
    // Written only when the camera advertises the mode and the builder holds a different non-null
    // value.
    if (edgeMode >= 0
            && CameraUtils.containsValue(cameraCharacteristics.get(CameraCharacteristics.EDGE_AVAILABLE_EDGE_MODES), edgeMode)
            && requestBuilder.get(CaptureRequest.EDGE_MODE) != null && requestBuilder.get(CaptureRequest.EDGE_MODE) != edgeMode) {
      Log.i(TAG, "set edge mode : " + edgeMode);
      requestBuilder.set(CaptureRequest.EDGE_MODE, edgeMode);
    }

    try {
      // Both callbacks run on handler, the camera thread.
      createCaptureSession(allSurfaces, new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(@NonNull CameraCaptureSession session) {
          checkCameraThread();
          Log.i(TAG, "capture session is configured.");
          // cameraDevice is null when stop ran while the session was configuring; the new session
          // is then not adopted.
          if (cameraDevice == null) {
            Log.e(TAG, "onConfigured: cameraDevice == null");
            return;
          }
          captureSession = session;
          // stopCaptureSession disabled the helper's output; it is turned back on just before the
          // repeating request starts.
          getOrCreateSurfaceHelper().outputEnabled = true;
          previewStarted = true;
          // startPreview2 submits the repeating request; the caller hears onOpened only after that
          // succeeds, and a restart deferred during configuration runs afterwards.
          if (startPreview2()) {
            Log.d(TAG, "Capture device started successfully.");
            SessionCallback sc = stateListenerRef.get();
            if (sc != null) sc.onOpened(Camera2Session.this);
            if (restartPending) {
              restartPending = false;
              restartCaptureSession();
            }
          } else {
            Log.e(TAG, "startPreview failed");
            // A failed submission tears down the whole session, device included.
            stop();
          }
        }

        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
          Log.e(TAG, "onConfigureFailed");
          // The failed session is closed and the caller notified; previewStarted stays false, so
          // later restarts are deferred.
          session.close();
          SessionCallback sc = stateListenerRef.get();
          if (sc != null) {
            sc.onFailure(FailureType.ERROR, ErrorCode.Result.kCamera2ConfigureFail, new KSCameraSDKException.CreateCaptureRequestFailedException("onConfigureFailed"));
          }
        }
      }, handler);
    } catch (KSCameraSDKException.CreateCaptureRequestFailedException e) {
      SessionCallback sc = stateListenerRef.get();
      if (sc != null) {
        sc.onFailure(FailureType.ERROR, ErrorCode.Result.kCamera2CreateCaptureSessionFail, e);
      }
    }
  }

  /**
   * Submits requestBuilder as the repeating request while preview runs. Returns true also when
   * nothing was submitted because preview has not started; false only when submission threw, after
   * reporting the failure.
   */
  public boolean startPreview2() {
    Log.i(TAG, "Start preview: " + previewStarted);
    if (previewStarted) {
      try {
        submitCaptureRequest(true);
      } catch (KSCameraSDKException.SetCaptureRequestFailedException e) {
        e.printStackTrace();
        Log.e(TAG, e.getMessage());
        SessionCallback sc = stateListenerRef.get();
        if (sc != null) {
          sc.onFailure(FailureType.ERROR, ErrorCode.Result.kCamera2SetCaptureRequestFail, e);
        }
        return false;
      }
    }
    return true;
  }

  /**
   * True only when the characteristics list the OIS ON mode.
   */
  public final boolean isOpticalStabilizationSupported() {
    if (cameraCharacteristics != null && cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION) != null) {
      int[] modes = cameraCharacteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
      for (int mode : modes) {
        if (mode == CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_ON) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Checks the ratio of the longer side to the shorter, so orientation doesn't matter, against
   * 16:9 and 18:9 with a tolerance of 0.02. Example: 1920x1080 gives 1.778 and 1440x720 gives 2.0,
   * both passing; 1440x1080 gives 1.333 and fails.
   */
  public final boolean isVideoStabilizationSupported() {
    if (cameraSettings.cameraStreamType != CameraStreamType.kCameraRecordStream) {
      return false;
    }

    if (previewSize == null) {
      return false;
    }

    // 校验视频比例 使 Eis应该分辨率 只有 16:9 和 18:9
    float w;
    int h;
    if (previewSize.getWidth2() > previewSize.getHeight2()) {
      w = previewSize.getWidth2();
      h = previewSize.getHeight2();
    } else {
      w = previewSize.getHeight2();
      h = previewSize.getWidth2();
    }
    // w is a float, so w / h divides in floating point; integer division would give 1920 / 1080 =
    // 1 and reject every size.
    double ratio = (w / h);
    if (!(Math.abs(ratio - (16.0 / 9.0)) < 0.02) && !(Math.abs(ratio - (18.0 / 9.0)) < 0.02)) {
      return false;
    }

    if (cameraCharacteristics != null && cameraCharacteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES) != null) {
      int[] modes = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
      for (int mode : modes) {
        if (mode == CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Returns an empty array on access errors; selectCamera then throws and
   * dumpCameraCharacteristics returns an empty map.
   */
  public final String[] listCameraIds() {
    try {
      // May throw CameraAccessException on some devices.
      return cameraManager.getCameraIdList();
    } catch (final CameraAccessException e) {
      Log.e(TAG, "camera access exception: " + e + ", reason:" + e.getReason());
      return new String[0];
    }
  }

  @Override
  public int getCameraOrientation() {
    int fps = 0;
    if (fpsRanges == null) {
      return fps;
    }
    for (Range<Integer> r : fpsRanges) {
      if (r.getUpper() > fps) {
        fps = r.getUpper();
      }
    }
    return fps;
  }

  /**
   * Front: the first camera whose LENS_FACING is front. Back: chosen by deviceType among cameras
   * whose LENS_FACING is back. With no match, falls back to the first listed id, or throws when
   * there are none.
   */
  public final void selectCamera(boolean chooseFrontCamera) throws IllegalArgumentException {
    final String[] deviceNames = listCameraIds();
    for (String deviceName : deviceNames) {
      if (chooseFrontCamera) {
        CameraCharacteristics characteristics = getCharacteristics(deviceName);
        boolean isFrontFacing = (characteristics != null && characteristics.get(CameraCharacteristics.LENS_FACING) != null &&
                characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT);
        if (isFrontFacing) {
          cameraId = deviceName;
          break;
        }
      }
      if (!chooseFrontCamera) {
        CameraCharacteristics characteristics = getCharacteristics(deviceName);
        boolean isBackFacing = (characteristics != null && characteristics.get(CameraCharacteristics.LENS_FACING) != null &&
                characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK);
        if (isBackFacing) {
          // Characteristics are read again; a back camera without characteristics or focal lengths
          // is taken as it is.
          CameraCharacteristics characteristics2 = getCharacteristics(deviceName);
          if (characteristics2 == null) {
            cameraId = deviceName;
            break;
          }
          float[] focalLengths = characteristics2.get(
                  CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
          if (focalLengths == null || focalLengths.length < 1) {
            cameraId = deviceName;
            break;
          }

          // Wide angle takes the first back camera and remembers its last focal length for a later
          // ultra-wide selection.
          if (deviceType == CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera) {
            cameraId = deviceName;
            wideFocalLength = focalLengths[focalLengths.length - 1];
            break;

          } else if (deviceType == CaptureDeviceType.kCaptureDeviceTypeBuiltInUltraWideCamera) {
            // 返回比老焦距小的后置
            if (focalLengths[focalLengths.length - 1] < wideFocalLength) {
              // Example: a wide camera with focal length 4.3 mm was recorded earlier; a back
              // camera listing [2.2] has 2.2 < 4.3 and is chosen. With wideFocalLength still 0, no
              // back camera matches.
              cameraId = deviceName;
              break;
            }
          } else {
            // Any other device type passes over every back camera.
            continue;
          }
        }
      }
    }
    // The fallback runs only while cameraId is null; an id from an earlier selection stays in
    // place when nothing matches.
    if (cameraId == null) {
      if (deviceNames.length > 0) {
        cameraId = deviceNames[0];
      } else {
        throw new IllegalArgumentException("Cannot find camera.");
      }
    }
  }

  /**
   * Any Exception or AssertionError from the camera service is logged and turned into null, which
   * callers treat as no information.
   */
  public final CameraCharacteristics getCharacteristics(String deviceName) {
    CameraCharacteristics characteristics = null;
    try {
      characteristics = cameraManager.getCameraCharacteristics(deviceName);
    } catch (Exception e) {
      e.printStackTrace();
      Log.e(TAG, "getCameraCharacteristics: " + e);
      characteristics = null;
    } catch (AssertionError e) {
      e.printStackTrace();
      Log.e(TAG, "getCameraCharacteristics: " + e);
      characteristics = null;
    }
    return characteristics;
  }

  /**
   * Does nothing when the type is unchanged. Otherwise the camera is stopped, reselected for the
   * new type and reopened; the capture session starts later from DeviceCallback.onOpened.
   */
  @Override
  public void setCaptureDeviceType(CaptureDeviceType deviceType) {
    Log.i(TAG, "setCaptureDeviceType:" + deviceType.toString());
    // 切换类型
    if (this.deviceType == deviceType) {
      return;
    }
    this.deviceType = deviceType;
    // The device is closed before selection so the newly chosen camera can be opened below.
    stop();
    try {
      selectCamera(cameraSettings.isFrontCamera);
      cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId); // would throw exception when device is disconnected
      updateTimestampSource(cameraCharacteristics);
      logCharacteristics(cameraCharacteristics);
    } catch (CameraAccessException e) {
      Log.e(TAG, "CameraAccessException:" + e + ", reason:" + e.getReason());
      SessionCallback sc = stateListenerRef.get();
      if (sc != null) {
        sc.onFailure(FailureType.ERROR, ErrorCode.Result.kCameraGetCharacteristicsError, e);
      }
      return;
    } catch (IllegalArgumentException e) {
      Log.e(TAG, "IllegalArgumentException:" + e);
      SessionCallback sc = stateListenerRef.get();
      if (sc != null) {
        sc.onFailure(FailureType.ERROR, ErrorCode.Result.kCameraGetCharacteristicsError, e);
      }
      return;
    }
    initResolution();
    Log.d(TAG, "front: " + cameraSettings.isFrontCamera
            + "max ae region nums: " + cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE));

    // New session id and frame numbering, as restartCaptureSession does, since openCamera sets
    // neither.
    sessionId = CameraUtils.generateRandomId();
    frameIndex = 0;
    openCamera();
  }

  /**
   * Stores the flag even when no restart follows. A restart happens only when the current mode has
   * system or vendor support; any other mode, such as Off, returns without one.
   */
  @Override
  public void enableVideoStabilizationIfSupport(boolean enable) {
    Log.e(TAG, "enableVideoStabilizationIfSupport: " + enable);
    if (enable == cameraSettings.enableVideoStabilization) {
      return;
    }
    cameraSettings.enableVideoStabilization = enable;
    // only restart when the current mode is actually supported
    switch (cameraSettings.stabilizationMode) {
      case kStabilizationModeAuto:
        if (!isVideoStabilizationSupported() && !hasVendorEis() && !hasVendorOis()) {
          return;
        }
        break;
      case kStabilizationModeEIS:
        if (!isVideoStabilizationSupported() && !hasVendorEis()) {
          return;
        }
        break;
      case kStabilizationModeOIS:
        if (!isOpticalStabilizationSupported() && !hasVendorOis()) {
          return;
        }
        break;
      default:
        return;
    }
    // isYuvOutputForCapture depends on the stabilization flag, so picture format and sizes are
    // recomputed.
    if (cameraSettings.useYuvOutputForPicture) {
      initResolution();
    }
    // The released helper is recreated by getOrCreateSurfaceHelper during the restart below.
    if (cameraSettings.resetSurfaceOnStabilizationChange) {
      if (surfaceHelper != null) {
        surfaceHelper.release();
        surfaceHelper = null;
      }
    }
    // Deferred when a configuration is pending or preview hasn't started.
    restartCaptureSession();
  }

  /**
   * Builds a SizeSelector from the YUV preview sizes, the picture sizes and whether the sensor is
   * sideways, and stores its choice through applyResolution. It also throws when characteristics
   * or the stream map are missing, since getPreviewSizes is then empty.
   */
  public final void initResolution() throws KSCameraSDKException.IllegalStateException {
    // swap width and height if image is sideways
    final boolean sideway = (CameraUtils2.isSideways(getMainSourceId()));
    PreviewSize[] supportPreviewSizes = getPreviewSizes();
    PreviewSize[] supportPictureSizes = getPictureSizes();
    if (supportPreviewSizes.length <= 0) {
      Log.e(TAG, "error initResolution supportPreviewSizes empty");
      throw new KSCameraSDKException.IllegalStateException("error initResolution supportPreviewSizes empty");
    }
    SizeSelector sizeSelector = new SizeSelector(cameraConfig, sideway, supportPreviewSizes, supportPictureSizes);
    applyResolution(sizeSelector);
  }

  @Override
  public void takePicture(CameraController.PictureCallback callback, boolean shutterSound) {
    Log.e(TAG, "takePicture, mute" + shutterSound);
    // Requires the controller to exist and both isEnabled() and its enabled field to be true;
    // otherwise the call is ignored.
    PictureController pCtl = pictureController;
    if (pCtl == null) {
      Log.e(TAG, "takePictureCalled when enableSystemTakePicture is false");
      return;
    }
    if (!pCtl.isEnabled()) {
      return;
    }
    if (!pCtl.enabled) {
      return;
    }
    Log.i("Camera2PictureControl", "takePicture");
    // Start time and callback are stored on the controller, and precaptureFlashPending is cleared
    // on every call.
    pCtl.takePictureStartMs = SystemClock.uptimeMillis();
    pCtl.pictureCallback = callback;
    pCtl.precaptureFlashPending = false;
    Camera2Session owner = pCtl.session;
    if (owner != null) {
      FlashController.FlashMode flashMode = owner.getFlashController().getFlashMode();
      // Flash ON or AUTO runs a precapture sequence instead of capturing right away.
      if (flashMode == FlashController.FlashMode.FLASH_MODE_ON
              || owner.getFlashController().getFlashMode() == FlashController.FlashMode.FLASH_MODE_AUTO) {
        // run AF and AE precapture before taking a picture with flash
        boolean focusEnabled = CameraUtils.containsValue(
                owner.cameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES),
                CameraMetadata.CONTROL_AF_MODE_AUTO);
        Log.i("Camera2PictureControl", "startPrecapture, focusEnabled:" + focusEnabled);
        PictureController.PrecaptureCallback precaptureCallback = pCtl.new PrecaptureCallback(focusEnabled);
        try {
          // The AF trigger is sent only when auto AF is advertised.
          if (focusEnabled) {
            owner.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
            owner.captureSession.capture(owner.requestBuilder.build(), precaptureCallback, owner.handler);
            // requestBuilder also feeds the repeating request, so the trigger goes back to IDLE
            // right after the one-shot capture; later builds then don't carry START again.
            owner.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
          }
          // Flash settings are prepared on the builder before the AE precapture trigger is sent.
          owner.getFlashController().setupPrecaptureFlash(owner.requestBuilder);
          owner.requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START);
          owner.captureSession.capture(owner.requestBuilder.build(), precaptureCallback, owner.handler);
          // In AUTO mode the trigger and flash settings are restored and the method returns; in ON
          // mode precaptureFlashPending is set and the builder keeps them. In both cases the
          // picture is not taken here; results arrive at precaptureCallback.
          if (owner.getFlashController().getFlashMode() != FlashController.FlashMode.FLASH_MODE_ON) {
            owner.requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
            owner.getFlashController().restorePreviewFlash(owner.requestBuilder);
            return;
          }
          pCtl.precaptureFlashPending = true;
          return;
        } catch (CameraAccessException e) {
          Log.e("Camera2PictureControl", "take picture error:" + e);
          e.printStackTrace();
          return;
        } catch (IllegalStateException e) {
          Log.e("Camera2PictureControl", "take picture error:" + e);
          e.printStackTrace();
          return;
        } catch (IllegalArgumentException e) {
          Log.e("Camera2PictureControl", "take picture error:" + e);
          e.printStackTrace();
          return;
        } catch (Exception e) {
          Log.e("Camera2PictureControl", "take picture error:" + e);
          e.printStackTrace();
          return;
        }
      }
    }
    // Without flash, the picture is captured straight away.
    pCtl.capturePicture(false);
  }

  @Override
  public void setZeroShutterLagEnabled(boolean isEnable) {

  }

  /**
   * timestamp is used as a delay in milliseconds from now. Example: now is 10,000 and timestamp is
   * 200, so the deadline is 10,200 and the first frame at or after it starts the marking in
   * onFrame.
   */
  @Override
  public void markNextFramesToCapture(long timestamp, int bracketCount) {
    Log.i(TAG, "mark next frame to capture with bracket count " + bracketCount);
    bracketCapture = new BracketCapture();
    bracketCapture.deadlineMs = TimeUtils.nowMillis() + timestamp;
    this.bracketCount = bracketCount;
    this.bracketIndex = 0;
  }

  /**
   * Applies a new stream type and stabilization mode, then restarts the capture session when the
   * change needs a different request.
   */
  @Override
  public void setCameraStreamTypeAndVideoStabilizationMode(CameraStreamType cameraStreamType,
                                                           DaenerysCaptureStabilizationMode stabilizationMode,
                                                           boolean isFront) {
    Log.i(TAG, "setCameraStreamTypeAndVideoStabilizationMode cameraStreamType = " + cameraStreamType
            + " stabilizationMode = " + stabilizationMode + " isFront = " + isFront);
    // only for double camera
    if (isFront != supportLowLightBoost()) {
      // supportLowLightBoost returns cameraSettings.isFrontCamera, so the call is ignored unless
      // isFront matches this session's facing.
      return;
    }
    if ((cameraStreamType == cameraSettings.cameraStreamType) && (stabilizationMode == cameraSettings.stabilizationMode)) {
      return;
    }
    boolean cameraStreamTypeChange = false;
    boolean stabilizationModeChange = false;
    // The stream type is stored before the support checks below, so isVideoStabilizationSupported
    // judges the new stream type.
    cameraStreamTypeChange = cameraStreamType == cameraSettings.cameraStreamType ? false : true;
    if (cameraStreamType != cameraSettings.cameraStreamType) {
      cameraSettings.cameraStreamType = cameraStreamType;
    }
    if (stabilizationMode != cameraSettings.stabilizationMode) {
      // need check avalibale
      switch (stabilizationMode) {
        case kStabilizationModeEIS: {
          if (isVideoStabilizationSupported() || hasVendorEis())
            stabilizationModeChange = true;
          break;
        }
        case kStabilizationModeOIS: {
          if (isOpticalStabilizationSupported() || hasVendorOis())
            stabilizationModeChange = true;
          break;
        }
        case kStabilizationModeAuto: {
          if (isVideoStabilizationSupported() || hasVendorEis() || hasVendorOis())
            stabilizationModeChange = true;
          break;
        }
        // Off counts as a change only while some stabilization is active.
        case kStabilizationModeOff: {
          if (stabilizationType != DaenerysCaptureStabilizationType.kStabilizationTypeNone) {
            stabilizationModeChange = true;
          }
          break;
        }
        // An unknown mode returns here; a new stream type is already stored but no restart
        // happens.
        default:
          return;
      }
      // The mode is stored even when it is not supported; only the restart depends on support.
      cameraSettings.stabilizationMode = stabilizationMode;
    }
    // Example: same stream type, mode switched from Off to EIS on a 16:9 record stream with
    // stabilization enabled restarts; with stabilization disabled only the mode is stored.
    if (cameraStreamTypeChange || (cameraSettings.enableVideoStabilization && stabilizationModeChange)) {
      if (cameraSettings.useYuvOutputForPicture) {
        initResolution();
      }
      Log.i(TAG, "setCameraStreamTypeAndVideoStabilizationMode restartCaptureSession");
      restartCaptureSession();
    }
  }

  /**
   * Format follows isYuvOutputForCapture, YUV_420_888 or JPEG; empty when characteristics or the
   * stream map are missing.
   */
  @Override
  public PreviewSize[] getPictureSizes() {
    PreviewSize[] pictureSizes = new PreviewSize[0];
    if (cameraCharacteristics != null) {
      try {
        StreamConfigurationMap streamConfigurationMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (streamConfigurationMap == null) {
          return pictureSizes;
        }
        pictureSizes = PreviewSize.fromAndroidSizes(streamConfigurationMap.getOutputSizes(isYuvOutputForCapture() ? kPreviewFormat : kPictureFormat));
      } catch (NullPointerException e) {
        Log.e(TAG, "getPictureSizes catch exception", e);
      }
    } else {
      Log.e(TAG, "getPictureSizes in wrong state");
    }
    return pictureSizes;
  }

  @Override
  public PreviewSize[] getPreviewSizes() {
    PreviewSize[] previewSizes = new PreviewSize[0];
    if (cameraCharacteristics != null) {
      StreamConfigurationMap streamConfigurationMap = null;
      try {
        streamConfigurationMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
      } catch (NullPointerException e) {
        Log.e(TAG, "getPreviewSizes failed", e);
      }
      if (streamConfigurationMap == null) {
        return previewSizes;
      }
      // Preview sizes are always those for YUV_420_888.
      previewSizes = PreviewSize.fromAndroidSizes(streamConfigurationMap.getOutputSizes(kPreviewFormat));
    } else {
      Log.e(TAG, "getPreviewSizes in wrong state");
    }
    return previewSizes;
  }

  @Override
  public PreviewSize[] getRecordingSizes() {
    PreviewSize[] recordingSizes = new PreviewSize[0];
    if (cameraCharacteristics != null) {
      StreamConfigurationMap streamConfigurationMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
      recordingSizes = PreviewSize.fromAndroidSizes(streamConfigurationMap.getOutputSizes(kPreviewFormat));
    } else {
      Log.e(TAG, "getRecordingSizes in wrong state");
    }
    return recordingSizes;
  }

  /**
   * Maps each readable camera id to its focal lengths, e.g. {0=[4.38], 1=[2.2]}; entry order
   * follows the HashMap.
   */
  public String dumpCameraCharacteristics() {
    Map<String, String> map = new HashMap<>();
    String[] cameraIds = listCameraIds();
    for (String id : cameraIds) {
      CameraCharacteristics characteristics = getCharacteristics(id);
      if (characteristics != null) {
        @SuppressWarnings("ConstantConditions") float[] focalLengths =
                characteristics.get(
                        CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        map.put(id, Arrays.toString(focalLengths));
      }
    }
    return map.toString();
  }

  /**
   * Sensor orientation in degrees, or 0 when unknown.
   */
  @Override
  public int getMainSourceId() {
    if (cameraCharacteristics == null || cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) == null) {
      return 0;
    }
    return cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
  }

  public final void updateTimestampSource(CameraCharacteristics characteristics) {
    Integer timestampSource = characteristics.get(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE);
    // Only the REALTIME source gives sensor timestamps on the SystemClock.elapsedRealtimeNanos
    // base that processFrame compares against; any other or missing value turns sensor timestamps
    // off.
    useSensorTimestamp = (timestampSource != null && timestampSource == CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME);
    Log.i(TAG, "updateConfigByCameraCharacteristics useCameraSensorTimeStamp = " + useSensorTimestamp + " timestampSource = " + timestampSource);
  }

  public final void logCharacteristics(CameraCharacteristics characteristics) {
    Log.d(TAG, "INFO_SUPPORTED_HARDWARE_LEVEL : " + characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL));
    Log.d(TAG, "SENSOR_INFO_EXPOSURE_TIME_RANGE : " + characteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE));
    Log.d(TAG, "SENSOR_INFO_SENSITIVITY_RANGE : " + characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE));
    Log.d(TAG, "SENSOR_MAX_ANALOG_SENSITIVITY : " + characteristics.get(CameraCharacteristics.SENSOR_MAX_ANALOG_SENSITIVITY));
    Log.d(TAG, "CONTROL_AE_COMPENSATION_STEP : " + characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP));
    Log.d(TAG, "CONTROL_AE_COMPENSATION_RANGE : " + characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE));
    Log.d(TAG, "SENSOR_INFO_TIMESTAMP_SOURCE : " + characteristics.get(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE));
  }

  /**
   * Each submission gets a new callback. Without a session or device it returns silently; platform
   * errors are rethrown as SetCaptureRequestFailedException.
   */
  public void submitCaptureRequest(boolean repeating) throws KSCameraSDKException.SetCaptureRequestFailedException {
    metaBuilder.clear();
    CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
      @Override
      public void onCaptureProgressed(@NonNull CameraCaptureSession session,
                                      @NonNull CaptureRequest request,
                                      @NonNull CaptureResult partialResult) {
        // Partial results also replace captureResult, so getFocalLength may read a partial result.
        captureResult = partialResult;
      }

      @Override
      public void onCaptureCompleted(@NonNull CameraCaptureSession session,
                                     @NonNull CaptureRequest request,
                                     @NonNull TotalCaptureResult result) {
        boolean recycled = false;
        if (!cameraSettings.disableResultRecycle) {
          // release the native metadata of the previous result early
          if ((captureResult != null) && (captureResult instanceof TotalCaptureResult) && !DeviceVendor.isHuawei()) {
            // Before the new result is kept, the previous one's native metadata is released by
            // reflection; skipped when disableResultRecycle is set or the DeviceVendor check
            // matches.
            TotalCaptureResult totalResult = (TotalCaptureResult) (captureResult);
            if (ReflectCache.hiddenApiEnabled) {
              try {
                // The field and method are looked up once and cached in ReflectCache for later
                // results.
                if (ReflectCache.hiddenField == null) {
                  ReflectCache.hiddenField = totalResult.getClass().getSuperclass().getDeclaredField("mResults");
                  ReflectCache.hiddenField.setAccessible(true);
                }
                if (ReflectCache.hiddenMethod == null) {
                  ReflectCache.hiddenMethod = Class.forName("android.hardware.camera2.impl.CameraMetadataNative").getDeclaredMethod("close");
                  ReflectCache.hiddenMethod.setAccessible(true);
                }
                ReflectCache.hiddenMethod.invoke(ReflectCache.hiddenField.get(totalResult));
                recycled = true;
              } catch (Exception exception) {
                Log.e("Camera2Utils", "recycle result error: " + exception);
                // After any failure hiddenApiEnabled turns false, so later results skip the
                // reflection.
                ReflectCache.hiddenApiEnabled = false;
              }
            }
            // The released result is dropped before the new one replaces it.
            captureResult = null;
          }
        }
        captureResult = result;

        // Metadata is built only while a frame callback exists; processFrame still attaches
        // whatever metaBuilder holds.
        if (frameCallback != null) {
          metaBuilder.clear();
          metaBuilder.setTimeStampMs(TimeUtils.nowMillis());
          if (result.get(CaptureResult.SENSOR_EXPOSURE_TIME) != null) {
            // Nanoseconds to seconds: 10,000,000 ns gives 0.01 s.
            metaBuilder.setExposureTime(result.get(CaptureResult.SENSOR_EXPOSURE_TIME) / 1000.0f / 1000.0f / 1000.0f);
          }
          if (result.get(CaptureResult.SENSOR_SENSITIVITY) != null) {
            if (cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE) != null) {
              int minIso = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE).getLower();
              int maxIso = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE).getUpper();
              metaBuilder.setMaxIso(maxIso);
              metaBuilder.setMinIso((float) minIso);
              // Gain relative to the minimum ISO: sensitivity 400 with a minimum of 100 gives 4.0;
              // a maximum analog sensitivity of 800 gives an analog gain of 8.0.
              metaBuilder.setIsoGain(result.get(CaptureResult.SENSOR_SENSITIVITY) / (float) minIso);
              if (cameraCharacteristics.get(CameraCharacteristics.SENSOR_MAX_ANALOG_SENSITIVITY) != null) {
                metaBuilder.setAnalogIsoGain(cameraCharacteristics.get(CameraCharacteristics.SENSOR_MAX_ANALOG_SENSITIVITY) / (float) minIso);
              }
            }
          }
        }

        // Only when no release happened above: the counter cycles 1 to 9 and then 0, so every
        // tenth completed result calls getKeys, and errors from it are logged.
        if (!cameraSettings.disableResultRecycle && !recycled && !DeviceVendor.isHuawei()) {
          int NON_DEBUG_KEY_FETCH_INTERVAL = 10;
          keyCheckCounter = (keyCheckCounter + 1) % NON_DEBUG_KEY_FETCH_INTERVAL;
          if (keyCheckCounter == 0) {
            try {
              result.getKeys();
            } catch (RuntimeException | AssertionError exception) {
              Log.e(TAG, "CaptureResult getKeys failed: ", exception);
            } catch (Exception exception) {
              Log.e(TAG, "CaptureResult getKeys failed: " + exception);
            }
          }
        }
      }
    };

    if (captureSession == null) {
      Log.e(TAG, "setCaptureRequest captureSession == null");
      return;
    }
    if (cameraDevice == null) {
      Log.e(TAG, "setCaptureRequest cameraDevice == null");
      return;
    }
    try {
      // Preview uses the repeating form; a single capture sends one request with the same
      // callback.
      if (repeating) {
        captureSession.setRepeatingRequest(requestBuilder.build(), captureCallback, handler);
      } else {
        captureSession.capture(requestBuilder.build(), captureCallback, handler);
      }
    } catch (CameraAccessException e) {
      e.printStackTrace();
      Log.e(TAG, "captureSession request error: " + e + ", reason:" + e.getReason());
      throw new KSCameraSDKException.SetCaptureRequestFailedException(e.getMessage());
    } catch (SecurityException e) {
      e.printStackTrace();
      Log.e(TAG, "captureSession request error: " + e);
      throw new KSCameraSDKException.SetCaptureRequestFailedException(e.getMessage());
    } catch (IllegalStateException e) {
      e.printStackTrace();
      Log.e(TAG, "captureSession request error: " + e);
      throw new KSCameraSDKException.SetCaptureRequestFailedException(e.getMessage());
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      Log.e(TAG, "captureSession request error: " + e);
      throw new KSCameraSDKException.SetCaptureRequestFailedException(e.getMessage());
    }
  }


  /**
   * Writes an AE target range to requestBuilder without resubmitting it. min > max is rejected;
   * with min ≤ 0 only the max counts. Example: ranges [15,30] and [30,30], target 24..30: the
   * first range holding both is [15,30], or [24,30] itself when custom ranges are allowed.
   */
  public final boolean setFpsRange(int targetMinFps, int targetMaxFps) {
    Log.i(TAG, "setRangeFps, minFps:" + targetMinFps + ", maxFps" + targetMaxFps);
    if (targetMinFps > targetMaxFps) {
      Log.e(TAG, "setRangeFpsSupportCustomRange error : minFps = " + targetMinFps + " maxFps = " + targetMaxFps);
      return false;
    }

    // A minimum of 0 or below hands the maximum to setFps.
    if (targetMinFps <= 0) {
      return setFps(targetMaxFps);
    }

    Range selectRange = null;
    for (Range<Integer> range : fpsRanges) {
      if (range.getUpper() >= targetMaxFps && targetMinFps >= range.getLower()) {
        if (cameraSettings.supportCustomFpsRange) {
          selectRange = new Range<>(targetMinFps, targetMaxFps);
        } else {
          selectRange = range;
        }
        break;
      }
    }

    if (selectRange != null) {
      Log.i(TAG, "setPreviewFpsRange : " + selectRange.getLower() + " ~ " + selectRange.getUpper());
      requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, selectRange);
      if (fpsCallback != null) {
        fpsCallback.onZoomChanged((Integer) selectRange.getLower(), (Integer) selectRange.getUpper());
      }
      return true;
    }

    // With no containing range, setFps picks one by the maximum alone.
    return setFps(targetMaxFps);
  }

  /**
   * Of all ranges containing targetFps, takes the one with the lowest lower bound and caps its
   * upper bound at targetFps. Example: [15,30], [30,30] and [7,30] with target 30 give [7,30];
   * with target 24 only [15,30] and [7,30] qualify, giving [7,24].
   */
  public final boolean setFps(int targetFps) {
    Log.i(TAG, "setFps, fps:" + targetFps);

    Range selectRange = null;
    for (Range<Integer> range : fpsRanges) {
      if (range.getUpper() >= targetFps && targetFps >= range.getLower()) {
        if (selectRange == null || (range.getLower() < (Integer) selectRange.getLower())) {
          selectRange = range;
        }
      }
    }

    if (selectRange != null) {
      Range newRange = new Range<>(selectRange.getLower(), targetFps);
      Log.i(TAG, "setPreviewFps : " + newRange.getLower() + " ~ " + newRange.getUpper());
      requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, newRange);
      if (fpsCallback != null) {
        fpsCallback.onZoomChanged((Integer) newRange.getLower(), (Integer) newRange.getUpper());
      }
      return true;
    } else {
      Log.w(TAG, "setFps but no selectFpsRange");
      return false;
    }
  }

  /**
   * Stores the targets first, so the clamping in isResolutionSupported leaves them unchanged; then
   * the range is written and the request resubmitted.
   */
  @Override
  public boolean updateFps(int targetMinFps, int targetMaxFps) {
    Log.i(TAG, "updateFps, targetMinFps:" + targetMinFps + ", targetMaxFps" + targetMaxFps);
    cameraSettings.targetMinFps = targetMinFps;
    cameraSettings.targetMaxFps = targetMaxFps;
    return isResolutionSupported(targetMinFps, targetMaxFps);
  }

  /**
   * Clamps the request into the stored targets, writes the range and resubmits so it takes effect.
   * Example: stored 15..30, request 10..60 gives 15..30. Returns the result of startPreview2,
   * which is true also when preview isn't running.
   */
  @Override
  public boolean isResolutionSupported(int targetMinFps, int targetMaxFps) {
    Log.i(TAG, String.format("setAdaptedCameraFps,targetMinFps:%d,targetMaxFps:%d", targetMinFps, targetMaxFps));
    int appTargetMaxFps = Math.min(targetMaxFps, cameraSettings.targetMaxFps);
    int appTargetMinFps = Math.max(targetMinFps, cameraSettings.targetMinFps);
    setFpsRange(appTargetMinFps, appTargetMaxFps);
    return startPreview2();
  }

  // YUV picture output is used only when no EIS may be active
  public final boolean isYuvOutputForCapture() {
    // Example: with the flag on and stabilization enabled, Auto or EIS gives false (JPEG) while
    // OIS or Off gives true; with stabilization disabled the flag alone decides.
    if (cameraSettings.useYuvOutputForPicture) {
      if (cameraSettings.enableVideoStabilization) {
        DaenerysCaptureStabilizationMode mode = cameraSettings.stabilizationMode;
        if (mode != DaenerysCaptureStabilizationMode.kStabilizationModeOff
                && mode != DaenerysCaptureStabilizationMode.kStabilizationModeOIS) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  /**
   * Stores the preview target, crop and scale from the selector; the fit size goes into both
   * previewCropSize and previewCropAtFrontSize, so an earlier setPreviewScale is overwritten. For
   * the picture controller it stores sizes, scale and format.
   */
  public final void applyResolution(SizeSelector sizeSelector) {
    previewSize = sizeSelector.getTargetSize();
    previewCropAtFrontSize = previewCropSize = sizeSelector.getFitSize();
    previewScaleRatio = sizeSelector.getCropScale();
    PreviewSize pictureSize = null;
    PreviewSize pictureCropSize = null;
    float pictureScaleRatio = 1.0f;

    PictureController pCtl = pictureController;
    if (pCtl != null) {
      pictureSize = sizeSelector.getPictureSize();
      pictureCropSize = sizeSelector.getPreviewSize();
      pictureScaleRatio = sizeSelector.getFitScale();
      final int format = isYuvOutputForCapture() ? kPreviewFormat : kPictureFormat;
      // The local needsRotate is true when the picture size is unchanged (both null or equal width
      // and height); the controller flag is its negation, or a format change. Example: 4000x3000
      // kept but JPEG switched to YUV sets the controller flag, so startCaptureSession recreates
      // the reader.
      boolean needsRotate = (pCtl.sensorSize == null && pictureSize == null) ||
              (pCtl.sensorSize != null && pictureSize != null &&
                      pCtl.sensorSize.getWidth2() == pictureSize.getWidth2() &&
                      pCtl.sensorSize.getHeight2() == pictureSize.getHeight2());
      pCtl.needsRotate = !needsRotate || pCtl.imageFormat != format;
      pCtl.sensorSize = pictureSize;
      pCtl.pictureSize = pictureCropSize;
      pCtl.frameScale = pictureScaleRatio;
      // A missing or zero-sized picture disables the controller; nothing here enables it again.
      if (pictureSize == null || pictureSize.getWidth2() == 0 || pictureSize.getHeight2() == 0) {
        pCtl.enabled = false;
      }
      pCtl.imageFormat = format;
    }

    Log.i(TAG, "initResolution resolutionRequest previewSize = "
            + cameraConfig.requestPreviewSize.getWidth2() + "x"
            + cameraConfig.requestPreviewSize.getHeight2()
            + " MaxPreviewSize = " + cameraConfig.maxPreviewSize
            + " CanCrop = " + cameraConfig.canCrop);
    if (cameraConfig.changePreviewSize != null) {
      Log.i(TAG, "initResolution requestChangePreviewSize = "
              + cameraConfig.changePreviewSize.getWidth2() + "x"
              + cameraConfig.changePreviewSize.getHeight2());
    }
    Log.i(TAG, "initResolution previewSize = " + previewSize.getWidth2() + "x" + previewSize.getHeight2());
    Log.i(TAG, "initResolution previewCropSize = " + previewCropSize.getWidth2()
            + "x" + previewCropSize.getHeight2());
    Log.i(TAG, "initResolution previewCropAtFrontSize = " + previewCropAtFrontSize.getWidth2()
            + "x" + previewCropAtFrontSize.getHeight2());
    Log.i(TAG, "initResolution previewScaleRatio = " + previewScaleRatio);
    if (pictureController != null) {
      Log.i(TAG, "initResolution pictureSize = " + pictureController.getSensorSize().getWidth2()
              + "x" + pictureController.getSensorSize().getHeight2());
      Log.i(TAG, "initResolution pictureCropSize = " + pictureController.getPictureSize().getWidth2()
              + "x" + pictureController.getPictureSize().getHeight2());
      Log.i(TAG, "initResolution pictureScaleRatio = " + pictureController.frameScale);
    } else {
      Log.i(TAG, "initResolution systemTakePicture not enabled.");
    }
    Log.i(TAG, "initResolution useYuvOutputForCamera2TakePicture = " + isYuvOutputForCapture());
  }

  /**
   * Records the requested size and recomputes resolutions without restarting; they apply at the
   * next startCaptureSession.
   */
  @Override
  public void updatePreviewSize(PreviewSize size) {
    Log.i(TAG, "updatePreviewResolution, width" + size.getWidth2() + ", height:" + size.getHeight2());
    cameraConfig.changePreviewSize = size;
    initResolution();
  }

  /**
   * Recomputes sizes for the new request and restarts the capture session only when the chosen
   * preview size differs from the current one.
   */
  @Override
  public void updateResolutionCaptureConfig(int requestPreviewWidth, int requestPreviewHeight, int requestMaxPreviewSize) {
    Log.i(TAG, "resetRequestPreviewSize, requestPreviewWidth" + requestPreviewWidth + ", requestPreviewHeight:" + requestPreviewHeight
            + "requestMaxPreviewSize" + requestMaxPreviewSize);
    cameraConfig.requestPreviewSize = new PreviewSize(requestPreviewWidth, requestPreviewHeight);
    cameraConfig.maxPreviewSize = requestMaxPreviewSize;
    final boolean sideway = (CameraUtils2.isSideways(getMainSourceId()));
    SizeSelector sizeSelector = new SizeSelector(cameraConfig, sideway, getPreviewSizes(), getPictureSizes());
    // On the first call previewSize is null, so no restart follows.
    boolean isPreviewSizeChange = (previewSize != null && sizeSelector.getTargetSize() != null
            && !previewSize.equals(sizeSelector.getTargetSize()));
    applyResolution(sizeSelector);
    if (isPreviewSizeChange) {
      restartCaptureSession();
    }
  }

  @Override
  public void setUseYuvOutputForCamera2TakePicture(boolean useYuvOutputForCamera2TakePicture) {
    Log.d(TAG, "setMirrorFrontCamera: " + useYuvOutputForCamera2TakePicture);
    cameraSettings.mirrorFrontCamera = useYuvOutputForCamera2TakePicture;
  }

  /**
   * Stores the YUV flag and recomputes sizes for a new picture request, restarting when the
   * picture size or the output format changes.
   */
  @Override
  public void setPreviewCropSize(int requestPictureWidth, int requestPictureHeight, boolean useYuvOutputForPicture) {
    Log.i(TAG, "updateRequestPictureConfig, requestPictureWidth" + requestPictureWidth + ", requestPictureHeight:" + requestPictureHeight
            + "useYuvOutputForPicture" + useYuvOutputForPicture);
    boolean wasYuvOutput = isYuvOutputForCapture();
    cameraSettings.useYuvOutputForPicture = useYuvOutputForPicture;
    // Compared before and after the flag changes; with stabilization enabled in Auto mode both
    // calls return false, so toggling the flag is not a mode change.
    boolean modeChange = wasYuvOutput != isYuvOutputForCapture();

    PreviewSize requestPictureSize = new PreviewSize(requestPictureWidth, requestPictureHeight);
    // Returns early with the flag already stored when neither size nor format changes.
    if (requestPictureSize.equals(cameraConfig.requestPictureSize) && !modeChange) {
      Log.e(TAG, "the same picture config");
      return;
    }
    cameraConfig.requestPictureSize = requestPictureSize;
    final boolean sideway = (CameraUtils2.isSideways(getMainSourceId()));
    SizeSelector sizeSelector = new SizeSelector(cameraConfig, sideway, getPreviewSizes(), getPictureSizes());
    // Null on either side counts as no size change.
    boolean isPictureSizeChange = (pictureController != null && pictureController.getSensorSize() != null
            && sizeSelector.getPictureSize() != null
            && !pictureController.getSensorSize().equals(sizeSelector.getPictureSize()));
    applyResolution(sizeSelector);
    if (isPictureSizeChange || modeChange) {
      restartCaptureSession();
    }
  }

  @Override
  public void setFpsCallback(CameraSession.FpsCallback fpsCallback) {
    this.fpsListener = fpsCallback;
  }

  @Override
  public void setKeepFirstFrame(boolean keepFirstFrame) {
    this.keepFirstFrame = keepFirstFrame;
  }

  /**
   * Reads the built request's targets through the hidden getTargets method by reflection. Returns
   * false only when some helper surface is missing from them; true when no session exists, the
   * reflection fails, or there are no output surfaces.
   */
  @Override
  public boolean supportTakePicture() {
    if (captureSession == null) {
      return true;
    }
    CaptureRequest captureRequest;
    Collection<Surface> targets = null;
    try {
      captureRequest = requestBuilder.build();
      Method method = CaptureRequest.class.getDeclaredMethod("getTargets");
      targets = (Collection<Surface>) method.invoke(captureRequest);
    } catch (Throwable throwable) {
      Log.e(TAG, "checkSecurity failed: " + throwable);
    }

    if (targets == null) {
      return true;
    }

    if (outputSurfaces == null) {
      return true;
    }

    for (Surface surface1 : outputSurfaces) {
      boolean contains = false;
      for (Surface surface2 : targets) {
        // Surfaces are compared by identity, not equals.
        if (surface2 == surface1) {
          contains = true;
          break;
        }
      }

      if (!contains) {
        return false;
      }
    }

    return true;
  }

  @Override
  public void setMirror(boolean mirror) {

  }

  /**
   * Reapplies the current requested picture size with enableLowLightBoost as the YUV output flag,
   * through setPreviewCropSize.
   */
  @Override
  public void setEnableLowLightBoost(boolean enableLowLightBoost) {
    Log.i(TAG, "setUseYuvOutputForCamera2TakePicture = " + enableLowLightBoost);
    if (cameraConfig == null || cameraConfig.requestPreviewSize == null) {
      return;
    }
    setPreviewCropSize(cameraConfig.requestPictureSize.getWidth2(), cameraConfig.requestPictureSize.getHeight2(),
            enableLowLightBoost);
  }

  @Override
  public void setFrameMonitor(FrameMonitor frameMonitor) {
    frameMonitorRef = new WeakReference<>(frameMonitor);
  }

  @Override
  public void setCropFramePosition(CropFramePosition cropFramePosition) {
    this.cropFramePosition = cropFramePosition;
  }

  @Override
  public void setDisableStabilization(boolean disableStabilization) {
    Log.i(TAG, "Camera2 do not support ZSL currently.");
  }

  /**
   * Applies only while cropFramePosition is kCropFrameAtFront, and only until applyResolution next
   * overwrites it.
   */
  @Override
  public void setPreviewScale(PreviewSize previewCropAtFrontSize) {
    Log.i(TAG, "updatePreviewCropResolution, width:"
            + previewCropAtFrontSize.getWidth2() + ", height" + previewCropAtFrontSize.getHeight2());
    this.previewCropAtFrontSize = previewCropAtFrontSize;
  }

  @Override
  public void setRecordingFrameState(RecordingFrameState state) {
    recordingFrameState = state;
  }

  /**
   * Returns null and releases the frame's texture when the frame is dropped for a timestamp that
   * doesn't advance; otherwise returns a transformed copy with all attributes set. isVideoFrame
   * skips that check.
   */
  public VideoFrame processFrame(VideoFrame frame, boolean isVideoFrame) {
    long receiveTimestampNs = System.nanoTime();
    boolean isFirstFrame = false;
    // Only the first frame after an open or restart chooses the timestamp source and offset; later
    // frames reuse them.
    if (startTimeMs != 0) {
      isFirstFrame = true;
      if (useSensorTimestamp && cameraSettings.sensorTimestampLevel >= 1) {
        // With a tolerance, receive time and frame time (both in ms) must agree. Example:
        // tolerance 100, received at 5,000 ms, frame stamped 4,990: diff 10, so the offset is 10
        // ms in ns and a later frame stamped 5,023 gets pts 5,033 ms.
        if (cameraSettings.timestampToleranceMs > 0 && (Math.abs(TimeUnit.NANOSECONDS.toMillis(receiveTimestampNs) - frame.timestamp) > cameraSettings.timestampToleranceMs)) {
          useSensorTimestamp = false;
          if (frameCallback != null) {
            frameCallback.onError(ErrorCode.Result.kCamera2MatchSensorTimestampError, (int) (TimeUnit.NANOSECONDS.toMillis(receiveTimestampNs)
                    - frame.timestamp));
          }
          Log.e(TAG, "CAMERA_2_SENSOR_TIME_STAMP_ERROR : time stamp diff = " + (TimeUnit.NANOSECONDS.toMillis(receiveTimestampNs) - frame.timestamp));
        } else {
          timestampOffsetNs = receiveTimestampNs - TimeUnit.MILLISECONDS.toNanos(frame.timestamp);
        }
      } else if (useSensorTimestamp) {
        // Without the level setting, frame time is checked against elapsedRealtime; more than 1000
        // ms apart turns sensor timestamps off.
        long sensorTimestampNs = SystemClock.elapsedRealtimeNanos();
        if (Math.abs(TimeUnit.NANOSECONDS.toMillis(SystemClock.elapsedRealtimeNanos()) - frame.timestamp) > 1000) {
          useSensorTimestamp = false;
          if (frameCallback != null) {
            frameCallback.onError(ErrorCode.Result.kCamera2MatchSensorTimestampError, (int) (TimeUnit.NANOSECONDS.toMillis(sensorTimestampNs) - frame.timestamp));
          }
          Log.e(TAG, "CAMERA_2_SENSOR_TIME_STAMP_ERROR : time stamp diff = " + (TimeUnit.NANOSECONDS.toMillis(sensorTimestampNs) - frame.timestamp));
        } else {
          // The offset maps the elapsedRealtime base onto the System.nanoTime base used for
          // receive times.
          timestampOffsetNs = System.nanoTime() - SystemClock.elapsedRealtimeNanos();
        }
      }
      SessionCallback sc = stateListenerRef.get();
      if (sc != null) {
        sc.onProgress(startTimeMs, SystemClock.uptimeMillis());
      }
      // Cleared so only this frame is treated as first.
      startTimeMs = 0;
    }

    // Receive time is the pts whenever sensor timestamps are off.
    long ptsNs = receiveTimestampNs;
    if (useSensorTimestamp) {
      ptsNs = TimeUnit.MILLISECONDS.toNanos(frame.timestamp) + timestampOffsetNs;
    }

    // Original frames are processed right after their preview frame and may carry the same pts, so
    // only preview frames are dropped for not advancing; lastPtsNs is updated for both.
    if (lastPtsNs >= ptsNs && !isVideoFrame) {
      Log.e(TAG, "error lastPtsNs(" + lastPtsNs + ") >= ptsNs(" + ptsNs + ")");
      if (frameCallback != null) {
        frameCallback.onError(ErrorCode.Result.kCamera2TimestampError, (int) (lastPtsNs - ptsNs));
      }
      if (frame.textureNotUsedRunnable != null) {
        frame.textureNotUsedRunnable.run();
      }
      return null;
    }

    lastPtsNs = ptsNs;
    FrameMonitor frameMonitor = frameMonitorRef.get();
    if (frameMonitor != null) {
      frameMonitor.onFrameProcessed(FrameProcessThread.kCameraFrameProcessThread, TimeUnit.NANOSECONDS.toMillis(ptsNs));
    }

    Transform.Builder builder = Transform.newBuilder();
    // Rotation is recomputed per frame, so display rotation changes take effect without a restart.
    int displayRotation = updateRotation();
    builder.setRotation(displayRotation);
    // Mirroring applies only to front cameras with mirrorFrontCamera set.
    builder.setMirror(cameraSettings.isFrontCamera && cameraSettings.mirrorFrontCamera);
    VideoFrame transformedFrame = frame.withTransform(builder.build());

    // The frame's timestamp becomes the chosen pts in milliseconds.
    transformedFrame.timestamp = TimeUnit.NANOSECONDS.toMillis(ptsNs);
    transformedFrame.attributes.setMetadata(metaBuilder.build());
    transformedFrame.attributes.setFov(getHorizontalViewAngle());
    transformedFrame.attributes.setSessionId(sessionId);

    PreviewSize tempCropSize = previewCropSize;
    if (cropFramePosition == CropFramePosition.kCropFrameAtFront) {
      tempCropSize = previewCropAtFrontSize;
    }

    // The last argument is how much wider the incoming frame is than previewSize, e.g. 1936 − 1920
    // = 16.
    CameraUtils2.applyCropTransform(transformedFrame, previewScaleRatio, tempCropSize,
            frame.width - previewSize.getWidth2());


    transformedFrame.attributes.setColorSpace(ColorSpace.kBt601FullRange);
    transformedFrame.attributes.setFromFrontCamera(cameraSettings.isFrontCamera);
    transformedFrame.attributes.setIsFirstFrame(isFirstFrame);
    transformedFrame.attributes.setIsCaptureStartFrame(isFirstFrame);
    // The keep-frame attribute is set only on the first frame and only when keepFirstFrame is on.
    transformedFrame.attributes.setKeepFrame(isFirstFrame && keepFirstFrame ? true : false);
    transformedFrame.attributes.setFrameSource(VideoFrameSource.kFrameSourcePreview);
    transformedFrame.attributes.setDebugInfo(DebugTools.getDebugInfo());
    // Incremented for original frames too, so a frame with an original uses two numbers.
    transformedFrame.attributes.setFrameNumber(frameIndex++);
    transformedFrame.attributes.setCropFramePosition(cropFramePosition);
    transformedFrame.attributes.setRecordingFrameState(recordingFrameState);
    return transformedFrame;
  }

  /**
   * Non-null from markNextFramesToCapture until onFrame has finished marking frames.
   */
  public BracketCapture bracketCapture;

  /**
   * Connects the SurfaceHelper to this session: errors stop it, frames pass through processFrame
   * and bracket marking to frameCallback.
   */
  public SurfaceHelper.FrameListener surfaceHelperListener = new SurfaceHelper.FrameListener() {
    @Override
    public void onError(Exception e) {
      checkCameraThread();
      Log.e(TAG, "Camera read error = " + e.getMessage());
      // A read error stops the whole session before the caller is told.
      stop();
      SessionCallback sc = stateListenerRef.get();
      if (sc != null) {
        sc.onFailure(FailureType.ERROR, ErrorCode.Result.kCamera2SurfaceHelperCallbackError, new Exception("" + e.getMessage()));
      }
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {
      VideoFrame outputFrame = null;
      if (videoFrame != null) {
        // A dropped preview frame ends handling; its original frame is not processed.
        outputFrame = processFrame(videoFrame, false);
        if (outputFrame == null) {
          return;
        }
        VideoFrame orig = videoFrame.originalFrame;
        if (orig != null) {
          outputFrame.originalFrame = processFrame(orig, true);
        }
        // Marking starts with the first frame whose time reaches the deadline.
        if (bracketCapture != null && TimeUtils.nowMillis() - bracketCapture.deadlineMs >= 0) {
          // With no bracket count, one frame and its original are marked captured and marking
          // ends.
          if (bracketCount == 0) {
            outputFrame.attributes.setIsCapturedFrame(true);
            if (outputFrame.originalFrame != null) {
              outputFrame.originalFrame.attributes.setIsCapturedFrame(true);
            }
            bracketCapture = null;
          } else if (bracketIndex < bracketCount) {
            // Example: bracketCount 3 marks three frames with indices 0, 1 and 2 and count 3; the
            // fourth frame takes the last branch.
            BracketImageContext.Builder builder = BracketImageContext.newBuilder();
            builder.setBracketIndex(bracketIndex++);
            builder.setBracketCount(bracketCount);
            outputFrame.attributes.setBracketImageContext(builder.build());
            outputFrame.attributes.setIsCapturedFrame(true);
            if (outputFrame.originalFrame != null) {
              outputFrame.originalFrame.attributes.setBracketImageContext(builder.build());
              outputFrame.originalFrame.attributes.setIsCapturedFrame(true);
            }
          } else {
            // All bracketed frames were marked; this frame is passed on unmarked and marking ends.
            bracketCapture = null;
          }
        }
      }
      VideoFrame finalFrame = outputFrame;
      if (finalFrame != null && frameCallback != null) {
        frameCallback.onFrame(Camera2Session.this, finalFrame);
      }
    }
  };

  /**
   * Holds the time, in TimeUtils.nowMillis terms, from which frames are marked as captured.
   */
  public class BracketCapture {
    public long deadlineMs = 0;
  }

  /**
   * Registered by openCamera with handler, so every callback runs on the camera thread and passes
   * checkCameraThread.
   */
  public class DeviceCallback extends CameraDevice.StateCallback {
    @Override
    public void onOpened(@NonNull CameraDevice camera) {
      checkCameraThread();
      Log.i(TAG, "Camera Opened");
      // The device is stored before startCaptureSession, which builds the request on it.
      cameraDevice = camera;
      startCaptureSession();
    }

    @Override
    public void onDisconnected(@NonNull CameraDevice camera) {
      checkCameraThread();
      Log.i(TAG, "Camera onDisconnected");
      // Disconnect and error both stop the session first, closing the device, and then report the
      // failure.
      stop();
      SessionCallback sc = stateListenerRef.get();
      if (sc != null) {
        sc.onFailure(FailureType.DISCONNECTED, ErrorCode.Result.kCameraDisconnectError, new Exception("Camera2 OnDisconnected"));
      }
    }

    @Override
    public void onError(@NonNull CameraDevice camera, int errorCode) {
      checkCameraThread();
      Log.e(TAG, "Camera onError errorCode = " + errorCode);
      stop();
      SessionCallback sc = stateListenerRef.get();
      if (sc != null) {
        sc.onFailure(FailureType.ERROR, ErrorCode.Result.kCamera2OnError, new Exception("" + errorCode));
      }
    }

    /**
     * Closing needs no cleanup here; stop already cleared the references.
     */
    @Override
    public void onClosed(@NonNull CameraDevice camera) {
      Log.i(TAG, "Camera device is closed");
    }
  }
}
