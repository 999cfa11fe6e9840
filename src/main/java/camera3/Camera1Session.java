/*
 * Runs one capture session on an Android Camera1 device. It picks and opens a camera, or takes
 * over the one held by the previous session, derives preview and picture sizes from a
 * SizeSelector, programs Camera.Parameters and starts preview. Preview frames reach frameListener
 * by two routes: YUV byte arrays from the buffered preview callback, matched one-to-one with
 * timestamps through two FIFO queues and copied into pooled FrameBuffers, or GPU textures from the
 * SurfaceTexture listener. Both routes pass through applyFrameAttributes, while still pictures
 * come back as JPEG in jpegPictureCallback and are decoded into a VideoFrame. Camera work is
 * expected on the thread whose Looper the Handler captured at construction, and subclasses add
 * settings through configureCameraSettings inside startPreview.
 */
package camera3;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.SystemClock;

import com.kwai.camerasdk.ErrorCode;
import com.kwai.camerasdk.KSCameraSDKException;
import com.kwai.camerasdk.debugtools.PostMaskPresenter;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.CameraOutputDataType;
import com.kwai.camerasdk.models.CameraStreamType;
import com.kwai.camerasdk.models.CaptureDeviceType;
import com.kwai.camerasdk.models.ColorSpace;
import com.kwai.camerasdk.models.CropFramePosition;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationMode;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationType;
import com.kwai.camerasdk.models.FrameProcessThread;
import com.kwai.camerasdk.models.Page;
import com.kwai.camerasdk.models.RecordingFrameState;
import com.kwai.camerasdk.models.TakePictureStats;
import com.kwai.camerasdk.models.Transform;
import com.kwai.camerasdk.models.VideoFrameAttributes;
import com.kwai.camerasdk.models.VideoFrameSource;
import com.kwai.camerasdk.monitor.FrameMonitor;
import com.kwai.camerasdk.utils.JpegDecoder;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.CameraSession;
import com.kwai.camerasdk.videoCapture.FrameBuffer;
import com.kwai.camerasdk.videoCapture.cameras.AFAEController;
import com.kwai.camerasdk.videoCapture.cameras.CameraFacing2;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;

import annotation.NonNullReturn;
import app.camera.preview.CameraUtils;
import app.camera.preview.CameraUtils2;
import app.camera.preview.SizeSelector;
import app.camera.preview.SurfaceHelper;
import app.camera.preview.ZoomController;
import app.camera.zsd.CameraModeHelper;
import app.camera2.ObjectPool;
import app.camera2.PreviewSize;
import app.camera2.TimeUtils;
import app.camera3.CameraConfig;
import app.camera3.FrameBufferFactory;
import camera.util.ConfigManager;
import camera.config.CameraRecordConfig;
import device.BlockedModels;
import device.DeviceMatcher;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

/**
 * Abstract base for a Camera1 session; a subclass must implement configureCameraSettings and may
 * override onPreviewStarted, both of which run inside startPreview before the camera starts
 * streaming.
 */
public abstract class Camera1Session implements CameraSession {
    private static final String TAG = "Camera1Session";
    /**
     * Static, so it is shared by every session in the process; startPreview sets it to
     * ImageFormat.JPEG when the camera lists that format and otherwise leaves the earlier value in
     * place.
     */
    public static int sPictureFormat;

    public final Context context;
    public final CameraSession.SessionCallback sessionListener;
    public final CameraSession.FrameCallback frameListener;
    /**
     * Set through setFpsCallback and called by computeDisplayRotation whenever rotation or camera
     * orientation changes; there is no null check there, so it must be set before the first frame
     * or picture is processed.
     */
    public CameraSession.FpsCallback orientationListener;
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that builds the
     * session; assertCameraThread compares against that thread and the SurfaceTexture listener is
     * posted to it.
     */
    public final Handler handler;
    /**
     * Index passed to Camera.open; stays -1 until a camera is chosen, and getCameraId maps -1 to
     * null.
     */
    public int cameraId = -1;
    /**
     * Request object that SizeSelector reads; the resolution update methods write new requested
     * sizes into it before recomputing, and the constructor compares it by reference to decide
     * whether the previous camera can be reused.
     */
    public CameraFacing2 cameraConfigRequest;
    public PreviewSize previewSize;
    public Camera camera = null;
    public Camera.CameraInfo cameraInfo = null;
    public List<Integer> supportedPictureFormats = null;
    public int maxMeteringAreas = 0;
    public int maxFocusAreas = 0;
    /**
     * Preview size that the current callback buffers and bufferPool were allocated for;
     * restartPreview compares it with previewSize to know whether buffers must be reallocated.
     */
    public PreviewSize cachedPreviewSize;
    /**
     * Crop applied to preview frames in applyFrameAttributes unless cropFramePosition asks for the
     * front crop.
     */
    public PreviewSize previewCropSize;
    /**
     * Alternative preview crop used when cropFramePosition is kCropFrameAtFront; reset to
     * previewCropSize on each applyResolutionRequest and replaced by setPreviewScale.
     */
    public PreviewSize previewCropAtFrontSize;
    public float previewScaleRatio = 1;
    /**
     * Size programmed into the camera for JPEG capture when system take picture is enabled.
     */
    public PreviewSize pictureSize;
    /**
     * Target crop for decoded JPEG pictures; the JPEG callback fits it into the decoded image and
     * keeps pictureScaleRatio only when the fit matches it exactly.
     */
    public PreviewSize pictureCropSize;
    public float pictureScaleRatio = 1;
    /**
     * Pool of FrameBuffers sized to frameSize; preview bytes are copied into an acquired buffer so
     * the camera's own array can be returned to it straight away.
     */
    public ObjectPool<FrameBuffer> bufferPool;
    /**
     * Bytes in one NV21 preview frame, width times height times 12 bits divided by 8; for 1280x720
     * that is 1,382,400 bytes, and larger preview arrays are dropped in drainFrameQueue.
     */
    public int frameSize = 0;
    public final ZoomControllerImpl focusController;
    public final FlashControllerImpl flashController;
    public final AfAeController afAeController;
    /**
     * Single pending picture request; it is cleared after its result or error is delivered, and a
     * new takePicture call replaces any request still pending.
     */
    public CameraController.PictureCallback takePictureCallback;
    public Camera.ShutterCallback shutterCallback = null;
    public Camera.PictureCallback jpegPictureCallback = null;
    public final CameraConfig cameraConfig;
    /**
     * Filled by initFpsRanges with the camera's supported ranges plus the current range, in
     * thousandths of a frame per second, and searched by all the fps selection methods.
     */
    public List<int[]> supportedFpsRanges = new ArrayList<>();
    /**
     * Non-zero only between openCamera and the first processed preview frame; applyFrameAttributes
     * uses it to flag the first frame and report open-to-first-frame progress, then resets it to
     * 0.
     */
    public long openTimeMs = 0;
    /**
     * Cached view angle; re-queried while it is zero or below, and values above 100 are replaced
     * by 65.
     */
    public float horizontalViewAngle = 0;
    /**
     * Recomputed on every startPreview; when true the JPEG callback does not restart preview after
     * a capture.
     */
    public boolean zslEnabled = false;
    /**
     * Set by setDisableStabilization so the next startPreview first turns ZSL mode off before
     * deciding again whether to enable it.
     */
    public boolean needReapplyParams = false;
    public SurfaceHelper.SurfaceTextureHelper2 previewTexture;
    public DaenerysCaptureStabilizationType stabilizationType = DaenerysCaptureStabilizationType.kStabilizationTypeNone;
    public long takePictureStartMs = 0;
    public long takePictureCostMs = 0;
    public boolean shutterSoundEnabled = true;
    public boolean recordingHintEnabled = false;
    /**
     * Frame number stamped on each preview frame; incremented per frame and reset to 0 when
     * updateResolutionCaptureConfig reopens the camera.
     */
    public int frameCounter = 0;
    public CropFramePosition cropFramePosition = CropFramePosition.kNotCropFrame;
    public RecordingFrameState recordingFrameState = RecordingFrameState.kNotRecordingFrame;
    /**
     * Held weakly so the session does not keep a monitor alive; starts empty, so frames are not
     * reported until setFrameMonitor is called.
     */
    public WeakReference<FrameMonitor> frameMonitorRef = new WeakReference<>(null);
    /**
     * Random id stamped on every preview frame and regenerated on reopen; JPEG capture frames
     * carry session id 0 instead.
     */
    public int sessionId = CameraUtils.generateRandomId();
    /**
     * Caches the display rotation; -1 forces the first read, and it is re-read on every call
     * unless the device is in BlockedModels.DEVICES.
     */
    public int sensorOrientation = -1;
    /**
     * Created afresh by each startPreview when timestamp correction is enabled, so correction
     * history restarts with every preview start.
     */
    public FrameRateMonitor timestampCorrector;
    /**
     * Offset from the SurfaceTexture clock to System.nanoTime, computed from the first texture
     * frame; 0 means not computed yet.
     */
    public long timestampOffsetNs = 0;
    public CameraSession.CameraInfoCallback fpsListener;
    public final boolean needUpdateDeviceOrientationEveryTime;
    /**
     * Preview byte arrays waiting for a timestamp; drainFrameQueue pairs its head with the head of
     * ptsQueue, so both queues must receive exactly one entry per frame.
     */
    public Queue<PreviewFrame> frameInfoQueue;
    public Queue<Long> ptsQueue;
    /**
     * Counts drain calls where the two queues differ in length by more than 4; it wraps at 30 so
     * the mismatch is logged once per 30 such calls.
     */
    public long queueMismatchCount = 0;
    /**
     * Start at -1 so the first computeDisplayRotation always notifies orientationListener.
     */
    public int lastDisplayOrientation = -1;
    public int lastDeviceOrientation = -1;

