/*
 * Wraps a native face-detection engine and its sensor manager behind one Java object: the
 * constructor creates both native handles, and almost every method first checks the disposed flag
 * and then forwards to a native call with the stored context handle. Native results come back as
 * integer codes that are mapped to ErrorCode.Result and only logged, never thrown. Face results
 * and detector settings cross the boundary as serialized protobuf byte arrays that are parsed into
 * FaceData or FaceDetectConfig. Most state-changing calls take the shared lock, and dispose
 * releases the sensors and native objects once and zeroes both handles. Optional listeners receive
 * values through the on…Callback methods.
 */
package com.kwai.camerasdk.face;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.protobuf.InvalidProtocolBufferException;
import com.kwai.camerasdk.ErrorCode;
import com.kwai.camerasdk.KSCameraSDKException;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.Business;
import com.kwai.camerasdk.models.FaceData;
import com.kwai.camerasdk.models.FaceDetectConfig;
import com.kwai.camerasdk.models.FaceDetectInitType;
import com.kwai.camerasdk.models.FaceDetectInputMethod;
import com.kwai.camerasdk.models.FaceDetectMode;
import com.kwai.camerasdk.models.FaceDetectType;
import com.kwai.camerasdk.models.FaceDetectorName;
import com.kwai.camerasdk.utils.SensorUtils;
import com.kwai.camerasdk.video.VideoFrame;

import java.util.ArrayList;
import java.util.List;

import app.camera.FaceDetectControl;
import app.camera2.CameraController2;
import app.camera2.NativeLibraryLoader;
import camera.compat.DeviceVendor;

@Keep
public class FaceDetectorContext {
    public static final String TAG = "FaceDetectorContext";
    /**
     * Monitor shared by dispose and most other methods, so a detection or prepare call cannot run
     * while the native handles are being destroyed; getLock exposes it to callers.
     */
    public final Object lock = new Object();
    /**
     * Mirrors the last value passed to ignoreSensorUpdate, or the constructor argument; while
     * true, onResume refuses to restart the sensors.
     */
    public boolean ignoreSensorUpdate = false;
    public Context context;
    /**
     * Handle returned by nativeInit and passed to every native call; dispose sets it back to 0.
     */
    public long nativeContext = 0;
    public long nativeSensorManager;
    /**
     * Volatile so that methods checking it without taking lock still see a dispose done on another
     * thread; once true it is never reset.
     */
    public volatile boolean disposed = false;
    /**
     * Set by setData once it reaches the native call, even if that call fails; after that, both
     * setData and enableLoadAssetFunc return early.
     */
    public boolean faceDetectInitialized = false;

