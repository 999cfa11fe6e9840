/*
 * Presents one CameraController that drives up to two CameraControllerImpl instances: a main
 * controller, and a sub controller built front-facing for dual capture. Most calls pass the
 * checkIsValid guard and then go to getMainController, which picks the controller whose facing
 * matches the selected facing in isFrontCamera. openSubCamera forces the main camera to
 * back-facing 720x1280, rebuilding it if needed. The sub controller is created only after the main
 * one reports Opening to Preview through cameraStateCallBack, which runs on the main thread.
 * closeSubCamera disposes the sub controller and rebuilds the main one from the stored config;
 * every rebuild reapplies the stored stats holder, zoom listener and frame monitor.
 */
package com.kwai.camerasdk.videoCapture;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.kwai.camerasdk.DaenerysConfigBuilder;
import com.kwai.camerasdk.ErrorCode;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.CameraApiVersion;
import com.kwai.camerasdk.models.CameraStreamType;
import com.kwai.camerasdk.models.CaptureDeviceType;
import com.kwai.camerasdk.models.CaptureImageStats;
import com.kwai.camerasdk.models.CropFramePosition;
import com.kwai.camerasdk.models.DaenerysCaptureConfig;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationMode;
import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.models.TakePictureStats;
import com.kwai.camerasdk.monitor.FrameMonitor;
import com.kwai.camerasdk.stats.StatsHolder;
import com.kwai.camerasdk.utils.SensorUtils;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.cameras.AFAEController;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;

import app.camera.preview.ZoomController;
import app.camera2.NativeLibraryLoader;
import app.camera2.PreviewSize;
import camera.recording.RecorderStateListener;

@Keep
public class MultiCameraControllerImpl extends CameraController implements RecorderStateListener {

  public static final String TAG = "MultiCameraControllerImpl";
  /**
   * Posts to the main looper; runOnMainThread uses it when called from any other thread.
   */
  public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
  /**
   * The facing the caller selected. While a sub controller is in use it can differ from
   * mainController's real facing, because openSubCamera forces the main camera to the back.
   */
  public volatile boolean isFrontCamera;
  /**
   * Replaced on every rebuild in switchCamera, openSubCamera and closeSubCamera. The state
   * callback compares controllers against this reference, so events from a replaced controller are
   * dropped.
   */
  public volatile CameraControllerImpl mainController;
  public Context context;
  /**
   * The caller's settings. Every rebuild starts from this copy, and only setMirrorFrontCamera
   * changes it afterwards.
   */
  public DaenerysCaptureConfig config;
  /**
   * Set by openSubCamera and cleared by closeSubCamera. While it is true, switchCamera only
   * changes which controller serves, getState reports the sub controller, and the two
   * config-update methods do nothing.
   */
  public volatile boolean needSubController;
  public final CameraController.EnableCallback cameraPositionChangeCallback;
  public DaenerysCaptureConfig originConfig;
  /**
   * Becomes true only when the main controller moves from Opening to Preview. stopPreview and the
   * rebuilds in openSubCamera and closeSubCamera clear it, and openSubCamera creates the sub
   * controller only while it is true.
   */
  public volatile boolean isMainCameraOpened = false;
  /**
   * Kept, together with frameMonitor, so applyStoredListeners can attach both to controllers built
   * later.
   */
  public ZoomController.ZoomListener zoomListener;
  public FrameMonitor frameMonitor;
  /**
   * Handle from nativeCreateCameraController, released in dispose; getNativeCameraController
   * returns 0 once the object is disposed.
   */
  public long nativeCameraController;
  public final CameraController.FlagCallback securityCallback;
  public volatile boolean disposed = false;


