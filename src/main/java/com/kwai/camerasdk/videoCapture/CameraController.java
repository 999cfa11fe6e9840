/*
 * Abstract camera controller that subclasses implement for each camera backend, plus static probes
 * that ask optional backends what they support. The state enum and callback interfaces define how
 * a controller reports state changes, errors, picture results, frame dumps and init timing. The
 * static helpers load backend classes by name through ClassLoaderHelper and invoke their static
 * methods by reflection. Any lookup or invocation failure is printed and swallowed, so a probe
 * then answers false. Backends that need no probe are decided directly from the CameraApiVersion.
 */
package com.kwai.camerasdk.videoCapture;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.ExifInterface;

import com.kwai.camerasdk.ClassLoaderHelper;
import com.kwai.camerasdk.ErrorCode;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.CameraApiVersion;
import com.kwai.camerasdk.models.CameraStreamType;
import com.kwai.camerasdk.models.CaptureDeviceType;
import com.kwai.camerasdk.models.CropFramePosition;
import com.kwai.camerasdk.models.DaenerysCaptureConfig;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationMode;
import com.kwai.camerasdk.models.TakePictureStats;
import com.kwai.camerasdk.models.WorkingSourceType;
import com.kwai.camerasdk.monitor.FrameMonitor;
import com.kwai.camerasdk.stats.StatsHolder;
import com.kwai.camerasdk.utils.SensorUtils;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.cameras.AFAEController;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import camera.CameraController2;
import app.camera2.PreviewSize;
import camera.compat.DeviceVendor;
import media2.MediaDispatcher;
import app.camera.preview.ZoomController;

/**
 * Merges the zoom, flash, AF/AE, CameraController2 and MediaDispatcher contracts into one type;
 * getWorkingSourceType is the only instance method with a body here, and subclasses supply every
 * abstract member.
 */
public abstract class CameraController extends MediaDispatcher implements ZoomController, FlashController, AFAEController, CameraController2 {

    /**
     * Lifecycle values returned by getState and passed to StateListener.onStateChanged as the
     * before and after states.
     */
    public enum CameraState {
        IdleState,
        OpeningState,
        PreviewState,
        RecordingState,
        CapturingState,
        ClosingState
    }

    public enum WhiteBalanceMode {
        Off,
        Auto,
        CloudyDaylight,
        Daylight,
        Fluorescent,
        Incandescent,
        Shade,
        Twilight,
        WarmFluorescent
    }

    /**
     * Each transition arrives with the controller it belongs to and both the previous and new
     * state; onError carries an ErrorCode result together with an exception.
     */
    public interface StateListener {
        void onStateChanged(CameraController camera, CameraState preState, CameraState postState);
        void onError(ErrorCode.Result result, Exception e);
    }

    public interface FlagCallback {
        void onToggle(boolean v);
    }

    public interface EnableCallback {
        void onEnabledChanged(boolean v);
    }


    public interface FrameDumpListener {
        void onFrameDump(@androidx.annotation.NonNull CameraController camera, @androidx.annotation.NonNull VideoFrame frame);
    }

    /**
     * Picture results come back through three separate calls: the outcome, the EXIF metadata of
     * the image, and timing stats.
     */
    public interface PictureCallback {
        void onResult(ErrorCode.Result result);
        void onExif(ExifInterface exif);

        void onStats(TakePictureStats stats);
    }

    /**
     * onInitTime receives a request time and a session-completed time; onTimeout receives only the
     * session time.
     */
    public interface InitTimeCallback {
        void onInitTime(long requestTime, long sessionCompletedTime);
        void onTimeout(long sessionTime);
    }

    /**
     * A controller always reports itself as a camera source unless a subclass overrides this.
     */
    @Override
    @androidx.annotation.NonNull
    public WorkingSourceType getWorkingSourceType() {
        return WorkingSourceType.kCameraSource;
    }