    @Deprecated
    public void setType(FaceDetectType type){}
    /**
     * Ignores the stored model type and always reports kYcnnFaceDetect; setType above does
     * nothing.
     */
    @Deprecated
    public FaceDetectType getType() {
        return FaceDetectType.kYcnnFaceDetect;
    }
    public Object getLock() {
        return lock;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public long getNativeContext() {
        // Read under lock so the caller gets either the live handle or the 0 written by dispose.
        synchronized (lock) {
            return nativeContext;
        }
    }

    public long getNativeSensorManager() {
        return nativeSensorManager;
    }

    /**
     * Returns the same SensorUtils instance held in sensorUtils, typed as CameraController2.
     */
    public CameraController2 getSensorController() {
        return sensorUtils;
    }

    public SensorUtils sensorUtils;

    public FaceDetectControl getVideoFaceDetector() {
        // Each call builds a new control object; the lock covers only its creation, and its
        // methods read disposed and nativeContext from this instance at call time, so controls
        // obtained earlier stop working after dispose.
        synchronized (lock) {
            return new FaceDetectControl() {
                @Override
                public FaceDetectConfig getConfig() {
                    // Returns null both when disposed and when the native bytes fail to parse, so
                    // callers cannot tell the two cases apart.
                    if (disposed) {
                        Log.e(TAG, "FaceDetector.getFaceDetectConfig failed, face detector disposed");
                        return null;
                    }
                    try {
                        byte[] buffer = nativeGetFaceDetectConfig(nativeContext, FaceDetectorName.kVideoDetector.getNumber());
                        return FaceDetectConfig.parseFrom(buffer);
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                public void setDetecting(boolean enable) {
                    if (disposed) {
                        Log.e(TAG, "FaceDetector.setEnableAdaptiveMinFaceSize failed, face detector disposed");
                        return;
                    }
                    // The enable flag is routed to the adaptive minimum face size setting of the
                    // video detector.
                    nativeSetEnableAdaptiveMinFaceSize(nativeContext, FaceDetectorName.kVideoDetector.getNumber(), enable);
                }

                @Override
                public void setConfig(FaceDetectConfig config) {
                    if (disposed) {
                        Log.e(TAG, "FaceDetector.setFaceDetectConfig failed, face detector disposed");
                        return;
                    }
                    // The config is serialized to protobuf bytes for the native side; a null
                    // config throws NullPointerException here.
                    nativeSetFaceDetectConfig(nativeContext, FaceDetectorName.kVideoDetector.getNumber(), config.toByteArray());
                }

                @Override
                public void setEnabled(boolean enabled) {
                    if (disposed) {
                        Log.e(TAG, "FaceDetector.setEnabled failed, face detector disposed");
                        return;
                    }

                    nativeSetFaceDetectEnabled(nativeContext, FaceDetectorName.kVideoDetector.getNumber(), enabled);
                }
            };
        }
    }

    public void clearOverrideFaceDetectMode() {
        if (disposed) {
            Log.e(TAG, "clearOverrideFaceDetectMode failed, face detector disposed");
            return;
        }
        final int errorCode = nativeClearOverrideFaceDetectMode(nativeContext);
        ErrorCode.Result result = ErrorCode.Result.fromCode(errorCode);
        if (result != ErrorCode.Result.kOk) {
            Log.e(TAG, "clearOverrideFaceDetectMode failed, nativeClearOverrideFaceDetectMode error:" + result.getName());
        }
    }

    /**
     * Safe to call twice: the second call only logs. Setting disposed before releasing makes
     * concurrent unlocked checks bail out early.
     */
    public void dispose() {
        synchronized (lock) {
            if (disposed) {
                Log.e(TAG, "dispose failed, face detector disposed");
                return;
            }
            disposed = true;

            sensorUtils.release();
            // Both handles are destroyed in one native call, after the Java sensor helper has been
            // released.
            nativeDestroy(nativeContext, nativeSensorManager);
            nativeContext = 0L;
            nativeSensorManager = 0L;
        }
    }

    //对单帧进行人脸检测
    public List<FaceData> detectFacesFromFrame(VideoFrame srcFrame, FaceDetectorName name) {
        // Returns an empty list without logging when disposed, so a disposed context looks the
        // same as a frame with no faces.
        synchronized (lock) {
            if (disposed) {
                return new ArrayList<>();
            }
            // Native returns one serialized FaceData per detected face, or null for none.
            byte[][] faceDatas = nativeDetectFacesFromFrame(nativeContext, srcFrame, name.getNumber());
            List<FaceData> faceDataList = new ArrayList<>();
            if (faceDatas != null) {
                // The try wraps the whole loop, so if one entry fails to parse, the list keeps the
                // faces parsed before it and drops the rest; for example, entries 0 and 1 parse,
                // entry 2 fails, and two faces are returned.
                try {
                    for (byte[] buffer : faceDatas) {
                        FaceData faceData = FaceData.parseFrom(buffer);
                        faceDataList.add(faceData);
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
            return faceDataList;
        }
    }

    //获取视频检测器的人脸数据
    public List<FaceData> getVideoDetectorFaceData() {
        synchronized (lock) {
            if (disposed) {
                Log.e(TAG, "getVideoDetectorFaceData failed, face detector disposed");
                return new ArrayList<>();
            }

            // Same parsing as detectFacesFromFrame, but reads the faces the video detector already
            // holds instead of running detection on a given frame.
            byte[][] faceDatas = nativeGetVideoDetectorFaceData(nativeContext);
            List<FaceData> faceDataList = new ArrayList<>();
            if (faceDatas != null) {
                try {
                    for (byte[] buffer : faceDatas) {
                        FaceData faceData = FaceData.parseFrom(buffer);
                        faceDataList.add(faceData);
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
            return faceDataList;
        }
    }

    public void onPause() {
        synchronized (lock) {
            if (disposed) {
                Log.e(TAG, "onPause failed, face detector disposed");
                return;
            }
            sensorUtils.onPause();
        }
    }

    public void onResume() {
        synchronized (lock) {
            // After ignoreSensorUpdate(true), this refuses to resume, so ignoreSensorUpdate(false)
            // is the way to restart the sensors.
            if (disposed || ignoreSensorUpdate) {
                Log.e(TAG, "onResume failed, face detector disposed or ignoreSensorUpdate is ture");
                return;
            }
            sensorUtils.onResume();
        }
    }

    //启动图片人脸检测器
    public void prepareImageDetector() {
        synchronized (lock) {
            if (disposed) {
                Log.e(TAG, "prepareImageDetector failed, face detector disposed");
                return;
            }
            // A non-OK code is only logged; callers that need the outcome use
            // prepareVideoDetectorAndCheckResult.
            int errorCode = nativePrepare(nativeContext, FaceDetectorName.kImageDetector.getNumber());
            ErrorCode.Result result = ErrorCode.Result.fromCode(errorCode);
            if (result != ErrorCode.Result.kOk) {
                Log.e(TAG, "prepareImageDetector failed, nativePrepare error:" + result.getName());
            }
        }
    }

    //启动视频人脸检测器
    public void prepareVideoDetector() {
        synchronized (lock) {
            if (disposed) {
                Log.e(TAG, "prepareVideoDetector failed, face detector disposed");
                return;
            }
            int errorCode = nativePrepare(nativeContext, FaceDetectorName.kVideoDetector.getNumber());
            ErrorCode.Result result = ErrorCode.Result.fromCode(errorCode);
            if (result != ErrorCode.Result.kOk) {
                Log.e(TAG, "prepareVideoDetector failed, nativePrepare error:" + result.getName());
            }
        }
    }

    /**
     * Same native prepare as prepareVideoDetector, but returns true only when the result maps to
     * kOk, and false when disposed or on any error code.
     */
    public boolean prepareVideoDetectorAndCheckResult() {
        synchronized (lock) {
            boolean prepareSuccess = false;
            if (disposed) {
                Log.e(TAG, "prepareVideoDetector failed, face detector disposed");
                return prepareSuccess;
            }
            int errorCode = nativePrepare(nativeContext, FaceDetectorName.kVideoDetector.getNumber());

            ErrorCode.Result result = ErrorCode.Result.fromCode(errorCode);
            if (result == ErrorCode.Result.kOk) {
                prepareSuccess = true;
            }

            if (!prepareSuccess) {
                Log.e(TAG, "prepareVideoDetector failed, nativePrepare error:" + result.getName());
            }
            return prepareSuccess;
        }
    }

    /**
     * Locks on the instance itself, not on lock like the prepare and detect methods.
     */
    public synchronized void resetVideoDetector() {
        if (disposed) {
            Log.e(TAG, "resetVideoDetector failed, face detector disposed");
            return;
        }
        final int errorCode = nativeResetVideoDetector(nativeContext);
        ErrorCode.Result result = ErrorCode.Result.fromCode(errorCode);
        if (result != ErrorCode.Result.kOk) {
            Log.e(TAG, "resetVideoDetector failed, nativeResetVideoDetector error:" + result.getName());
        }
    }

    //设置Activity请求的屏幕方向
    public void setActivityRequestedOrientation(int orientation) {
        // Checks the disposed flag without taking lock, then forwards the orientation to the
        // sensor helper.
        if (disposed) {
            Log.e(TAG, "setActivityRequestedOrientation failed, face detector disposed");
            return;
        }
        sensorUtils.setActivityRequestedOrientation(orientation);
    }

    public void setModelMissingListener(ModelMissingListener modelMissingListener) {
        this.modelMissingListener = modelMissingListener;
    }

    public void setUploadStatsListener(UploadStatsListener uploadStatsListener) {
        this.uploadStatsListener = uploadStatsListener;
    }

    public interface ModelMissingListener {
        void onModelMissing(int errorCode, String message);
    }

    public interface UploadStatsListener {
        void uploadStats(String message);
    }

    public interface AbParamListener {
        String getAbParamValue(String key);
    }

    public void setFirstFrameValid(boolean valid) {
        if (disposed) {
            Log.e(TAG, "setFirstFrameValid failed, face detector disposed");
            return;
        }
        final int errorCode = nativeSetFirstFrameValid(nativeContext, valid);
        ErrorCode.Result result = ErrorCode.Result.fromCode(errorCode);
        if (result != ErrorCode.Result.kOk) {
            Log.e(TAG, "setFirstFrameValid failed, nativeSetFirstFrameValid error:" + result.getName());
        }
    }

    //在setData方法之前调用，开启load asset模型文件的功能
    public void enableLoadAssetFunc(boolean enable) {
        synchronized (lock) {
            if (disposed) {
                Log.e(TAG, "enableLoadAssetFunc failed, face detector disposed");
                return;
            }

            if (faceDetectInitialized) {
                Log.e(TAG, "enableLoadAssetFunc failed, face detector not Initialized");
                return;
            }
            // When the device vendor feature is off, this returns silently with no log and no
            // native call.
            if (!DeviceVendor.featureEnabled) {
                return;
            }
            final int errorCode = nativeEnableLoadAssetFunc(context, nativeContext, enable);
            ErrorCode.Result result = ErrorCode.Result.fromCode(errorCode);
            if (result != ErrorCode.Result.kOk) {
                Log.e(TAG, "enableLoadAssetFunc failed, nativeEnableLoadAssetFunc error:" + result.getName());
            }
        }
    }

    public void ignoreSensorUpdate(boolean ignore) {
        synchronized (lock) {
            if (disposed) {
                Log.e(TAG, "ignoreSensorUpdate failed, face detector disposed");
                return;
            }

            // The native call runs first; the Java flag and the sensor pause or resume below
            // happen even if it reports an error.
            final int errorCode = nativeIgnoreSensorUpdate(nativeContext, ignore);
            ErrorCode.Result result = ErrorCode.Result.fromCode(errorCode);
            if (result != ErrorCode.Result.kOk) {
                Log.e(TAG, "ignoreSensorUpdate failed, nativeIgnoreSensorUpdate error:" + result.getName());
            }
            this.ignoreSensorUpdate = ignore;
            // Pausing the sensors here matches the flag that onResume checks, so the two stay
            // consistent while updates are ignored.
            if (ignore) {
                sensorUtils.onPause();
            } else {
                sensorUtils.onResume();
            }
        }
    }

    //覆盖人脸检测模式
    public void setOverrideFaceDetectMode(FaceDetectMode faceDetectMode) {
        // Any mode set here stays in effect until clearOverrideFaceDetectMode is called; a null
        // mode throws on getNumber.
        if (disposed) {
            Log.e(TAG, "setOverrideFaceDetectMode failed, face detector disposed");
            return;
        }
        final int errorCode = nativeSetOverrideFaceDetectMode(nativeContext,
                faceDetectMode.getNumber());
        ErrorCode.Result result = ErrorCode.Result.fromCode(errorCode);
        if (result != ErrorCode.Result.kOk) {
            Log.e(TAG, "setOverrideFaceDetectMode failed, nativeSetOverrideFaceDetectMode error:" + result.getName());
        }
    }

    //设置测试检测模式
    public void setTestDetectMode(FaceDetectMode faceDetectMode) {
        if (disposed) {
            Log.e(TAG, "setTestDetectMode failed, face detector disposed");
            return;
        }
        final int errorCode = nativeSetTestDetectMode(nativeContext,
                faceDetectMode.getNumber());
        ErrorCode.Result result = ErrorCode.Result.fromCode(errorCode);
        if (result != ErrorCode.Result.kOk) {
            Log.e(TAG, "setTestDetectMode failed, nativeSetTestDetectMode error:" + result.getName());
        }
    }

    public synchronized void setVideoDetectorInputMethod(FaceDetectInputMethod inputMethod) {
        if (disposed) {
            Log.e(TAG, "setVideoDetectorInputMethod failed, face detector disposed");
            return;
        }
        final int errorCode = nativeSetVideoDetectorInputMethod(nativeContext, inputMethod.getNumber());
        ErrorCode.Result result = ErrorCode.Result.fromCode(errorCode);
        if (result != ErrorCode.Result.kOk) {
            Log.e(TAG, "setVideoDetectorInputMethod failed, nativeSetVideoDetectorInputMethod error:" + result.getName());
        }
    }
    public FaceDetectorContext(Context context, FaceDetectType modelType) {
        this(context, modelType, FaceDetectInitType.kFaceDetectInitAuto);
    }

    public FaceDetectorContext(Context context, FaceDetectType modelType, FaceDetectInitType initType) {
        this(context, modelType, initType, false);
    }

    /**
     * The sensor manager is created first because nativeInit needs its handle, and SensorUtils is
     * given the same handle so both share one native sensor manager.
     */
    public FaceDetectorContext(Context context, FaceDetectType modelType, FaceDetectInitType initType, boolean ignoreSensorUpdate) {
        this.context = context;
        nativeSensorManager = nativeInitSensorManager();
        // sEnableTraceManager is read only here, so setEnableTraceManager affects only contexts
        // constructed after it is called.
        nativeContext = nativeInit(nativeSensorManager, modelType.getNumber(), initType.getNumber(), sEnableTraceManager);
        sensorUtils = new SensorUtils(context, nativeSensorManager, ignoreSensorUpdate, 4);
        this.ignoreSensorUpdate = ignoreSensorUpdate;
    }

    // model file not inited, init it in this method！
    public void setData(FaceDetectType modelType, String path) throws KSCameraSDKException.InvalidDataException {
        synchronized (lock) {
            if (disposed) {
                Log.e(TAG, "setData failed, face detector disposed");
                return;
            }

            // Once a previous call has reached nativeSetData, later calls return here, so the
            // model can be loaded only once per context.
            if (faceDetectInitialized) {
                Log.e(TAG, "setData failed, face detector not Initialized");
                return;
            }

            // When the vendor feature is off, the method returns before faceDetectInitialized is
            // set, so a later call can still try again.
            if (!DeviceVendor.featureEnabled) {
                return;
            }
            final int errorCode = nativeSetData(nativeContext, modelType.getNumber(), path);
            ErrorCode.Result result = ErrorCode.Result.fromCode(errorCode);
            // Marked initialized before the result is checked, so a failed load still blocks any
            // retry.
            faceDetectInitialized = true;
            if (result != ErrorCode.Result.kOk) {
                Log.e(TAG, "setData failed, nativeSetData error:" + result.getName());
            }
        }
    }

    /**
     * Static and shared by all instances, and read by the constructor when each context is
     * created.
     */
    public static void setEnableTraceManager(boolean enable) {
        sEnableTraceManager = enable;
    }

    //设置业务类型和AB测试参数
    public void setBusinessAndABTestParam(Business business, String abTestParam) {
        // Checks the disposed flag without taking lock; abTestParam is passed to the native side
        // as is.
        if (disposed) {
            Log.e(TAG, "setBusinessAndABTestParam failed, face detector disposed");
            return;
        }
        final int errorCode = nativeSetBusinessAndABTestParam(nativeContext, business.getNumber(),
                abTestParam);
        ErrorCode.Result result = ErrorCode.Result.fromCode(errorCode);
        if (result != ErrorCode.Result.kOk) {
            Log.e(TAG, "setBusinessAndABTestParam failed, nativeSetBusinessAndABTestParam error:" + result.getName());
        }
    }

    //通过native代码回调，获取AB测试值
    public void setABParamListener(AbParamListener abParamListener) {
        // The listener is stored before native is told whether one exists, so a native request for
        // a value arriving right after this call can find it; passing null turns the native
        // callback off.
        this.abParamListener = abParamListener;
        nativeSetABParamCallback(nativeContext, this.abParamListener != null);
    }


    /**
     * The three listeners are plain fields read by the on…Callback methods and replaced by their
     * setters at any time.
     */
    public UploadStatsListener uploadStatsListener;
    public AbParamListener abParamListener;
    public ModelMissingListener modelMissingListener;
    /**
     * Captured by the constructor as the last argument of nativeInit.
     */
    public static boolean sEnableTraceManager;

    public final native long nativeInit(long nativeSensorManager, int modelType, int initType, boolean enbaleTraceManager);

    public final native long nativeInitSensorManager();

    public final native void nativeDestroy(long nativeContext, long nativeSensorManager);

    public final native int nativeSetOverrideFaceDetectMode(long nativeContext,
                                                      int faceDetectModeNumber);

    public final native int nativeClearOverrideFaceDetectMode(long nativeContext);

    public final native int nativeSetData(long nativeContext, int modelTypeNumber, String modelPath);

    public final native int nativeSetBusinessAndABTestParam(long nativeContext, long businessNumber, String abTestParam);

    public final native int nativeSetType(Context context, long nativeContext, int modelTypeNumber);

    public final native int nativeGetType(long nativeContext);

    /**
     * Returns a two-dimensional byte array in which each row holds one serialized FaceData.
     */
    public final native byte[][] nativeDetectFacesFromFrame(long nativeContext, VideoFrame srcFrame,
                                                       int faceDetectorNameNumber);

    public final native int nativeSetTestDetectMode(long nativeContext, int faceDetectModeNumber);

    public final native int nativePrepare(long nativeContext, int faceDetectorNameNumber);

    public final native int nativeSetFirstFrameValid(long nativeContext, boolean valid);

    public final native byte[][] nativeGetVideoDetectorFaceData(long nativeContext);

    public final native int nativeSetVideoDetectorInputMethod(long nativeContext, int faceDetectInputMethodNumber);

    public final native int nativeResetVideoDetector(long nativeContext);

    public final native int nativeSetABParamCallback(long nativeContext, boolean enable);

    public final native int nativeEnableLoadAssetFunc(Context context, long nativeContext, boolean enable);

    public final native int nativeIgnoreSensorUpdate(long nativeContext, boolean ignore);

    /**
     * Returns the serialized FaceDetectConfig of the named detector, which getConfig parses.
     */
    public native byte[] nativeGetFaceDetectConfig(long nativeContext, int faceDetectorNameNumber);

    public native int nativeSetFaceDetectConfig(long nativeContext, int detectorName, byte[] config);

    public native int nativeSetEnableAdaptiveMinFaceSize(long nativeContext, int detectorName, boolean socialMode);

    public native int nativeSetFaceDetectEnabled(long nativeContext, int detectorName, boolean enabled);

    /**
     * Returns null when disposed or when no listener is set; otherwise it returns whatever the
     * listener gives for the key.
     */
    public final String onGetABParamValueFromKey(final String key) {
        if (disposed) return null;
        if (abParamListener != null) {
            return abParamListener.getAbParamValue(key);
        }
        return null;
    }

    /**
     * Drops the message when disposed or when no upload listener is set.
     */
    public final void onUploadStatsCallback(final String uploadStats) {
        if (disposed) return;
        if (uploadStatsListener != null) {
            uploadStatsListener.uploadStats(uploadStats);
        }
    }

    /**
     * Forwards the native error code and message unchanged to the listener, unless disposed or no
     * listener is set.
     */
    public final void onModelMissingCallback(int errorCode, String message) {
        if (disposed) return;
        if (modelMissingListener != null) {
            modelMissingListener.onModelMissing(errorCode, message);
        }
    }

    static {
        // Runs once at class initialization, so these libraries are loaded before the
        // constructor's first native call; the shared libraries are loaded first and
        // facedetectcontext last.
        NativeLibraryLoader.loadNativeLibraries();
        NativeLibraryLoader.loadLibrary2("opencv_world");
        NativeLibraryLoader.loadLibrary2("ykit");
        NativeLibraryLoader.loadLibrary2("facedetectcontext");
    }

}