  /**
   * Shared by every controller this class builds, so it must tell the main and sub controllers
   * apart by reference and by facing.
   */
  public CameraController.StateListener cameraStateCallBack = new CameraController.StateListener() {
    @Override
    public void onError(ErrorCode.Result errorCode, Exception e) {
      // Errors are forwarded on the calling thread with no hop to the main thread and no
      // controller check, unlike state changes.
      Log.e(TAG, "Controller open camera failed errorCode: " + errorCode + ", e: " + e);
      if (stateCallback != null) {
        stateCallback.onError(errorCode, e);
      }
    }

    @Override
    public void onStateChanged(CameraController controller, CameraState newState, CameraState oldState) {
      // Moving to the main thread orders the isMainCameraOpened update and the openSubCamera call
      // with the other rebuilds that reset these fields.
      runOnMainThread(new Runnable() {
        @Override
        public void run() {
          // Drops late events from a controller that was disposed and replaced, or from a sub
          // controller that was already nulled.
          if ((controller != mainController) && (controller != subController)) {
            return;
          }
          if (controller.isFrontCamera() == isFrontCamera) {
            Log.d(TAG, "Main controller" + " newState: " + newState + " oldState: " + oldState);
          } else {
            Log.d(TAG, "Sub controller" + " newState: " + newState + " oldState: " + oldState);
          }
          // Re-pushes the stored mirror flag on every state change, so a freshly opened controller
          // picks up the current setting.
          initCameraParametersAfterCameraOpened();
          // This is the only place that reopens the sub camera after a rebuild. openSubCamera sets
          // needSubController before the main camera finishes opening, and this transition then
          // calls it a second time to create the sub controller.
          if (newState == CameraState.PreviewState && oldState == CameraState.OpeningState && controller == mainController) {
            isMainCameraOpened = true;
            if (needSubController) {
              openSubCamera();
            }
          }
          // Only the controller of the selected facing reports to the caller
          if (controller.isFrontCamera() != isFrontCamera) {
            return;
          }
          if (stateCallback != null) {
            stateCallback.onStateChanged(controller, newState, oldState);
          }
        }
      });
    }
  };

  public CameraController.FrameDumpListener dataListener = new CameraController.FrameDumpListener() {
    @Override
    public void onFrameDump(@NonNull CameraController controller, @NonNull VideoFrame videoFrame) {
      // For example, with the front facing selected, frames from the back main controller get
      // index 1 and frames from the front sub controller get index 0.
      videoFrame.attributes.setCameraIndex(controller.isFrontCamera() == isFrontCamera ? 0 : 1);
      // This locks the listener object, not the outer controller, so frames from the two
      // controllers are published one at a time without blocking calls that use the outer lock.
      synchronized (this) {
        publishMediaFrame(videoFrame);
      }
    }
  };
  public CameraController.StateListener stateCallback;

  public CameraControllerImpl subController;
  public StatsHolder statsHolder;

  static {
    // Runs once when the class loads, before any constructor calls the native methods declared at
    // the end.
    NativeLibraryLoader.loadNativeLibraries();
  }

  /**
   * Takes the mirror flag from config through mirrorFrontCamera and applies it to both
   * controllers.
   */
  public void initCameraParametersAfterCameraOpened() {
    setMirrorFrontCamera(mirrorFrontCamera());
  }

  /**
   * Copies the config, creates the native handle with the configured target fps, and builds the
   * main controller with the caller's facing. No sub controller exists until openSubCamera.
   */
  public MultiCameraControllerImpl(Context context, DaenerysCaptureConfig config, CameraController.StateListener stateCallback, CameraController.EnableCallback cameraPositionChangeCallback,
                                   CameraController.FlagCallback securityCallback) {
    this.stateCallback = stateCallback;
    this.securityCallback = securityCallback;
    this.context = context;
    this.cameraPositionChangeCallback = cameraPositionChangeCallback;
    DaenerysCaptureConfig.Builder builder = DaenerysCaptureConfig.newBuilder(config);
    this.config = builder.build();
    isFrontCamera = config.getUseFrontCamera();
    nativeCameraController = nativeCreateCameraController();
    nativeUpdateTargetFps(nativeCameraController, this.config.getTargetFps());
    mainController = new CameraControllerImpl(context, config, cameraStateCallBack, dataListener, null, false, null, securityCallback);
    // The statsHolder field is still null here, so this stores null and forwards nothing; setStats
    // must be called later to attach stats.
    setStats(statsHolder);
  }