    public abstract void setCameraStreamTypeAndVideoStabilizationMode(CameraStreamType cameraStreamType, DaenerysCaptureStabilizationMode captureStabilizationMode, boolean stabilizationEnabled);

    public abstract DaenerysCaptureStabilizationMode getVideoStabilizationMode();

    public abstract void setVideoStabilizationMode(DaenerysCaptureStabilizationMode captureStabilizationMode, boolean stabilizationEnabled);

    public abstract void setDisableStabilization(boolean disable);

    public abstract DaenerysCaptureConfig getDaenerysCaptureConfig();

    public abstract void updateDaenerysCaptureConfig(DaenerysCaptureConfig config);

    public abstract void updateResolutionCaptureConfig(int width, int height, int rotation);

    public abstract void fallbackPictureCaptureConfig(TakePictureStats takePictureStats);

    public abstract void setAWBMode(WhiteBalanceMode mode);

    public abstract boolean mirrorFrontCamera();

    public abstract void setMirrorFrontCamera(boolean enabled);

    public abstract CameraState getState();

    public abstract DaenerysCaptureConfig getConfig();

    public abstract CameraApiVersion getCameraApiVersion();

    public abstract int getCameraOrientation();

    public abstract SensorUtils getSensorUtils(SensorUtils.SensorListener listener, int sensorType);

    public abstract void setCaptureDeviceType(CaptureDeviceType deviceType);

    public abstract CaptureDeviceType getCaptureDeviceType();

    public abstract void updatePreviewScale(PreviewSize previewScale);

    public abstract void setPreviewCallback();

    public abstract void setFrameMonitor(FrameMonitor frameMonitor);

    @Override
    public abstract void setStats(StatsHolder statsHolder);

    public abstract void setFrameDumpDataListener(FrameDumpListener listener);

    @Override
    public abstract void setCropFramePosition(CropFramePosition cropFramePosition);

    public abstract void switchCamera(boolean front);

    @Override
    public abstract PreviewSize getPreviewSize();

    @Override
    public abstract void markNextFramesToCapture(long type, int number);

    public abstract void setUseYuvOutputForCamera2TakePicture(boolean enable);

    public abstract boolean supportTakePicture();

    public abstract void takePicture(PictureCallback callback);

    public abstract void takePicture(PictureCallback callback, boolean shutterSound);

    @Override
    public abstract void markNextFramesToCaptureLivePhoto(long number);

    @Override
    public abstract void markResetLivePhoto();

    public abstract Camera getCamera();

    @Override
    public abstract void stopPreview();

    public abstract void closeSubCamera();

    public abstract void openSubCamera();

    public abstract boolean isFrontCamera();
    
    public abstract boolean isMultiCamera();

    public abstract float getFocalLength();

    public abstract float getHorizontalViewAngle();

    public abstract PreviewSize getCameraCaptureSize();

    public abstract boolean setLowLightStrategyEnabled(Activity activity, boolean kLowLightStrategyWantEnableKey);

    public abstract boolean supportLowLightBoost();

    public abstract boolean getLowLightBoostEnabled();

    public abstract void beginConfiguration();

    public abstract void commitConfiguration();

    public abstract void setEnableLowLightBoost(boolean enabled);

    public abstract void setEnableHdr(boolean enabled);

    public abstract boolean getEnableHdr();

    public abstract void updatePreviewResolution(PreviewSize previewSize);

    public abstract void updatePreviewCrop(PreviewSize previewCropSize);

    @Override
    public abstract PreviewSize[] getPreviewSizes();

    @Override
    public abstract PreviewSize[] getRecordingSizes();

    @Override
    public abstract PreviewSize[] getPictureSizes();

    @Override
    public abstract PreviewSize getPictureSize();

    public abstract void setCameraFirstFrameUndroppable(boolean undroppable);

    public abstract void setZeroShutterLagIfSupportEnabled(boolean enabled);

    @Override
    public abstract void resumePreview();

