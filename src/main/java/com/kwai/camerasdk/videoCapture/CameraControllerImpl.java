/*
 * Drives one device camera on a private camera thread and picks which camera API backend to use.
 * It resolves and, after failures, switches that backend, and creates a session object for it. It
 * also tracks open, preview, recording and closing state through a CameraStateHolder. Incoming
 * frames go through live-photo tagging and are forwarded to dump listeners or the native pipeline.
 * Public setters mostly post work that checks the current session's availability before calling
 * into it. The expected order is open (through the retry helper or switchCamera), onOpened
 * installing currentSession, closeCameraSession clearing it, and dispose quitting the thread last.
 * currentSession is installed and cleared under the controller's own monitor, and requests that
 * arrive while a session is still opening are parked in volatile flags or a queue and replayed
 * when it opens.
 */
package com.kwai.camerasdk.videoCapture;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.kwai.camerasdk.ClassLoaderHelper;
import com.kwai.camerasdk.DaenerysConfigBuilder;
import com.kwai.camerasdk.ErrorCode;
import com.kwai.camerasdk.KSCameraSDKException;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.CameraApiVersion;
import com.kwai.camerasdk.models.CameraCapability;
import com.kwai.camerasdk.models.CameraStreamType;
import com.kwai.camerasdk.models.CaptureDeviceType;
import com.kwai.camerasdk.models.CaptureImageStats;
import com.kwai.camerasdk.models.CropFramePosition;
import com.kwai.camerasdk.models.DaenerysCaptureConfig;
import com.kwai.camerasdk.models.DaenerysCaptureEdgeMode;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationMode;
import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.models.FrameProcessThread;
import com.kwai.camerasdk.models.Page;
import com.kwai.camerasdk.models.RecordingFrameState;
import com.kwai.camerasdk.models.TakePictureStats;
import com.kwai.camerasdk.models.WorkingSourceType;
import com.kwai.camerasdk.monitor.FrameMonitor;
import com.kwai.camerasdk.render.OpengGL.EglBase;
import com.kwai.camerasdk.stats.StatsHolder;
import com.kwai.camerasdk.utils.SensorUtils;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.cameras.AFAEController;
import com.kwai.camerasdk.videoCapture.cameras.CameraFacing2;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;

import camera3.Camera1Session;
import camera3.PreviewFrameListener;
import camera3.VideoRecordingSession;
import camera22.Camera2Session;
import camera22.Camera2SessionImpl;
import app.camera2.PreviewErrorNotifier;
import app.camera2.PreviewSize;
import app.camera2.RetryStartPreviewHelper;
import app.camera2.TimeUtils;
import camera.compat.DeviceVendor;
import camera.util.ConfigManager;
import app.camera.preview.CameraUtils2;
import app.camera.preview.ZoomController;
import device.DeviceMatcher;
import device.EmptyModels;
import camera.config.CameraRecordConfig;
import camera.recording.RecorderStateListener;
import app.camera3.CameraConfig;
import app.camera3.CameraControl;
import app.camera3.PreviewResolutionUpdater;
import app.startup2.LogOptFlag;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Controller behind the CameraController API, and the recorder-state listener. Field initializers
 * run before the constructor body, so cameraDataListener already exists when stats, the native
 * handle and stateHolder are assigned.
 */
@Keep
public class CameraControllerImpl extends CameraController implements RecorderStateListener {
    public static final String TAG = "CameraControllerImpl";
    public static final boolean SYNC_OPEN_CLOSE_CAMERA = false;
    /**
     * Runtime permissions for video capture, in the form hasPermissionsGranted accepts; that
     * method fails on the first entry not granted.
     */
    public static final String[] VIDEO_PERMISSIONS = {
            "android.permission.CAMERA", "android.permission.RECORD_AUDIO",
    };
    /**
     * Static, so it is shared by every controller in the process. initWithDaenerysCaptureConfig
     * only ORs into it while it is false, and setAdaptedCameraFps sets it after a failed session
     * update; nothing in this class sets it back to false.
     */
    public static volatile boolean disableSetAdaptedCameraFps = false;
    /**
     * Floor applied to adapted frame rates. Adaptation is also skipped entirely unless targetFps
     * is at least this value.
     */
    public static final int FPS_MIN_THRESHOLD = 20;

    /**
     * Process-wide cache of the camera count filled by getNumberOfCameras. A value of 0 means not
     * yet counted (or none found), so the count is retried on the next call.
     */
    public static int sCameraNumbers = 0;

    /**
     * Handler of the HandlerThread made in the constructor. Session creation, state changes and
     * most setters run on it, which orders them without extra locks.
     */
    public final Handler cameraThreadHandler;
    public final Context context;
    public CameraController.FrameDumpListener dataListener;
    public CameraController.FlagCallback securityCallback;
    public CameraController.InitTimeCallback onCameraInitTimeCallback;
    public CameraFacing2 resolutionRequest;
    /**
     * Frame rate last requested through setAdaptedCameraFps. openCameraSession and updateFps reset
     * it to targetFps, so adaptation never outlives a session or a new fps target.
     */
    public int adaptedFrameRate = 30;
    /**
     * Starts as a reference to null so get() is safe before setStats; every use re-reads it
     * because the holder may be collected at any time.
     */
    public WeakReference<StatsHolder> stats;
    public boolean useFrontCamera;
    public boolean zeroShutterLagIfSupportEnabled;
    public boolean isPreviewHdrSupported;
    public boolean isPictureHdrSupported;
    public PreviewSize lastUpdatePreviewResolution;
    /**
     * Handle returned by nativeCreateCameraController and passed to every native call;
     * disposeInternal destroys it and stores 0.
     */
    public long nativeCameraController;
    /**
     * Owns the current CameraState; its listener, built in the constructor, forwards errors to the
     * retry helper and state changes to the caller.
     */
    public CameraStateHolder stateHolder;
    public DaenerysCaptureEdgeMode edgeMode;
    public PreviewSize[] previewSizes;//Supported preview size
    public PreviewSize[] recordingSizes;//Supported record size
    public PreviewSize[] pictureSizes;//Supported picture size
    public PreviewSize previewCropSize;//Current preview crop size
    /**
     * Last crop computed by updatePreviewCrop while previewing. onOpened reapplies it so a crop
     * survives reopening or switching the camera.
     */
    public PreviewSize previewCropAtFrontSize;
    public PreviewSize cameraCaptureSize;
    public PreviewSize pictureCropSize;//Current capture size
    /**
     * Current fps bounds from the config or updateFps. setAdaptedCameraFps accepts only values
     * inside [targetMinFps, targetFps].
     */
    public int targetMinFps, targetFps;//Current target fps
    public int maxPreviewFps;
    public float horizontalViewAngle;//Current camera view angle
    public float focalLength;//Camera focal length
    public boolean disableStabilization;
    public DaenerysCaptureConfig captureConfig;
    public boolean cameraFirstFrameUndroppable = false;
    public float defaultScreenBrightness;
    public boolean isDefaultScreenBrightness = false;
    /**
     * Set when closeCameraSession is called while a session is still opening. onOpened closes the
     * new session and clears it; startPreviewImpl clears it if preview is requested again first.
     */
    public volatile boolean waitForCloseSession;
    /**
     * Set when switchCamera arrives during opening. onOpened replays switchCamera with
     * switchCameraUseFrontCamera.
     */
    public volatile boolean waitForSwitchCamera;
    public volatile boolean switchCameraUseFrontCamera;
    /**
     * Set on the camera thread by dispose. Once true, onFrame drops frames, resumePreview refuses
     * to reopen, and onOpened or onFailure finish with disposeInternal.
     */
    public volatile boolean disposed;

    public boolean mirrorFrontCamera;
    public EglBase.Context eglContext;
    public int cameraOrientation = 0;

    public SessionCreateListener mSessionCreateListener;
    /**
     * API version the config asked for, reported alongside the capability; cameraApiVersion below
     * is the one actually in use and changes on fallbacks.
     */
    public CameraApiVersion configCameraApiVersion;
    public CameraApiVersion cameraApiVersion;
    public float defaultAECompensation;
    public boolean recordingHintEnabledForFrontCamera;
    public boolean recordingHintEnabledForBackCamera;
    /**
     * Working copy of the capture config. Several setters replace it with a rebuilt copy, and
     * openCameraSession reads it when building each CameraConfig.
     */
    public DaenerysCaptureConfig config;
    /**
     * newConfig and originConfig are only compared in reportCameraCapability to classify how the
     * created config differs from the original one.
     */
    public DaenerysCaptureConfig newConfig;
    public DaenerysCaptureConfig originConfig;
    public boolean enableHdr = false;
    public CropFramePosition cropFramePosition = CropFramePosition.kNotCropFrame;
    public WeakReference<FrameMonitor> frameMonitorWeakReference = new WeakReference<>(null);

    public boolean enableFaceDetectAutoExposure = false;

    public boolean enableSimulateMultiCamera = false;
    public boolean enableDumpDepth = false;

    /**
     * Desired sub-camera state. It is written on the caller's thread before the matching work is
     * posted, and read when opening and after onOpened to bring the session in line.
     */
    public volatile boolean openSubCamera = false;
    public CameraController.EnableCallback cameraPositionChangeCallback = null;

    public CameraSession currentSession = null;

    /**
     * Set once a fallback reopen between Camera2 and Camera1 has been tried; nothing here clears
     * it, so the onFailure branches that test it fall back only once per controller.
     */
    public boolean reOpenedCamera2v1 = false;

    /**
     * -1 means not yet reported. The session's info callback fills these and
     * updateStatsCameraStatus replays them to a stats holder attached later.
     */
    public int cameraMinFps = -1;
    public int cameraTargetFps = -1;
    public String[] cameraFpsRange = null;

    public SensorUtils sensorUtils = null;

    public boolean enableLowlightBoost = false;
    public boolean enablePboTextureReader = false;

    /**
     * resumeAFAESensor, the timer, and the two thresholds arm a return to automatic focus and
     * exposure after a tap. resumeAFAELock guards the sensor and timer because timer callbacks run
     * on the timer's own thread.
     */
    public SensorUtils resumeAFAESensor = null;
    public Object resumeAFAELock = new Object();
    public Timer resumeAFAETimer = null;
    public int resumeAutoFocusSensorThreshold = 0;
    public int resumeAutoFocusDelayMs = 0;

    /**
     * livePhotoResetFlag bumps livePhotoStatusId on the next frame. livePhotoCaptureDelayPtsMsFlag
     * is -1 when idle and holds a pending delay. livePhotoCapturePtsMs is the timestamp before
     * which frames are marked captured.
     */
    public boolean livePhotoResetFlag = false;
    public int livePhotoStatusId = 0;
    public long livePhotoCaptureDelayPtsMsFlag = -1;
    public long livePhotoCapturePtsMs = 0;

    /**
     * takePicture requests made while the session is capturing. onOpened posts them all to the
     * camera thread and empties the queue; access is synchronized on the queue itself.
     */
    public Queue<Runnable> waitCaptureSessionQueue = new ArrayDeque<>();

    /**
     * Receives every camera frame. It applies live-photo marks, drops frames from sessions that
     * are no longer current, reports to the frame monitor, then gives the frame either to
     * dataListener alone or to the dump listener and the native publish path, and records the time
     * spent in stats.
     */
    public CameraSession.FrameCallback cameraDataListener = new CameraSession.FrameCallback() {
        @Override
        public void onFrame(@androidx.annotation.NonNull CameraSession session, @androidx.annotation.NonNull VideoFrame frame) {
            if (disposed) {
                return;
            }
            long enQueueTime = TimeUtils.nowMicros();
            // Reset per frame; -1 is written before any live-photo or source attributes are set.
            frame.attributes.setEffectStatusId(-1);

            // A pending delay is turned into an absolute cutoff on the first frame after it was
            // set. Example: delay 500 arriving with a frame at timestamp 10000 gives a cutoff of
            // 10500 in frame-timestamp units, and the flag returns to -1 so later frames keep that
            // cutoff.
            if (livePhotoCaptureDelayPtsMsFlag >= 0) {
                livePhotoCapturePtsMs = frame.timestamp + livePhotoCaptureDelayPtsMsFlag;
                livePhotoCaptureDelayPtsMsFlag = -1;
            }

            // Every frame older than the cutoff is tagged as captured. With a cutoff of 10500,
            // frames at 10000 and 10400 are tagged and a frame at 10500 is not.
            if (frame.timestamp < livePhotoCapturePtsMs) {
                frame.attributes.setIsLivePhotoCaptured(true);
            }
            // The status id increases once per reset request, on the first frame seen after
            // markResetLivePhoto ran.
            if (livePhotoResetFlag) {//只要调用了markResetLivePhoto，下一帧就当直播了
                livePhotoStatusId += 1;
                livePhotoResetFlag = false;
            }
            frame.attributes.setLivePhotoStatusId(livePhotoStatusId);

            // After a switch, the old session may still deliver frames. Its texture release
            // callback must still run so the producer can reuse the texture.
            if (session != currentSession) {
                // Camera is already switched out. Drop the frame.
                if (frame.textureNotUsedRunnable != null) {
                    frame.textureNotUsedRunnable.run();
                }
                Log.d(TAG, "on byte buffer frame from another session.");
                return;
            }
            // With no sinks attached the texture release callback runs here, but the frame still
            // continues through monitoring and the publish path below.
            if (!hasSinks()) {
                if (frame.textureNotUsedRunnable != null) {
                    frame.textureNotUsedRunnable.run();
                }
            }
            frame.attributes.setWorkingSourceType(getWorkingSourceType());
            FrameMonitor frameMonitor = frameMonitorWeakReference.get();
            if (null != frameMonitor) {
                FrameProcessThread processThread = FrameProcessThread.kCameraFrameProcessThread;
                long timestamp = frame.timestamp;
                // The monitor is locked and its started/released flags checked so the native
                // handle is not used while another thread is releasing it.
                synchronized (frameMonitor) {
                    if (frameMonitor.started && !frameMonitor.released) {
                        frameMonitor.nativeProcessPublishFrame(frameMonitor.nativeHandle, processThread.getNumber(), timestamp);
                    }
                }
            }
            // A dataListener set in the constructor takes every frame exclusively; the dump
            // listener, OES conversion and publishMediaFrame run only when it is null.
            if (dataListener != null) {
                dataListener.onFrameDump(CameraControllerImpl.this, frame);
            } else {
                if (frameDumpDataListener != null) {
                    frameDumpDataListener.onFrameDump(CameraControllerImpl.this, frame);
                }
                // Type-2 OES texture frames are converted natively before publishing. Dump frames
                // request 1080 and others 720, and the dump flag is copied onto the returned frame
                // object.
                if (frame.type == 2 && frame.isOesTexture) {
                    boolean isDumpFrame = frame.attributes.getIsDumpFrame();
                    frame = (VideoFrame) nativeConvertOesFrame(nativeCameraController, frame, isDumpFrame ? 1080 : 720, enablePboTextureReader);
                    frame.attributes.setIsDumpFrame(isDumpFrame);
                }
                publishMediaFrame(frame);

                // Simulated multi-camera publishes the same frame a second time tagged as camera
                // index 1, except when the unit API version is in use.
                if (enableSimulateMultiCamera && cameraApiVersion != CameraApiVersion.kAndroidCameraUnit) {
                    frame.attributes.setCameraIndex(1);
                    publishMediaFrame(frame);
                }
                // Native-backed frames are released once both publish calls have returned.
                if (frame.isNative()) {
                    frame.releaseNative();
                }
            }
            StatsHolder holder = stats.get();
            if (holder != null) {
                holder.updateCameraThreadCost(TimeUtils.nowMicros() - enQueueTime);
            }
        }

        @Override
        public void onError(ErrorCode.Result errorCode, int specificErrorCode) {
            // Failures reported by the session are logged and forwarded to stats; with no stats
            // holder attached they are only logged.
            Log.e(TAG, "onReportCameraFunctionFailed\uff0c errorCode:" + errorCode.toString() + ", specificCode:" + specificErrorCode);
            if (stats == null) return;
            StatsHolder holder = stats.get();
            if (holder != null) {
                holder.reportCameraFunctionFailed(errorCode, specificErrorCode);
            }
        }
    };