  /**
   * Same as the other constructor, but the stored config and the selected facing come from
   * originConfig. The main controller receives both baseConfig and originConfig.
   */
  public MultiCameraControllerImpl(Context context, DaenerysCaptureConfig baseConfig, DaenerysCaptureConfig originConfig, CameraController.StateListener stateCallback, CameraController.EnableCallback cameraPositionChangeCallback,
                                   CameraController.FlagCallback securityCallback) {
    this.stateCallback = stateCallback;
    this.securityCallback = securityCallback;
    this.context = context;
    this.cameraPositionChangeCallback = cameraPositionChangeCallback;
    DaenerysCaptureConfig.Builder builder = DaenerysCaptureConfig.newBuilder(originConfig);
    this.config = builder.build();
    isFrontCamera = originConfig.getUseFrontCamera();
    nativeCameraController = nativeCreateCameraController();
    nativeUpdateTargetFps(nativeCameraController, this.config.getTargetFps());
    mainController = new CameraControllerImpl(context, baseConfig, originConfig, cameraStateCallBack, dataListener, null, false, null, securityCallback);
    setStats(statsHolder);
  }


  /**
   * Does nothing: stream type and stabilization are not passed to either controller.
   */
  @Override
  public void setCameraStreamTypeAndVideoStabilizationMode(CameraStreamType cameraStreamType, DaenerysCaptureStabilizationMode stabilizationMode, boolean autoDrop) {
  }

  @Override
  public SensorUtils getSensorUtils(SensorUtils.SensorListener listener, int sensorType) {
    return null;
  }

  @Override
  public DaenerysCaptureConfig getDaenerysCaptureConfig() {
    return config;
  }

  @Override
  public DaenerysCaptureStabilizationMode getVideoStabilizationMode() {
    return DaenerysCaptureStabilizationMode.kStabilizationModeOff;
  }

  /**
   * Every forwarding method checks this first. After dispose, or without a main controller,
   * getters return the fixed defaults below and setters do nothing.
   */
  public final boolean checkIsValid() {
    return !disposed && mainController != null;
  }

  @Override
  public float getAECompensation() {
    if (!checkIsValid()) {
      return 0;
    }
    return getMainController().getAECompensation();
  }

  @Override
  public AFAEController.AFAEMode getAFAEMode() {
    if (!checkIsValid()) {
      return AFAEController.AFAEMode.Auto;
    }
    return getMainController().getAFAEMode();
  }

  @Override
  public void beginConfiguration() {
  }

  @Override
  public Camera getCamera() {
    if (!checkIsValid()) {
      return null;
    }
    return getMainController().getCamera();
  }

  @Override
  public CameraApiVersion getCameraApiVersion() {
    if (!checkIsValid()) {
      return CameraApiVersion.kAndroidCameraAuto;
    }
    return getMainController().getCameraApiVersion();
  }

  @Override
  public PreviewSize getCameraCaptureSize() {
    if (!checkIsValid()) {
      return PreviewSize.ZERO;
    }
    return getMainController().getCameraCaptureSize();
  }

  @Override
  public int getCameraOrientation() {
    if (!checkIsValid()) {
      return 0;
    }
    return getMainController().getCameraOrientation();
  }

  @Override
  public CaptureDeviceType getCaptureDeviceType() {
    if (!checkIsValid()) {
      return CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera;
    }
    return getMainController().getCaptureDeviceType();
  }

  @Override
  public boolean getEnableHdr() {
    if (!checkIsValid()) {
      return false;
    }
    return getMainController().getEnableHdr();
  }

  @Override
  public float getExposureValueStep() {
    if (!checkIsValid()) {
      return 0;
    }
    return getMainController().getExposureValueStep();
  }

  @Override
  @NonNull
  public FlashController.FlashMode getFlashMode() {
    if (!checkIsValid()) {
      return FlashController.FlashMode.FLASH_MODE_OFF;
    }
    return getMainController().getFlashMode();
  }

  @Override
  public float getFocalLength() {
    if (!checkIsValid()) {
      return 0;
    }
    return getMainController().getFocalLength();
  }

  @Override
  public float getHorizontalViewAngle() {
    if (!checkIsValid()) {
      return 0;
    }
    return getMainController().getHorizontalViewAngle();
  }

  @Override
  public boolean getLowLightBoostEnabled() {
    return false;
  }

  @Override
  public int getMaxAECompensation() {
    if (!checkIsValid()) {
      return 0;
    }
    return getMainController().getMaxAECompensation();
  }

  @Override
  public float getMaxZoom() {
    if (!checkIsValid()) {
      return 0;
    }
    return getMainController().getMaxZoom();
  }

  @Override
  public int getMaxZoomSteps() {
    if (!checkIsValid()) {
      return 0;
    }
    return getMainController().getMaxZoomSteps();
  }