    public abstract void resumePreview(boolean autoOpen);

    @Override
    public abstract void updateFps(int minFps, int maxFps);

    public abstract long getNativeCameraController();

    public abstract void dispose();

    public abstract void setMainDeviceWithSourceId(int sourceId);

    public abstract void setOnCameraInitTimeCallback(InitTimeCallback initTimeCallback);

    /**
     * Returns at once on devices that are neither Oppo nor realme; otherwise it asks the camera
     * unit backend to start its authentication request, and does nothing if that backend or method
     * can't be reached.
     */
    public static void startAuthenticationRequest(Context context) {
        if (!DeviceVendor.isOppo()) {
            String brand = DeviceVendor.brand;
            // Since && binds tighter than ||, this reads as (brand and manufacturer non-null and
            // brand equals realme) or manufacturer equals realme, both ignoring case; a non-Oppo
            // device goes on only when one of them is realme.
            if (!(brand != null && DeviceVendor.manufacturer != null && brand.compareToIgnoreCase("realme") == 0
                    || DeviceVendor.manufacturer.compareToIgnoreCase("realme") == 0)) {
                return;
            }
        }

        try {
            // The backend is resolved by name, so this class still loads when the backend class is
            // absent; ClassNotFoundException is caught below and the request is skipped.
            Class clazz = ClassLoaderHelper.loadClass("com.kwai.camerasdk.videoCapture.cameras.cameraunit.CameraUnitVideoMode");
            try {
                 Method method = clazz.getMethod("startAuthenticationRequest", Context.class);
                 // A null receiver means the target must be a static method taking a single
                 // Context.
                 method.invoke(null, context);

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Answers false at once for any API other than the camera unit; otherwise it returns whatever
     * the backend's static probe reports, or false if loading or invoking fails.
     */
    public static boolean supportProSuperStabilization(Context context, CameraApiVersion cameraApiVersion) {
        if (cameraApiVersion != CameraApiVersion.kAndroidCameraUnit) {
            return false;
        }
        boolean v = false;
        try {
            Class clazz = ClassLoaderHelper.loadClass("com.kwai.camerasdk.videoCapture.cameras.cameraunit.CameraUnitVideoMode");
            try {
                 Method method = clazz.getMethod("supportProSuperStabilization", Context.class);
                 // The reflective result is a boxed Boolean, and the cast unboxes it into v, which
                 // stays false on every caught failure.
                 v = (boolean) method.invoke(null, context);

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Same pattern as supportProSuperStabilization, but calls the backend's
     * supportSuperStabilization probe instead.
     */
    public static boolean supportSuperStabilization(Context context, CameraApiVersion cameraApiVersion) {
        if (cameraApiVersion != CameraApiVersion.kAndroidCameraUnit) {
            return false;
        }
        boolean v = false;
        try {
            Class clazz = ClassLoaderHelper.loadClass("com.kwai.camerasdk.videoCapture.cameras.cameraunit.CameraUnitVideoMode");
            try {
                 Method method = clazz.getMethod("supportSuperStabilization", Context.class);
                 v = (boolean) method.invoke(null, context);

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Decides whether a camera API can be used on this device. The three vendor backends are asked
     * through reflection and give false on any failure. Every other API version returns true with
     * no check.
     */
    public static boolean supportApi(CameraApiVersion cameraApiVersion, Context context) {
        boolean v = false;
        switch (cameraApiVersion) {
            case kAndroidCameraUnit:
                // The architecture string comes from the running VM's os.arch system property.
                String os = System.getProperty("os.arch");
                // The camera unit backend is only usable on 64-bit ARM
                if (os.equals("aarch64")) {
                try {
                    Class clazz = ClassLoaderHelper.loadClass("com.kwai.camerasdk.videoCapture.cameras.cameraunit.CameraUnitVideoMode");
                    try {
                        // The probe takes a Context and a boolean, and this call always passes
                        // true for the boolean.
                        Method method = clazz.getMethod("supportCameraUnit", Context.class, boolean.class);
                        v = (boolean) method.invoke(null, context, true);

                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                   // The architecture is logged after the probe whatever it answered; v still
                   // holds the probe's result here.
                   Log.i("CameraController","cameraUnit support arch: " + os);
               } else {
                    Log.w("CameraController","cameraUnit not support arch: " + os);
                   v = false;
               }
                return v;
            // CameraKit support is whatever the backend's own probe says, or false if its class or
            // method can't be reached.
            case kAndroidCameraKit:
                try {
                    Class clazz = ClassLoaderHelper.loadClass("com.kwai.camerasdk.videoCapture.cameras.camerakit.CameraKitVideoMode");
                    try {
                        Method method = clazz.getMethod("supportCameraKit", Context.class);
                        v = (boolean) method.invoke(null, context);

                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                return v;
            // Vivo support follows the same reflective pattern against the Vivo backend class.
            case kAndroidCameraVivo:
                try {
                    Class clazz = ClassLoaderHelper.loadClass("com.kwai.camerasdk.videoCapture.cameras.cameravivo.CameraVivoVideoMode");
                    try {
                        Method method = clazz.getMethod("supportCameraVivo", Context.class);
                        v = (boolean) method.invoke(null, context);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                return v;
            // Any API version without a case above, such as Camera1 or Camera2, counts as
            // supported.
            default:
                return true;
        }
    }

    /**
     * Decides whether a capture device type works with the given API. Camera1 and Auto accept only
     * the built-in wide-angle camera. CameraKit and Camera2 accept wide-angle, and also ultra-wide
     * when denerysUltraWideEnabled is false. Camera unit and Vivo ask their backends, and any
     * other API returns false.
     */
    public static boolean supportCaptureDeviceType(CaptureDeviceType captureDeviceType, boolean denerysUltraWideEnabled, CameraApiVersion cameraApiVersion, android.content.Context context) {
        boolean v = false;
        switch (cameraApiVersion) {
            case kAndroidCamera1:
            case kAndroidCameraAuto:
                if (captureDeviceType == CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera) {
                    return true;
                }
                break;
            case kAndroidCameraKit:
            case kAndroidCamera2:
                // For example, ultra-wide with denerysUltraWideEnabled true fails this test,
                // breaks out of the switch and ends at the final return false; the same request
                // with the flag false returns true.
                if (captureDeviceType == CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera || (!denerysUltraWideEnabled && captureDeviceType == CaptureDeviceType.kCaptureDeviceTypeBuiltInUltraWideCamera)) {
                    return true;
                }
                break;
            // The type, the ultra-wide flag and the context are passed to the backend's static
            // supportCaptureDeviceType, and v stays false if reflection fails.
            case kAndroidCameraUnit:
                try {
                    Class clazz = ClassLoaderHelper.loadClass("com.kwai.camerasdk.videoCapture.cameras.cameraunit.CameraUnitVideoMode");
                    try {
                        Method method = clazz.getMethod("supportCaptureDeviceType", CaptureDeviceType.class , boolean.class, Context.class);
                        boolean support = (boolean) method.invoke(null, captureDeviceType ,  denerysUltraWideEnabled, context);
                        v = support;
                      } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                return v;
            case kAndroidCameraVivo:
                try {
                    Class clazz = ClassLoaderHelper.loadClass("com.kwai.camerasdk.videoCapture.cameras.cameravivo.CameraVivoVideoMode");
                    try {
                        Method method = clazz.getMethod("supportCaptureDeviceType", CaptureDeviceType.class , boolean.class, Context.class);
                        boolean support = (boolean) method.invoke(null, captureDeviceType ,  denerysUltraWideEnabled, context);
                        v = support;
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
               return v;
        }
        // Reached by the Camera1, Auto, CameraKit and Camera2 cases when their device test fails,
        // and by any API version without a case.
        return false;
    }

}