    /**
     * Retry helper wrapping preview start. Its onPreviewStart calls startPreviewImpl, and its
     * onPreviewError reports to stats and the caller's StateListener.
     */
    public RetryStartPreviewHelper mRetryStartPreviewHelper;
    public CameraController.FrameDumpListener frameDumpDataListener;

    /**
     * Tells the retry helper to skip its camera-busy handling. closeCameraSession and onOpened
     * also read this flag before touching the shared cameraInUse and release-listener state.
     */
    public void setIgnoreCameraUsageDetection(boolean ignoreCameraUsageDetection){
        Log.i(TAG, "setIgnoreCameraUsageDetection, ignoreCameraUsageDetection" +ignoreCameraUsageDetection);
        mRetryStartPreviewHelper.ignoreCameraBusy = ignoreCameraUsageDetection;
    }

    @Override
    public void markResetLivePhoto() {//重置直拍标记，下一帧就当直播了
        Log.i(TAG, "markResetLivePhoto");
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                livePhotoResetFlag = true;
            }
        });
    }

    @Override
    public void markNextFramesToCaptureLivePhoto(final long delayPtsMs) {
        Log.i(TAG, "markNextFramesToCaptureLivePhoto: " + delayPtsMs);

        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                livePhotoCaptureDelayPtsMsFlag = delayPtsMs;
            }
        });
    }

    /**
     * Delegates with newConfig as the validated config, so captureConfig and config come from
     * newConfig. It then restores the separate originConfig so reportCameraCapability can compare
     * the two.
     */
    public CameraControllerImpl(
            final Context context,
            DaenerysCaptureConfig originConfig,
            DaenerysCaptureConfig newConfig,
            final CameraController.StateListener stateListener,
            final CameraController.FrameDumpListener dataListener,
            EglBase.Context eglContext,
            boolean ignoreCameraBusy,
            CameraController.EnableCallback cameraPositionChangeCallback,
            final CameraController.FlagCallback securityCallback
    ) {
        this(context, newConfig, stateListener, dataListener, eglContext, ignoreCameraBusy, cameraPositionChangeCallback, securityCallback);
        this.originConfig = originConfig;
        this.newConfig = newConfig;
    }

    /**
     * Minimal form with no dump listener, EGL context, busy override, position callback or flag
     * callback.
     */
    public CameraControllerImpl(final Context context,
                                DaenerysCaptureConfig config,
                                final CameraController.StateListener stateListener) {
        this(context, config, stateListener, null, null, false, null, null);
    }

    /**
     * Main constructor. It validates the config, starts the camera thread, builds the retry helper
     * and state holder, creates the native controller, and applies the config, in that order,
     * because initWithDaenerysCaptureConfig calls into the native handle.
     */
    public CameraControllerImpl(final Context context,
                                final DaenerysCaptureConfig originConfig,
                                final CameraController.StateListener stateListener,
                                final CameraController.FrameDumpListener dataListener,
                                EglBase.Context eglContext,
                                boolean ignoreCameraBusy,
                                CameraController.EnableCallback cameraPositionChangeCallback,
                                final CameraController.FlagCallback securityCallback) {
        DaenerysCaptureConfig finalConfig;
        // Only targetFps is checked. For example, a config with targetFps 0 is rebuilt with 30,
        // while one with 24 is used unchanged. If building throws, the original config is kept.
        try {
            DaenerysCaptureConfig.Builder configBuilder = DaenerysCaptureConfig.newBuilder(originConfig);
            boolean isValid = false;
            if (originConfig.getTargetFps() <= 0) {
                configBuilder.setTargetFps(30);
                Log.w("CameraUtils", "config error: " + "config.targetFps <= 0");
            } else {
                isValid = true;
            }
            if (isValid) {
                Log.i("CameraUtils", "checkAndUpdateDaenerysRecordingConfig config valid");
                finalConfig = originConfig;
            } else {
                finalConfig = configBuilder.build();
            }
        } catch (Exception e) {
            Log.e("CameraUtils", "checkAndUpdateDaenerysCameraConfig failed! return original config, error:" + e);
            finalConfig = originConfig;
        }
        // Both originConfig and newConfig point at the same object here; the first constructor
        // overwrites them afterwards.
        this.originConfig = originConfig;
        this.newConfig = originConfig;
        this.captureConfig = finalConfig;

        this.dataListener = dataListener;
        this.context = context;
        this.securityCallback = securityCallback;
        this.disableStabilization = finalConfig.getDisableStabilization();
        this.eglContext = eglContext;
        this.mirrorFrontCamera = originConfig.getMirrorFrontCamera();
        this.cameraPositionChangeCallback = cameraPositionChangeCallback;
        enablePboTextureReader = finalConfig.getCameraEnablePboReader();
        openSubCamera = finalConfig.getOpenSubCamera();
        Log.i(TAG, "CameraControllerImpl disableStabilization: " + disableStabilization);

        // The thread is never joined; disposeInternal ends it by quitting its looper as the last
        // queued task.
        HandlerThread cameraThread = new HandlerThread("CameraThread");
        cameraThread.start();
        this.cameraThreadHandler = new Handler(cameraThread.getLooper());
        // Process.setThreadPriority affects the calling thread, so the call is posted to run on
        // the camera thread itself.
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "cameraThread  setThreadPriority: 1");
                Process.setThreadPriority(1);
            }
        });
        mRetryStartPreviewHelper = new RetryStartPreviewHelper(new RetryStartPreviewHelper.PreviewListener() {
            @Override
            public void onPreviewStart() {
                startPreviewImpl();
            }

            @Override
            public void onPreviewError(ErrorCode.Result errorCode, Exception exception) {
                Log.e(TAG, "RetryStartPreviewHelper  execOpenCameraFailed, " + "errorCode: " + errorCode.toString() + " exception:" + exception.toString());
                StatsHolder holder = stats.get();
                if (holder != null) {
                    holder.onOpenCameraFailed(errorCode.getCode());
                }
                if (stateListener != null) {
                    stateListener.onError(errorCode, exception);
                }
            }
        }, cameraThreadHandler, ignoreCameraBusy);

        // Assigned before anything that may call stats.get(), such as the state listener or
        // initWithDaenerysCaptureConfig.
        stats = new WeakReference<>(null);
        nativeCameraController = nativeCreateCameraController();
        // Open errors mark the camera as no longer in use and notify through PreviewErrorNotifier
        // on the camera thread, unless a retry is already pending. Every state change queues a
        // PreviewResolutionUpdater before telling the caller.
        stateHolder = new CameraStateHolder(
                new CameraController.StateListener() {
                    @Override
                    public void onError(ErrorCode.Result errorCode, Exception exception) {
                        Log.e(TAG, "CameraStateHolder onOpenCameraFailed, " + "errorCode:" + errorCode.toString() + ", exception:" + exception.toString());
                        RetryStartPreviewHelper retryHelper = mRetryStartPreviewHelper;
                        RetryStartPreviewHelper.cameraInUse = false;
                        if (!retryHelper.isRetryPending()) {
                            retryHelper.runOnCameraHandler(new PreviewErrorNotifier(retryHelper, errorCode, exception));
                        }
                    }

                    @Override
                    public void onStateChanged(CameraController cameraController, CameraController.CameraState newState, CameraController.CameraState lastState) {
                        Log.i(TAG, "CameraStateHolder  onStateChange, " + "newState: " + newState.toString() + " oldState:" + lastState.toString());
                        executeOnCameraThread(new PreviewResolutionUpdater(this, newState));

                        if (stateListener != null) {
                            stateListener.onStateChanged(CameraControllerImpl.this, newState, lastState);
                        }
                    }
                }
        );
        // Applies the validated config: fps, facing, picture size request and API version.
        initWithDaenerysCaptureConfig(finalConfig);
        // No session exists yet, so getAECompensation returns 0 here;
        // resetAECompensationFromNative restores this value.
        defaultAECompensation = getAECompensation();
    }

    /**
     * Resolves the API version to use. The three reflectively loaded versions drop to Auto when
     * their support check fails, and Auto then probes Camera2 capabilities. isInit is passed only
     * to the unit support check.
     */
    public CameraApiVersion initCameraApiVersion(boolean isInit){
        CameraApiVersion cameraApiVersion = config.getCameraApiVersion();

        if (cameraApiVersion == CameraApiVersion.kAndroidCameraKit && !supportCameraApi(CameraApiVersion.kAndroidCameraKit, context, false)) {
            cameraApiVersion = CameraApiVersion.kAndroidCameraAuto;
        }
        if (cameraApiVersion == CameraApiVersion.kAndroidCameraUnit && !supportCameraApi(CameraApiVersion.kAndroidCameraUnit, context, isInit)) {
            cameraApiVersion = CameraApiVersion.kAndroidCameraAuto;
        }
        if (cameraApiVersion == CameraApiVersion.kAndroidCameraVivo && !supportCameraApi(CameraApiVersion.kAndroidCameraVivo, context, false)) {
            cameraApiVersion = CameraApiVersion.kAndroidCameraAuto;
        }

        // Auto picks Camera2 only when cameras exist, at least one front or back camera is FULL or
        // LEVEL_3, and every front or back camera checked is LIMITED or better and offers
        // YUV_420_888 output. Example: front LIMITED and back FULL, both with YUV sizes, gives
        // Camera2; any LEGACY camera gives Camera1.
        if (cameraApiVersion == CameraApiVersion.kAndroidCameraAuto) {
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            boolean allGreaterThanOrEqualToLimited = false;
            boolean hasCameraDevice;
            boolean hasGreaterThanOrEqualToFull = false;
            boolean allSupportYUV420 = false;
            boolean supportCamera2;
            try {
                String[] cameraIdList = cameraManager.getCameraIdList();
                for (String str : cameraIdList) {
                    CameraCharacteristics cc = cameraManager.getCameraCharacteristics(str);
                    if (null != cc) {
                        int lensFacing = cc.get(CameraCharacteristics.LENS_FACING);
                        // External cameras are skipped. If every camera is skipped the flags stay
                        // false and Auto resolves to Camera1.
                        if (lensFacing == CameraCharacteristics.LENS_FACING_FRONT || lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                            int supportLevel = cc.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                            if (supportLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED
                                    || supportLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL
                                    || supportLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3) {
                                allGreaterThanOrEqualToLimited = true;
                                if (supportLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL
                                        || supportLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3) {
                                    hasGreaterThanOrEqualToFull = true;
                                }
                            } else {
                                // A failing camera clears the flag and breaks out, so the
                                // all-cameras flags keep false even though earlier cameras had set
                                // them true.
                                allGreaterThanOrEqualToLimited = false;
                                break;
                            }
                            PreviewSize[] yuvSupportSizes = PreviewSize.fromAndroidSizes(
                                    cc.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(ImageFormat.YUV_420_888));
                            if (yuvSupportSizes.length > 0) {
                                allSupportYUV420 = true;
                            } else {
                                allSupportYUV420 = false;
                                break;
                            }
                        }
                    }
                }
                hasCameraDevice = cameraIdList.length > 0;
                supportCamera2 = hasCameraDevice && hasGreaterThanOrEqualToFull && allGreaterThanOrEqualToLimited && allSupportYUV420;
                Log.d("CameraUtils", "getCameraApiVersionByAuto supportCamera2 : " + supportCamera2 + " androidSDKGreaterThanOrEqualToN_MR1 = true hasCameraDevice = " + hasCameraDevice + " hasGreaterThanOrEqualToFull = " + hasGreaterThanOrEqualToFull + " allGreaterThanOrEqualToLimited = " + allGreaterThanOrEqualToLimited + " allSupportYUV420 = " + allSupportYUV420);
                cameraApiVersion = supportCamera2 ? CameraApiVersion.kAndroidCamera2 : CameraApiVersion.kAndroidCamera1;
            } catch (Throwable throwable) {
                Log.e("CameraUtils", "getCameraApiVersionByAuto error: " + throwable.toString());
                cameraApiVersion = CameraApiVersion.kAndroidCamera1;
            }
        }
        Log.i(TAG, "initCameraApiVersion apiVersion = " + cameraApiVersion);
        return cameraApiVersion;
    }

    /**
     * Rebuilds config from captureConfig and refreshes every derived field. It runs from the
     * constructor and, through updateDaenerysCaptureConfig, only when the state is idle.
     */
    public void initWithDaenerysCaptureConfig(DaenerysCaptureConfig captureConfig) {
        Log.i(TAG, "initWithDaenerysCaptureConfig  captureConfig" + captureConfig.toString());
        this.config = DaenerysCaptureConfig.newBuilder(captureConfig).build();
        // A zero width or height swaps in both dimensions from DaenerysConfigBuilder's default
        // config.
        if (this.config.getResolutionWidth() == 0 || this.config.getResolutionHeight() == 0) {
            // 如果默认到720x1280的分辨率
            DaenerysCaptureConfig defaultConfig = DaenerysConfigBuilder.defaultCaptureConfigBuilder().build();
            DaenerysCaptureConfig.Builder configBuilder = this.config.toBuilder();
            configBuilder.setResolutionWidth(defaultConfig.getResolutionWidth());
            configBuilder.setResolutionHeight(defaultConfig.getResolutionHeight());
            this.config = configBuilder.build();

            Log.w(TAG, "captureConfig.resolution is not valid, set to default value 720*1280");
        }
        cameraApiVersion = initCameraApiVersion(true);
        configCameraApiVersion = this.config.getCameraApiVersion();

        // With exactly one known camera the back camera is forced. A count of 0, meaning not yet
        // counted, leaves the config's choice.
        useFrontCamera = sCameraNumbers == 1 ? false : this.config.getUseFrontCamera();

        this.resolutionRequest = new CameraFacing2();
        this.resolutionRequest.captureSize = new PreviewSize(this.config.getResolutionCaptureWidth(), this.config.getResolutionCaptureHeight());
        this.resolutionRequest.requestPreviewSize = new PreviewSize(this.config.getResolutionWidth(), this.config.getResolutionHeight());
        this.resolutionRequest.maxPreviewSize = this.config.getResolutionMaxPreviewSize();
        this.resolutionRequest.minPreviewSize = this.config.getResolutionMinPreviewSize();
        this.resolutionRequest.enabled = true;
        CameraRecordConfig cameraCommonRecordConfig = ConfigManager.getConfig(Page.kCommonPage);
        // When the common page config enables higher HD capture, the picture request becomes 9:16
        // using the larger configured side. Example: 4000x3000 or 3000x4000 both give 2250x4000,
        // since 4000*9/16 = 2250.
        if (null != cameraCommonRecordConfig && cameraCommonRecordConfig.mEnableHigherHdCapture > 0) {
            int ph = cameraCommonRecordConfig.mPictureHeight;
            int pw = cameraCommonRecordConfig.mPictureWidth;
            if (pw > ph) ph = pw;
            this.resolutionRequest.requestPictureSize = new PreviewSize(ph * 9 / 16, ph);
        } else {
            this.resolutionRequest.requestPictureSize = new PreviewSize(this.config.getCapturePictureWidth(), this.config.getCapturePictureHeight());
        }
        this.resolutionRequest.aspectRatio = this.config.getAspectRatio();
        this.resolutionRequest.useAspectRatioForTakePicture = this.config.getUseAspectRatioForTakePicture();
        this.resolutionRequest.useMaxCaptureSizeForTakePicture = this.config.getUseMaxCaptureSizeForTakePicture();
        // The native side gets the config's target fps before any session opens.
        nativeUpdateTargetFps(nativeCameraController, this.config.getTargetFps());
        enableFaceDetectAutoExposure = this.config.getEnableFaceDetectAutoExposure();
        // Recording hints are used only with Camera1; for any other resolved version both flags
        // stay false.
        recordingHintEnabledForFrontCamera = this.config.getEnableRecordingHintForFrontCamera() && cameraApiVersion == CameraApiVersion.kAndroidCamera1;
        recordingHintEnabledForBackCamera = this.config.getEnableRecordingHintForBackCamera() && cameraApiVersion == CameraApiVersion.kAndroidCamera1;

        targetMinFps = this.config.getTargetMinFps();
        targetFps = this.config.getTargetFps();
        adaptedFrameRate = this.config.getTargetFps();
        enableHdr = this.config.getEnableHdr();
        edgeMode = this.config.getEdgeMode();
        disableStabilization = this.config.getDisableStabilization();
        Log.i(TAG, "initWithDaenerysCaptureConfig disableStabilization: " + disableStabilization);
        zeroShutterLagIfSupportEnabled = this.config.getEnableCaptureImageUseZeroShutterLagIfSupport();
        // Only tightens the shared switch: once true, later configs cannot clear it.
        if (!disableSetAdaptedCameraFps) {
            disableSetAdaptedCameraFps = (this.config.getDisableSetAdaptedCameraFps() || DeviceMatcher.matchesDevice(EmptyModels.models));
            Log.d(TAG, "disableSetAdaptedCameraFps = " + disableSetAdaptedCameraFps);
        }
        Log.i(TAG, "videoStabilizationMode = " + getStabilizationMode());
        resumeAutoFocusSensorThreshold = this.config.getResumeAutoFocusSensorThreshold();
        resumeAutoFocusDelayMs = this.config.getResumeAutoFocusDelayMs();
    }

    /**
     * Reflectively calls each backend's static support method. If the class or method is missing
     * or throws, the result is false. API versions not listed are reported as supported.
     */
    public final boolean supportCameraApi(CameraApiVersion cameraApiVersion, Context context, boolean isInit) {
        boolean isSupport = false;
        boolean result = true;
        switch (cameraApiVersion) {
            case kAndroidCameraKit:
                try {
                    isSupport = (Boolean) ClassLoaderHelper.loadClass("com.kwai.camerasdk.videoCapture.cameras.camerakit.CameraKitVideoMode")
                            .getMethod("supportCameraKit", Context.class).invoke(null, context);
                    Log.d(TAG, "kAndroidCameraKit support:" + isSupport);
                } catch (Exception e) {
                    Log.e(TAG, "kAndroidCameraKit supportCameraApi exception", e);
                }
                result = isSupport;
                break;
            case kAndroidCameraUnit:
                try {
                    isSupport = (Boolean) ClassLoaderHelper.loadClass("com.kwai.camerasdk.videoCapture.cameras.cameraunit.CameraUnitVideoMode")
                            .getMethod("supportCameraUnit", Context.class, boolean.class).invoke(null, context, isInit);
                    Log.d(TAG, "kAndroidCameraUnit support:" + isSupport);
                } catch (Exception e) {
                    Log.e(TAG, "kAndroidCameraUnit supportCameraApi exception", e);
                }
                result = isSupport;
                break;
            case kAndroidCameraVivo:
                try {
                    isSupport = (Boolean) ClassLoaderHelper.loadClass("com.kwai.camerasdk.videoCapture.cameras.cameravivo.CameraVivoVideoMode")
                            .getMethod("supportCameraVivo", Context.class).invoke(null, context);
                    Log.d(TAG, "kAndroidCameraVivo support:" + isSupport);
                } catch (Exception e) {
                    Log.e(TAG, "kAndroidCameraVivo supportCameraApi exception", e);
                }
                result = isSupport;
                break;
            default:
                break;
        }
        Log.i(TAG, "CameraApi" + cameraApiVersion + "  support:" + result);
        return result;
    }

    /**
     * Pushes controller-side settings (face-driven AE, mirroring) into the session and resets zoom
     * stats to 1. It dereferences currentSession, so callers must have installed one.
     */
    public void initCameraParametersAfterCameraOpened() {
        setAFAEAutoMode(enableFaceDetectAutoExposure);
        setMirrorFrontCamera(mirrorFrontCamera());
        Log.i(TAG, "initCameraParametersAfterCameraOpened getVideoStabilizationType = " + currentSession.getStabilizationType());
        StatsHolder holder = stats.get();
        if (holder != null) {
            holder.setVideoStabilizationType(currentSession.getStabilizationType());
            holder.setEnableLowlightBoost(getLowLightBoostEnabled());
            holder.setZoom(1.0F);
        }
    }

    @Override
    public CameraApiVersion getCameraApiVersion() {
        return cameraApiVersion;
    }

    @Override
    public DaenerysCaptureConfig getDaenerysCaptureConfig() {
        return captureConfig;
    }

    @Override
    public long getNativeCameraController() {
        return nativeCameraController;
    }

    @Override
    public CameraController.CameraState getState() {
        return stateHolder.getState();
    }

    /**
     * Returns a copy with the live facing, because switchCamera and resumePreview change
     * useFrontCamera without rewriting config.
     */
    @Override
    public DaenerysCaptureConfig getConfig() {
        DaenerysCaptureConfig.Builder configBuilder = this.config.toBuilder();
        configBuilder.setUseFrontCamera(useFrontCamera);
        return configBuilder.build();
    }

    /**
     * True only when HDR was requested, the front camera is active, and the resolved API version
     * equals the one named in the expression.
     */
    @Override
    public boolean getEnableHdr() {
        return this.enableHdr && useFrontCamera && cameraApiVersion == CameraApiVersion.kAndroidCameraKit;
    }

    public final boolean isRecordingHintEnabled() {
        return isFrontCamera() ? recordingHintEnabledForFrontCamera : recordingHintEnabledForBackCamera;
    }

    public final DaenerysCaptureStabilizationMode getStabilizationMode() {
        return useFrontCamera ? config.getCaptureStabilizationModeForFrontCamera() : config.getCaptureStabilizationModeForBackCamera();
    }

    @Override
    public boolean isFrontCamera() {
        return useFrontCamera;
    }

    /**
     * Read under the controller monitor, which is the same lock setMirrorFrontCamera writes under.
     */
    @Override
    public boolean mirrorFrontCamera() {
        Log.i(TAG, "mirrorFrontCamera");
        synchronized (this) {
            return mirrorFrontCamera;
        }
    }

    @Override
    @androidx.annotation.NonNull
    public boolean hasFlash() {
        return currentSession != null ? currentSession.getFlashController().hasFlash() : false;
    }

    /**
     * Both low-light queries look at the CameraControl extension of the current session; sessions
     * that do not implement it report false.
     */
    @Override
    public boolean supportLowLightBoost() {
        synchronized (this) {
            boolean supportLowLightBoost = getCameraSessionExtend() != null && getCameraSessionExtend().isOpened();
            Log.d(TAG, "supportLowLightBoost :" + supportLowLightBoost);
            return supportLowLightBoost;
        }
    }

    @Override
    public boolean getLowLightBoostEnabled() {
        synchronized (this) {
            return getCameraSessionExtend() != null && getCameraSessionExtend().isRecording();
        }
    }

    /**
     * Installs a buffered preview callback only for Camera1 sessions; other session types are
     * ignored.
     */
    @Override
    public void setPreviewCallback() {
        if (currentSession != null && currentSession instanceof Camera1Session) {
            Camera1Session camera1Session = (Camera1Session) currentSession;
            camera1Session.camera.setPreviewCallbackWithBuffer(new PreviewFrameListener(camera1Session));
        }
    }

    @Override
    public Camera getCamera() {
        if (currentSession != null && currentSession instanceof Camera1Session) {
            return ((Camera1Session) currentSession).camera;
        }
        return null;
    }

    @Override
    public CaptureDeviceType getCaptureDeviceType() {
        // Getters in this group read the session on the caller's thread and return fixed defaults
        // (wide-angle, zoom 1, 0 steps, unsupported) when no session exists.
        return currentSession != null ? currentSession.getCaptureDeviceType() : CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera;
    }

    @Override
    public float getMaxZoom() {
        return currentSession != null ? currentSession.getCaptureSource().getMaxZoom() : 1;
    }

    @Override
    public int getMaxZoomSteps() {
        return currentSession != null ? currentSession.getCaptureSource().getMaxZoomSteps() : 0;
    }

    @Override
    public float getMinZoom() {
        return currentSession != null ? currentSession.getCaptureSource().getMinZoom() : 1;
    }

    @Override
    public boolean isZoomSupported() {
        return currentSession != null && currentSession.getCaptureSource().isZoomSupported();
    }

    @Override
    public boolean onStartCapturePreview() {
        // Reports whether preview is already running; it changes no state.
        return stateHolder.isPreviewing() || stateHolder.isRecording();
    }

    /**
     * Recording may start only from PreviewState. The check is done under the holder's lock, but
     * the transition below is made after releasing it.
     */
    @Override
    public boolean onStartRecordingVideo() {
        boolean notPreviewing;
        synchronized (stateHolder) {
            notPreviewing = stateHolder.state != CameraController.CameraState.PreviewState;
        }
        if (notPreviewing) {
            Log.w(TAG, "Invalid state change.");
            return false;
        }
        stateHolder.setState(CameraController.CameraState.RecordingState);
        setRecordingFrameState(RecordingFrameState.kRecordingFrame);
        return true;
    }

    @Override
    public void onStopCapturePreview() {
    }

    @Override
    public void onStopRecordingVideo() {
        if (stateHolder.isRecording()) {
            stateHolder.setState(CameraController.CameraState.PreviewState);
            setRecordingFrameState(RecordingFrameState.kNotRecordingFrame);
        } else {
            Log.w(TAG, "Invalid state change.");
        }
    }

    @Override
    public boolean isMultiCamera() {
        synchronized (this) {
            return currentSession != null && currentSession.isMultiCamera();
        }
    }

    /**
     * On the camera thread: idle opens a new session; opening clears a pending close so the
     * session being opened survives; any other state is ignored.
     */
    public void startPreviewImpl() {
        Log.i(TAG, "startPreviewImpl");
        executeOnCameraThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "startPreviewImpl in cameraThreadHandler");
                if (stateHolder.isIdle()) {
                    updateStatsCameraStatus();
                    StatsHolder holder = stats.get();
                    if (holder != null) {
                        holder.startPreview();
                    }
                    openCameraSession();
                } else if (stateHolder.isOpening()) {
                    waitForCloseSession = false;
                    Log.w(TAG, "waitForCloseSession = false");
                } else {
                    Log.w(TAG, "Invalid camera state change.");
                }
            }
        });
    }

    @Override
    public void resumePreview() {
        Log.i(TAG, "resumePreview");
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if(disposed){
                    Log.w(TAG,"resumePreview fail, cameraController is disposd:"+disposed);
                    return;
                }
                if (currentSession != null && stateHolder.isAvailable()) {
                    // Camera session exists.
                    return;
                }

                mRetryStartPreviewHelper.retryStartPreviewNow();
            }
        });
    }

    @Override
    public void resumePreview(final boolean useFrontCamera) {
        Log.i(TAG, "resumePreview useFrontCamera = " + useFrontCamera);
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentSession != null && stateHolder.isAvailable()) {
                    // Camera session exists.
                    return;
                }
                CameraControllerImpl.this.useFrontCamera = useFrontCamera;
                mRetryStartPreviewHelper.retryStartPreviewNow();
            }
        });
    }

    @Override
    public void stopPreview() {
        Log.i(TAG, "stopPreview");
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // Cancel any pending retry of starting the preview.
                RetryStartPreviewHelper retryHelper = mRetryStartPreviewHelper;
                retryHelper.retrying = false;
                synchronized (RetryStartPreviewHelper.LOCK) {
                    RetryStartPreviewHelper.pendingReleaseListener = null;
                }
                retryHelper.handler.removeCallbacks(retryHelper.retryRunnable);
                retryHelper.handler.removeCallbacks(retryHelper.startRunnable);
                Log.i(TAG, "stop preview. in cameraThreadHandler");
                if (stateHolder.isIdle()) {
                    //no session is open.
                    Log.w(TAG, "state is idle");
                    return;
                }
                StatsHolder holder = stats.get();
                if (holder != null) {
                    holder.stopPreview();
                }
                closeCameraSession();
            }
        });
    }

    @Override
    public void setAFAETapMode() {
        Log.i(TAG, "setAFAETapMode");
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentSession != null && stateHolder.isAvailable()) {
                    currentSession.getAFAEController().setAFAETapMode();
                    stateHolder.markUpdated();
                }
            }
        });
    }

    @Override
    public boolean supportTakePicture() {
        return currentSession != null && currentSession.isStabilizationEnabled();
    }

    @Override
    public DaenerysCaptureStabilizationMode getVideoStabilizationMode() {
        if (currentSession == null || !stateHolder.isAvailable()) {
            return DaenerysCaptureStabilizationMode.kStabilizationModeOff;
        }
        DaenerysCaptureStabilizationMode captureStablizationMode = DaenerysCaptureStabilizationMode.kStabilizationModeOff;
        switch (currentSession.getStabilizationType()) {
            case kStabilizationTypeVendorEIS:
            case kStabilizationTypeSystemEIS:
                captureStablizationMode = DaenerysCaptureStabilizationMode.kStabilizationModeEIS;
                break;
            case kStabilizationTypeVendorSuperEIS:
                CaptureDeviceType type = currentSession.getCaptureDeviceType();
                captureStablizationMode = type == CaptureDeviceType.kCaptureDeviceTypeBuiltInUltraWideCamera ? DaenerysCaptureStabilizationMode.kStabilizationModeProSuperEIS : DaenerysCaptureStabilizationMode.kStabilizationModeSuperEIS;
                break;
            case kStabilizationTypeVendorOIS:
            case kStabilizationTypeSystemOIS:
                captureStablizationMode = DaenerysCaptureStabilizationMode.kStabilizationModeOIS;
                break;
            default:
                break;
        }
        return captureStablizationMode;
    }

    @Override
    public void reset() {
        currentSession.getAFAEController().reset();
        currentSession.getCaptureSource().reset();
        currentSession.getFlashController().reset();
        this.horizontalViewAngle = currentSession.getVerticalViewAngle();
        this.focalLength = currentSession.getFocalLength();
        this.cameraOrientation = currentSession.getMainSourceId();
        this.maxPreviewFps = currentSession.getCameraOrientation();
        this.isPictureHdrSupported = currentSession.isFrontCamera();
        this.isPreviewHdrSupported = currentSession.isOpened2();
        resetSize();
    }

    /**
     * Refreshes the cached size fields from the session; callers run it after anything that
     * changes sizes.
     */
    public void resetSize() {
        this.previewCropSize = currentSession.getPictureSize();
        this.cameraCaptureSize = currentSession.getRecordingSize();
        this.pictureCropSize = currentSession.getCaptureSize();
        this.previewSizes = currentSession.getPreviewSizes();
        this.recordingSizes = currentSession.getRecordingSizes();
        this.pictureSizes = currentSession.getPictureSizes();
    }

    //用于native设置
    public void setAECompensationFromNative(float compensation) {
        Log.i(TAG, "setAECompensationFromNative : " + compensation);
        setAECompensation(compensation);
    }
    public void resetAECompensationFromNative(){
        Log.i(TAG, "resetAECompensationFromNative : ");
        setAECompensation(defaultAECompensation);
    }

    @Override
    public void setAECompensation(final float compensation) {
        Log.i(TAG, "setAECompensation : " + compensation);
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentSession != null && stateHolder.isAvailable()) {
                    currentSession.getAFAEController().setAECompensation(compensation);
                    stateHolder.markUpdated();
                }
            }
        });
    }

    @Override
    @androidx.annotation.NonNull
    public FlashController.FlashMode[] getSupportedFlashModes() {
        // Returns an empty array rather than null when there is no session.
        return currentSession != null ? currentSession.getFlashController().getSupportedFlashModes() : new FlashController.FlashMode[0];
    }

    @Override
    public void setFlashMode(@androidx.annotation.NonNull final FlashController.FlashMode mode) {
        Log.i(TAG, "setFlashMode: " + mode);
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentSession != null && stateHolder.isAvailable()) {
                    currentSession.getFlashController().setFlashMode(mode);
                    stateHolder.markUpdated();
                }
            }
        });
    }

    @Override
    @androidx.annotation.NonNull
    public FlashController.FlashMode getFlashMode() {
        return currentSession != null ? currentSession.getFlashController().getFlashMode() : FlashController.FlashMode.FLASH_MODE_OFF;
    }

    @Override
    public float getExposureValueStep() {
        return currentSession != null ? currentSession.getAFAEController().getExposureValueStep() : 0;
    }

    @Override
    public int getMinAECompensation() {
        return currentSession != null ? currentSession.getAFAEController().getMinAECompensation() : 0;
    }

    @Override
    public int getMaxAECompensation() {
        return currentSession != null ? currentSession.getAFAEController().getMaxAECompensation() : 0;
    }

    @Override
    public float getAECompensation() {
        return currentSession != null ? currentSession.getAFAEController().getAECompensation() : 0;
    }

    public void setEnableSimulateMultiCamera(boolean simulateMultiCam) {
        this.enableSimulateMultiCamera = simulateMultiCam;
    }

    public void enableDumpDepth() {
        this.enableDumpDepth = true;
    }

    @Override
    public void markNextFramesToCapture(final long bracketPreCapturingTime, final int maxBracketingCount) {
        Log.i(TAG, "markNextFramesToCapture, waitTimeMs:" + bracketPreCapturingTime + ", maxBracketCount:" + maxBracketingCount);
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentSession != null) {
                    currentSession.markNextFramesToCapture(bracketPreCapturingTime, maxBracketingCount);
                }
            }
        });
    }

    @Override
    public void beginConfiguration() {
        Log.i(TAG, "beginConfiguration");
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getCameraSessionExtend() != null && stateHolder.isAvailable()) {
                    Log.i(TAG, "camera session beginConfiguration");
                    getCameraSessionExtend().stopPreview();
                }
            }
        });
    }

    @Override
    public void commitConfiguration() {
        Log.i(TAG, "commitConfiguration");
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getCameraSessionExtend() != null && stateHolder.isAvailable()) {
                    Log.i(TAG, "camera session commitConfiguration");
                    getCameraSessionExtend().switchCamera();
                }
            }
        });
    }

    @Override
    public void setAWBMode(CameraController.WhiteBalanceMode whiteBalanceMode) {
        Log.w(TAG, "setAWBMode API is not implemented yet");
    }

    /**
     * Changes the session frame rate within the configured bounds. Example: targetMinFps 15,
     * targetFps 30, fps 18 gives max(18, 20) = 20; fps 10 is rejected; a repeat of the same result
     * is skipped. A failed update disables adaptation for the whole process.
     */
    public void setAdaptedCameraFps(final int fps) {
        Log.i(TAG, "setAdaptedCameraFps fps:" + fps);
        if (disableSetAdaptedCameraFps) {
            Log.i(TAG, "do not support setAdaptedCameraFps");
            return;
        }
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (fps >= targetMinFps && fps <= targetFps && FPS_MIN_THRESHOLD <= targetFps) {
                    if (adaptedFrameRate == Math.max(fps, FPS_MIN_THRESHOLD)) {
                        Log.w(TAG, "current adaptedFrameRate:" + adaptedFrameRate);
                        return;
                    }
                    adaptedFrameRate = Math.max(fps, FPS_MIN_THRESHOLD);
                    Log.i(TAG, "set adaptedFrameRate:" + adaptedFrameRate);
                    if (currentSession != null && stateHolder.isAvailable()) {
                        if (!currentSession.updateAdaptedFps(config.getTargetMinFps(), adaptedFrameRate)) {
                            disableSetAdaptedCameraFps = true;
                            Log.e(TAG, "setAdaptedCameraFps error");
                            StatsHolder holder = stats.get();
                            if (holder != null) {
                                holder.reportCameraFunctionFailed(ErrorCode.Result.kSetAdaptedFpsFail, fps);
                            }
                        }
                    }
                    return;
                }
                Log.w(TAG, "fps not valid, fps:" + fps + ", targetMinFps:" + targetMinFps + ", targetFps:" + targetFps);
            }
        });
    }

    @Override
    public void updateFps(final int minFps, final int fps) {
        Log.i(TAG, "updateFps targetMinFps:" + minFps + ", targetFps" + fps);
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                targetMinFps = minFps;
                targetFps = fps;
                adaptedFrameRate = fps;
                nativeUpdateTargetFps(nativeCameraController, fps);
                if (currentSession != null && stateHolder.isAvailable() && !currentSession.updateFps(minFps, fps)) {
                    Log.e(TAG, "updateFps error");
                    StatsHolder holder = stats.get();
                    if (holder != null) {
                        holder.reportCameraFunctionFailed(ErrorCode.Result.kSetAdaptedFpsFail, fps);
                    }
                }
            }
        });
    }

    @Override
    public void setMainDeviceWithSourceId(int sourceId) {
        synchronized (this) {
            if (getCameraSessionExtend() != null) {
                getCameraSessionExtend().setMainDeviceWithSourceId(sourceId);
            }
        }
    }

    @Override
    public void setZeroShutterLagIfSupportEnabled(final boolean enabled) {
        Log.i(TAG, "setZeroShutterLagIfSupportEnabled " + enabled);
        zeroShutterLagIfSupportEnabled = enabled;
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentSession != null && stateHolder.isAvailable()) {
                    currentSession.setDisableStabilization(zeroShutterLagIfSupportEnabled);
                    stateHolder.markUpdated();
                }
            }
        });
    }

    @Override
    public void setMirrorFrontCamera(final boolean mirrorFrontCamera) {
        Log.i(TAG, "setMirrorFrontCamera :" + mirrorFrontCamera);
        synchronized (this) {
            this.mirrorFrontCamera = mirrorFrontCamera;
        }
        executeOnCameraThread(new Runnable() {
            @Override
            public void run() {
                if (currentSession != null && stateHolder.isAvailable()) {
                    currentSession.setMirrorFrontCamera(mirrorFrontCamera());
                }
            }
        });
    }

    /**
     * Returns the window's current screenBrightness attribute, or 1 when there is no activity.
     */
    public final float getDefaultScreenBrightness(Activity activity) {
        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            return lp.screenBrightness;
        } else {
            return 1f;
        }
    }

    public final boolean setScreenBrightness(Activity activity, float brightness) {
        Log.i(TAG, "setScreenBrightness:" + brightness);
        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = brightness;
            activity.getWindow().setAttributes(lp);
            return true;
        }
        return false;
    }

    /**
     * The window brightness is captured only on the first call, so a later disable restores the
     * value from before the first enable. Example: brightness 0.4, enable sets 1, disable writes
     * 0.4 back.
     */
    @Override
    public boolean setLowLightStrategyEnabled(Activity activity, boolean enabled) {
        Log.i(TAG, "setLowLightStrategyEnabled enabled:" + enabled);
        if (!isDefaultScreenBrightness) {
            defaultScreenBrightness = getDefaultScreenBrightness(activity);
            isDefaultScreenBrightness = true;
        }
        if (enabled) {
            // 如果开启了弱光模式，则最大即可
            return setScreenBrightness(activity, 1);
        } else {
            return setScreenBrightness(activity, defaultScreenBrightness);
        }
    }

    @Override
    public void setCaptureDeviceType(final CaptureDeviceType deviceType) {
        Log.i(TAG, "setCaptureDeviceType: " + deviceType);

        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentSession != null && stateHolder.isAvailable()) {
                    if (useFrontCamera || !config.getEnableSatCamera()) {
                        if (supportCaptureDeviceType(deviceType, useFrontCamera, cameraApiVersion, context)) {
                            currentSession.setCaptureDeviceType(deviceType);
                        }
                    } else {
                        currentSession.setCaptureDeviceType(deviceType);
                    }
                    StatsHolder holder = stats.get();
                    if (holder != null) {
                        holder.setZoom(getZoom());
                    }
                }
            }
        });
    }

    @Override
    public void setUseYuvOutputForCamera2TakePicture(final boolean useYuvOutputForCamera2TakePicture) {
        Log.i(TAG, "setUseYuvOutputForCamera2TakePicture:" + useYuvOutputForCamera2TakePicture);
        executeOnCameraThread(new Runnable() {
            @Override
            public void run() {
                if (config.getUseYuvOutputForCamera2TakePicture() != useYuvOutputForCamera2TakePicture) {
                    DaenerysCaptureConfig.Builder configBuilder = config.toBuilder();
                    configBuilder.setUseYuvOutputForCamera2TakePicture(useYuvOutputForCamera2TakePicture);
                    config = configBuilder.build();
                    if (currentSession != null) {
                        currentSession.setUseYuvOutputForCamera2TakePicture(useYuvOutputForCamera2TakePicture);
                    }
                }
            }
        });
    }

    @Override
    public float getZoom() {
        return currentSession != null ? currentSession.getCaptureSource().getZoom() : 1;
    }

    @Override
    public void setZoom(final int zoomLevel) {
        Log.i(TAG, "Set zoom, index: " + zoomLevel);
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentSession != null && stateHolder.isAvailable()) {
                    currentSession.getCaptureSource().setZoom(zoomLevel);
                    stateHolder.markUpdated();
                }
            }
        });
    }

    @Override
    public void setOnZoomListener(@androidx.annotation.NonNull ZoomController.ZoomListener zoomListener) {
        if (currentSession != null) {
            currentSession.getCaptureSource().setOnZoomListener(zoomListener);
        }
    }

    @Override
    public void setZoom(final float zoom) {
        Log.i(TAG, "Set zoom: " + zoom);
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentSession != null && stateHolder.isAvailable()) {

                    if (Math.abs(getZoom() - zoom) > Float.MIN_NORMAL) {
                        currentSession.getCaptureSource().setZoom(zoom);

                    } else {
                        Log.w(TAG, "set zoom failed, getZoom:" + getZoom() + ", value:" + zoom);
                    }

                    stateHolder.markUpdated();

                    StatsHolder holder = stats.get();
                    if (holder != null) {
                        holder.setZoom(getZoom());
                    }
                } else {
                    Log.e(TAG, "set zoom failed, currentSession:" + currentSession + ", stateHolder.isAvailable:" + stateHolder.isAvailable());
                }
            }
        });
    }

    @Override
    public float getFocalLength() {
        return focalLength;
    }

    @Override
    public boolean setAutoExposureLock(final boolean lock) {
        if (currentSession == null) {
            return false;
        }
        Log.i(TAG, "setAutoExposureLock : " + lock);
        executeOnCameraThread(new Runnable() {
            @Override
            public void run() {
                if (currentSession != null && stateHolder.isAvailable()) {
                    currentSession.getAFAEController().setAutoExposureLock(lock);
                }
            }
        });
        return true;
    }

    @Override
    public void setAFAEAutoMode(final boolean enableAutoFace) {
        Log.i(TAG, "setAFAEAutoMode, enableAutoFace:" + enableAutoFace);
        enableFaceDetectAutoExposure = enableAutoFace;

        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentSession != null && stateHolder.isAvailable()) {
                    currentSession.getAFAEController().setAFAEAutoMode(enableFaceDetectAutoExposure && isFrontCamera());
                    stateHolder.markUpdated();
                }
            }
        });
    }

    @Override
    public AFAEController.AFAEMode getAFAEMode() {
        return currentSession != null ? currentSession.getAFAEController().getAFAEMode() : AFAEController.AFAEMode.Auto;
    }

    @Override
    public float getHorizontalViewAngle() {
        return horizontalViewAngle;
    }

    @Override
    public PreviewSize getPictureSize() {
        return pictureCropSize;
    }

    @Override
    public PreviewSize[] getPictureSizes() {
        return pictureSizes;
    }

    @Override
    public PreviewSize getPreviewSize() {
        return previewCropSize;
    }

    @Override
    public PreviewSize getCameraCaptureSize() {
        return cameraCaptureSize;
    }

    @Override
    public PreviewSize[] getPreviewSizes() {
        return previewSizes;
    }

    @Override
    public PreviewSize[] getRecordingSizes() {
        return recordingSizes;
    }

    @Override
    public WorkingSourceType getWorkingSourceType() {
        return WorkingSourceType.kCameraSource;
    }

    @Override
    public int getCameraOrientation() {
        return cameraOrientation;
    }

    /**
     * Reports supported preview sizes and capability flags to stats. It also classifies
     * originConfig against newConfig: both default, only one default, changed (which also logs and
     * sends both configs), or the same. It returns early without sizes or a session.
     */
    public void reportCameraCapability() {
        if (previewSizes == null || previewSizes.length == 0 || currentSession == null) return;
        Log.i(TAG, "reportCameraCapability");
        StatsHolder statsHolder = stats.get();
        if (statsHolder != null) {

            ArrayList<String> supportedPreviewSizes = new ArrayList<>();
            for (int index = 0; index < previewSizes.length; index++) {
                supportedPreviewSizes.add(previewSizes[index].toString());
            }

            CameraCapability.Builder builder = CameraCapability.newBuilder();
            builder.setCameraApiVersion(cameraApiVersion.getNumber());
            builder.setIsFrontCamera(currentSession.supportLowLightBoost());
            builder.addAllSupportedPreviewSizes(supportedPreviewSizes);
            builder.setPreviewFpsMax(maxPreviewFps);
            builder.setIsPictureHdrSupported(isPictureHdrSupported);
            builder.setIsPreviewHdrSupported(isPreviewHdrSupported);

            CameraCapability capability = builder.build();

            int configStatus = ConfigManager.CONFIG_SAME;
            if (originConfig.getConfigIsDefault() && newConfig.getConfigIsDefault()) {
                configStatus = ConfigManager.CONFIG_BOTH_DEFAULT;
            } else if (originConfig.getConfigIsDefault() && !newConfig.getConfigIsDefault()) {
                configStatus = ConfigManager.CONFIG_ORIGIN_DEFAULT;
            } else if (!originConfig.getConfigIsDefault() && newConfig.getConfigIsDefault()) {
                configStatus = ConfigManager.CONFIG_NEW_DEFAULT;
            } else if (!originConfig.equals(newConfig)) {
                configStatus = ConfigManager.CONFIG_CHANGED;
                Log.i(TAG, "!!!daenerysConfig daenerys created not equal to origin!!!");
                Log.i(TAG, "daenerysConfig daenerys created : " + newConfig.toString());
                Log.i(TAG, "daenerysConfig origin: " + originConfig);
                statsHolder.setDaenerysCaptureConfig(originConfig, newConfig);

            }
            statsHolder.setDaenerysCaptureConfigInfo(configStatus);
            statsHolder.reportCameraCapability(capability, configCameraApiVersion.getNumber());
        }
    }

    @Override
    public void setCameraFirstFrameUndroppable(boolean newCameraFirstFrameUndroppable) {
        synchronized (this) {
            if (currentSession != null) {
                currentSession.setFirstFrameUndroppable(newCameraFirstFrameUndroppable);
            }
        }
        cameraFirstFrameUndroppable = newCameraFirstFrameUndroppable;
    }

    @Override
    public void setFrameDumpDataListener(CameraController.FrameDumpListener listener) {
        this.frameDumpDataListener = listener;
    }

    @Override
    public void setOnCameraInitTimeCallback(CameraController.InitTimeCallback callback) {
        onCameraInitTimeCallback = callback;
    }

    @Override
    public void setCropFramePosition(CropFramePosition framePosition) {
        synchronized (this) {
            if (currentSession != null) {
                Log.i(TAG, "setCropFramePosition:" + (framePosition != null ? framePosition : "null"));

                currentSession.setCropFramePosition(framePosition);

            }

        }
        cropFramePosition = framePosition;
    }

    /**
     * Used by recording start and stop; applied under the monitor only if a session exists.
     */
    public final void setRecordingFrameState(RecordingFrameState state) {
        synchronized (this) {
            if (currentSession != null) {
                Log.i(TAG, "setRecordingFrameState:" + (state != null ? state : "null"));
                currentSession.setRecordingFrameState(state);
            }
        }
    }

    @Override
    public void setDisableStabilization(final boolean disableStabilization) {
        Log.i(TAG, "setDisableStabilization: " + disableStabilization);
        if (CameraControllerImpl.this.disableStabilization == disableStabilization) {
            return;
        }
        CameraControllerImpl.this.disableStabilization = disableStabilization;
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentSession != null && stateHolder.isAvailable()) {
                    currentSession.switchCamera(!disableStabilization);
                    if (currentSession == null) {
                        Log.e(TAG, "enableVideoStabilizationIfSupport error, currentSession == null");
                        return;
                    }
                    Log.i(TAG, "setCaptureStabilizationMode getVideoStabilizationType = " + currentSession.getStabilizationType());
                    StatsHolder holder = stats.get();
                    if (holder != null) {
                        holder.setVideoStabilizationType(currentSession.getStabilizationType());
                    }
                    stateHolder.markUpdated();

                }

            }
        });
    }

    @Override
    public void setEnableHdr(final boolean enableHdr) {
        Log.i(TAG, "setEnableHdr, enable:" + enableHdr);
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                CameraControllerImpl.this.enableHdr = enableHdr;
                if (currentSession != null) {
                    currentSession.setZeroShutterLagEnabled(getEnableHdr());
                }
                StatsHolder holder = stats.get();
                if (holder != null) {
                    holder.setEnableHdr(getEnableHdr());
                }
            }
        });
    }

    @Override
    public void setAFAEMeteringRegions(final Rect[] rects, final int[] weight, final int width, final int height, final DisplayLayout layout) {
        Log.d(TAG, "setAFAEMeteringRegions rect: " + (rects != null && rects.length > 0 ? rects[0] : new Rect(0, 0, 0, 0)));
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentSession != null && stateHolder.isAvailable()) {
                    currentSession.getAFAEController().setAFAEMeteringRegions(rects, weight, width, height, layout);
                    stateHolder.markUpdated();
                }
                StatsHolder holder = stats.get();
                if (holder != null) {
                    holder.reportAFAESetTapMode();
                }

                createOrRestartResumeAFAETask();
            }
        });
    }

    @Override
    public void setEnableLowLightBoost(final boolean enable) {
        Log.i(TAG, "setEnableLowLightBoost, enable:" + enable);
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                enableLowlightBoost = enable;
                if (getCameraSessionExtend() == null || !stateHolder.isAvailable()) {
                    return;
                }
                Log.i(TAG, "camera session setEnableLowLightBoost, enable:" + enable);
                getCameraSessionExtend().setFlash(enable);
            }
        });
    }

    @Override
    public void closeSubCamera() {
        Log.i(TAG, "Close sub camera");
        openSubCamera = false;
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getCameraSessionExtend() != null) {
                    Log.i(TAG, "camera session closeSubCamera");
                    getCameraSessionExtend().release();
                }
            }
        });
    }

    @Override
    public void openSubCamera() {
        Log.i(TAG, "Open sub camera");
        openSubCamera = true;
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getCameraSessionExtend() != null) {
                    Log.i(TAG, "camera session openSubCamera");
                    getCameraSessionExtend().startPreview();
                } else {
                    Log.w(TAG, "camera session do not support openSubCamera");
                    if (stateHolder.isIdle()) {
                        mRetryStartPreviewHelper.retryStartPreviewNow();
                    }
                }
            }
        });
    }

    @Override
    public void switchCamera(final boolean useFrontCamera) {
        Log.i(TAG, "switchCamera start, useFrontCamera" + useFrontCamera);
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getNumberOfCameras(context, cameraApiVersion) <= 1) {
                    Log.w(TAG, "This device only has one camera!");
                    return;
                }
                if (!stateHolder.isIdle() && !stateHolder.isClosing() && !stateHolder.isOpening()) {
                    if (CameraControllerImpl.this.useFrontCamera == useFrontCamera) {
                        return;
                    }

                    CameraControllerImpl.this.useFrontCamera = useFrontCamera;
                    updateStatsCameraStatus();
                    if (openSubCamera) {
                        if (getCameraSessionExtend() != null && getCameraSessionExtend().isFocusLocked()) {
                            getCameraSessionExtend().setMirror(useFrontCamera);
                            if (cameraPositionChangeCallback != null) {
                                cameraPositionChangeCallback.onEnabledChanged(useFrontCamera);
                            }
                        } else {
                            openCameraSession();
                        }
                    } else {
                        openCameraSession();
                    }
                    Log.i(TAG, "switchCamera end");
                } else {
                    Log.w(TAG, "Invalid state to call switch camera. state: " + stateHolder.getState());
                    if (stateHolder.isOpening()) {
                        waitForSwitchCamera = true;
                        switchCameraUseFrontCamera = useFrontCamera;
                        Log.i(TAG, "waitForSwitchCamera: " + waitForSwitchCamera + " useFrontCamera:" + useFrontCamera);
                    }
                }
            }
        });
    }

    @Override
    public void takePicture(CameraController.PictureCallback pictureCallback) {
        this.takePicture(pictureCallback, false);
    }

    @Override
    public void takePicture(final CameraController.PictureCallback pictureCallback, final boolean mute) {
        Log.i(TAG, "takePicture, mute : " + mute);
        final Runnable handler = new Runnable() {
            @Override
            public void run() {
                if (currentSession != null && stateHolder.isAvailable()) {
                    currentSession.takePicture(pictureCallback, mute);
                    stateHolder.setState(CameraController.CameraState.PreviewState);
                    stateHolder.markUpdated();
                }
            }
        };
        boolean needWaitCaptureSession = false;
        synchronized (this) {
            needWaitCaptureSession = (currentSession != null && currentSession.isCapturing());
        }
        if (needWaitCaptureSession) {
            synchronized (waitCaptureSessionQueue) {
                Log.w(TAG, "needWaitCaptureSession, take picture later.");
                waitCaptureSessionQueue.add(handler);
                return;
            }
        }
        cameraThreadHandler.post(handler);
    }

    @Override
    public void updateCaptureImageStats(CaptureImageStats stats) {
        StatsHolder holder = this.stats.get();
        if (holder != null) {
            holder.captureImageFinish(stats);
        }
    }

    @Override
    public void updateDaenerysCaptureConfig(final DaenerysCaptureConfig daenerysCaptureConfig) {
        Log.i(TAG, "updateDaenerysCaptureConfig");
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!stateHolder.isIdle()) {
                    Log.e(TAG, "updateDaenerysCaptureConfig stateHolder is not Idle");
                    return;
                }
                initWithDaenerysCaptureConfig(daenerysCaptureConfig);
            }
        });
    }

    @Override
    public void updateResolutionCaptureConfig(int resolutionWidth, int resolutionHeight, int resolutionMaxPreviewSize) {
        Log.i(TAG, "updateResolutionCaptureConfig, resolutionWidth:" + resolutionWidth + ", resolutionHeight:" + resolutionHeight
                + ", resolutionMaxPreviewSize:" + resolutionMaxPreviewSize);
        DaenerysCaptureConfig.Builder configBuilder = config.toBuilder();
        configBuilder.setResolutionWidth(resolutionWidth);
        configBuilder.setResolutionHeight(resolutionHeight);
        configBuilder.setResolutionMaxPreviewSize(resolutionMaxPreviewSize);
        config = configBuilder.build();
        executeOnCameraThread(new Runnable() {
            @Override
            public void run() {
                if (stateHolder.isPreviewing()) {
                    currentSession.updateResolution(config.getResolutionWidth(), config.getResolutionHeight(), config.getResolutionMaxPreviewSize());
                    if (currentSession != null) {
                        resetSize();
                        lastUpdatePreviewResolution = null;
                    }
                }
            }
        });
    }

    @Override
    public void fallbackPictureCaptureConfig(final TakePictureStats stats) {
        boolean isFallback = false;
        boolean allowStats = true;
        // 如果业务层禁用了系统拍照
        if (config.getForbidSystemTakePicture()) {
            allowStats = false;
        } else if (cameraApiVersion == CameraApiVersion.kAndroidCamera2 && config.getUseYuvOutputForCamera2TakePicture()) {
            DaenerysCaptureConfig.Builder configBuilder = config.toBuilder();
            configBuilder.setUseYuvOutputForCamera2TakePicture(false);
            config = configBuilder.build();
            isFallback = true;
        } else if (config.getCapturePictureWidth() <= 1080) {
            DaenerysCaptureConfig.Builder configBuilder = config.toBuilder();
            configBuilder.setForbidSystemTakePicture(true);
            config = configBuilder.build();
        } else {
            // 如果拍照尺寸大于1080, 则新拍照宽高都降到1080
            DaenerysCaptureConfig.Builder configBuilder = config.toBuilder();
            configBuilder.setCapturePictureWidth(1080);
            configBuilder.setCapturePictureHeight(1920);
            config = configBuilder.build();
            isFallback = true;
        }

        if (isFallback) {
            executeOnCameraThread(new Runnable() {
                @Override
                public void run() {
                    if (currentSession != null) {
                        currentSession.setPreviewCropSize(config.getCapturePictureWidth(), config.getCapturePictureHeight(), config.getUseYuvOutputForCamera2TakePicture());
                    }
                }
            });
        }
        if (allowStats) {
            final boolean finalAllowStats = allowStats;
            executeOnCameraThread(new Runnable() {
                @Override
                public void run() {
                    StatsHolder holder = CameraControllerImpl.this.stats.get();
                    if (finalAllowStats && holder != null && stats != null) {
                        holder.reportTakePictureStats(stats);
                    }
                }
            });
        }
    }

    @Override
    public SensorUtils getSensorUtils(SensorUtils.SensorListener listener, int sensorType) {
        if (sensorUtils == null) {
            sensorUtils = new SensorUtils(context, listener, sensorType);
        }
        return sensorUtils;
    }

    /**
     * Restarts the delay timer on every tap (cancelling any earlier one), and registers or resumes
     * the motion sensor when a threshold is set. Either source later calls resumeAFAEAutoMode.
     */
    public void createOrRestartResumeAFAETask() {
        synchronized (resumeAFAELock) {
            if (resumeAutoFocusDelayMs > 0) {
                if (resumeAFAETimer != null) {
                    resumeAFAETimer.cancel();
                    resumeAFAETimer = null;
                }
                resumeAFAETimer = new Timer();
                resumeAFAETimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Log.i(TAG, "resume while delay: " + resumeAutoFocusDelayMs);
                        resumeAFAEAutoMode();
                        StatsHolder holder = stats.get();
                        if (holder != null) {
                            holder.reportAFAEDelayResume();
                        }
                    }
                }, resumeAutoFocusDelayMs);
            }

            if (resumeAutoFocusSensorThreshold > 0) {
                if (resumeAFAESensor == null) {
                    resumeAFAESensor = new SensorUtils(context, new SensorUtils.SensorListener() {
                        @Override
                        public void onSensorChanged(SensorEvent event) {
                            if (event.sensor.getType() != Sensor.TYPE_LINEAR_ACCELERATION) {
                                return;
                            }
                            float[] values = event.values;
                            // Compares squared linear acceleration with the squared threshold to
                            // avoid a square root. Example: threshold 2 and values (1, 1, 1.5)
                            // give 4.25 > 4, so auto mode resumes.
                            float accuracy = values[0] * values[0] + values[1] * values[1] + values[2] * values[2];
                            if (accuracy > resumeAutoFocusSensorThreshold * resumeAutoFocusSensorThreshold) {
                                Log.i(TAG, "resume while acc: " + accuracy + " over threshold:" + resumeAutoFocusSensorThreshold);
                                cameraThreadHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        resumeAFAEAutoMode();
                                        StatsHolder holder = stats.get();
                                        if (holder != null) {
                                            holder.reportAFAESensorResume();
                                        }
                                    }
                                });
                            }
                        }
                    }, 1);
                }
                resumeAFAESensor.onResume();
            }
        }
    }

    /**
     * Restores auto AF/AE and stops both triggers, so whichever fires first cancels the other.
     */
    public void resumeAFAEAutoMode() {
        synchronized (resumeAFAELock) {
            setAFAEAutoMode(enableFaceDetectAutoExposure);
            if (resumeAFAETimer != null) {
                resumeAFAETimer.cancel();
                resumeAFAETimer = null;
            }
            if (resumeAFAESensor != null) {
                resumeAFAESensor.onPause();
            }
        }
    }

    /**
     * Closes any open session, clears callbacks, destroys the native controller, and releases
     * sensors and the timer. Quitting the looper is queued as a separate, later task so the
     * cleanup runs first.
     */
    public void disposeInternal() {
        Log.i(TAG, "DisposeInternal");
        executeOnCameraThread(new Runnable() {
            @Override
            public void run() {
                if (!stateHolder.isIdle()) {
                    if (stateHolder.isPreviewing()) {
                        StatsHolder holder = stats.get();
                        if (holder != null) {
                            holder.stopPreview();
                        }
                    }
                    closeCameraSession();

                }
                cameraPositionChangeCallback = null;
                dataListener = null;
                onCameraInitTimeCallback = null;
                securityCallback = null;
                nativeDestroyCameraController(nativeCameraController);
                nativeCameraController = 0;
                if (sensorUtils != null) {
                    sensorUtils.release();
                }
                synchronized (resumeAFAELock) {
                    if (resumeAFAETimer != null) {
                        resumeAFAETimer.cancel();
                        resumeAFAETimer = null;
                    }
                    if (resumeAFAESensor != null) {
                        resumeAFAESensor.release();
                        resumeAFAESensor = null;
                    }
                }
            }
        });
        executeOnCameraThread(new Runnable() {
            @Override
            public void run() {
                cameraThreadHandler.getLooper().quit();
            }
        });
        Log.i(TAG, "dispose end");
    }

    @Override
    public void dispose() {
        Log.i(TAG, "disposing");
        executeOnCameraThread(new Runnable() {
            @Override
            public void run() {
                disposed = true;
                if (stateHolder.isOpening()) {
                    Log.i(TAG, "Current stateHolder state: " + stateHolder.getState());
                    closeCameraSession();
                } else {
                    disposeInternal();
                }
            }
        });
    }

    /**
     * Runs inline when already on the camera thread, which keeps nested calls in order instead of
     * queueing them behind the current task.
     */
    public void executeOnCameraThread(Runnable runnable) {
        if (Thread.currentThread() == cameraThreadHandler.getLooper().getThread()) {
            runnable.run();
        } else {
            cameraThreadHandler.post(runnable);
        }
    }

    @Override
    public void setVideoStabilizationMode(DaenerysCaptureStabilizationMode mode, boolean isFront) {
        Log.i(TAG, "Set video stabilization mode: " + mode + ", isFront: " + isFront);
        setCameraStreamTypeAndVideoStabilizationMode(isFront ? config.getCameraStreamTypeForFrontCamera() : config.getCameraStreamTypeForBackCamera(), mode, isFront);
    }

    @Override
    public void setCameraStreamTypeAndVideoStabilizationMode(final CameraStreamType cameraStreamType, final DaenerysCaptureStabilizationMode mode, final boolean isFront) {
        Log.i(TAG, "setCameraStreamTypeAndVideoStabilizationMode " + "cameraStreamType: " + cameraStreamType + ", stabilizationMode: " + mode + ", isFront: " + isFront);
        if (isFront) {
            if (config.getCameraStreamTypeForFrontCamera() == cameraStreamType && config.getCaptureStabilizationModeForFrontCamera() == mode) {
                return;
            }

            DaenerysCaptureConfig.Builder configBuilder = config.toBuilder();
            configBuilder.setCameraStreamTypeForFrontCamera(cameraStreamType);
            configBuilder.setCaptureStabilizationModeForFrontCamera(mode);
            config = configBuilder.build();
        } else {
            if (config.getCameraStreamTypeForBackCamera() == cameraStreamType && config.getCaptureStabilizationModeForBackCamera() == mode) {
                return;
            }

            DaenerysCaptureConfig.Builder configBuilder = config.toBuilder();
            configBuilder.setCameraStreamTypeForBackCamera(cameraStreamType);
            configBuilder.setCaptureStabilizationModeForBackCamera(mode);
            config = configBuilder.build();
        }
        if (isFront != isFrontCamera()) {
            return;
        }
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentSession != null && (disableStabilization || stateHolder.isAvailable())) {
                    currentSession.setCameraStreamTypeAndVideoStabilizationMode(cameraStreamType, mode, isFront);
                    if (currentSession == null) {
                        Log.e(TAG, "setVideoStabilizationMode error, currentSession == null");
                        return;
                    }

                    StatsHolder holder = stats.get();
                    if (holder != null) {
                        holder.setVideoStabilizationType(currentSession.getStabilizationType());
                    }
                    stateHolder.markUpdated();
                }
            }
        });
    }

    /**
     * Counts cameras once per process. Camera2 uses CameraManager and falls back to the Camera1
     * count if listing fails. A result of 0 is not cached, because the early return needs a
     * positive count.
     */
    public static int getNumberOfCameras(Context context, CameraApiVersion cameraApiVersion) {
        if (sCameraNumbers > 0) return sCameraNumbers;

        if (cameraApiVersion == CameraApiVersion.kAndroidCamera2) {
            try {
                CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                int cameraCount;
                try {
                    cameraCount = cameraManager.getCameraIdList().length;
                } catch (Throwable throwable) {
                    if (LogOptFlag.logOptFlag != 0) {
                        throwable.printStackTrace();
                    }
                    throw new KSCameraSDKException.IllegalStateException(throwable.getMessage());
                }
                sCameraNumbers = cameraCount;
            } catch (KSCameraSDKException.IllegalStateException e) {
                e.printStackTrace();
                sCameraNumbers = Camera1Session.getCameraCount();
            }
        } else {
            sCameraNumbers = Camera1Session.getCameraCount();
        }
        return sCameraNumbers;
    }

    @Deprecated
    public static int getNumberOfCameras(Context context) {
        return getNumberOfCameras(context, CameraApiVersion.kAndroidCamera1);
    }

    /**
     * Returns true for an empty array.
     */
    public final boolean hasPermissionsGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this.context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The current session cast to CameraControl, or null if absent or of another type; read under
     * the monitor.
     */
    public CameraControl getCameraSessionExtend() {
        synchronized (this) {
            return currentSession != null && currentSession instanceof CameraControl ? (CameraControl) currentSession : null;
        }
    }

    @Override
    public void updatePreviewCrop(final PreviewSize size) {
        if (null == size || size.getWidth2() < 1 || size.getHeight2() < 1) {
            Log.e(TAG, "updatePreviewCrop failed, invalid size:" + ((null == size) ? "null" : size.toString()));
            return;
        }
        executeOnCameraThread(() -> {
            PreviewSize cropSize = size;
            if (stateHolder.isPreviewing()) {
                PreviewSize frameSize = currentSession.getPictureSize();
                if (CameraUtils2.isSideways(getCameraOrientation())) {// 侧屏画面, w&h反过来
                    cropSize = new PreviewSize(cropSize.getHeight2(), cropSize.getWidth2());
                }
                if (cropSize.getWidth2() > 0 && cropSize.getHeight2() > 0 && frameSize != null
                        && frameSize.getWidth2() > 0 && frameSize.getHeight2() > 0) {

                    double frameRatio = 1.0 * frameSize.getHeight2() / frameSize.getWidth2();
                    double cropRatio = 1.0 * cropSize.getHeight2() / cropSize.getWidth2();
                    int width = 0;
                    int height = 0;
                    if (frameRatio < cropRatio) {
                        height = frameSize.getHeight2();
                        width = (int) ((double) height / cropRatio);
                    } else {
                        width = frameSize.getWidth2();
                        height = (int) (cropRatio * (double) width);
                    }
                    cropSize = new PreviewSize(width, height);
                }
                Log.i(TAG, "updatePreviewCrop cropSize:" + cropSize);
                currentSession.setPreviewScale(cropSize);
                previewCropAtFrontSize = cropSize;
            } else {
                Log.w(TAG, "updatePreviewCrop states is " + stateHolder.getState() + ", size:" + cropSize + " setting failed");
            }
        });
    }

    @Override
    public void updatePreviewScale(PreviewSize scaleSize) {
        final PreviewSize resFixSize;
        CameraFacing2 resolutionRequest = this.resolutionRequest;
        if (scaleSize.getWidth2() > 0 && scaleSize.getHeight2() > 0 && resolutionRequest != null) {
            if (resolutionRequest.requestPreviewSize != null && resolutionRequest.requestPreviewSize.getWidth2() > 0 && resolutionRequest.requestPreviewSize.getHeight2() > 0){
                double ratioPrev = 1.0 * resolutionRequest.requestPreviewSize.getHeight2() /  resolutionRequest.requestPreviewSize.getWidth2();
                double ratioFilt =  1.0 * scaleSize.getHeight2() / scaleSize.getWidth2();
                int width = 0;
                int height = 0;
                if (ratioPrev >= ratioFilt) {
                    height = resolutionRequest.requestPreviewSize.getHeight2();
                    width = (int)((double)height / ratioFilt);
                } else {
                    width = resolutionRequest.requestPreviewSize.getWidth2();
                    height = (int)(ratioFilt * (double)width);
                }
                resFixSize = new PreviewSize(width, height);
            }else {
                resFixSize = scaleSize;
            }
        }else {
            resFixSize = scaleSize;
        }
        updatePreviewResolution(resFixSize);
    }

    @Override
    public void updatePreviewResolution(final PreviewSize size) {
        if (null == size || size.getWidth2() < 1 || size.getHeight2() < 1) {
            Log.e(TAG, "updatePreviewResolution failed, invalid size:" + ((null == size) ? "null" : size.toString()));
            return;
        }

        executeOnCameraThread(new Runnable() {
            @Override
            public void run() {
                if (stateHolder.isPreviewing()) {
                    Log.i(TAG, "updatePreviewResolution size:" + String.valueOf(size));
                    currentSession.updatePreviewSize(size);
                    resetSize();
                    lastUpdatePreviewResolution = null;
                } else {
                    Log.w(TAG, "updatePreviewResolution states is " + stateHolder.getState() + ", so save current size:" + String.valueOf(size) + " wait preview state");
                    lastUpdatePreviewResolution = new PreviewSize(size.getWidth2(), size.getHeight2());
                }
            }
        });
    }

    @Override
    public void setFrameMonitor(FrameMonitor frameMonitor) {
        this.frameMonitorWeakReference = new WeakReference<>(frameMonitor);
        CameraSession cameraSession = currentSession;
        if (cameraSession != null) {
            cameraSession.setFrameMonitor(frameMonitorWeakReference.get());
        }
    }

    @Override
    public void setStats(StatsHolder statsHolder) {
        this.stats = new WeakReference<>(statsHolder);
        cameraThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                updateStatsCameraStatus();
            }
        });
    }

    /**
     * Sends the controller's whole current status to a newly attached holder, including fps values
     * cached from earlier callbacks, so late attachment loses nothing.
     */
    public void updateStatsCameraStatus() {
        StatsHolder holder = stats.get();
        if (holder != null) {
            holder.switchCamera(useFrontCamera);
            holder.setCameraApiVersion(cameraApiVersion.getNumber());
            if (currentSession != null) {
                holder.setCameraOutputDataType(currentSession.getOutputDataType());
                holder.setCamera2StreamType(currentSession.getCameraStreamType());
            }
            holder.setCameraEnablePboReader(enablePboTextureReader);
            holder.setRecordingHint(isRecordingHintEnabled());
            holder.setEnableHdr(getEnableHdr());
            holder.setZoom(1.0F);

            if (!stateHolder.isIdle() && !stateHolder.isClosing()) {
                holder.startPreview();
            }
            if (currentSession != null && currentSession instanceof Camera2Session) {
                holder.setCameraFocalLengths(((Camera2Session) currentSession).dumpCameraCharacteristics());
            }
            if (cameraFpsRange != null) {
                holder.setCameraFpsRange(cameraFpsRange);
            }
            if (cameraMinFps >= 0 || cameraTargetFps >= 0) {
                holder.setCameraFps(cameraTargetFps, cameraMinFps);
            }
            holder.updateWorkingSourceType(WorkingSourceType.kCameraSource.getNumber());
        }
    }

    /**
     * True only while previewing and after more than expectPreviewTime has passed since the
     * holder's last state timestamp, read under its lock.
     */
    public boolean isPreview(long expectPreviewTime) {
        if (!stateHolder.isPreviewing()) {
            return false;
        }

        long now = System.currentTimeMillis();
        long stateTimestamp;
        synchronized (stateHolder) {
            stateTimestamp = stateHolder.stateTimestamp;
        }
        return now - stateTimestamp > expectPreviewTime;
    }

    /**
     * Builds a CameraConfig snapshot from the current fields and starts a session for the resolved
     * API version. The old session is handed over when its type matches and stopped otherwise.
     * currentSession is assigned only later, in onOpened.
     */
    public void openCameraSession() {
        Log.i(TAG, "openCameraSession" + " start");

        // Fewer than two cameras, including a count of 0, forces the back camera.
        if (getNumberOfCameras(context, cameraApiVersion) < 2) {
            // only one camera here, force useFrontCamera to false
            useFrontCamera = false;
        }
        // Marks opening first, so close, switch and dispose requests arriving during creation are
        // deferred instead of acting on a half-built session.
        stateHolder.setOpening();
        adaptedFrameRate = targetFps;
        // Stops any pending AF/AE resume timer or sensor so it cannot fire into the new session.
        if (resumeAutoFocusDelayMs > 0 || resumeAutoFocusSensorThreshold > 0) {
            Log.i(TAG, "maybe resume sensor and timer during create new session");
            resumeAFAEAutoMode();
        }

        Log.i(TAG, "createCameraSession");

        DaenerysCaptureStabilizationMode captureStabilizationMode = getStabilizationMode();
        CameraConfig cameraConfig;
        boolean videoStabilizationEnabledIfSupport = !disableStabilization;
        Log.i(TAG,"videoStabilizationEnabledIfSupport: "+videoStabilizationEnabledIfSupport + "," +
                "timestampCorrect:"+config.getEnableTimeStampCorrect() +
                ", cameraPtsVersion:" + config.getCameraPtsVersion() +
                ",maxSensorTimestampDiffMs:"+config.getMaxSensorTimestampDiffMs() +
                ",disableCamera2MetadataClean:" + config.getDisableCamera2MetadataClean()
        );
        // Snapshot of controller state; changes made after this reach the session only through the
        // setters.
        cameraConfig = new CameraConfig(useFrontCamera, mirrorFrontCamera,
                targetFps, targetMinFps,
                videoStabilizationEnabledIfSupport, isRecordingHintEnabled(),
                zeroShutterLagIfSupportEnabled,
                useFrontCamera ? config.getCameraStreamTypeForFrontCamera() : config.getCameraStreamTypeForBackCamera(),
                captureStabilizationMode, isAdaptedCameraFpsSupportCustomRange(),
                enableHdr, config.getEnableTimeStampCorrect(),
                config.getUseYuvOutputForCamera2TakePicture(), config.getTakePictureWithoutExif(),
                edgeMode, config.getChangeFocusModeToContinuousVideoWhenManuallyFocusDone(),
                enableDumpDepth, eglContext,
                config.getEnableSystemTakePicture(),
                config.getCameraOutputDataType(),
                openSubCamera, config.getEnableSatCamera(), enableLowlightBoost,
                config.getEnableFreePoolobject(),
                config.getEnableUseNativebuffer(), config.getForceOppoVideoMode(),
                config.getOppoStartPreviewWaitTimeMs(),
                config.getCamera2StabilizationResetImagerReader(),
                config.getCamera1UseSurfaceTimestamp(),
                config.getCameraPtsVersion(),
                config.getMaxSensorTimestampDiffMs(),
                config.getDisableCamera2MetadataClean(),
                config.getCamera2StabilizationPreferOisOrEis());
        // Caches fps range and min/target fps as the session reports them, so
        // updateStatsCameraStatus can replay them later.
        CameraSession.CameraInfoCallback cameraInfoCallback = new CameraSession.CameraInfoCallback() {
            @Override
            public void onCameraIds(String[] fpsRange) {
                StatsHolder holder = stats.get();
                if (holder != null) {
                    holder.setCameraFpsRange(fpsRange);
                }
                cameraFpsRange = fpsRange;
            }

            @Override
            public void onZoomChanged(int minFps, int maxFps) {
                StatsHolder holder = stats.get();
                if (holder != null) {
                    holder.setCameraFps(maxFps, minFps);
                }
                cameraMinFps = minFps;
                cameraTargetFps = maxFps;
            }
        };
        // closeCameraSession nulls the listener, so each open after a close gets a fresh one.
        if (mSessionCreateListener == null) {
            mSessionCreateListener = new SessionCreateListener();
        }
        CameraSession oldSession = currentSession;
        switch (cameraApiVersion) {
            case kAndroidCameraKit:
                try {
                    // Session classes are loaded by name. Class-loading or constructor failures
                    // are only printed, and the switch ends without a session object.
                    Class<?> cameraKitSessionClass = ClassLoaderHelper.loadClass("com.kwai.camerasdk.videoCapture.cameras.camerakit.CameraKitSession");
                    Class<?> videoModeClass = ClassLoaderHelper.loadClass("com.kwai.camerasdk.videoCapture.cameras.camerakit.CameraKitVideoMode");
                    if (oldSession != null && oldSession.getClass() != videoModeClass) {
                        oldSession.stop();
                        oldSession = null;
                    }

                    try {
                        Constructor<?> cameraKitConstructor = videoModeClass.getConstructor(cameraKitSessionClass, Context.class,
                                CameraSession.SessionCallback.class,
                                CameraSession.FrameCallback.class,
                                CameraFacing2.class,
                                CameraSession.CameraInfoCallback.class,
                                CameraConfig.class);
                        CameraSession cameraSession = (CameraSession) cameraKitConstructor
                                .newInstance(oldSession,
                                        context.getApplicationContext(),
                                        mSessionCreateListener,
                                        cameraDataListener,
                                        resolutionRequest,
                                        cameraInfoCallback, cameraConfig);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case kAndroidCameraUnit:
                try {
                    Class<?> cameraUnitSessionClass = ClassLoaderHelper.loadClass("com.kwai.camerasdk.videoCapture.cameras.cameraunit.CameraUnitSession");
                    // Here the old session is kept only if it is an instance of the session class
                    // itself, whereas the other reflective branches compare with the video-mode
                    // class.
                    if (oldSession != null && oldSession.getClass() != cameraUnitSessionClass) {
                        oldSession.stop();
                        oldSession = null;
                    }
                    try {
                        Constructor<?> cameraUnitConstructor = cameraUnitSessionClass.getConstructor(cameraUnitSessionClass, Context.class,
                                CameraSession.SessionCallback.class,
                                CameraSession.FrameCallback.class,
                                CameraFacing2.class,
                                CameraSession.CameraInfoCallback.class,
                                CameraConfig.class);
                        CameraSession cameraSession = (CameraSession) cameraUnitConstructor
                                .newInstance(oldSession,
                                        context.getApplicationContext(),
                                        mSessionCreateListener,
                                        cameraDataListener,
                                        resolutionRequest,
                                        cameraInfoCallback, cameraConfig);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case kAndroidCameraVivo:
                try {
                    Class<?> vivoSessionClass = ClassLoaderHelper.loadClass("com.kwai.camerasdk.videoCapture.cameras.cameravivo.CameraVivoSession");
                    Class<?> videoModeClass = ClassLoaderHelper.loadClass("com.kwai.camerasdk.videoCapture.cameras.cameravivo.CameraVivoVideoMode");
                    if (oldSession != null && oldSession.getClass() != videoModeClass) {
                        oldSession.stop();
                        oldSession = null;
                    }
                    try {
                        Constructor<?> vivoConstructor = videoModeClass.getConstructor(
                                vivoSessionClass,
                                Context.class,
                                CameraSession.SessionCallback.class,
                                CameraSession.FrameCallback.class,
                                CameraFacing2.class,
                                CameraSession.CameraInfoCallback.class,
                                CameraConfig.class);
                        CameraSession cameraSession = (CameraSession) vivoConstructor
                                .newInstance(oldSession,
                                        context.getApplicationContext(),
                                        mSessionCreateListener,
                                        cameraDataListener,
                                        resolutionRequest,
                                        cameraInfoCallback, cameraConfig);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case kAndroidCamera2: {
                // A previous Camera2 session is handed to the new one; any other session type is
                // stopped first.
                Camera2Session oldCamera2Session = oldSession instanceof Camera2Session ? (Camera2Session) oldSession : null;
                if (oldCamera2Session == null && oldSession != null) {
                    oldSession.stop();
                }
                new Camera2SessionImpl(oldCamera2Session, context.getApplicationContext(),
                        mSessionCreateListener,
                        cameraDataListener,
                        resolutionRequest,
                        cameraInfoCallback, cameraConfig);
                break;
            }
            default: {// camera1
                // Every version not matched above uses the Camera1 recording session.
                Camera1Session oldCamera1Session = oldSession instanceof Camera1Session ? (Camera1Session) oldSession : null;
                if (oldCamera1Session == null && oldSession != null) {
                    oldSession.stop();
                }
                new VideoRecordingSession(oldCamera1Session, context.getApplicationContext(),
                        mSessionCreateListener,
                        cameraDataListener,
                        resolutionRequest,
                        cameraInfoCallback, cameraConfig);
                break;
            }
        }

        Log.d(TAG, "openCameraSession" + " end");
    }

    /**
     * Returns false for devices matched by the vendor checks. The last check's result is cached in
     * a static Boolean on DeviceVendor, so its string comparisons run once per process.
     */
    public final boolean isAdaptedCameraFpsSupportCustomRange() {
        if (DeviceVendor.isHuawei()) {
            return false;
        }
        String manufacturer = DeviceVendor.manufacturer;
        boolean isSony = manufacturer != null && DeviceVendor.brand != null && manufacturer.compareToIgnoreCase("sony") == 0
                || DeviceVendor.brand.compareToIgnoreCase("sony") == 0;
        if (isSony) {
            return false;
        }
        if (DeviceVendor.oppoPdvm00 == null) {
            String vendorManufacturer = DeviceVendor.manufacturer;
            DeviceVendor.oppoPdvm00 = vendorManufacturer != null && DeviceVendor.brand != null && DeviceVendor.model != null
                    && vendorManufacturer.compareToIgnoreCase("oppo") == 0
                    && DeviceVendor.brand.compareToIgnoreCase("oppo") == 0
                    && DeviceVendor.model.compareToIgnoreCase("PDVM00") == 0;
        }
        return !DeviceVendor.oppoPdvm00;
    }

    /**
     * Returns early if already closing. While opening it only sets waitForCloseSession. With an
     * available session it moves to closing, stops and clears the session, and releases the shared
     * camera-in-use state unless busy checks are ignored. In every non-early case the listener is
     * dropped.
     */
    public void closeCameraSession() {
        Log.i(TAG, "closeCameraSession start");

        if (stateHolder.isClosing()) {
            Log.i(TAG, "closeCameraSession end isClosing");
            return;
        }
        if (stateHolder.isOpening()) {
            // Wait until session created.
            waitForCloseSession = true;
            Log.i(TAG, "waitForCloseSession = true");
        } else if (currentSession != null && stateHolder.isAvailable()) {
            stateHolder.setState(CameraController.CameraState.ClosingState);
            // Stopped before currentSession is cleared, so frames still arriving from it are
            // dropped by the session check in onFrame.
            currentSession.stop();
            synchronized (this) {
                currentSession = null;
            }
            if (!mRetryStartPreviewHelper.ignoreCameraBusy) {
                Log.d("RetryStartPreviewHelper", "notifyCameraUnuse");
                // Clears the shared in-use flag and calls any pending release listener once under
                // the helper's lock; the reference is nulled before the call.
                synchronized (RetryStartPreviewHelper.LOCK) {
                    RetryStartPreviewHelper.cameraInUse = false;
                    WeakReference<RetryStartPreviewHelper.CameraReleaseListener> listenerRef = RetryStartPreviewHelper.pendingReleaseListener;
                    if (listenerRef != null) {
                        RetryStartPreviewHelper.CameraReleaseListener listener = listenerRef.get();
                        RetryStartPreviewHelper.pendingReleaseListener = null;
                        if (listener != null) {
                            listener.onCameraReleased();
                        }
                    }
                }
            }
            stateHolder.onSessionClosed();
            Log.i(TAG, "stop preview done.");
        } else {
            Log.i(TAG, "no session open.");
            // No usable session: the holder is still told the session closed so its state can
            // leave opening or unavailable states.
            stateHolder.onSessionClosed();
        }

        mSessionCreateListener = null;

        Log.i(TAG, "closeCameraSession end");
    }


    /**
     * Session lifecycle callbacks. onOpened installs the session and replays deferred requests;
     * onFailure runs the API fallback chain; the others forward timing and toggle information.
     */
    public class SessionCreateListener implements CameraSession.SessionCallback {

        @Override
        public void onStarted() {
            Log.i(TAG, "onRestartPreview");
            if (currentSession != null && stateHolder.isPreviewing()) {
                initCameraParametersAfterCameraOpened();
            }
        }

        @Override
        public void onTimestamp(long timestamp) {
            Log.i(TAG, "onPrepareOpen");
            if (stateHolder != null) {
                stateHolder.setOpening();
            }
            if (onCameraInitTimeCallback != null) {
                onCameraInitTimeCallback.onTimeout(timestamp);
            }
        }

        @Override
        public void onProgress(long cameraOpenCostMS, long cameraStartCostMs) {
            Log.i(TAG, "onReceivedFirstFrame");
            if (onCameraInitTimeCallback != null) {
                onCameraInitTimeCallback.onInitTime(cameraOpenCostMS, cameraStartCostMs);
            }

            if (securityCallback != null) {
                if (currentSession != null && stateHolder.isAvailable()) {
                    securityCallback.onToggle(currentSession.supportTakePicture());
                }
            }
        }

        @Override
        public void onFailure(@androidx.annotation.NonNull final CameraSession.FailureType failureType, final ErrorCode.Result error, final Exception exception) {
            // Camera failed.
            Log.e(TAG, "create session onFailure. error:" + error.getName());
            executeOnCameraThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "Create session failure.");
                    synchronized (CameraControllerImpl.this) {
                        // Cleared under the monitor before any reopen, so getters see no session
                        // during the fallback.
                        currentSession = null;
                    }
                    if (config.getEnableCameraFallback1V2()) {
                        if (!reOpenedCamera2v1 && error != ErrorCode.Result.kCameraUnitAuthorizationError) {

                            if (cameraApiVersion == CameraApiVersion.kAndroidCamera2) {
                                Log.e(TAG, "camera2 fallback to camera1");

                                StatsHolder holder = stats.get();
                                if (holder != null) {
                                    holder.setOpenFailedCameraApi(cameraApiVersion.getNumber());
                                }
                                reOpenedCamera2v1 = true;
                                stateHolder.setState(CameraController.CameraState.IdleState);
                                closeCameraSession();
                                cameraApiVersion = CameraApiVersion.kAndroidCamera1;
                                openCameraSession();
                                return;
                            } else if (cameraApiVersion == CameraApiVersion.kAndroidCamera1) {
                                Log.e(TAG, "camera1 fallback to camera2");
                                StatsHolder holder = stats.get();
                                if (holder != null) {
                                    holder.setOpenFailedCameraApi(cameraApiVersion.getNumber());
                                }
                                reOpenedCamera2v1 = true;
                                stateHolder.setState(CameraController.CameraState.IdleState);
                                closeCameraSession();

                                cameraApiVersion = CameraApiVersion.kAndroidCamera2;
                                openCameraSession();
                                return;
                            }
                        }
                    }else {
                        if (!reOpenedCamera2v1 && cameraApiVersion == CameraApiVersion.kAndroidCamera2 && error != ErrorCode.Result.kCameraUnitAuthorizationError) {
                            // 仅仅当kAndroidCamera2向kAndroidCamera1回滚
                            Log.e(TAG, "camera2 fallback to camera1");
                            StatsHolder holder = stats.get();
                            if (holder != null) {
                                holder.setOpenFailedCameraApi(cameraApiVersion.getNumber());
                            }
                            cameraApiVersion = CameraApiVersion.kAndroidCamera1;
                            openCameraSession();

                            reOpenedCamera2v1 = true;
                            return;
                        }
                    }

                    // An authorization error re-resolves the API version with isInit false and
                    // clears the unit backend's stored authentication through reflection.
                    if (error == ErrorCode.Result.kCameraUnitAuthorizationError) {
                        cameraApiVersion = initCameraApiVersion(false);
                        try {
                            Log.e(TAG, "cameraunit clearAuthenticationStatus");
                            Class<?> videoModeClass = ClassLoaderHelper.loadClass("com.kwai.camerasdk.videoCapture.cameras.cameraunit.CameraUnitVideoMode");
                            try {
                                videoModeClass.getMethod("clearAuthenticationStatus").invoke(null);
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                        } catch (ClassNotFoundException exp) {
                            exp.printStackTrace();
                        }
                    } else if (cameraApiVersion == CameraApiVersion.kAndroidCameraUnit) {
                        Log.e(TAG, "Camera Unit onFailure, back to camera 2");
                        StatsHolder holder = stats.get();
                        if (holder != null) {
                            holder.setOpenFailedCameraApi(cameraApiVersion.getNumber());
                        }
                        cameraApiVersion = CameraApiVersion.kAndroidCamera2;
                        if (openSubCamera) {
                            openSubCamera = false;
                            useFrontCamera = false;
                        }
                        openCameraSession();
                        return;
                    }

                    // No further fallback: the state goes idle, only ERROR failures reach the
                    // listener, and a dispose requested meanwhile completes here.
                    stateHolder.setState(CameraController.CameraState.IdleState);
                    if (failureType == CameraSession.FailureType.ERROR) {
                        CameraController.StateListener listener = stateHolder.stateListener;
                        if (listener != null) {
                            listener.onError(error, exception);
                        }
                    }
                    if (disposed) {
                        disposeInternal();
                    }
                }
            });
        }

        @Override
        public void onOpened(@androidx.annotation.NonNull CameraSession session) {

            Log.i(TAG, "create session successfully. ");
            // The session is installed while holding the controller lock. The
            // stored first-frame flag, crop position and preview scale are reapplied to every new
            // session.
            synchronized (CameraControllerImpl.this) {
                currentSession = session;
                // Applied through the session parameter directly, which at this point is the same
                // object as currentSession.
                session.setFirstFrameUndroppable(cameraFirstFrameUndroppable);
                currentSession.setCropFramePosition(cropFramePosition);
                if (previewCropAtFrontSize != null) {
                    currentSession.setPreviewScale(previewCropAtFrontSize);
                }

                currentSession.setFpsCallback(new CameraSession.FpsCallback() {
                    @Override
                    public void onFps(int deviceOrientation, int cameraOrientation) {
                        StatsHolder holder = stats.get();
                        if (null != holder) {
                            holder.SetDeviceOrientation(deviceOrientation, cameraOrientation);
                            Log.i(TAG, "[DeviceOrientationChanged] device = " + deviceOrientation + ", camera = " + cameraOrientation);
                        }
                    }
                });
            }

            // The frame monitor is set outside the monitor block, from the weak reference current
            // at this moment.
            if (currentSession != null) {
                currentSession.setFrameMonitor(frameMonitorWeakReference.get());
            }

            // reset and initCameraParametersAfterCameraOpened both dereference currentSession, so
            // they must come after installation.
            reset();
            initCameraParametersAfterCameraOpened();

            // Marks the camera as in use for the retry helper, unless busy detection is ignored.
            if (!mRetryStartPreviewHelper.ignoreCameraBusy) {
                RetryStartPreviewHelper.cameraInUse = true;
            }

            stateHolder.setState(CameraController.CameraState.PreviewState);
            if (currentSession != null) {
                StatsHolder holder = stats.get();
                if (null != holder) {
                    if (currentSession instanceof Camera2Session) {
                        holder.setCameraFocalLengths(((Camera2Session) currentSession).dumpCameraCharacteristics());
                    }
                    holder.setCameraOutputDataType(currentSession.getOutputDataType());
                    holder.setCamera2StreamType(currentSession.getCameraStreamType());
                    holder.setCameraEnablePboReader(enablePboTextureReader);
                }
            }

            // A close requested during opening runs now; a pending switch is dropped with it,
            // since the session is going away.
            if (waitForCloseSession) {
                Log.i(TAG, "waitForCloseSession execute closeCameraSession");
                waitForCloseSession = false;
                waitForSwitchCamera = false;
                closeCameraSession();
            }

            // Runs even after a deferred close, using the sizes cached by reset.
            reportCameraCapability();

            // Brings the sub camera in line with openSubCamera: torch on but not wanted closes it,
            // torch off but wanted opens it. A focus-locked extension also gets the current
            // mirror.
            if (!waitForCloseSession && !disposed) {
                if (getCameraSessionExtend() != null) {
                    if (getCameraSessionExtend().isTorchOn() && !openSubCamera) {
                        closeSubCamera();
                    } else if (!getCameraSessionExtend().isTorchOn() && openSubCamera) {
                        openSubCamera();
                    }
                    if (getCameraSessionExtend().isFocusLocked()) {
                        getCameraSessionExtend().setMirror(useFrontCamera);
                    }
                } else {
                    Log.i(TAG, "getCameraSessionExtend() is null");
                }
            }

            // Replays a switch requested during opening; it is posted, so it runs after this
            // callback returns.
            if (waitForSwitchCamera) {
                waitForSwitchCamera = false;
                switchCamera(switchCameraUseFrontCamera);
            }

            // A dispose requested during opening finishes now, after the session was installed.
            if (disposed) {
                disposeInternal();
            }

            // Posts queued takePicture requests and clears the queue; since they are posted, they
            // run after the dispose and switch work above.
            synchronized (waitCaptureSessionQueue) {
                for (Runnable runnable : waitCaptureSessionQueue) {
                    cameraThreadHandler.post(runnable);
                }
                waitCaptureSessionQueue.clear();
            }
        }
    }

    /**
     * Native lifecycle: create returns the handle stored in nativeCameraController, and destroy
     * must receive that same handle.
     */
    public final native long nativeCreateCameraController();

    public native void nativeDestroyCameraController(long cameraController);

    /**
     * Passes the frame rate target to the native controller; called from config application and
     * updateFps.
     */
    public native void nativeUpdateTargetFps(long cameraController, int fps);

    /**
     * Returns the converted frame as an Object that the frame callback casts back to VideoFrame;
     * the int is the size value chosen in onFrame.
     */
    public native Object nativeConvertOesFrame(long cameraController, VideoFrame frame, int flag, boolean enablePboReader);
}