  @Override
  public int getMinAECompensation() {
    if (!checkIsValid()) {
      return 0;
    }
    return getMainController().getMinAECompensation();
  }

  @Override
  public float getMinZoom() {
    if (!checkIsValid()) {
      return 0;
    }
    return getMainController().getMinZoom();
  }

  /**
   * Returns this wrapper's own native handle, not the main controller's.
   */
  @Override
  public long getNativeCameraController() {
    if (!checkIsValid()) {
      return 0;
    }
    return nativeCameraController;
  }

  @Override
  public PreviewSize getPictureSize() {
    if (!checkIsValid()) {
      return PreviewSize.ZERO;
    }
    return getMainController().getPictureSize();
  }

  @Override
  public PreviewSize[] getPictureSizes() {
    if (!checkIsValid()) {
      return new PreviewSize[0];
    }
    return getMainController().getPictureSizes();
  }

  @Override
  public PreviewSize getPreviewSize() {
    if (!checkIsValid()) {
      return PreviewSize.ZERO;
    }
    return getMainController().getPreviewSize();
  }

  @Override
  public PreviewSize[] getPreviewSizes() {
    if (!checkIsValid()) {
      return new PreviewSize[0];
    }
    return getMainController().getPreviewSizes();
  }

  @Override
  public PreviewSize[] getRecordingSizes() {
    if (!checkIsValid()) {
      return new PreviewSize[0];
    }
    return getMainController().getRecordingSizes();
  }

  @Override
  @NonNull
  public FlashController.FlashMode[] getSupportedFlashModes() {
    if (!checkIsValid()) {
      return new FlashController.FlashMode[0];
    }
    return getMainController().getSupportedFlashModes();
  }

  @Override
  public float getZoom() {
    if (!checkIsValid()) {
      return 0;
    }
    return getMainController().getZoom();
  }

  // Controller serving the currently selected facing; falls back to the main one
  public final CameraControllerImpl getMainController() {
    if (!needSubController) {
      return mainController;
    } else {
      if (mainController.isFrontCamera() == isFrontCamera) {
        return mainController;
      } else {
        return subController != null ? subController : mainController;
      }
    }
  }

  @Override
  @NonNull
  public boolean hasFlash() {
    if (!checkIsValid()) {
      return false;
    }
    return getMainController().hasFlash();
  }

  /**
   * Reports the selected facing rather than the facing of the controller that serves calls.
   */
  @Override
  public boolean isFrontCamera() {
    if (!checkIsValid()) {
      return false;
    }
    return isFrontCamera;
  }

  @Override
  public boolean isZoomSupported() {
    if (!checkIsValid()) {
      return false;
    }
    return getMainController().isZoomSupported();
  }

  @Override
  public void markResetLivePhoto() {
    if (!checkIsValid()) {
      return;
    }
    getMainController().markResetLivePhoto();
  }

  @Override
  public boolean mirrorFrontCamera() {
    // Reads under the same lock that setMirrorFrontCamera holds while it swaps config.
    synchronized (this) {
      return config.getMirrorFrontCamera();
    }
  }

  @Override
  public boolean onStartCapturePreview() {
    if (!checkIsValid()) {
      return false;
    }
    return getMainController().onStartCapturePreview();
  }

  @Override
  public boolean onStartRecordingVideo() {
    if (!checkIsValid()) {
      return false;
    }
    return getMainController().onStartRecordingVideo();
  }

  @Override
  public void onStopCapturePreview() {
    if (!checkIsValid()) {
      return;
    }
    getMainController().onStopCapturePreview();
  }

  @Override
  public void onStopRecordingVideo() {
    if (!checkIsValid()) {
      return;
    }
    getMainController().onStopRecordingVideo();
  }

  @Override
  public void reset() {
    if (!checkIsValid()) {
      return;
    }
    getMainController().reset();
  }

  public void resetAECompensationFromNative() {
    if (!checkIsValid()) {
      return;
    }
    getMainController().setAECompensation(0);
  }

  @Override
  public void resumePreview() {
    Log.i(TAG, "resumePreview");
    if (!checkIsValid()) {
      return;
    }
    // Goes to mainController directly, not through getMainController. The sub controller is
    // resumed only by openSubCamera.
    mainController.resumePreview();

  }


  @Override
  public void setAFAETapMode() {
    if (!checkIsValid()) {
      return;
    }
    getMainController().setAFAETapMode();
  }

