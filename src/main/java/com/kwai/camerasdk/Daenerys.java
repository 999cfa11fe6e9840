/*
 * Wraps a native camera pipeline: the constructor repairs invalid config values, optionally
 * creates an EGL context, starts a handler thread, then creates the native handle and builds the
 * recorder proxies, frame observer, layout, monitor and dump helpers from it inside one block
 * synchronized on the instance. Frames reach dispatchFrame and go by media type to the frame
 * observer. Native stats arrive through mInternalStatsListener, which copies them into the debug
 * info provider and forwards them to the caller's listener. Tasks passed to runOnRenderThread run
 * only while the handle is nonzero. dispose releases the render threads, runs the shutdown step,
 * and then frees EGL and the debug view on the handler thread before quitting its looper.
 */
package com.kwai.camerasdk;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.Keep;

import com.kwai.camerasdk.audio.AudioFrame;
import com.kwai.camerasdk.debugtools.DebugInfoRefreshTask;
import com.kwai.camerasdk.debugtools.DebugInfoView;
import com.kwai.camerasdk.encoder.MediaCodecEncoder;
import com.kwai.camerasdk.face.FaceDetectorContext;
import com.kwai.camerasdk.log.DaenerysLogObserver;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.mediarecorder.MediaRecorderImpl;
import com.kwai.camerasdk.models.DaenerysCaptureConfig;
import com.kwai.camerasdk.models.DaenerysConfig;
import com.kwai.camerasdk.models.FaceDetectConfig;
import com.kwai.camerasdk.models.FaceDetectMode;
import com.kwai.camerasdk.models.MediaRecorderType;
import com.kwai.camerasdk.models.PreviewStats;
import com.kwai.camerasdk.models.SessionStats;
import com.kwai.camerasdk.monitor.FrameMonitor;
import com.kwai.camerasdk.preprocess.CropAndFlipProcessor;
import com.kwai.camerasdk.render.OpengGL.EglBase;
import com.kwai.camerasdk.stats.StatsHolder;
import com.kwai.camerasdk.stats.StatsListener;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.DaenerysFrameObserver;
import com.kwai.camerasdk.videoCapture.DaenerysMultiPuhlishFrameObserver;

