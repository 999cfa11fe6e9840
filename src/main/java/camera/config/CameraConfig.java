/*
 * Holds camera tuning values that Gson reads from JSON, with each public field bound to the key in
 * its SerializedName annotation. A new instance starts with -1 in every int field and false in
 * both boolean fields. getDefaultConfig builds a second instance filled with concrete values.
 * mergeDefaultConfig combines each receiver field with the matching field of such a default
 * through the ConfigManager helpers, then calls mergeLiveNeedExtendConfig, which handles the one
 * field the main merge leaves out.
 */
package camera.config;

import camera.util.ConfigManager;

import java.io.Serializable;

public class CameraConfig implements Serializable, Cloneable {
    /**
     * Java serialization compares this value with the one stored in a stream and rejects a
     * mismatch, so changing it stops earlier serialized instances from being read back.
     */
    public static final long serialVersionUID = -878564745397644032L;
    /**
     * The int fields use -1 as their starting value. When Gson builds the object through the
     * no-argument constructor, a key missing from the JSON leaves that -1 in place.
     */
    @com.google.gson.annotations.SerializedName("cameraApiVersion")
    public int mCameraApiVersion = -1;
    @com.google.gson.annotations.SerializedName("cameraOutputDataType")
    public int mCameraOutputDataType = -1;
    @com.google.gson.annotations.SerializedName("enableRecordingHint")
    public int mEnableRecordingHint = -1;
    @com.google.gson.annotations.SerializedName("recordingHintCameraType")
    public int mRecordingHintCameraType = -1;
    @com.google.gson.annotations.SerializedName("cameraStreamTypeForFrontCamera")
    public int mCameraStreamTypeForFrontCamera = -1;
    @com.google.gson.annotations.SerializedName("cameraStreamTypeForBackCamera")
    public int mCameraStreamTypeForBackCamera = -1;
    @com.google.gson.annotations.SerializedName("captureStabilizationModeForFrontCamera")
    public int mCaptureStabilizationModeForFrontCamera = -1;
    @com.google.gson.annotations.SerializedName("captureStabilizationModeForBackCamera")
    public int mCaptureStabilizationModeForBackCamera = -1;
    @com.google.gson.annotations.SerializedName("targetMinFps")
    public int mTargetMinFps = -1;
    @com.google.gson.annotations.SerializedName("targetFps")
    public int mTargetFps = -1;
    @com.google.gson.annotations.SerializedName("disableFaceDetectAutoExposure")
    public int mDisableFaceDetectAutoExposure = -1;
    @com.google.gson.annotations.SerializedName("forceOppoVideoMode")
    public int mForceOppoVideoMode = -1;
    @com.google.gson.annotations.SerializedName("camera2StabilizationResetImagerReader")
    public int mCamera2StabilizationResetImagerReader = -1;
    @com.google.gson.annotations.SerializedName("enableCameraFallback1v2")
    public int mEnableCameraFallback1v2 = -1;

    /**
     * Unlike the ints, the booleans start at false, so an absent key and an explicit false are
     * indistinguishable once parsed.
     */
    @com.google.gson.annotations.SerializedName("camera1UseSurfaceTimestamp")
    public boolean mCamera1UseSurfaceTimestamp = false;

    /**
     * getDefaultConfig never assigns this field, so the default instance carries the initializer's
     * false.
     */
    @com.google.gson.annotations.SerializedName("cameraEnablePboReader")
    public boolean mCameraEnablePboReader = false;
    /**
     * getDefaultConfig sets this field and mMaxSensorTimeStampDiffMs to -1, the same as their
     * initializers, so a default instance supplies no other value for either.
     */
    @com.google.gson.annotations.SerializedName("cameraPtsVersion")
    public int mCameraPtsVersion = -1;

    @com.google.gson.annotations.SerializedName("maxSensorTimestampDiffMs")
    public int mMaxSensorTimeStampDiffMs = -1;

    /**
     * Only mergeLiveNeedExtendConfig merges this field, because mergeDefaultConfig leaves it out
     * of its own list.
     */
    @com.google.gson.annotations.SerializedName("disableCamera2MetaDataClean")
    public int mDisableCamera2MetaDataClean = -1;