  @Override
  public void setAWBMode(CameraController.WhiteBalanceMode mode) {
    if (!checkIsValid()) {
      return;
    }
    getMainController().setAWBMode(mode);
  }

  public void setAdaptedCameraFps(int previewFps) {
    if (!checkIsValid()) {
      return;
    }
    getMainController().setAdaptedCameraFps(previewFps);
  }

  @Override
  public boolean setAutoExposureLock(boolean toggle) {
    if (!checkIsValid()) {
      return false;
    }
    return getMainController().setAutoExposureLock(toggle);
  }

  /**
   * Applies to both controllers that exist now; the value is not stored, so controllers built
   * later do not receive it.
   */
  @Override
  public void setCameraFirstFrameUndroppable(boolean undroppable) {
    synchronized (this) {
      if (mainController != null) {
        mainController.setCameraFirstFrameUndroppable(undroppable);
      }
      if (subController != null) {
        subController.setCameraFirstFrameUndroppable(undroppable);
      }
    }
  }

  @Override
  public void setCaptureDeviceType(CaptureDeviceType captureDeviceType) {
    if (!checkIsValid()) {
      return;
    }
    // Compares against the serving controller's current type and returns early if it already
    // matches.
    if (getCaptureDeviceType() == captureDeviceType) {
      return;
    }
    // With the back facing selected, the sub controller's preview is stopped before the device
    // type changes.
    if (!isFrontCamera) {
      if (subController != null) {
        subController.stopPreview();
      }
    }
    getMainController().setCaptureDeviceType(captureDeviceType);
  }

  @Override
  public void setCropFramePosition(CropFramePosition cropFramePosition) {
    synchronized (this) {
      if (mainController != null) {
        mainController.setCropFramePosition(cropFramePosition);
      }
      if (subController != null) {
        subController.setCropFramePosition(cropFramePosition);
      }
    }
  }

  @Override
  public void setEnableHdr(boolean enableHdr) {
    if (!checkIsValid()) {
      return;
    }
    getMainController().setEnableHdr(enableHdr);
  }

  @Override
  public void setFlashMode(@NonNull FlashController.FlashMode flashMode) {
    if (!checkIsValid()) {
      return;
    }
    getMainController().setFlashMode(flashMode);
  }

  @Override
  public void setFrameMonitor(FrameMonitor frameMonitor) {
    if (!checkIsValid()) {
      return;
    }
    // Stored so applyStoredListeners can attach the monitor to rebuilt controllers.
    this.frameMonitor = frameMonitor;
    getMainController().setFrameMonitor(frameMonitor);
  }

  @Override
  public void setMainDeviceWithSourceId(int sourceId) {
  }

  @Override
  public void setMirrorFrontCamera(boolean mirror) {
    synchronized (this) {
      // The config is updated before the validity check, so rebuilds and state-change
      // reapplication use the new flag.
      DaenerysCaptureConfig.Builder builder = config.toBuilder();
      builder.setMirrorFrontCamera(mirror);
      config = builder.build();
      if (!checkIsValid()) {
        return;
      }
      if (mainController != null) {
        mainController.setMirrorFrontCamera(mirror);
      }
      if (subController != null) {
        subController.setMirrorFrontCamera(mirror);
      }
    }
  }

  @Override
  public void setOnCameraInitTimeCallback(CameraController.InitTimeCallback onCameraInitTimeCallback) {
    if (!checkIsValid()) {
      return;
    }
    getMainController().setOnCameraInitTimeCallback(onCameraInitTimeCallback);
  }

  @Override
  public void setOnZoomListener(@NonNull ZoomController.ZoomListener zoomListener) {
    if (!checkIsValid()) {
      return;
    }
    this.zoomListener = zoomListener;
    getMainController().setOnZoomListener(zoomListener);
  }

  @Override
  public void setStats(StatsHolder statsHolder) {
    if (!checkIsValid()) {
      return;
    }
    // Stored even when null; a null holder is not forwarded, and every rebuild calls this again.
    this.statsHolder = statsHolder;
    if (statsHolder != null) {
      getMainController().setStats(statsHolder);
    }
  }

  @Override
  public void setUseYuvOutputForCamera2TakePicture(boolean isSet) {
  }

  @Override
  public void setVideoStabilizationMode(DaenerysCaptureStabilizationMode mode, boolean autoDrop) {
  }