import camera.compat.DeviceVendor;
import debuginfo.DebugInfoClearTask;
import debuginfo.FeedItemComponent;
import media.frame.FrameListener;
import app.camera2.NativeLibraryLoader;
import media2.MediaFrame;
import mediaframe.MediaFrameConsumer;
import nullness.NonNullParam;
import pipeline.PictureListener;
import pipeline.RenderThread;
import camera.recording.MediaRecorderApi;
import camera.recording.MediaRecorderProxy;
import recording.SessionHandler;
import tasks.AttachFaceDetectorTask;
import tasks.DetachFaceDetectorTask;
import tasks.ExifSegmentIdentifier;
import tasks.PauseRenderTask;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class Daenerys implements MediaFrameConsumer {

    /**
     * Logging options bundle; the constructor fills in defaults, so a caller only needs to change
     * the fields that differ. The Keep annotation stops code shrinking from removing or renaming
     * the class and its members.
     */
    @Keep
    public static class LogParam {
        /**
         * Defaults to 0, with console output on, file output off and no Java or native callback
         * set.
         */
        public int logLevel;
        public boolean isConsoleEnable;
        public boolean isFileEnable;
        public String filePath;
        public int maxFileSize;
        public int maxFileNum;
        public boolean isCallbackWithFromEnable;
        public DaenerysLogObserver logCb;
        public long nativeLogFunctionPtr;
        public LogParam(){
            logLevel = 0;
            isConsoleEnable = true;
            isFileEnable = false;
            isCallbackWithFromEnable = false;
            // 5 * 1024 * 1024 = 5,242,880, together with at most 3 files by default.
            maxFileSize = 5 * 1024 * 1024;
            maxFileNum = 3;
            logCb = null;
            nativeLogFunctionPtr = 0;
        }
    }

    public static final String sdkVersion = "1.0.0";
    /**
     * Static and reassigned by every constructor call, so getFrameMonitor returns the monitor of
     * the most recently built instance, or null before any instance exists.
     */
    public static FrameMonitor frameMonitor;

    static {
        // Runs once when the class is initialized, which is before any constructor or static
        // native method such as nativeGetVersion can run, so the native methods below are bound by
        // the time they are called.
        NativeLibraryLoader.loadNativeLibraries();
    }

    /**
     * Held weakly so this object does not keep the Android Context alive.
     */
    public final WeakReference<Context> contextRef;
    /**
     * Zero until the constructor's synchronized block creates the native object; runOnRenderThread
     * runs nothing while it is still zero.
     */
    public long nativeHandle = 0;
    /**
     * Posts to the private "DaenerysMainThread" looper; dispose posts its cleanup here and finally
     * quits this looper.
     */
    public final Handler mainHandler;
    public EglBase eglBase;

    public WeakReference<CameraController> cameraControllerRef;
    public WeakReference<Object> observerRef;
    public WeakReference<PictureListener> processorRef;
    public WeakReference<CropAndFlipProcessor> cropAndFlipProcessorRef;
    /**
     * Set at the end of dispose; pauseRendering, waitForSyncRenderThread and dispatchFrame return
     * early once it is true, and a second dispose call does nothing.
     */
    public boolean disposed = false;
    public boolean running = false;
    public Object lock = new Object();

    /**
     * Keyed by an integer type; dispose releases every non-null render thread in this map and then
     * clears both maps under disposeLock.
     */
    public HashMap<Integer, RenderThread> mediaRecorders = new HashMap<>();
    public HashMap<Integer, PictureListener> subMediaRecorders = new HashMap<>();
    /**
     * Guards the release of mediaRecorders and subMediaRecorders and the released flag.
     */
    public final Object disposeLock = new Object();
    public boolean released = false;

    /**
     * Chosen once in the constructor: the multi-publish observer when the config enables it,
     * otherwise the plain observer, and both are built on the same native handle.
     */
    public final FrameListener frameObserver;
    public StatsListener statsListener;
    public final StatsHolder statsHolder;

    public DaenerysConfig config;
    public SessionHandler sessionHandler;
    /**
     * Wraps the native recorder of type kRaw, while mediaRecorder wraps the kMain recorder and is
     * shared with both controllers below.
     */
    public final MediaRecorderApi rawMediaRecorder;
    public MediaRecorderProxy mediaRecorder;
    public TakePictureController subPipelineManager;
    public LivePhotoController recorderManager;

    // Whether DaenerysConfig asked for a single render thread
    public boolean singleThreadRender;
    /**
     * Built from the native handle; dispatchFrame hands it every video frame before the frame
     * observer sees it.
     */
    public final FrameDumpManager frameDumpManager;
    public FeedItemComponent debugInfoProvider; // debug info 信息
    public DebugInfoView debugInfoView;
    public DaenerysLayoutManager layoutManager;
    public DaenerysCaptureConfig captureConfig;
    /**
     * Becomes true on the first JSON stats report that finds a debug view, and dispose clears it
     * after it stops that view.
     */
    public boolean debugInfoShown = false;// 是否显示debuginfo
    public FaceDetectorContext faceDetectorContext;
    /**
     * Passed to statsHolder in the constructor; each callback first stores the value in
     * debugInfoProvider.stats when a provider is set, then forwards it to the caller's
     * statsListener when one is set, so the caller can attach or swap its listener at any time.
     */
    public StatsListener mInternalStatsListener = new StatsListener() {
        @Override
        public void onSessionSegmentStats(SessionStats sessionStats) {
            if (debugInfoProvider != null) {
                debugInfoProvider.stats.sessionStats = sessionStats;
            }
            if (statsListener != null) {
                statsListener.onSessionSegmentStats(sessionStats);
            }
        }

        @Override
        public void onPreviewStats(PreviewStats previewStats) {
            if (statsListener != null) {
                statsListener.onPreviewStats(previewStats);
            }
        }

        @Override
        public void onDebugInfo(String debugInfo) {
            if (debugInfoProvider != null) {
                debugInfoProvider.stats.debugInfo = debugInfo;
            }
            if (statsListener != null) {
                statsListener.onDebugInfo(debugInfo);
            }
        }

        @Override
        public void onReportJsonStats(String reportJsonStats) {
            // Read once into a local, so the null check and the writes below use the same provider
            // even if the field changes meanwhile.
            FeedItemComponent provider = debugInfoProvider;
            if (provider != null) {
                provider.stats.reportJsonStats = reportJsonStats;
                try {
                    // optString returns an empty string when "type" is missing, so only reports
                    // whose type is exactly "customEvent" are also kept as customEventJson; text
                    // that is not valid JSON throws, is logged, and leaves only reportJsonStats
                    // updated.
                    if (new JSONObject(reportJsonStats).optString("type").equals("customEvent")) {
                        provider.stats.customEventJson = reportJsonStats;
                    }
                } catch (JSONException e) {
                    Log.e("KwaiCameraSDKDebugInfoProviderImpl", "exception is" + e);
                }
            }
            // 显示debuginfo
            if (!debugInfoShown) {
                // The refresh timer is started at most once, on the first report that sees a
                // non-null debug view.
                DebugInfoView view = debugInfoView;
                if (view != null) {
                    // Set before the provider check, so this branch is not entered again on later
                    // reports.
                    debugInfoShown = true;
                    FeedItemComponent shownProvider = debugInfoProvider;
                    synchronized (view) {
                        if (shownProvider == null) {
                            Log.w("DebugInfoView", "debugInfoProvider is null");
                        } else {
                            view.stopTimer();
                            view.debugInfoProvider = shownProvider;
                            // Any previous timer is stopped first; the new one runs
                            // DebugInfoRefreshTask with no initial delay and then every
                            // refreshIntervalMs milliseconds.
                            view.timer = new Timer();
                            view.timer.schedule(new DebugInfoRefreshTask(view), 0L, view.refreshIntervalMs);
                        }
                    }
                }
            }
            if (statsListener != null) {
                statsListener.onReportJsonStats(reportJsonStats);
            }
        }

        @Override
        public void OnPipelineInfo(String pipelineInfo) {
            if (debugInfoProvider != null) {
                debugInfoProvider.stats.pipelineInfo = pipelineInfo;
            }
            if (statsListener != null) {
                statsListener.OnPipelineInfo(pipelineInfo);
            }
        }
    };

    /**
     * Static, so it can be read without an instance; see the frameMonitor field for which instance
     * it belongs to.
     */
    public static FrameMonitor getFrameMonitor(){
        return frameMonitor;
    }

    public long getNativeHandle() {
        return nativeHandle;
    }

    public static native String nativeGetVersion();

    /**
     * Returns without doing anything after dispose.
     */
    public void pauseRendering() {
        if (disposed) {
            return;
        }

        // runOnRenderThread runs the task on the calling thread while the native handle exists, so
        // the pause has happened by the time this method returns.
        runOnRenderThread(new PauseRenderTask(this));
    }

    /**
     * Skipped after dispose; otherwise calls the native wait with a timeout argument of 0.
     */
    public void waitForSyncRenderThread() {
        if (!disposed) {
            nativeWaitForSyncRenderThread(nativeHandle, 0);
        }
    }

    public final native void nativePause(long nativeHandle);
    public final native void nativeResume(long nativeHandle);

    /**
     * The constructor calls this three-argument form, passing the shared EGL context, which is
     * null when KGPU is enabled or EGL creation failed.
     */
    public final native long nativeStormBorn(Object androidContext, Object eglContext, boolean enableKgpu);

    public final native long nativeStormBorn(Object androidContext, Object eglContext);

    public final native int nativeInit(long nativeHandle, byte[] configBuffer, Object androidContext);

    public native void nativeDestroy(long handle);

    public final native void nativeExecuteRenderThreadRunnable(long nativeHandle);

    public final native void nativeSetIsImVideoCallBusiness(long nativeHandle, boolean bySessionID);

    public final native void nativeSetCameraPage(long nativeHandle, int cameraPage);

    public final native long nativeGetRenderThread(long nativeHandle, int logicalRenderThreadType);

    public final native long nativeGetSubMediaRecorder(long nativeHandle, int type);

    public final native long nativeGetMediaRecorder(long nativeHandle, int type);

    public final native void nativeSetBlackImageCheckerCallback(long nativeHandle, BlackImageCheckerCallback blackImageCheckerCallback);

    public final native void nativeSetCameraController(long nativeHandle, long nativeCameraController);

    public final native void nativeSetFaceDetectorContext(long nativeHandle, long nativeFaceDetectorContext, int renderThreadType);

    public final native void nativeSetAssetManager(long nativeHandle, AssetManager assetManager);

    public final native long nativeGetSubPipelineCount(long nativeHandle);

    public final native int nativeCreateSubPipeline(long nativeHandle);

    public final native void nativeInsertGLPreProcessorGroupAtSlot(long nativeHandle, long nativeGLPreProcessorGroup, int groupOpenGLRenderSlot);

    public final native void nativeAddGLPreProcessorAtGroup(long nativeHandle, long nativePreProcessor, int renderThreadType, boolean isLazyInit, boolean isMainPipeline);

    public final native void nativeAddGLPreProcessorGroupAtGroup(long nativeHandle, long nativePreProcessorGroup, int renderThreadType, boolean isLazyInit, boolean isMainPipeline);

    public final native void nativeAddExternalProcessorAtGroup(long nativeHandle, long nativeExternalProcessor, int renderThreadType, boolean isLazyInit, boolean isMainPipeline);

    public final native void nativeAddAudioProcessor(long nativeHandle, long nativeAudioProcessor, boolean isMainPipeline);

    public final native void nativeRemoveAudioProcessor(long nativeHandle, long nativeAudioProcessor);

    public final native void nativeRemoveGLPreProcessorFromGroup(long nativeHandle, long nativePreProcessor, int renderThreadType);

    public final native void nativeRemoveExternalProcessorFromGroup(long nativeHandle, long nativeExternalProcessor, int groupOpenGLRenderSlot);

    public final native void nativeRemoveGLPreProcessorGroupFromGroup(long nativeHandle, long nativePreProcessorGroup, int renderThreadType);

    public final native void nativeRemoveGLPreProcessorGroupAtSlot(long nativeHandle, long nativePreProcessorGroup, int groupOpenGLRenderSlot);

    public final native long nativeCreateGlProcessorGroup(long nativeHandle);

    public final native void nativeSetTargetFps(long nativeHandle, int targetFPS);


    public final native void nativeSetSubBusiness(long nativeHandle, int subBusinessType);

    public final native boolean nativeTryUpTo1080pResolution(long nativeHandle);

    public final native boolean nativeTryDownTo720pResolution(long nativeHandle);

    public final native void nativeSetFrameResolutionLocked(long nativeHandle, boolean lockFrameResolution);

    public final native void nativeSetLimitedResolutionEnabled(long handle, boolean enabled);
    public final native String nativeProbeRuntimeConnection(long handle);
    public final native void nativeSetEnableMockCameraData(long nativeHandle, boolean enable);
    public final native void nativeSetMockVideosPath(long nativeHandle, String[] mockVideosPath);
    public final native void nativeSetMediaCallback(long nativeHandle, int mediaCallbackType, int callbackPosition, int mediaTypeMask, int eventTypeMask, MediaCallback mediaCallback);
    public final native void nativeSetVideoSourceConverter(long nativeHandle, VideoSourceConverter videoSourceConverter);
    public final native void nativeSetFlushPipelineCallback(long nativeHandle, FlushPipelineCallback flushPipelineCallback);
    public final native void nativeSetFrameRateAdapterCallback(long nativeHandle, FrameRateAdapterCallback frameRateAdapterCallback);
    public final native void nativeSetMigrateBigCoreCallback(long nativeHandle, MigrateBigCoreCallback listener);

    public final native void nativeSetSyncRenderThread(long handle, boolean syncRenderThread);

    public final native void nativeWaitForSyncRenderThread(long handle, int timeout);

    public final native void nativeReclaimMemory(long nativeHandle);


    // Runs the task right away while the native handle is alive
    public void runOnRenderThread(Runnable task) {
        // Locking on the instance means a task cannot run while the constructor is still creating
        // the handle, and two tasks never run at the same time.
        synchronized (this) {
            if (nativeHandle != 0) {
                task.run();
            }
        }
    }


    /**
     * A second call returns at once. Posting order matters here: with multi-threaded rendering,
     * the shutdown step is posted before the EGL release, and a single handler runs its posts in
     * order, so the shutdown step always runs first.
     */
    public void dispose(Runnable disposedCallback) {
        if (disposed) {
            return;
        }
        Log.i(Daenerys.class.getSimpleName(), "dispose: ");
        // The render threads are released first, so the shutdown steps below run after they have
        // stopped.
        synchronized (disposeLock) {
            for (RenderThread renderThread : mediaRecorders.values()) {
                if (renderThread != null) {
                    renderThread.release();
                }
            }
            mediaRecorders.clear();
            subMediaRecorders.clear();
            released = true;
        }

        // Runs the shutdown task through runOnRenderThread and then the caller's callback; the
        // callback may be null.
        Runnable shutdown = new Runnable() {
            @Override
            public void run() {
                runOnRenderThread(new ExifSegmentIdentifier(this));
                if (disposedCallback != null) {
                    disposedCallback.run();
                }
            }
        };
        // With single-thread rendering, the shutdown step and the callback run on the calling
        // thread before dispose returns; otherwise they run later on the handler thread.
        if (singleThreadRender) {
            shutdown.run();
        } else {
            mainHandler.post(shutdown);
        }

        // Final cleanup on the handler thread: it releases EGL, detaches the debug view, and then
        // stops the looper.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {

                // A RuntimeException from EGL release or view cleanup is logged and ignored, so
                // the looper below is still stopped.
                try {
                    if (eglBase != null) {
                        eglBase.release();
                    }
                    // Stops the view's refresh timer, clears the view through a posted
                    // DebugInfoClearTask, and drops both references, so a later instance can
                    // attach a new view.
                    DebugInfoView view = debugInfoView;
                    if (view != null && debugInfoShown) {
                        synchronized (view) {
                            view.post(new DebugInfoClearTask(view));
                            view.stopTimer();
                            view.debugInfoProvider = null;
                        }
                        debugInfoShown = false;
                        debugInfoView = null;
                    }
                } catch (RuntimeException e) {
                    Log.e(Daenerys.class.getSimpleName(), "release exception " + e.toString());
                }
                // Quitting the looper ends the handler thread; anything posted to mainHandler
                // after this will not run.
                mainHandler.getLooper().quit();
            }
        });

        // Set only after all cleanup has been started, so concurrent callers can still get past
        // the early-return checks until this line.
        disposed = true;
    }

    /**
     * Synchronized on the instance like runOnRenderThread, and the lock is reentrant, so the
     * nested call does not block.
     */
    public synchronized void setFaceDetectorContext(final FaceDetectorContext faceDetectorContext, int renderThreadType) {
        Log.i(Daenerys.class.getSimpleName(), "setFaceDetectorContext");
        this.faceDetectorContext = faceDetectorContext;
        // A null or already disposed context detaches the detector for the given render thread
        // type; the field still records what was passed in.
        if (faceDetectorContext == null || faceDetectorContext.isDisposed()) {
            runOnRenderThread(new DetachFaceDetectorTask(this, renderThreadType));
        } else {
            // The attach task runs while the detector context's own lock is held.
            synchronized (faceDetectorContext.getLock()) {
                runOnRenderThread(new AttachFaceDetectorTask(this, faceDetectorContext, renderThreadType));
            }
            // Because the attach task has already run synchronously, the config is pushed only
            // after the detector is attached.
            updateFaceDetectConfig();
        }
    }

    /**
     * Does nothing unless DeviceVendor.featureEnabled is set, or when no detector context is
     * stored. The config is fixed except for the minimum face size: multi-face tracking, fast
     * tracking mode, an interval of 60, a confidence threshold of 0, and the minimum face size
     * from DaenerysConfig.
     */
    public final void updateFaceDetectConfig() {
        if (!DeviceVendor.featureEnabled) {
            return;
        }
        FaceDetectConfig.Builder faceDetectConfigBuilder = FaceDetectConfig.newBuilder();
        faceDetectConfigBuilder.setOneFaceTracking(false);
        faceDetectConfigBuilder.setMode(FaceDetectMode.kTrackingFast);
        faceDetectConfigBuilder.setInterval(60);
        faceDetectConfigBuilder.setFaceConfidenceThreshold(0f);
        faceDetectConfigBuilder.setMinFaceSize(config.getFaceDetectorMinFaceSize());
        final FaceDetectConfig FaceDetectConfig = faceDetectConfigBuilder.build();
        if (faceDetectorContext != null) {
            faceDetectorContext.getVideoFaceDetector().updateConfig(FaceDetectConfig);
        }
    }

    /**
     * Steps must stay in this order: repair the config, create EGL, start the handler thread, then
     * build native state. Every field built from nativeHandle is assigned inside the synchronized
     * block, so runOnRenderThread cannot see a handle that is only half set up.
     */
    public Daenerys(@NonNullParam Context context, @NonNullParam DaenerysConfig config, EglBase.Context eglContext) {
        try {
            // Each invalid value is replaced with a default. For example, targetFps 0 becomes 30
            // and audioSampleRate -1 becomes 44100, with each replacement logged. The two
            // recording rates default to 30 for hardware and 20 for software, and a negative
            // subPipelineCount becomes 0.
            DaenerysConfig.Builder configBuilder = DaenerysConfig.newBuilder(config);
            boolean daenerysConfigValid = true;
            if (config.getTargetFps() <= 0) {
                configBuilder.setTargetFps(30);
                daenerysConfigValid = false;
                Log.e("Daenerys", "config error: config.targetFps <= 0");
            }
            if (config.getHardwareEncoderRecordingTargetFps() <= 0) {
                configBuilder.setHardwareEncoderRecordingTargetFps(30);
                daenerysConfigValid = false;
                Log.e("Daenerys", "config error: HardwareRecordingTargetFps invalid");
            }
            if (config.getSoftwareEncoderRecordingTargetFps() <= 0) {
                configBuilder.setSoftwareEncoderRecordingTargetFps(20);
                daenerysConfigValid = false;
                Log.e("Daenerys", "config error: SoftwareRecordingTargetFps invalid");
            }
            if (config.getSubPipelineCount() < 0) {
                configBuilder.setSubPipelineCount(0);
                daenerysConfigValid = false;
                Log.e("Daenerys", "config error: onfig.subPipelineCount < 0");
            }
            if (config.getAudioSampleRate() <= 0) {
                configBuilder.setAudioSampleRate(44100);
                daenerysConfigValid = false;
                Log.e("Daenerys", "config error: config.audioSampleRate <= 0");
            }
            // The config is rebuilt only when at least one value was replaced; otherwise the
            // caller's object is kept.
            if (daenerysConfigValid) {
                Log.i("Daenerys", "config valid!");
            } else {
                config = configBuilder.build();
            }
        } catch (Exception e) {
            // An exception during the check leaves config as it was before the rebuild, so native
            // init receives the caller's values unchanged.
            Log.e("Daenerys", "checkDaenerysConfigValid failed! return original config");
        }

        // Stays null when KGPU is enabled or EGL creation throws, and nativeStormBorn then
        // receives a null EGL context.
        EglBase.Context sharedContext = null;
        contextRef = new WeakReference<>(context);
        // An EglBase is created only when KGPU is disabled, sharing with the caller's eglContext;
        // on failure eglBase stays null and dispose skips its release.
        if (!config.getEnableKgpu()) {
            try {
                eglBase = EglBase.create(eglContext);
                sharedContext = eglBase.getEglBaseContext();
            } catch (RuntimeException e) {
                Log.e(Daenerys.class.getSimpleName(), "create EGL context error:" + e.getMessage());
            }
        }
        // Copies the caller's EGL failure listener to the new context, but only when both exist.
        if (eglContext != null && sharedContext != null) {
            sharedContext.setCreateEGLFailListener(eglContext.getCreateEGLFailListener());
        }

        this.config = config;
        // Read once here; dispose uses it to decide which thread runs the shutdown step.
        singleThreadRender = config.getEnableSingleThreadRenderThread();
        MediaCodecEncoder.enableColorSpaceSetting = config.getEnableHardwareEncoderColorSpaceSetting();
        MediaCodecEncoder.enableBitrateModeCbr = config.getEnableMediaCodecBitrateModeCbr();
        // Started before the native handle is created, so mainHandler is always usable, including
        // by dispose.
        HandlerThread mainHandlerThread = new HandlerThread("DaenerysMainThread");
        mainHandlerThread.start();
        mainHandler = new Handler(mainHandlerThread.getLooper());
        // Each final field built from nativeHandle, such as statsHolder, frameObserver and
        // rawMediaRecorder, is assigned inside this block.
        synchronized (this) {
            nativeHandle = nativeStormBorn(context, sharedContext, config.getEnableKgpu());
            int ret = nativeInit(nativeHandle, config.toByteArray(), context);
            // A failed native init is only logged; construction still finishes and the object is
            // usable as far as the native side allows.
            if (ret != ErrorCode.Result.kOk.getCode()) {
                Log.e(Daenerys.class.getSimpleName(), "call native init failed, ret:" + ret);
            }
            nativeSetAssetManager(nativeHandle, context.getAssets());
            statsHolder = new StatsHolder(nativeHandle, context.getApplicationContext());
            statsHolder.setListener(mInternalStatsListener);
            // The multi-publish observer is used only when the config asks for it.
            if (config.getEnableMultiPublishFrameObserver()) {
                Log.i(Daenerys.class.getSimpleName(), "enable MultiPublishFrameObserver success");
                frameObserver = new DaenerysMultiPuhlishFrameObserver(nativeHandle);
            } else {
                frameObserver = new DaenerysFrameObserver(nativeHandle);
            }

            // The main recorder proxy is shared by the picture and live photo controllers, so both
            // act on the same native recorder.
            mediaRecorder = new MediaRecorderProxy(nativeGetMediaRecorder(nativeHandle, MediaRecorderType.kMain.getNumber()), config);
            rawMediaRecorder = new MediaRecorderImpl(nativeGetMediaRecorder(nativeHandle, MediaRecorderType.kRaw.getNumber()));
            subPipelineManager = new TakePictureController(mediaRecorder);
            recorderManager = new LivePhotoController(mediaRecorder);

            // A sub-pipeline recorder is attached only when at least one sub-pipeline is
            // configured; otherwise subMediaRecorder keeps whatever TakePictureController sets by
            // default.
            if (config.getSubPipelineCount() >= 1) {
                Log.i(Daenerys.class.getSimpleName(), "daenerys set SubPipeline mediarecorder");
                subPipelineManager.subMediaRecorder = new MediaRecorderProxy(nativeGetSubMediaRecorder(nativeHandle, MediaRecorderType.kMain.getNumber()), config);
            }

            layoutManager = new DaenerysLayoutManager(nativeHandle);
            // Overwrites the static monitor with one bound to this instance's handle.
            frameMonitor = new FrameMonitor(nativeHandle, config.getEnableFrameMonitor());
            frameDumpManager = new FrameDumpManager(nativeHandle);
        }
        Log.i("daenerys", "xbuild_" + System.currentTimeMillis());
    }

    /**
     * Entry point for frames from an upstream producer; frames are dropped after dispose.
     */
    @Override
    public void dispatchFrame(MediaFrame frame){
        // Null frames, and frames whose mediaType is neither 0 nor 1, are ignored.
        if (disposed) {
            return;
        }
        if(frame != null){
            // Type 0 is cast to VideoFrame and type 1 to AudioFrame, so a producer must send a
            // frame of the matching class for each type.
            if(frame.mediaType() == 0){
                VideoFrame videoFrame = (VideoFrame)frame;
                // The frame is dumped before the observer sees it.
                frameDumpManager.dumpCameraSourceFrame(videoFrame);
                frameObserver.onVideoFrame(videoFrame);
            }else if(frame.mediaType() == 1){
                AudioFrame audioFrame = (AudioFrame) frame;
                frameObserver.onAudioFrame(audioFrame);
            }
        }
    }
}