    /**
     * Builds a fresh instance on each call, so callers can change the result without affecting
     * anyone else's copy.
     */
    public static CameraConfig getDefaultConfig() {
        CameraConfig defaultConfig = new CameraConfig();
        // The API version is the only field given a nonzero default. The rest are 0, except the
        // pts version and the timestamp difference, which stay at -1.
        defaultConfig.mCameraApiVersion = 1;
        defaultConfig.mCameraOutputDataType = 0;
        defaultConfig.mEnableRecordingHint = 0;
        defaultConfig.mRecordingHintCameraType = 0;
        defaultConfig.mCameraStreamTypeForFrontCamera = 0;
        defaultConfig.mCameraStreamTypeForBackCamera = 0;
        defaultConfig.mCaptureStabilizationModeForBackCamera = 0;
        defaultConfig.mCaptureStabilizationModeForFrontCamera = 0;
        defaultConfig.mTargetMinFps = 0;
        defaultConfig.mTargetFps = 0;
        defaultConfig.mDisableFaceDetectAutoExposure = 0;
        defaultConfig.mForceOppoVideoMode = 0;
        defaultConfig.mCamera2StabilizationResetImagerReader = 0;
        defaultConfig.mEnableCameraFallback1v2 = 0;
        defaultConfig.mCamera1UseSurfaceTimestamp = false;
        defaultConfig.mCameraPtsVersion = -1;
        defaultConfig.mMaxSensorTimeStampDiffMs = -1;
        defaultConfig.mDisableCamera2MetaDataClean = 0;
        return defaultConfig;
    }

    /**
     * Rewrites the receiver's fields in place. Each field is passed to ConfigManager.mergeInt or
     * mergeBoolean with the receiver's value first and the default's value second. The default's
     * primitives are only read, so defaultConfig itself is left unchanged.
     */
    public void mergeDefaultConfig(CameraConfig defaultConfig) {
        // With a null default, every field keeps its current value, including any -1 starting
        // values.
        if (defaultConfig != null) {
            mCameraApiVersion = ConfigManager.mergeInt(mCameraApiVersion, defaultConfig.mCameraApiVersion);
            mCameraOutputDataType = ConfigManager.mergeInt(mCameraOutputDataType, defaultConfig.mCameraOutputDataType);
            mEnableRecordingHint = ConfigManager.mergeInt(mEnableRecordingHint, defaultConfig.mEnableRecordingHint);
            mRecordingHintCameraType = ConfigManager.mergeInt(mRecordingHintCameraType, defaultConfig.mRecordingHintCameraType);
            mCameraStreamTypeForBackCamera = ConfigManager.mergeInt(mCameraStreamTypeForBackCamera, defaultConfig.mCameraStreamTypeForBackCamera);
            mCameraStreamTypeForFrontCamera = ConfigManager.mergeInt(mCameraStreamTypeForFrontCamera, defaultConfig.mCameraStreamTypeForFrontCamera);
            mCaptureStabilizationModeForFrontCamera = ConfigManager.mergeInt(mCaptureStabilizationModeForFrontCamera, defaultConfig.mCaptureStabilizationModeForFrontCamera);
            mCaptureStabilizationModeForBackCamera = ConfigManager.mergeInt(mCaptureStabilizationModeForBackCamera, defaultConfig.mCaptureStabilizationModeForBackCamera);
            mTargetMinFps = ConfigManager.mergeInt(mTargetMinFps, defaultConfig.mTargetMinFps);
            mTargetFps = ConfigManager.mergeInt(mTargetFps, defaultConfig.mTargetFps);
            mDisableFaceDetectAutoExposure = ConfigManager.mergeInt(mDisableFaceDetectAutoExposure, defaultConfig.mDisableFaceDetectAutoExposure);
            mForceOppoVideoMode = ConfigManager.mergeInt(mForceOppoVideoMode, defaultConfig.mForceOppoVideoMode);
            mCamera2StabilizationResetImagerReader = ConfigManager.mergeInt(mCamera2StabilizationResetImagerReader, defaultConfig.mCamera2StabilizationResetImagerReader);
            mEnableCameraFallback1v2 = ConfigManager.mergeInt(mEnableCameraFallback1v2, defaultConfig.mEnableCameraFallback1v2);
            mCamera1UseSurfaceTimestamp = ConfigManager.mergeBoolean(mCamera1UseSurfaceTimestamp, defaultConfig.mCamera1UseSurfaceTimestamp);
            mCameraEnablePboReader = ConfigManager.mergeBoolean(mCameraEnablePboReader, defaultConfig.mCameraEnablePboReader);
            mCameraPtsVersion = ConfigManager.mergeInt(mCameraPtsVersion, defaultConfig.mCameraPtsVersion);
            mMaxSensorTimeStampDiffMs = ConfigManager.mergeInt(mMaxSensorTimeStampDiffMs, defaultConfig.mMaxSensorTimeStampDiffMs);
        }
        // This call sits outside the null check, so it also runs with a null default.
        // mergeLiveNeedExtendConfig does its own null check.
        mergeLiveNeedExtendConfig(defaultConfig);
    }

    /**
     * Public and separate from mergeDefaultConfig, so a caller can merge only
     * mDisableCamera2MetaDataClean and leave every other field as it is.
     */
    public void mergeLiveNeedExtendConfig(CameraConfig defaultConfig) {
        if (defaultConfig != null) {
            mDisableCamera2MetaDataClean = ConfigManager.mergeInt(mDisableCamera2MetaDataClean, defaultConfig.mDisableCamera2MetaDataClean);
        }
    }
}