  @Override
  public boolean isMultiCamera() {
      return false;
  }

  @Override
  public boolean supportLowLightBoost() {
      return false;
  }

  @Override
  public void setZeroShutterLagIfSupportEnabled(boolean isZeroShutterLagIfSupportEnabled) {
    if (!checkIsValid()) {
      return;
    }
    getMainController().setZeroShutterLagIfSupportEnabled(isZeroShutterLagIfSupportEnabled);
  }

  @Override
  public void setZoom(float factor) {
    if (!checkIsValid()) {
      return;
    }
    getMainController().setZoom(factor);
  }

  @Override
  public void takePicture(CameraController.PictureCallback callback) {
    if (!checkIsValid()) {
      return;
    }
    getMainController().takePicture(callback);
  }

  @Override
  public void updateCaptureImageStats(CaptureImageStats captureImageStats) {
    if (!checkIsValid()) {
      return;
    }
    getMainController().updateCaptureImageStats(captureImageStats);
  }

  @Override
  public void updateDaenerysCaptureConfig(DaenerysCaptureConfig config) {
    if (!checkIsValid()) {
      return;
    }
    // Ignored in dual mode, and the stored config is not updated, so closeSubCamera later rebuilds
    // from the earlier values.
    if (needSubController) {
      return;
    }
    getMainController().updateDaenerysCaptureConfig(config);
  }

  @Override
  public void updatePreviewCrop(PreviewSize previewSize) {
    if (!checkIsValid()) {
      return;
    }
    getMainController().updatePreviewCrop(previewSize);
  }

  @Override
  public void updatePreviewResolution(PreviewSize previewSize) {
    if (!checkIsValid()) {
      return;
    }
    getMainController().updatePreviewResolution(previewSize);
  }

  @Override
  public void updatePreviewScale(PreviewSize previewSize) {
    if (!checkIsValid()) {
      return;
    }
    getMainController().updatePreviewScale(previewSize);
  }

  @Override
  public void setZoom(int zoomValue) {
    if (!checkIsValid()) {
      return;
    }
    getMainController().setZoom(zoomValue);
  }

  @Override
  public void commitConfiguration() {

  }

  @Override
  public void switchCamera(boolean isFrontCamera) {
    if (!checkIsValid()) {
      return;
    }
    if (this.isFrontCamera == isFrontCamera) {
      return;
    }
    // The selected facing changes first, so getMainController immediately serves from the other
    // controller in dual mode.
    this.isFrontCamera = isFrontCamera;

    if (needSubController) {
      // In dual mode the main controller stays back-facing and streaming; its flash is turned off,
      // and the caller is told the new facing.
      if (mainController != null && mainController.getFlashMode() != FlashController.FlashMode.FLASH_MODE_OFF) {
        mainController.setFlashMode(FlashController.FlashMode.FLASH_MODE_OFF);
      }
      if (this.cameraPositionChangeCallback != null) {
        this.cameraPositionChangeCallback.onEnabledChanged(isFrontCamera);
      }
    }
    if (!needSubController && mainController != null) {
      // If the main camera has not reached Preview, it is rebuilt with the new facing instead of
      // being switched in place. Otherwise the main controller switches itself.
      if (!isMainCameraOpened) {
        mainController.dispose();
        DaenerysCaptureConfig.Builder builder = DaenerysCaptureConfig.newBuilder(config);
        builder.setUseFrontCamera(this.isFrontCamera);
        mainController = new CameraControllerImpl(context, builder.build(), cameraStateCallBack, dataListener, null, false, null, securityCallback);
        // Reapplies the stored stats holder, zoom listener and frame monitor to the newly built
        // controller.
        setStats(statsHolder);
        applyStoredListeners(mainController);
        mainController.resumePreview();
      } else {
        mainController.switchCamera(isFrontCamera);
      }
    }
  }

  @Override
  public void updateResolutionCaptureConfig(int videoWidth, int videoHeight, int fps) {
    if (!checkIsValid()) {
      return;
    }
    if (needSubController) {
      return;
    }
    getMainController().updateResolutionCaptureConfig(videoWidth, videoHeight, fps);
  }

  @Override
  public void dispose() {
    if (!checkIsValid()) {
      return;
    }
    // The main controller is disposed, then the native handle, then the sub controller. Setting
    // disposed last makes later calls, including a second dispose, return early.
    mainController.dispose();
    nativeDestroyCameraController(nativeCameraController);
    if (subController != null) {
      subController.dispose();
      subController = null;
    }
    disposed = true;
  }