    /**
     * Pending request to flag a frame as a capture frame; applyFrameAttributes marks the first
     * frame whose time has reached deadlineMs and then clears it.
     */
    public FrameMark pendingMark;

    /**
     * Opens or adopts a camera, starts preview and reports onOpened; any failure is reported
     * through sessionListener.onFailure and the constructor returns early, leaving the JPEG and
     * shutter callbacks unset.
     */
    public Camera1Session(Camera1Session previousSession, Context context,
            CameraSession.SessionCallback sessionListener, CameraSession.FrameCallback frameListener,
            CameraFacing2 cameraConfigRequest, CameraSession.CameraInfoCallback fpsListener,
            CameraConfig cameraConfig) {
        Log.i(TAG, "create Camera1Session");
        this.context = context;
        this.sessionListener = sessionListener;
        this.frameListener = frameListener;
        this.cameraConfigRequest = cameraConfigRequest;
        this.cameraConfig = cameraConfig;
        this.handler = new Handler();
        this.fpsListener = fpsListener;
        this.focusController = new ZoomControllerImpl(this);
        this.flashController = new FlashControllerImpl(this);
        this.afAeController = new AfAeController(this);
        // True on most devices; matching a model in BlockedModels.DEVICES turns off the per-frame
        // display rotation refresh, so the rotation is read once and then cached.
        this.needUpdateDeviceOrientationEveryTime = !DeviceMatcher.matchesCurrentDevice(BlockedModels.DEVICES);
        frameInfoQueue = new LinkedList<>();
        ptsQueue = new LinkedList<>();
        Log.i(TAG, "needUpdateDeviceOrientationEveryTime = " + needUpdateDeviceOrientationEveryTime);

        // Reuse the previous camera when facing and request are unchanged.
        boolean reuseCamera = previousSession != null
                && previousSession.cameraConfig.isFrontCamera == cameraConfig.isFrontCamera
                && previousSession.cameraConfigRequest == cameraConfigRequest;
        // Reuse needs the same facing and the very same request object; anything else opens a
        // fresh camera.
        if (!reuseCamera) {
            if (previousSession != null) {
                Log.i(TAG, "previousSession stop");
                // The previous session must release its camera before this one can open a device;
                // stop also asserts it runs on the previous session's handler thread.
                previousSession.stop();
            }
            try {
                boolean isFront = cameraConfig.isFrontCamera;
                int facing = isFront ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
                boolean found = false;
                // Takes the first camera whose facing matches; a camera whose info cannot be read
                // returns null and is skipped.
                for (int index = 0; index < Camera.getNumberOfCameras(); index++) {
                    Camera.CameraInfo info = getCameraInfo(index);
                    if (info != null && info.facing == facing) {
                        this.cameraId = index;
                        found = true;
                        break;
                    }
                }
                // No camera of the wanted facing: fall back to index 0, or fail when the device
                // reports no cameras at all.
                if (!found) {
                    if (Camera.getNumberOfCameras() <= 0) {
                        throw new IllegalArgumentException("Cannot find camera.");
                    }
                    this.cameraId = 0;
                }
                openCamera();
            } catch (Exception e) {
                e.printStackTrace();
                this.sessionListener.onFailure(FailureType.ERROR, ErrorCode.Result.kCameraOpenFail, e);
                return;
            }
        } else {
            // Reuse path: the camera, preview texture, buffer pool and cached preview size are
            // taken over from the previous session, which is not stopped, so both objects refer to
            // the same camera.
            this.cameraId = previousSession.cameraId;
            camera = previousSession.camera;
            try {
                // Sizes are recomputed for the reused camera from this session's config; if that
                // fails the shared camera is released.
                initResolution();
            } catch (KSCameraSDKException.IllegalStateException e) {
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
                this.sessionListener.onFailure(FailureType.ERROR, ErrorCode.Result.kCamera1InitResolutionFail, e);
                return;
            }
            initFpsRanges();
            cachedPreviewSize = previousSession.cachedPreviewSize;
            bufferPool = previousSession.bufferPool;
            previewTexture = previousSession.previewTexture;
        }
        // Read after the camera id is final; computeDisplayRotation and takePicture read the
        // orientation and shutter sound capability from it.
        cameraInfo = getCameraInfo(this.cameraId);
        try {
            startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            this.sessionListener.onFailure(FailureType.ERROR, ErrorCode.Result.kCameraStartPreviewFail, e);
            return;
        }
        this.sessionListener.onOpened(this);
        // Handles a finished JPEG capture: decodes it rotated and mirrored like preview, crops it,
        // fills EXIF and stats, delivers the frame to frameListener and restarts preview when ZSL
        // is off.
        jpegPictureCallback = new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] bytes, Camera camera) {
                // Time from the takePicture call to JPEG delivery, reported as the system take
                // picture time.
                takePictureCostMs = SystemClock.uptimeMillis() - takePictureStartMs;
                long startTimeMs = TimeUtils.nowMillis();
                JpegDecoder decoder = null;
                try {
                    decoder = new JpegDecoder(bytes);
                    // The decoder applies the rotation to the pixels, which is why EXIF
                    // orientation is later forced to 1, the normal orientation.
                    int rotation = computeDisplayRotation();
                    VideoFrame videoFrame = decoder.decode(startTimeMs, rotation,
                            Camera1Session.this.cameraConfig.isFrontCamera
                                    && Camera1Session.this.cameraConfig.mirrorFrontCamera);
                    // Fits the requested crop into the decoded image; if the decoded picture is
                    // smaller than pictureCropSize the fit shrinks and the scale ratio falls back
                    // to 1.
                    PreviewSize fitSize = CameraUtils2.getFitCropSize(decoder.getWidth(), decoder.getHeight(),
                            pictureCropSize);
                    float scaleRatio = pictureScaleRatio;
                    if (fitSize.getWidth2() != pictureCropSize.getWidth2()
                            || fitSize.getHeight2() != pictureCropSize.getHeight2()) {
                        scaleRatio = 1;
                    }
                    ExifInterface exif;
                    // EXIF is read only when not skipped; with skipPictureExif set, onPictureExif
                    // receives null.
                    if (!cameraConfig.skipPictureExif) {
                        exif = CameraUtils.readExif(Camera1Session.this.context, bytes);
                    } else {
                        exif = null;
                    }
                    if (exif != null) {
                        // Orientation 1 and the fitted dimensions describe the picture as it will
                        // be after rotation and cropping, not the raw JPEG.
                        exif.setAttribute("Orientation", String.valueOf(1));
                        exif.setAttribute("ImageWidth", String.valueOf(fitSize.getWidth2()));
                        exif.setAttribute("ImageLength", String.valueOf(fitSize.getHeight2()));
                    }
                    TakePictureStats.Builder statsBuilder = TakePictureStats.newBuilder();
                    statsBuilder.setUseYuvOutput(false);
                    statsBuilder.setPictureWidth(pictureSize.getWidth2());
                    statsBuilder.setPictureHeight(pictureSize.getHeight2());
                    statsBuilder.setSkipExif(cameraConfig.skipPictureExif);
                    statsBuilder.setZslEnabled(zslEnabled);
                    statsBuilder.setSystemTakePictureTimeMs(takePictureCostMs);
                    statsBuilder.setDecodeJpegPictureTimeMs(TimeUtils.nowMillis() - startTimeMs);
                    statsBuilder.setSystemTakePicture(true);
                    TakePictureStats stats = statsBuilder.build();
                    // The callback is cleared after delivery so a single request gets one result;
                    // a later capture needs a new takePicture call.
                    CameraController.PictureCallback callback = takePictureCallback;
                    if (callback != null) {
                        callback.onStats(stats);
                        takePictureCallback.onPictureExif(exif);
                        takePictureCallback = null;
                    }
                    CameraRecordConfig recordConfig = ConfigManager.getConfig(Page.kCommonPage);
                    // Higher HD capture keeps the decoded resolution and crops only to the fitted
                    // aspect ratio; for a 4000x3000 decode and a 1920x1080 fit, 0.48 exceeds 0.36,
                    // so the crop is 4000x2250.
                    if (recordConfig != null && recordConfig.mEnableHigherHdCapture > 0) {
                        if (fitSize.getWidth2() * 1.0 / videoFrame.width > fitSize.getHeight2() * 1.0 / videoFrame.height) {
                            CameraUtils2.applyCropTransform(videoFrame, 1.0f, new PreviewSize(videoFrame.width,
                                    (int) (fitSize.getHeight2() * 1.0 * videoFrame.width / fitSize.getWidth2())), 0);
                        } else {
                            CameraUtils2.applyCropTransform(videoFrame, 1.0f, new PreviewSize(
                                    (int) (fitSize.getWidth2() * 1.0 * videoFrame.height / fitSize.getHeight2()),
                                    videoFrame.height), 0);
                        }
                    } else {
                        // Default path crops to the fitted size and scales by scaleRatio.
                        CameraUtils2.applyCropTransform(videoFrame, scaleRatio, fitSize, 0);
                    }
                    VideoFrameAttributes.Builder attributes = videoFrame.attributes;
                    attributes.setIsFrontCamera(Camera1Session.this.cameraConfig.isFrontCamera);
                    attributes.setFov(getVerticalViewAngle());
                    attributes.setIsCaptureFrame(true);
                    // Capture frames use session id 0, unlike preview frames, which carry
                    // sessionId.
                    attributes.setSessionId(0L);
                    attributes.setFrameSource(VideoFrameSource.kFrameSourceTakePicture);
                    frameListener.onFrame(Camera1Session.this, videoFrame);
                    Log.i(TAG, "Process Jpeg image buffer cost " + stats.getDecodeJpegPictureTimeMs());
                } catch (OutOfMemoryError e) {
                    CameraController.PictureCallback callback = takePictureCallback;
                    if (callback != null) {
                        callback.onError(ErrorCode.Result.kTakePictureOOM);
                        takePictureCallback = null;
                    }
                    Log.e(TAG, "take picture out of memroy");
                } catch (Exception e) {
                    CameraController.PictureCallback callback = takePictureCallback;
                    if (callback != null) {
                        callback.onError(ErrorCode.Result.kTakePictureNoCamera);
                        takePictureCallback = null;
                    }
                    Log.e(TAG, "take picture out of exception : " + e);
                } finally {
                    // The decoder is released on every path, including errors.
                    if (decoder != null) {
                        decoder.release();
                    }
                }
                // Without ZSL, Camera1 leaves preview stopped after takePicture, so preview is
                // started again and listeners are told it is running.
                if (!zslEnabled) {
                    try {
                        startPreview();
                        Camera1Session.this.sessionListener.onStarted();
                    } catch (Exception e) {
                        Log.e(TAG, "startPreview exception after take picture!");
                    }
                }
            }
        };
        // Passed to takePicture only when playShutterSound is false; it only logs.
        shutterCallback = new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
                Log.e(TAG, "onShutter.");
            }
        };
    }

    @Override
    @NonNullReturn
    public FlashController getFlashController() {
        return flashController;
    }

    @Override
    @NonNullReturn
    public AFAEController getAFAEController() {
        return afAeController;
    }

    public static int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    /**
     * Returns a filled CameraInfo, or null when the platform throws for that index.
     */
    public final Camera.CameraInfo getCameraInfo(int index) {
        Camera.CameraInfo camerainfo = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(index, camerainfo);
        } catch (Exception exception) {
            Log.d(TAG, "getCamerainfo failed on index " + index, exception);
            camerainfo = null;
        }
        return camerainfo;
    }

    @Override
    @NonNullReturn
    public ZoomController getCaptureSource() {
        return focusController;
    }

    @Override
    public CameraOutputDataType getOutputDataType() {
        return cameraConfig.outputDataType;
    }

    @Override
    public DaenerysCaptureStabilizationType getStabilizationType() {
        return stabilizationType;
    }

    @Override
    public PreviewSize getCaptureSize() {
        return pictureCropSize;
    }

    @Override
    public PreviewSize getPictureSize() {
        return previewCropSize;
    }

    @Override
    public PreviewSize getRecordingSize() {
        return previewSize;
    }

    @Override
    public CaptureDeviceType getCaptureDeviceType() {
        return CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera;
    }

    @Override
    public CameraStreamType getCameraStreamType() {
        return CameraStreamType.kCameraPreviewStream;
    }

    @Override
    public boolean isFrontCamera() {
        Camera.Parameters parameters = getCameraParameters();
        if (parameters != null) {
            List<String> supportedSceneModes = parameters.getSupportedSceneModes();
            if (supportedSceneModes != null && supportedSceneModes.contains("hdr")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isMultiCamera() {
        return false;
    }

    @Override
    public boolean isOpened2() {
        return false;
    }

    @Override
    public boolean supportTakePicture() {
        return true;
    }

    @Override
    public boolean supportLowLightBoost() {
        return cameraConfig.isFrontCamera;
    }

    /**
     * Throws unless called on the Looper thread captured by handler; stop, restartPreview,
     * drainFrameQueue and dispatchFrame depend on this.
     */
    public void assertCameraThread() {
        if (Thread.currentThread() != handler.getLooper().getThread()) {
            throw new IllegalStateException("Wrong thread");
        }
    }

    @Override
    public int getMainSourceId() {
        Camera.CameraInfo info = getCameraInfo(cameraId);
        return info != null ? info.orientation : 0;
    }

    @Override
    public void setFpsCallback(final CameraSession.FpsCallback orientationListener) {
        this.orientationListener = orientationListener;
    }

    /**
     * Combines the display rotation with the camera orientation; for a back camera with display
     * rotation 90 and orientation 90, rotation becomes 270 and the result is (270 + 90) % 360 = 0.
     * A front camera with display rotation 0 and orientation 270 gives 270.
     */
    public int computeDisplayRotation() {
        if (needUpdateDeviceOrientationEveryTime || sensorOrientation < 0) {
            sensorOrientation = CameraUtils2.getDisplayRotation(context);
        }
        int rotation = sensorOrientation;
        // Back cameras turn the opposite way, so their rotation is negated as 360 minus the value;
        // a rotation of 0 becomes 360, which the final modulo removes.
        if (!cameraConfig.isFrontCamera) {
            rotation = 360 - rotation;
        }
        // Without CameraInfo, 270 is assumed for front and 90 for back.
        int deviceOrientation = (cameraInfo == null) ?
                (cameraConfig.isFrontCamera
                        ? 270 :
                        90) : cameraInfo.orientation;

        // Notifies only on change, so steady frames do not repeat the callback.
        if (lastDisplayOrientation != rotation || lastDeviceOrientation != deviceOrientation) {
            lastDisplayOrientation = rotation;
            lastDeviceOrientation = deviceOrientation;
            orientationListener.onFps(rotation, deviceOrientation);
        }

        return (rotation + deviceOrientation) % 360;
    }

    @Override
    public boolean isStabilizationEnabled() {
        return cameraConfig.enableSystemTakePicture && pictureSize != null && pictureSize.getWidth2() > 0
                && pictureSize.getHeight2() > 0;
    }

    /**
     * Recomputes every preview and picture size field from the current camera parameters; it
     * throws when the parameters cannot be read or no preview sizes are listed, and it does not
     * touch the running preview or its buffers.
     */
    public final void initResolution() throws KSCameraSDKException.IllegalStateException {
        Log.i(TAG, "initResolution");
        Camera.Parameters cameraParameters = getCameraParameters();
        if (cameraParameters == null) {
            throw new KSCameraSDKException.IllegalStateException("error initResolution getCameraParameters");
        }
        // SizeSelector gets the orientation so it can swap width and height for sideways sensors.
        boolean isSideWays = CameraUtils2.isSideways(getMainSourceId());
        PreviewSize[] supportPreviewSizes = PreviewSize.fromCameraSizes(cameraParameters.getSupportedPreviewSizes());
        PreviewSize[] supportPictureSizes = PreviewSize.fromCameraSizes(cameraParameters.getSupportedPictureSizes());
        if (supportPreviewSizes.length <= 0) {
            Log.e(TAG, "error initResolution supportPreviewSizes empty");
            throw new KSCameraSDKException.IllegalStateException("error initResolution supportPreviewSizes empty");
        }
        SizeSelector sizeSelector = new SizeSelector(cameraConfigRequest, isSideWays, supportPreviewSizes, supportPictureSizes);
        applyResolutionRequest(sizeSelector);
    }

    /**
     * ZSL is never offered with a recording hint; otherwise any of the three mode checks in
     * CameraModeHelper is enough.
     */
    public final boolean isZslSupported() {
        if (cameraConfig.recordingHint) {
            return false;
        }
        Camera.Parameters cameraParameters = getCameraParameters();
        if (cameraParameters == null) {
            return false;
        }
        return CameraModeHelper.hasSupportedZslModes(cameraParameters) || CameraModeHelper.hasSupportedZsdModes(cameraParameters)
                || CameraModeHelper.hasZsdModeValues(cameraParameters);
    }

    @Override
    public float getVerticalViewAngle() {
        if (horizontalViewAngle <= 0) {
            Camera.Parameters cameraParameters = getCameraParameters();
            if (cameraParameters == null) {
                Log.e(TAG, "getHorizontalViewAngle: camera is null");
                horizontalViewAngle = 0;
            } else {
                try {
                    horizontalViewAngle = cameraParameters.getHorizontalViewAngle();
                } catch (Exception e) {
                    horizontalViewAngle = 0;
                }
            }
        }
        // Values above 100 are treated as invalid, replaced by 65 and cached.
        if (horizontalViewAngle > 100) {
            Log.e(TAG, "getHorizontalViewAngle error value : " + horizontalViewAngle);
            horizontalViewAngle = 65;
        }
        return horizontalViewAngle;
    }

    @Override
    public float getFocalLength() {
        Camera.Parameters cameraParameters = getCameraParameters();
        if (cameraParameters == null) {
            Log.e(TAG, "getFocalLength: camera is null");
            return 0;
        } else {
            try {
                return cameraParameters.getFocalLength();
            } catch (Exception e) {
                return 4.6f;
            }
        }
    }

    @Override
    public int getCameraOrientation() {
        int fpsMax = 0;
        if (supportedFpsRanges == null) {
            return fpsMax;
        }
        for (int[] range : supportedFpsRanges) {
            if (range == null) {
                continue;
            }
            for (int i : range) {
                if (i > fpsMax) {
                    fpsMax = i;
                }
            }
        }
        return fpsMax / 1000;
    }

    @Override
    public String getCameraId() {
        return cameraId == -1 ? null : "" + cameraId;
    }

    @Override
    public PreviewSize[] getPictureSizes() {
        Camera.Parameters cameraParameters = getCameraParameters();
        if (cameraParameters != null) {
            return CameraUtils2.getSupportedSizes(cameraParameters.getSupportedPictureSizes(), true);
        } else {
            Log.e(TAG, "getPictureSizes in wrong state");
            return new PreviewSize[0];
        }
    }

    @Override
    public PreviewSize[] getPreviewSizes() {
        Camera.Parameters cameraParameters = getCameraParameters();
        if (cameraParameters != null) {
            return CameraUtils2.getSupportedSizes(cameraParameters.getSupportedPreviewSizes(), true);
        } else {
            Log.e(TAG, "getPreviewSizes in wrong state");
            return new PreviewSize[0];
        }
    }

    @Override
    public PreviewSize[] getRecordingSizes() {
        Camera.Parameters cameraParameters = getCameraParameters();
        if (cameraParameters != null) {
            return CameraUtils2.getSupportedSizes(cameraParameters.getSupportedVideoSizes(), true);
        } else {
            Log.e(TAG, "getRecordingSizes in wrong state");
            return new PreviewSize[0];
        }
    }

    /**
     * Each call returns a separate Parameters object from the platform, so edits take effect only
     * after they are passed back through setParameters or applyParameters; null means no camera or
     * a failed read.
     */
    public Camera.Parameters getCameraParameters() {
        if (camera == null) {
            return null;
        }
        Camera.Parameters cameraParameters = null;
        try {
            cameraParameters = camera.getParameters();
        } catch (Exception e) {
            Log.e(TAG, "getParameters error : " + e.toString());
        }
        return cameraParameters;
    }

    @Override
    public void stop() {
        Log.i(TAG, "camera 1 stopping.");
        assertCameraThread();
        if (camera != null) {
            try {
                camera.setPreviewCallbackWithBuffer(null);
                camera.stopPreview();
            } catch (RuntimeException e) {
                Log.e(TAG, "camera.stopPreview error:" + e);
                e.printStackTrace();
            }
            // Detaches the texture frame listener before releasing the camera so no texture
            // callback runs against a released camera.
            if (previewTexture.surfaceTexture != null) {
                previewTexture.surfaceTexture.setOnFrameAvailableListener(null);
            }

            try {
                camera.release();
            } catch (RuntimeException e) {
                Log.e(TAG, "camera.release error:" + e);
                e.printStackTrace();
            }
            camera = null;
        }
        // The texture, pool and queues are cleared even when no camera is held.
        if (previewTexture != null) {
            previewTexture.release();
        }
        if (bufferPool != null) {
            bufferPool.drain();
        }
        if (frameInfoQueue != null) {
            frameInfoQueue.clear();
        }
        if (ptsQueue != null) {
            ptsQueue.clear();
        }
        Log.d(TAG, "camera 1 stop done.");
    }

    /**
     * Rebuilds supportedFpsRanges from scratch; the clear stops repeated calls from piling up
     * duplicates.
     */
    public final void initFpsRanges() {
        Camera.Parameters cameraParameters = getCameraParameters();
        supportedFpsRanges.clear();
        if (cameraParameters != null) {
            List<int[]> supportRanges = cameraParameters.getSupportedPreviewFpsRange();
            if (supportRanges != null) {
                supportedFpsRanges.addAll(supportRanges);
            }
            int[] defaultRange = new int[2];
            // The current range is appended after the supported ones, so it is searched too and is
            // always present when parameters are readable, even if the supported list is null.
            cameraParameters.getPreviewFpsRange(defaultRange);
            supportedFpsRanges.add(defaultRange);
            StringBuffer sb = new StringBuffer();
            int index = 0;
            // Each range is reported as "min:max", for example "15000:30000", through
            // fpsListener.onCameraIds.
            String[] strings = new String[supportedFpsRanges.size()];
            for (int[] range : supportedFpsRanges) {
                sb.append("[");
                sb.append(range[0]);
                sb.append(",");
                sb.append(range[1]);
                sb.append("];");
                strings[index] = range[0] + ":" + range[1];
                index++;
            }
            if (fpsListener != null) {
                fpsListener.onCameraIds(strings);
            }
            Log.i(TAG, "initSupportedPreviewFpsRange supportRanges:" + sb);
        }
    }

    /**
     * Stops and restarts preview on the handler thread, reallocating buffers first when
     * previewSize has moved away from cachedPreviewSize, which is how a size chosen by
     * updatePreviewSize takes effect.
     */
    public final void restartPreview() {
        Log.i(TAG, "restartPreview");
        Log.i(TAG, "stopPreview");
        assertCameraThread();
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException e) {
                Log.e(TAG, "stopPreview error:" + e);
            }
        }
        // Three fresh callback buffers of the new frame size are queued with the camera and the
        // pool is rebuilt, so byte arrays of the old size are not reused for the new preview.
        if (cachedPreviewSize != null && !cachedPreviewSize.equals(previewSize)) {
            cachedPreviewSize = previewSize;
            int format = ImageFormat.NV21;
            int bpp = ImageFormat.getBitsPerPixel(format);
            frameSize = (cachedPreviewSize.getWidth2() * cachedPreviewSize.getHeight2() * bpp) / 8;
            int bufferCount = 3;
            for (int i = 0; i < bufferCount; i++) {
                ByteBuffer buffer = ByteBuffer.allocate(frameSize);
                camera.addCallbackBuffer(buffer.array());
            }

            bufferPool = new ObjectPool<>(new FrameBufferFactory(frameSize), cameraConfig.frameBufferPoolSize,
                    cameraConfig.frameBufferPoolMaxSize);
        }
        startPreview();
        if (sessionListener != null) {
            sessionListener.onStarted();
        }
    }

    /**
     * Opens cameraId, sizes it, builds the preview texture, queues preview buffers and installs
     * the error callback; on failure the camera is released and the exception is rethrown to the
     * caller.
     */
    public final void openCamera() throws IOException, RuntimeException {
        Log.i(TAG, "openCamera");

        // Marks the open time used to flag the first preview frame and measure time to first
        // frame.
        openTimeMs = SystemClock.uptimeMillis();
        sessionListener.onTimestamp(openTimeMs);
        // Open camera.
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            if (camera != null) {
                camera.release();
                camera = null;
            }
            Log.e(TAG, "openCamera error:" + e);
            throw e;
        }
        // Init resolution
        try {
            initResolution();
        } catch (KSCameraSDKException.IllegalStateException e) {
            camera.release();
            camera = null;
            Log.e(TAG, "initResolution error:" + e);
            throw e;
        }

        initFpsRanges();

        previewTexture = new SurfaceHelper.SurfaceTextureHelper2(cameraConfig.surfaceTextureConfig);

        // Texture output is downgraded to YUV when the SurfaceTexture could not be prepared.
        if (!previewTexture.isReady() && cameraConfig.outputDataType == CameraOutputDataType.kCameraOutputDataTypeTexture) {
            cameraConfig.outputDataType = CameraOutputDataType.kCameraOutputDataTypeYuv;
        }

        // Camera1 here supports one output kind, so the combined request is downgraded to YUV.
        if (cameraConfig.outputDataType == CameraOutputDataType.kCameraOutputDataTypeBothYuvAndTexture) {
            Log.w(TAG, "Camera1 do not support both yuv and texture, fallback to yuv.");
            cameraConfig.outputDataType = CameraOutputDataType.kCameraOutputDataTypeYuv;
        }

        try {
            // The camera always gets the texture as its preview target, even for YUV output.
            camera.setPreviewTexture(previewTexture.surfaceTexture);
        } catch (IOException e) {
            camera.release();
            camera = null;
            Log.e(TAG, "setPreviewTexture error:" + e);
            throw e;
        } catch (RuntimeException e) {
            e.printStackTrace();
            camera.release();
            camera = null;
            Log.e(TAG, "setPreviewTexture error:" + e);
            throw e;
        }

        // Buffers are sized for NV21 at the chosen preview size; three are queued so the camera
        // can fill one while others are being processed.
        cachedPreviewSize = previewSize;
        int format = ImageFormat.NV21;
        int bpp = ImageFormat.getBitsPerPixel(format);
        frameSize = (cachedPreviewSize.getWidth2() * cachedPreviewSize.getHeight2() * bpp) / 8;
        int bufferCount = 3;
        for (int i = 0; i < bufferCount; i++) {
            ByteBuffer buffer = ByteBuffer.allocate(frameSize);
            camera.addCallbackBuffer(buffer.array());
        }

        bufferPool = new ObjectPool<>(new FrameBufferFactory(frameSize), cameraConfig.frameBufferPoolSize,
                cameraConfig.frameBufferPoolMaxSize);

        // Set error callback.
        camera.setErrorCallback(new Camera.ErrorCallback() {
            @Override
            public void onError(int error, Camera camera) {
                Log.e(TAG, "Camera error :" + error);
                // Only these three errors end the session; the camera is stopped and the failure
                // is reported as a start preview failure.
                if (error == Camera.CAMERA_ERROR_UNKNOWN
                        || error == Camera.CAMERA_ERROR_SERVER_DIED
                        || error == Camera.CAMERA_ERROR_EVICTED) {
                    stop();
                    sessionListener.onFailure(FailureType.ERROR,
                            ErrorCode.Result.kCameraStartPreviewFail,
                            new Exception("Camera Error " + error));
                }
            }
        });

    }

    /**
     * Programs all preview and picture parameters, applies them, installs the frame listeners and
     * starts the camera; any failure inside the final block stops the session and rethrows.
     */
    public void startPreview() throws RuntimeException {
        Log.e(TAG, "startPreview");
        Camera.Parameters cameraParameters = getCameraParameters();
        if (cameraParameters == null) {
            throw new KSCameraSDKException.IllegalStateException("error startPreview getCameraParameters");
        }
        // Optical stabilization reported as "on" or "still" is switched off.
        if ("on".equals(cameraParameters.get("ois")) || "still".equals(cameraParameters.get("ois"))) {
            cameraParameters.set("ois", "off");
        }

        // A pending ZSL change is applied by first forcing ZSL mode off; it may be turned back on
        // further down.
        if (needReapplyParams) {
            CameraModeHelper.setZsMode(cameraParameters, false);
            needReapplyParams = false;
        }
        supportedPictureFormats = cameraParameters.getSupportedPictureFormats();
        maxMeteringAreas = cameraParameters.getMaxNumMeteringAreas();
        maxFocusAreas = cameraParameters.getMaxNumFocusAreas();
        Log.d(TAG, "meter " + maxMeteringAreas + ", focus " + maxFocusAreas);

        int supportedFrameRate = 0;
        for (Integer framerate : cameraParameters.getSupportedPreviewFrameRates()) {
            Log.d(TAG, "supported frame rate: " + framerate);
            if (supportedFrameRate < framerate) {
                supportedFrameRate = framerate;
            }
        }

        for (int i : supportedPictureFormats) {
            Log.i(TAG, String.format("Picture format: %x", i));
            if (i == ImageFormat.JPEG) {
                sPictureFormat = ImageFormat.JPEG;
            }
        }
        Camera mCamera = camera;

        Log.i(TAG, "enableSystemTakePicture : " + cameraConfig.enableSystemTakePicture);
        cameraParameters.setPreviewSize(previewSize.getWidth2(), previewSize.getHeight2());

        // Without system take picture, 1280x720 is used as the picture size when the camera offers
        // it; otherwise the camera's current picture size is kept.
        if (!cameraConfig.enableSystemTakePicture) {
            boolean find = false;
            PreviewSize[] sizes = getPictureSizes();
            for (PreviewSize size : sizes) {
                if (size.getWidth2() == 1280
                        && size.getHeight2() == 720) {
                    find = true;
                    break;
                }
            }
            if (find) {
                Log.i(TAG, "Set pictureSize to 1280x720");
                cameraParameters.setPictureSize(1280, 720);
            }
        } else {
            Log.i(TAG, "previewSize : " + previewSize.getWidth2() + "x" + previewSize.getHeight2());
            Log.i(TAG, "pictureSize : " + pictureSize.getWidth2() + "x" + pictureSize.getHeight2());
            cameraParameters.setPictureSize(pictureSize.getWidth2(), pictureSize.getHeight2());
        }

        cameraParameters.setJpegQuality(100);

        cameraParameters.setPreviewFormat(ImageFormat.NV21);
        // JPEG rotation stays 0 because the JPEG callback rotates pixels itself using
        // computeDisplayRotation.
        cameraParameters.setRotation(0);

        // Set fps range
        int minFps = cameraConfig.targetMinFps;
        int maxFps = cameraConfig.targetMaxFps;
        // Only edits cameraParameters; the range is pushed to the camera by the setParameters call
        // below.
        setRangeFps(minFps, maxFps, cameraParameters);

        String getAntibanding = cameraParameters.getAntibanding();

        if (getAntibanding != null && !Camera.Parameters.ANTIBANDING_AUTO.equals(getAntibanding)) {
            Log.d(TAG, "getAntibanding = " + getAntibanding);
            cameraParameters.setAntibanding(Camera.Parameters.ANTIBANDING_AUTO);
        }

        // Early apply that tests whether the chosen fps range is accepted; on failure custom
        // ranges are turned off in the shared config for good and a listed range is chosen,
        // applied later by applyParameters.
        if (mCamera != null) {
            try {
                mCamera.setParameters(cameraParameters);
            } catch (Exception e) {
                Log.e(TAG, "setParameters error : " + e.toString());
                Log.e(TAG, "try fallback fps");
                cameraConfig.supportCustomFpsRange = false;
                setRangeFpsUnsupportCustomRange(minFps, maxFps, cameraParameters);
            }
        }
        if (cameraParameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        cameraParameters.setPictureFormat(sPictureFormat);

        // Reset first so a previous session's ZSL state never carries over; it becomes true only
        // if setZsMode succeeds.
        zslEnabled = false;
        if (cameraConfig.enableZeroShutterLag && isZslSupported()) {
            if (CameraModeHelper.setZsMode(cameraParameters, true)) {
                zslEnabled = true;
            }
        }
        Log.i(TAG, "request ZSL : " + cameraConfig.enableZeroShutterLag + " ZSLEnabled : " + zslEnabled);
        Log.i(TAG, "recordingHint : " + cameraConfig.recordingHint);
        stabilizationType = DaenerysCaptureStabilizationType.kStabilizationTypeNone;

        // Subclass hook runs on the same Parameters object before the final apply, so its settings
        // are sent with everything else.
        configureCameraSettings(mCamera, cameraParameters);

        applyParameters(cameraParameters);
        // Runs before camera.startPreview is called.
        onPreviewStarted(mCamera);

        try {
            Log.i(TAG, "startPreview with output of " +
                    (cameraConfig.outputDataType == CameraOutputDataType.kCameraOutputDataTypeTexture ? "texture" : "yuv"));
            // The texture listener is needed either for texture output or to supply timestamps for
            // YUV frames.
            boolean surfaceTextureListenToFrameAvailable
                    = previewTexture.isReady() &&
                    (cameraConfig.useTextureTimestamp
                            || cameraConfig.outputDataType == CameraOutputDataType.kCameraOutputDataTypeTexture);

            if (surfaceTextureListenToFrameAvailable) {
                Log.i(TAG, "surfaceTexture listen to frameCallback.");
                previewTexture.setFrameListener(new SurfaceTexture.OnFrameAvailableListener() {
                    @Override
                    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                        if (surfaceTexture != null
                                && !surfaceTexture.isReleased()) {
                            try {
                                // Latches the newest image into the texture; a failure is logged
                                // and the frame is still processed with the texture's timestamp.
                                surfaceTexture.updateTexImage();
                            }catch (RuntimeException e){
                                Log.e(TAG, "updateTextImage exception: " + e);
                                e.printStackTrace();
                            }
                            long timestamp = surfaceTexture.getTimestamp();
                            // The offset is fixed from the first frame, so later texture
                            // timestamps map onto the System.nanoTime base consistently.
                            if (timestampOffsetNs == 0) {
                                timestampOffsetNs = System.nanoTime() - timestamp;
                            }

                            long timestampMs = TimeUnit.NANOSECONDS.toMillis(timestamp +
                                    timestampOffsetNs);

                            boolean textureEnabled
                                    = cameraConfig.outputDataType == CameraOutputDataType.kCameraOutputDataTypeTexture;
                            // Texture mode delivers straight away; in YUV mode with texture
                            // timestamps only the timestamp is queued, to be paired with the next
                            // byte array in drainFrameQueue.
                            if (textureEnabled) {
                                VideoFrame newVideoFrame = VideoFrame.fromTexture(previewTexture.textureId,
                                        true, previewSize.getWidth2(), previewSize.getHeight2(), timestampMs);
                                dispatchFrame(newVideoFrame);
                            } else if (cameraConfig.useTextureTimestamp) {
                                ptsQueue.add(timestampMs);
                                drainFrameQueue();
                            }
                        }
                    }
                }, handler);
            }

            // The buffered callback is installed only for YUV output; in texture mode the queued
            // buffers are not consumed.
            if (cameraConfig.outputDataType == CameraOutputDataType.kCameraOutputDataTypeYuv) {
                camera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
                    @Override
                    public void onPreviewFrame(byte[] bytes, Camera camera) {
                        // Ignores callbacks from a camera this session no longer holds.
                        if (camera != Camera1Session.this.camera) {
                            Log.e(TAG, "callback from a different camera.");
                            return;
                        }
                        // With texture timestamps the timestamp comes from the texture listener;
                        // otherwise the wall clock time, smoothed by getCorrectTimeStamp, is
                        // queued with the frame.
                        if (cameraConfig.useTextureTimestamp && previewTexture.isReady()) {
                            frameInfoQueue.add(new PreviewFrame(bytes));
                        } else {
                            long timestamp = TimeUtils.nowMillis();
                            timestamp = getCorrectTimeStamp(timestamp);
                            frameInfoQueue.add(new PreviewFrame(bytes));
                            ptsQueue.add(timestamp);
                        }
                        drainFrameQueue();
                    }
                });
            }
            camera.startPreview();
            if (cameraConfig.enableTimestampCorrection) {
                timestampCorrector = new FrameRateMonitor();
            }
        } catch (Exception e) {
            Log.e(TAG, "start capture error:" + e);
            stop();
            throw e;
        }
    }
    /**
     * Chooses the preview fps range and writes it into cameraParameters only. With custom ranges,
     * for min 15 and max 30 a supported range such as [7000,30000] that covers both gives exactly
     * 15000..30000, which may not be a listed range.
     */
    public final void setRangeFps(int minFps, int maxFps, Camera.Parameters cameraParameters) {
        Log.i(TAG, "setRangeFps, minFps:" + minFps + " maxFps:" + maxFps);
        int[] selectFpsRange = null;
        if (cameraConfig.supportCustomFpsRange) {
            Log.i(TAG, "setRangeFpsSupportCustomRange, minFps:" + minFps + ", maxFps:" + maxFps);
            // An inverted request leaves the parameters untouched.
            if (minFps > maxFps){
                Log.e(TAG, "setRangeFpsSupportCustomRange error : minFps = " + minFps + " maxFps = " + maxFps);
                return;
            }
            if (minFps > 0) {
                for (int[] range : supportedFpsRanges) {
                    if (range == null || range.length != 2) {
                        continue;
                    }
                    if(range[1] >= maxFps * 1000 && range[0] <= minFps * 1000) {
                        selectFpsRange = new int[]{minFps * 1000, maxFps * 1000};
                        break;
                    }
                }
                if(selectFpsRange != null) {
                    setPreviewFpsRange(selectFpsRange[0], selectFpsRange[1], cameraParameters, true);
                } else{
                    setFpsSupportCustomRange(maxFps, cameraParameters);
                }
            } else {
                setFpsSupportCustomRange(maxFps, cameraParameters);
            }
        } else {
            setRangeFpsUnsupportCustomRange(minFps, maxFps, cameraParameters);
        }
    }
    /**
     * Picks the covering range with the lowest minimum and caps its maximum at fps; for fps 30
     * with [15000,30000] and [7000,60000] it sets 7000..30000. Returns false and changes nothing
     * when no range covers fps.
     */
    public final boolean setFpsSupportCustomRange(int fps, Camera.Parameters cameraParameters) {
        Log.i(TAG, "setFpsSupportCustomRange, fps:" + fps);
        int[] selectFpsRange = null;
        for(int[] range: supportedFpsRanges) {
            if (range == null || range.length != 2) {
                continue;
            }
            if(range[1] >= fps * 1000 && range[0] <= fps * 1000) {
                if(selectFpsRange == null || range[0] < selectFpsRange[0]) {
                    selectFpsRange = range;
                }
            }
        }
        if(selectFpsRange != null) {
            setPreviewFpsRange(selectFpsRange[0], fps * 1000, cameraParameters, true);
            return true;
        } else {
            Log.w(TAG, "setFpsSupportCustomRange no selectFpsRange");
            return false;
        }
    }
    /**
     * Uses only listed ranges: among those covering both bounds it takes the smallest maximum,
     * breaking ties by the largest minimum. For 15..30 with [7000,30000], [15000,30000] and
     * [15000,60000] the result is 15000..30000; if none covers both, it falls back to the single
     * maxFps target.
     */
    public final boolean setRangeFpsUnsupportCustomRange(int minFps, int maxFps, Camera.Parameters cameraParameters) {
        Log.i(TAG, "setRangeFpsUnsupportCustomRange, targetMinFps:" + minFps + ", targetMaxFps:" + maxFps);
        if (minFps > 0) {
            // find a min max rang for both max and min fps
            int fpsMax = Integer.MAX_VALUE;
            int fpsMin = Integer.MIN_VALUE;
            for (int[] range : supportedFpsRanges) {
                if (range == null || range.length != 2) {
                    continue;
                }
                if (range[1] >= maxFps * 1000 && range[0] <= minFps * 1000) {
                    if (range[1] < fpsMax) {
                        fpsMax = range[1];
                        fpsMin = range[0];
                    } else if (range[1] == fpsMax) {
                        fpsMin = Math.max(fpsMin, range[0]);
                    }
                }
            }
            if(fpsMin!=Integer.MIN_VALUE && fpsMax != Integer.MAX_VALUE) {
                setPreviewFpsRange(fpsMin, fpsMax, cameraParameters, false);
                return true;
            } else {
                return setFpsUnsupportCustomRange(maxFps, cameraParameters);
            }
        } else {
            return setFpsUnsupportCustomRange(maxFps, cameraParameters);
        }
    }
    /**
     * Among listed ranges containing fps it takes the lowest minimum, breaking ties by the
     * smallest maximum; for fps 30 with [7000,30000], [7000,60000] and [30000,30000] the result is
     * 7000..30000. Returns false when nothing matches.
     */
    public final boolean setFpsUnsupportCustomRange(int fps, Camera.Parameters cameraParameters) {
        Log.i(TAG, "setFpsUnsupportCustomRange, fps:" + fps);
        int fpsMax = Integer.MIN_VALUE;
        int fpsMin = Integer.MAX_VALUE;

        for (int[] range : supportedFpsRanges) {
            if (range == null || range.length != 2) {
                continue;
            }
            if (range[1] >= fps * 1000 && range[0] <= fps * 1000) {
                if (range[0] < fpsMin) {
                    fpsMin = range[0];
                    fpsMax = range[1];
                } else if (range[0] == fpsMin) {
                    fpsMax = Math.min(fpsMax, range[1]);
                }
            }
        }

        if (fpsMin==Integer.MAX_VALUE || fpsMax ==Integer.MIN_VALUE) {
            Log.w(TAG, String.format("setFpsUnsupportedCustomRange,fps:%d,minFps:%d,maxFps",fps, fpsMin,fpsMax));
            return false;
        } else {
            setPreviewFpsRange(fpsMin, fpsMax, cameraParameters, false);
            return true;
        }
    }
    /**
     * Writes the range into cameraParameters only when it differs from the current one and always
     * reports it through fpsListener.onZoomChanged; the camera sees it only after a later
     * setParameters call.
     */
    public final boolean setPreviewFpsRange(int selectFpsRangeMin, int selectFpsRangeMax, Camera.Parameters cameraParameters, boolean supportCustomRange) {
        Log.i(TAG, "setPreviewFpsRange : selectFpsRange : "+selectFpsRangeMin+" ~ "+selectFpsRangeMax + ",supportCustomRange:"+supportCustomRange);
        int[] fps = new int[2];
        cameraParameters.getPreviewFpsRange(fps);
        Log.d(TAG, "setPreviewFpsRange : getPreviewFpsRange = " + fps[0] + "~" + fps[1]);
        if (fps[0] != selectFpsRangeMin || fps[1] != selectFpsRangeMax){
            cameraParameters.setPreviewFpsRange(selectFpsRangeMin, selectFpsRangeMax);
            Log.i(TAG, "setPreviewFpsRange : setPreviewFpsRange : " + selectFpsRangeMin + " ~ " + selectFpsRangeMax);
        }
        if (fpsListener != null) {
            fpsListener.onZoomChanged(selectFpsRangeMin, selectFpsRangeMax);
        }
        return true;
    }

    /**
     * Pairs at most one queued frame with one queued timestamp per call, then either recovers from
     * null data, drops an oversize frame or delivers the frame and hands its array back to the
     * camera.
     */
    public void drainFrameQueue() {
        if (frameInfoQueue.size() > 0 && ptsQueue.size() > 0) {
            PreviewFrame previewFrame = frameInfoQueue.poll();
            long poll = ptsQueue.poll().longValue();
            assertCameraThread();
            // Null data is taken as a sign that the camera's preview size no longer matches; if
            // the camera reports a different size, previewSize, buffers and pool are rebuilt for
            // it, and this frame is not delivered.
            if (previewFrame.data == null) {
                Log.e(TAG, "onPreviewFrame provide null bytes");
                Log.e(TAG, "tryRecoveryPreviewCallBack");
                boolean ok = false;
                Camera.Parameters parameters = getCameraParameters();
                if (parameters == null) {
                    Log.e(TAG, "tryRecoveryPreviewCallBack parameters == null");
                } else {
                    Camera.Size previewSizeObject = parameters.getPreviewSize();
                    if (previewSizeObject == null) {
                        Log.e(TAG, "tryRecoveryPreviewCallBack parameters.getPreviewSize == null");
                    } else {
                        if (previewSizeObject.width == previewSize.getWidth2()
                                && previewSizeObject.height == previewSize.getHeight2()) {
                            Log.e(TAG, "tryRecoveryPreviewCallBack parameters.getPreviewSize == previewSize");
                        } else {
                            previewSize = new PreviewSize(previewSizeObject.width, previewSizeObject.height);
                            cachedPreviewSize = previewSize;
                            int format = ImageFormat.NV21;
                            int bpp = ImageFormat.getBitsPerPixel(format);
                            frameSize = (cachedPreviewSize.getWidth2() * cachedPreviewSize.getHeight2() * bpp) / 8;
                            int bufferCount = 3;
                            for (int i = 0; i < bufferCount; i++) {
                                ByteBuffer buffer = ByteBuffer.allocate(frameSize);
                                camera.addCallbackBuffer(buffer.array());
                            }
                            bufferPool = new ObjectPool<>(new FrameBufferFactory(frameSize),
                                    cameraConfig.frameBufferPoolSize, cameraConfig.frameBufferPoolMaxSize);
                            ok = true;
                            Log.e(TAG, "tryRecoveryPreviewCallBack end");
                        }
                    }
                }
                Log.i(TAG, "tryRecoveryPreviewCallBack return : " + ok);
            } else if (previewFrame.data.length > frameSize) {
                Log.i(TAG, "error : bytes.length = " + previewFrame.data.length + " > frameSize = " + frameSize);
            } else {
                FrameMonitor frameMonitor = frameMonitorRef.get();
                if (frameMonitor != null) {
                    frameMonitor.onFrameProcessed(FrameProcessThread.kCameraFrameProcessThread, poll);
                }
                // The bytes are copied into a pooled buffer so the original array can be returned
                // to the camera right after delivery.
                VideoFrame newVideoFrame = VideoFrame.fromCpuFrame(
                        bufferPool.acquire().put(previewFrame.data),
                        previewSize.getWidth2(), previewSize.getHeight2(),
                        2,
                        poll);
                newVideoFrame = applyFrameAttributes(newVideoFrame);
                frameListener.onFrame(this, newVideoFrame);
                if (camera != null) {
                    // Returning the array keeps the camera supplied with buffers; without it the
                    // buffered callback runs out and preview frames stop.
                    camera.addCallbackBuffer(previewFrame.data);
                }
            }
        }
        // Counter logs on its first increment and resets at 30, so a lasting mismatch is logged
        // once every 30 calls.
        if (Math.abs(frameInfoQueue.size() - ptsQueue.size()) > 4) {
            queueMismatchCount++;
            if (queueMismatchCount == 1) {
                Log.e(TAG, "frameInfoQueue and ptsQueue size do not match, it should not happen. queue size " + frameInfoQueue.size() + " " + ptsQueue.size());
            }
            if (queueMismatchCount == 30) {
                queueMismatchCount = 0;
            }
        }
    }

    // Smooths preview timestamps using a running average of the last ten frame intervals.
    private long getCorrectTimeStamp(long timestamp) {
        // Counts frames: frames 1 to 3 pass through, frames 4 to 13 fill a list of ten intervals,
        // and from frame 14 a ring of those ten intervals gives the average used to smooth each
        // new timestamp against the last corrected one.
        FrameRateMonitor corrector = timestampCorrector;
        if (corrector != null) {
            long newTimeStamp;
            int count = ++corrector.frameCount;
            if (count < 4) {
                corrector.lastTimestamp = timestamp;
                newTimeStamp = timestamp;
            } else {
                long interval = timestamp - corrector.lastTimestamp;
                if (count >= 14) {
                    // Frame 14 replaces slot (14 - 4) % 10 = 0, the interval recorded at frame 4,
                    // so the ring always holds the last ten intervals and intervalSum stays their
                    // total.
                    corrector.intervalSum = corrector.intervalSum - corrector.intervals.get((count - 4) % 10).longValue() + interval;
                    corrector.intervals.set((corrector.frameCount - 4) % 10, interval);
                    long averageInterval = Math.max(1L, corrector.intervalSum / 10L);
                    corrector.lastTimestamp = timestamp;
                    long lastCorrected = corrector.lastCorrectedTimestamp;
                    // A timestamp at or before the last corrected one is pushed 1 ms past it,
                    // keeping output strictly increasing.
                    if (timestamp <= lastCorrected) {
                        newTimeStamp = lastCorrected + 1L;
                    } else if (timestamp < lastCorrected + 15L) {
                        newTimeStamp = lastCorrected + Math.min(15L, averageInterval);
                    } else if (timestamp >= lastCorrected + 33L) {
                        if (timestamp < lastCorrected + averageInterval * 1.3F) {
                            newTimeStamp = lastCorrected + averageInterval;
                        } else {
                            newTimeStamp = timestamp;
                        }
                    } else {
                        // Timestamps from 15 ms up to just under 33 ms after the last corrected
                        // one are placed at the last corrected one plus the average, at most 33
                        // ms.
                        newTimeStamp = lastCorrected + Math.min(33L, averageInterval);
                    }
                    corrector.lastCorrectedTimestamp = newTimeStamp;
                } else {
                    corrector.intervalSum += interval;
                    corrector.intervals.add(Long.valueOf(interval));
                    corrector.lastTimestamp = timestamp;
                    corrector.lastCorrectedTimestamp = timestamp;
                    newTimeStamp = timestamp;
                }
            }
            long diff = newTimeStamp - timestamp;
            // Corrections that move a timestamp by more than 60 ms are logged.
            if (Math.abs(diff) > 60) {
                Log.e(TAG, "getCorrectTimeStamp diff = " + diff);
            }
            timestamp=newTimeStamp;
        }
        return timestamp;
    }

    /**
     * Delivers a texture frame on the handler thread after reporting it to the frame monitor and
     * adding frame attributes.
     */
    public void dispatchFrame(VideoFrame videoFrame) {
        assertCameraThread();
        FrameMonitor frameMonitor = frameMonitorRef.get();
        if (frameMonitor != null) {
            frameMonitor.onFrameProcessed(FrameProcessThread.kCameraFrameProcessThread, videoFrame.timestamp);
        }
        VideoFrame newVideoFrame = applyFrameAttributes(videoFrame);
        frameListener.onFrame(this, newVideoFrame);
    }

    public abstract void configureCameraSettings(Camera camera, Camera.Parameters cameraParameters);

    /**
     * The flag is stored as enableZeroShutterLag; when ZSL is unsupported only the config changes,
     * otherwise preview restarts so startPreview resets and reapplies the ZSL mode.
     */
    @Override
    public void setDisableStabilization(boolean disableZeroShutterLagIfSupport) {
        Log.i(TAG, "setZeroShutterLagIfSupportEnabled:" + disableZeroShutterLagIfSupport);
        if (disableZeroShutterLagIfSupport == cameraConfig.enableZeroShutterLag) {
            return;
        }
        cameraConfig.enableZeroShutterLag = disableZeroShutterLagIfSupport;
        if (!isZslSupported()) {
            return;
        }
        needReapplyParams = true;
        restartPreview();
    }

    public void onPreviewStarted(Camera camera) {

    }

    @Override
    public void setZeroShutterLagEnabled(final boolean enabled) {

    }

    @Override
    public void setCaptureDeviceType(CaptureDeviceType captureDeviceType) {

    }

    @Override
    public void setRecordHintEnabled(final boolean hintRecord) {
        recordingHintEnabled = hintRecord;
    }

    /**
     * Pushes the given parameters to the camera and returns false with no camera or when the
     * platform rejects them.
     */
    public boolean applyParameters(Camera.Parameters parameters) {
        boolean result = false;
        if (camera != null) {
            try {
                camera.setParameters(parameters);
                result = true;
            } catch (Exception e) {
                Log.e(TAG, "setParameters error : " + e.toString());
            }
        }
        return result;
    }

    @Override
    public void setCameraStreamTypeAndVideoStabilizationMode(CameraStreamType cameraStreamType, DaenerysCaptureStabilizationMode stabilizationMode, boolean disableCameraSmooth) {
        Log.i(TAG, "setCameraStreamTypeAndVideoStabilizationMode, cameraStreamType:" + cameraStreamType.toString() + ", stabilizationMode:" + stabilizationMode + ", isFront:" + disableCameraSmooth);
        if (disableCameraSmooth != supportLowLightBoost()) {
            return;
        }
        DaenerysCaptureStabilizationMode oldMode = cameraConfig.stabilizationMode;
    }

    @Override
    public boolean updateFps(int minFps, int maxFps) {
        Log.i(TAG, "updateFps, targetMinFps:" + minFps + " targetMaxFps:" + maxFps);
        cameraConfig.targetMinFps = minFps;
        cameraConfig.targetMaxFps = maxFps;
        return isResolutionSupported(minFps, maxFps);
    }
    @Override
    public boolean isResolutionSupported(int targetMinFps, int targetMaxFps) {
        Log.i(TAG, "setAdaptedCameraFps, targetMinFps:"+targetMinFps+" targetMaxFps:" +targetMaxFps);
        boolean result=true;
        targetMaxFps = Math.min(targetMaxFps, cameraConfig.targetMaxFps);
        targetMinFps = Math.max(targetMinFps, cameraConfig.targetMinFps);
        Camera.Parameters cameraParameters = getCameraParameters();
        if (cameraParameters == null) {
            return result;
        }
        setRangeFps(targetMinFps, targetMaxFps, cameraParameters);
        result = applyParameters(cameraParameters);
        if (!result && cameraConfig.supportCustomFpsRange) {
            //try fallback
            cameraConfig.supportCustomFpsRange = false;
            setRangeFps(targetMinFps, targetMaxFps, cameraParameters);
            result = applyParameters(cameraParameters);
        }
        return result;
    }


    @Override
    public void setEnableLowLightBoost(final boolean enabled) {

    }



    @Override
    public void takePicture(CameraController.PictureCallback callback, boolean playShutterSound) {
        Log.i(TAG, "takePicture, mute:" + playShutterSound);
        if (!cameraConfig.enableSystemTakePicture) {
            Log.e(TAG, "takePicture called when enableSystemTakePicture is false");
            return;
        }
        takePictureStartMs = SystemClock.uptimeMillis();
        takePictureCallback = callback;
        try {
            // Shutter sound is changed only when the camera allows it and the stored state equals
            // playShutterSound; the stored state is updated so a repeated call does not toggle it
            // again.
            if (cameraInfo.canDisableShutterSound && (shutterSoundEnabled == playShutterSound)) {
                camera.enableShutterSound(!playShutterSound);
                shutterSoundEnabled = !playShutterSound;
            }
            if (playShutterSound) {
                camera.takePicture(null, null, jpegPictureCallback);
            } else {
                camera.takePicture(shutterCallback, null, jpegPictureCallback);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "Take picture failed! error:" + e);
            CameraController.PictureCallback pictureCallback = takePictureCallback;
            if (pictureCallback != null) {
                pictureCallback.onError(ErrorCode.Result.kTakePictureNoCamera);
                takePictureCallback = null;
            }
        }
    }

    @Override
    public void updateResolutionCaptureConfig(final int requestPreviewWidth, final int requestPreviewHeight, final int requestMaxPreviewSize) {
        Log.i(TAG, "resetRequestPreviewSize, requestPreviewWidth:" + requestPreviewWidth + ", requestPreviewHeight" + requestPreviewHeight + "requestMaxPreviewSize" + requestMaxPreviewSize);
        this.cameraConfigRequest.requestPreviewSize = new PreviewSize(requestPreviewWidth, requestPreviewHeight);
        this.cameraConfigRequest.maxPreviewSize = requestMaxPreviewSize;

        Camera.Parameters cameraParameters = getCameraParameters();
        if (cameraParameters == null) {
            Log.e(TAG, "resetRequestPreviewSize error : cameraParameters == null");
            return;
        }
        boolean isSideWays = CameraUtils2.isSideways(getMainSourceId());
        PreviewSize[] mSupportPreviewSizes = PreviewSize.fromCameraSizes(cameraParameters.getSupportedPreviewSizes());
        PreviewSize[] mSupportPictureSize = PreviewSize.fromCameraSizes(cameraParameters.getSupportedPictureSizes());
        SizeSelector resolutionRequest = new SizeSelector(cameraConfigRequest, isSideWays, mSupportPreviewSizes, mSupportPictureSize);
        boolean needRestartPreview = false;
        if (previewSize != null && resolutionRequest.getTargetSize() != null) {
            if (!previewSize.equals(resolutionRequest.getTargetSize())) {
                needRestartPreview = true;
            }
        }

        try {
            // Size fields are updated before the reopen so openCamera sizes buffers and the
            // texture for the new preview.
            applyResolutionRequest(resolutionRequest);
        } catch (KSCameraSDKException.IllegalStateException e) {
            if (camera != null) {
                camera.release();
                camera = null;
            }
            Log.e(TAG, "initResolution error : " + e);
        }
        if (needRestartPreview) {
            Log.i(TAG, "reopenCamera");
            stop();
            try {
                openCamera();
                sessionId = CameraUtils.generateRandomId();
                startPreview();
                sessionListener.onOpened(Camera1Session.this);
                frameCounter = 0;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "openCamera error:" + e);
                sessionListener.onFailure(FailureType.ERROR,
                        ErrorCode.Result.kCameraStartPreviewFail, e);
            }
        }
    }

    @Override
    public void setPreviewCropSize(final int requestPictureWidth, final int requestPictureHeight, final boolean useYuvOutputForCamera2TakePicture) {
        Log.i(TAG, "updateRequestPictureConfig, requestPictureWidth:" + requestPictureWidth + ", requestPictureHeight" + requestPictureHeight + "useYuvOutputForPicture" + useYuvOutputForCamera2TakePicture);
        PreviewSize requestPictureSize = new PreviewSize(requestPictureWidth, requestPictureHeight);
        if (requestPictureSize.equals(cameraConfigRequest.requestPictureSize)) {
            Log.e(TAG, "the same picture config");
            return;
        }
        cameraConfigRequest.requestPictureSize = requestPictureSize;
        Camera.Parameters cameraParameters = getCameraParameters();
        if (cameraParameters == null) {
            Log.e(TAG, "resetRequestPreviewSize error : cameraParameters == null");
            return;
        }
        boolean isSideWays = CameraUtils2.isSideways(getMainSourceId());
        PreviewSize[] mSupportPreviewSizes = PreviewSize.fromCameraSizes(cameraParameters.getSupportedPreviewSizes());
        PreviewSize[] mSupportPictureSize = PreviewSize.fromCameraSizes(cameraParameters.getSupportedPictureSizes());
        SizeSelector resolutionRequest = new SizeSelector(cameraConfigRequest, isSideWays, mSupportPreviewSizes, mSupportPictureSize);
        boolean needRestartPreview = false;
        if (pictureSize != null && resolutionRequest.getPictureSize() != null) {
            if (!pictureSize.equals(resolutionRequest.getPictureSize())) {
                needRestartPreview = true;
            }
        }
        if (needRestartPreview) {
            try {
                applyResolutionRequest(resolutionRequest);
                cameraParameters.setPictureSize(pictureSize.getWidth2(), pictureSize.getHeight2());
                applyParameters(cameraParameters);
            } catch (Exception e) {
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
                Log.e(TAG, "setPictureSize error : " + e);
            }
        }
    }

    @Override
    public void setPreviewScale(final PreviewSize previewScale) {
        Log.i(TAG, "updatePreviewCropResolution, width:"
                + previewScale.getWidth2() + ", height"
                + previewScale.getHeight2());

        previewCropAtFrontSize = previewScale;
    }

    @Override
    public void updatePreviewSize(final PreviewSize previewSize) {
        Log.i(TAG, "updatePreviewResolution, width:" + previewSize.getWidth2() + ", height" + previewSize.getHeight2());
        this.cameraConfigRequest.changePreviewSize = previewSize;
        try {
            initResolution();
        } catch (KSCameraSDKException.IllegalStateException e) {
            if (camera != null) {
                camera.release();
                camera = null;
            }
        }
    }

    @Override
    public void switchCamera(boolean videoStabilizationEnabled) {
        Log.i(TAG, "enableVideoStabilizationIfSupport:" + videoStabilizationEnabled);
        if (videoStabilizationEnabled == cameraConfig.enableVideoStabilization) {
            return;
        }
        cameraConfig.enableVideoStabilization = videoStabilizationEnabled;
        DaenerysCaptureStabilizationMode stabilizationMode = cameraConfig.stabilizationMode;
        if (stabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeEIS) {
            return;
        }
    }

    @Override
    public void setFrameMonitor(FrameMonitor frameMonitor) {
        frameMonitorRef = new WeakReference<>(frameMonitor);
    }

    /**
     * Adds rotation, mirror, crop and per-session attributes to a preview frame; the first call
     * after openCamera also flags the first frame and reports time to first frame.
     */
    public final VideoFrame applyFrameAttributes(VideoFrame videoFrame) {
        boolean isFirstFrame = (openTimeMs != 0);
        if (openTimeMs != 0) {
            long nowTimeMs = SystemClock.uptimeMillis();
            sessionListener.onProgress(openTimeMs, nowTimeMs);
            openTimeMs = 0;
        }

        Transform.Builder transformBuilder = Transform.newBuilder();
        transformBuilder.setRotation(computeDisplayRotation());
        transformBuilder.setMirror(cameraConfig.isFrontCamera && cameraConfig.mirrorFrontCamera);
        videoFrame = videoFrame.withTransform(transformBuilder.build());

        PreviewSize frameCropSize;
        // Front crop and regular crop are chosen per frame, so setCropFramePosition takes effect
        // on the next frame.
        if (cropFramePosition == CropFramePosition.kCropFrameAtFront) {
            frameCropSize = previewCropAtFrontSize;
        } else {
            frameCropSize = previewCropSize;
        }

        CameraUtils2.applyCropTransform(videoFrame, previewScaleRatio, frameCropSize, 0);

        VideoFrameAttributes.Builder attributes = videoFrame.attributes;
        attributes.setColorSpace(ColorSpace.kBt601FullRange);
        attributes.setIsFrontCamera(cameraConfig.isFrontCamera);
        attributes.setFov(getVerticalViewAngle());

        attributes.setIsFirstFrame(isFirstFrame);
        attributes.setFirstFrameAfterCameraOpen(isFirstFrame);
        attributes.setFirstFrameWithRecordHint(isFirstFrame && recordingHintEnabled);
        attributes.setFrameSource(VideoFrameSource.kFrameSourcePreview);
        attributes.setDebugInfo(PostMaskPresenter.getDebugInfo());
        attributes.setSessionId(sessionId);
        attributes.setCropFramePosition(cropFramePosition);
        attributes.setRecordingFrameState(recordingFrameState);
        // A mark flags only the first frame at or after its deadline; frames before it are not
        // marked.
        if (pendingMark != null) {
            if (TimeUtils.nowMillis() - pendingMark.deadlineMs >= 0) {
                attributes.setIsCaptureFrame(true);
                pendingMark = null;
            }
        }
        attributes.setFrameNumber(frameCounter++);

        return videoFrame;
    }

    /**
     * Copies every size and scale from the selector into the session fields; each must be non-null
     * because they are all logged, and the front crop is reset to the regular crop.
     */
    public final void applyResolutionRequest(final SizeSelector resolutionRequest) {
        previewSize = resolutionRequest.getTargetSize();
        previewCropSize = resolutionRequest.getFitSize();
        previewCropAtFrontSize = previewCropSize;
        previewScaleRatio = resolutionRequest.getCropScale();
        pictureSize = resolutionRequest.getPictureSize();
        pictureCropSize = resolutionRequest.getPreviewSize();
        pictureScaleRatio = resolutionRequest.getFitScale();
        Log.i(TAG, "initResolution resolutionRequest previewSize = " + cameraConfigRequest.requestPreviewSize.getWidth2() + "x" + cameraConfigRequest.requestPreviewSize.getHeight2() + " MaxPreviewSize = " + cameraConfigRequest.maxPreviewSize + " CanCrop = " + cameraConfigRequest.canCrop);
        if (cameraConfigRequest.changePreviewSize != null) {
            Log.i(TAG, "initResolution requestChangePreviewSize = " + cameraConfigRequest.changePreviewSize.getWidth2() + "x" + cameraConfigRequest.changePreviewSize.getHeight2());
        }
        Log.i(TAG, "initResolution previewSize = " + previewSize.getWidth2() + "x" + previewSize.getHeight2());
        Log.i(TAG, "initResolution previewCropSize = " + previewCropSize.getWidth2() + "x" + previewCropSize.getHeight2());
        Log.i(TAG, "initResolution previewCropAtFrontSize = " + previewCropAtFrontSize.getWidth2() + "x" + previewCropAtFrontSize.getHeight2());
        Log.i(TAG, "initResolution previewScaleRatio = " + previewScaleRatio);
        Log.i(TAG, "initResolution pictureSize = " + pictureSize.getWidth2() + "x" + pictureSize.getHeight2());
        Log.i(TAG, "initResolution pictureCropSize = " + pictureCropSize.getWidth2() + "x" + pictureCropSize.getHeight2());
        Log.i(TAG, "initResolution pictureScaleRatio = " + pictureScaleRatio);
    }

    @Override
    public void setUseYuvOutputForCamera2TakePicture(boolean enable) {
        Log.i(TAG, "setMirrorFrontCamera:" + enable);
        cameraConfig.mirrorFrontCamera = enable;
    }

    @Override
    public void setCropFramePosition(CropFramePosition position) {
        cropFramePosition = position;
    }

    @Override
    public void setRecordingFrameState(RecordingFrameState state) {
        recordingFrameState = state;
    }

    @Override
    public void markNextFramesToCapture(long expiryTimeoutMs, int bracketCount) {
        Log.i(TAG, "markNextFramesToCapture, waitTimeMs:" + expiryTimeoutMs + ", maxBracketCount" + bracketCount);
        pendingMark = new FrameMark();
        pendingMark.deadlineMs = TimeUtils.nowMillis() + expiryTimeoutMs;
    }

    /**
     * Holds one camera byte array between the preview callback and drainFrameQueue; the same array
     * goes back to the camera after its bytes are copied.
     */
    public class PreviewFrame {
        public byte[] data;

        public PreviewFrame(byte[] bytes) {
            this.data = bytes;
        }
    }

    /**
     * Deadline in TimeUtils.nowMillis time after which the next preview frame is flagged as a
     * capture frame.
     */
    public class FrameMark {
        public long deadlineMs = 0;
    }

}