  @Override
  public void markNextFramesToCaptureLivePhoto(long cachedFramesBeforeTakePicture) {
    if (!checkIsValid()) {
      return;
    }
    getMainController().markNextFramesToCaptureLivePhoto(cachedFramesBeforeTakePicture);
  }

  @Override
  public void markNextFramesToCapture(long framesToCapture, int interval) {
    if (!checkIsValid()) {
      return;
    }
    getMainController().markNextFramesToCapture(framesToCapture, interval);
  }

  @Override
  public boolean setLowLightStrategyEnabled(Activity activity, boolean enable) {
    if (!checkIsValid()) {
      return false;
    }
    return getMainController().setLowLightStrategyEnabled(activity, enable);
  }

  @Override
  public DaenerysCaptureConfig getConfig() {

    if (!checkIsValid()) {
      return DaenerysConfigBuilder.defaultCaptureConfigBuilder().build();
    }
    return getMainController().getConfig();
  }

  @Override
  public CameraState getState() {
    if (!checkIsValid()) {
      return CameraState.IdleState;
    }
    if (!needSubController) {
      return mainController.getState();
    } else {
      // In dual mode this reports the sub controller's state, and Opening until the sub controller
      // exists.
      return subController == null ? CameraState.OpeningState : subController.getState();
    }
  }

  @Override
  public void stopPreview() {
    Log.i(TAG, "stopPreview");
    if (!checkIsValid()) {
      return;
    }
    mainController.stopPreview();
    if (subController != null) {
      subController.stopPreview();
    }
    // Cleared so the next Opening to Preview transition of the main controller reopens the sub
    // camera while needSubController is set.
    isMainCameraOpened = false;
  }

  @Override
  public void takePicture(PictureCallback callback, boolean frontCamera) {
    if (!checkIsValid()) {
      return;
    }
    getMainController().takePicture(callback, frontCamera);
  }

  @Override
  public void closeSubCamera() {
    Log.i(TAG, "close sub camera");
    if (!checkIsValid()) {
      return;
    }
    if (!needSubController) {
      return;
    }
    // Cleared before any rebuild, so the rebuilt main controller's first Preview event does not
    // reopen the sub camera.
    needSubController = false;
    if (subController != null) {
      subController.dispose();
      subController = null;
    }
    // Reopen the main camera if it was downscaled for dual capture
    if (mainController.getConfig().getResolutionWidth() != config.getResolutionWidth() || mainController.getConfig().getResolutionHeight() != config.getResolutionHeight()
        || mainController.isFrontCamera() != isFrontCamera) {
      mainController.dispose();
      isMainCameraOpened = false;
      DaenerysCaptureConfig.Builder builder = DaenerysCaptureConfig.newBuilder(config);
      builder.setUseFrontCamera(isFrontCamera);
      builder.setOpenSubCamera(false);
      mainController = new CameraControllerImpl(context, builder.build(), cameraStateCallBack, dataListener, null, false, null, securityCallback);
      setStats(statsHolder);
      applyStoredListeners(mainController);
      mainController.resumePreview();
    }
  }

  @Override
  public void updateFps(int previewFps, int captureFps) {
    if (!checkIsValid()) {
      return;
    }
    getMainController().updateFps(previewFps, captureFps);
  }

  @Override
  public void setDisableStabilization(boolean disableStabilization) {
       return;
  }

  @Override
  public void openSubCamera() {
    Log.i(TAG, "open sub camera");
    if (!checkIsValid()) {
      return;
    }
    // Set before any check, so if the main camera is not yet open, its later Opening to Preview
    // event calls this method again.
    needSubController = true;

    // The main camera must be a back camera at most 720x1280 before the sub camera can be added
    if (mainController.getConfig().getResolutionWidth() > 720 || mainController.getConfig().getResolutionHeight() > 1280 || mainController.isFrontCamera()) {
      mainController.dispose();
      DaenerysCaptureConfig.Builder builder = DaenerysCaptureConfig.newBuilder(config);
      builder.setUseFrontCamera(false);
      updateCaptureBuilder(builder);
      mainController = new CameraControllerImpl(context, builder.build(), cameraStateCallBack, dataListener, null, false, null, securityCallback);
      setStats(statsHolder);
      applyStoredListeners(mainController);
      mainController.resumePreview();
      isMainCameraOpened = false;
    } else {
      // If the main camera is still opening, nothing more happens here; the state callback
      // completes the open later.
      if (isMainCameraOpened) {
        if (subController != null) {
          subController.resumePreview();
        } else {
          DaenerysCaptureConfig.Builder builder = DaenerysCaptureConfig.newBuilder(config);
          builder.setUseFrontCamera(true);
          updateCaptureBuilder(builder);
          // The sub controller is built front-facing at 720x1280 and shares the same state and
          // frame listeners as the main one.
          subController = new CameraControllerImpl(context, builder.build(), cameraStateCallBack, dataListener, null, true, null, securityCallback);
          if (statsHolder != null) {
            subController.setStats(statsHolder);
          }
          applyStoredListeners(subController);
          subController.resumePreview();
        }
      }
    }
  }

  /**
   * Sets the dual-capture size: resolution and preview become 720x1280 and recording height 1280.
   * Recording width keeps its config value.
   */
  public final void updateCaptureBuilder(DaenerysCaptureConfig.Builder builder) {
    builder.setResolutionWidth(720);
    builder.setResolutionHeight(1280);
    builder.setPreviewWidth(720);
    builder.setPreviewHeight(1280);
    builder.setRecordingHeight(1280);
  }

  /**
   * Only listeners already set are reapplied; stats are handled separately through setStats or a
   * direct call.
   */
  private void applyStoredListeners(CameraControllerImpl controller) {
    if (zoomListener != null) {
      controller.setOnZoomListener(zoomListener);
    }
    if (frameMonitor != null) {
      controller.setFrameMonitor(frameMonitor);
    }
  }

  /**
   * On the main thread the runnable runs inline, before this returns; from any other thread it is
   * queued on MAIN_HANDLER.
   */
  public static void runOnMainThread(Runnable runnable) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
      runnable.run();
    } else {
      MAIN_HANDLER.post(runnable);
    }
  }

  @Override
  public void setAECompensation(float value) {
    if (!checkIsValid()) {
      return;
    }
    getMainController().setAECompensation(value);
  }

  @Override
  public void setEnableLowLightBoost(boolean enable) {

  }

  public void setAECompensationFromNative(float value) {
    if (!checkIsValid()) {
      return;
    }
    // Forwards to the serving controller, just like setAECompensation.
    getMainController().setAECompensationFromNative(value);
  }

  @Override
  public void setAFAEAutoMode(boolean enabled) {
    if (!checkIsValid()) {
      return;
    }
    getMainController().setAFAEAutoMode(enabled);
  }

  @Override
  public void setPreviewCallback() {
    if (!checkIsValid()) {
      return;
    }
    getMainController().setPreviewCallback();
  }

  @Override
  public void resumePreview(boolean isFromBackground) {
    if (!checkIsValid()) {
      return;
    }
    // Like resumePreview(), this resumes only mainController, never the sub controller.
    mainController.resumePreview(isFromBackground);
  }

  @Override
  public boolean supportTakePicture() {
    if (!checkIsValid()) {
      return false;
    }
    return getMainController().supportTakePicture();
  }

  @Override
  public void fallbackPictureCaptureConfig(TakePictureStats takePictureStats) {
    if (!checkIsValid()) {
      return;
    }
    getMainController().fallbackPictureCaptureConfig(takePictureStats);
  }

  @Override
  public void setFrameDumpDataListener(FrameDumpListener frameDumpDataListener) {
       // Does nothing: frame delivery always goes through dataListener, set when each controller
       // is built.
       return;
  }

  /**
   * Called once per instance in the constructors; the handle it returns is released by
   * nativeDestroyCameraController in dispose.
   */
  public final native long nativeCreateCameraController();

  public final native void nativeDestroyCameraController(long nativeCameraController);

  public final native void nativeUpdateTargetFps(long nativeCameraController, int targetFps);

  @Override
  public void setAFAEMeteringRegions(Rect[] rects, int[] weights, int originalCenterX, int originalCenterY, DisplayLayout displayLayout) {
    if (!checkIsValid()) {
      return;
    }
    getMainController().setAFAEMeteringRegions(rects, weights, originalCenterX, originalCenterY, displayLayout);
  }

 
}
