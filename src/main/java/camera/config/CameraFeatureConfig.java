/*
 * Holds camera feature switches and a few numeric settings that Gson parses from JSON, with one
 * field per SerializedName key. Every int field starts at -1 and the single float field starts at
 * 0.0. getDefaultConfig returns a separate instance with every field set to 0. mergeDefaultConfig
 * combines the receiver with such a default field by field, mostly through ConfigManager.mergeInt,
 * then calls the empty mergeLiveNeedExtendConfig hook. The merge changes only the receiver and
 * only reads the default.
 */
package camera.config;

import camera.util.ConfigManager;

import java.io.Serializable;

public class CameraFeatureConfig implements Serializable, Cloneable {
    /**
     * Serialization checks this value against the one stored in a stream, so changing it makes
     * earlier serialized instances unreadable.
     */
    public static final long serialVersionUID = -6824006866077125846L;

    /**
     * Every field of the returned instance is 0. A new object is built on each call, so no two
     * callers share the same default.
     */
    public static CameraFeatureConfig getDefaultConfig() {
        CameraFeatureConfig defaultConfig = new CameraFeatureConfig();
        defaultConfig.mEnableCameraUnit = 0;
        defaultConfig.mSupportSuperEis = 0;
        defaultConfig.mSupportSuperEisPro = 0;
        defaultConfig.mAllowEisWhenEffectOn = 0;
        defaultConfig.mEnableLowLightBoost = 0;
        defaultConfig.mEnableSATCamera = 0;
        defaultConfig.mEnableBacklightDetection = 0;
        defaultConfig.mEnableCameraKit = 0;
        defaultConfig.mEnableCameraVivoApi = 0;
        defaultConfig.mEnableUltraWideCamera = 0;
        defaultConfig.mDisableAdaptiveResolution = 0;
        // The int literal 0 widens to 0.0F here, which is the same value the float's initializer
        // already holds.
        defaultConfig.mMinAdaptiveFrameRateRatio = 0;
        defaultConfig.mEnableStannis = 0;
        defaultConfig.mEnableZeroShutterLagTakePicture = 0;
        defaultConfig.mEnableTakePicture = 0;
        defaultConfig.mEnableHdr = 0;
        defaultConfig.mEnableTimeStampCorrect = 0;
        defaultConfig.mEnableDelayEncodeFrame = 0;
        defaultConfig.mDisableSetAdaptedCameraFps = 0;
        defaultConfig.mEnableDenoise = 0;
        defaultConfig.mSensorRate = 0;
        defaultConfig.mOppoStartPreviewWaitTimeMs = 0;
        defaultConfig.mSupportMultiCamera = 0;
        return defaultConfig;
    }

    /**
     * For each int field, the receiver's value and then the default's value go to
     * ConfigManager.mergeInt, and the result replaces the receiver's field. A null default leaves
     * all fields untouched.
     */
    public void mergeDefaultConfig(CameraFeatureConfig defaultConfig) {
        if (defaultConfig != null) {
            mEnableCameraUnit = ConfigManager.mergeInt(mEnableCameraUnit, defaultConfig.mEnableCameraUnit);
            mSupportSuperEis = ConfigManager.mergeInt(mSupportSuperEis, defaultConfig.mSupportSuperEis);
            mSupportSuperEisPro = ConfigManager.mergeInt(mSupportSuperEisPro, defaultConfig.mSupportSuperEisPro);
            mAllowEisWhenEffectOn = ConfigManager.mergeInt(mAllowEisWhenEffectOn, defaultConfig.mAllowEisWhenEffectOn);
            mEnableLowLightBoost = ConfigManager.mergeInt(mEnableLowLightBoost, defaultConfig.mEnableLowLightBoost);
            mEnableSATCamera = ConfigManager.mergeInt(mEnableSATCamera, defaultConfig.mEnableSATCamera);
            mEnableBacklightDetection = ConfigManager.mergeInt(mEnableBacklightDetection, defaultConfig.mEnableBacklightDetection);
            mEnableCameraKit = ConfigManager.mergeInt(mEnableCameraKit, defaultConfig.mEnableCameraKit);
            mEnableCameraVivoApi = ConfigManager.mergeInt(mEnableCameraVivoApi, defaultConfig.mEnableCameraVivoApi);
            mEnableUltraWideCamera = ConfigManager.mergeInt(mEnableUltraWideCamera, defaultConfig.mEnableUltraWideCamera);
            mDisableAdaptiveResolution = ConfigManager.mergeInt(mDisableAdaptiveResolution, defaultConfig.mDisableAdaptiveResolution);
            // The float ratio does not go through mergeInt. Any value of 0 or more is kept, and
            // only a negative value takes the default. Because the initializer is 0.0F, an absent
            // key keeps 0.0. A JSON value of -1.0 merged with a default of 0.0 becomes 0.0, while
            // 0.5 stays 0.5.
            mMinAdaptiveFrameRateRatio = (mMinAdaptiveFrameRateRatio >= 0) ? mMinAdaptiveFrameRateRatio : defaultConfig.mMinAdaptiveFrameRateRatio;
            mEnableStannis = ConfigManager.mergeInt(mEnableStannis, defaultConfig.mEnableStannis);
            mEnableZeroShutterLagTakePicture = ConfigManager.mergeInt(mEnableZeroShutterLagTakePicture, defaultConfig.mEnableZeroShutterLagTakePicture);
            mEnableTakePicture = ConfigManager.mergeInt(mEnableTakePicture, defaultConfig.mEnableTakePicture);

            mEnableHdr = ConfigManager.mergeInt(mEnableHdr, defaultConfig.mEnableHdr);
            mEnableTimeStampCorrect = ConfigManager.mergeInt(mEnableTimeStampCorrect, defaultConfig.mEnableTimeStampCorrect);
            mEnableDelayEncodeFrame = ConfigManager.mergeInt(mEnableDelayEncodeFrame, defaultConfig.mEnableDelayEncodeFrame);
            mDisableSetAdaptedCameraFps = ConfigManager.mergeInt(mDisableSetAdaptedCameraFps, defaultConfig.mDisableSetAdaptedCameraFps);
            mEnableDenoise = ConfigManager.mergeInt(mEnableDenoise, defaultConfig.mEnableDenoise);
            mSensorRate = ConfigManager.mergeInt(mSensorRate, defaultConfig.mSensorRate);
            mOppoStartPreviewWaitTimeMs = ConfigManager.mergeInt(mOppoStartPreviewWaitTimeMs, defaultConfig.mOppoStartPreviewWaitTimeMs);
            mSupportMultiCamera = ConfigManager.mergeInt(mSupportMultiCamera, defaultConfig.mSupportMultiCamera);
        }
        // Runs after the null check, so it is reached even with a null default. The hook body is
        // empty, so this call changes nothing.
        mergeLiveNeedExtendConfig(defaultConfig);
    }

    /**
     * Empty hook that receives the same default as mergeDefaultConfig and runs at the end of each
     * mergeDefaultConfig call.
     */
    public void mergeLiveNeedExtendConfig(CameraFeatureConfig defaultConfig) {

    }

    /**
     * A key missing from the JSON leaves this field and the other ints at their initial -1 until
     * mergeDefaultConfig runs.
     */
    @com.google.gson.annotations.SerializedName("enableCameraUnit")
    public int mEnableCameraUnit = -1;

    @com.google.gson.annotations.SerializedName("supportSuperEis")
    public int mSupportSuperEis = -1;

    @com.google.gson.annotations.SerializedName("supportSuperEisPro")
    public int mSupportSuperEisPro = -1;

    @com.google.gson.annotations.SerializedName("allowEisWhenEffectOn")
    public int mAllowEisWhenEffectOn = -1;

    @com.google.gson.annotations.SerializedName("enableLowLightBoost")
    public int mEnableLowLightBoost = -1;

    @com.google.gson.annotations.SerializedName("enableSATCamera")
    public int mEnableSATCamera = -1;

    @com.google.gson.annotations.SerializedName("enableBacklightDetection")
    public int mEnableBacklightDetection = -1;

    @com.google.gson.annotations.SerializedName("enableCameraKit")
    public int mEnableCameraKit = -1;

    @com.google.gson.annotations.SerializedName("enableCameraVivoApi")
    public int mEnableCameraVivoApi = -1;

    /**
     * The JSON key enableSuperWideAngle differs from the field's name, so config data must use
     * that key to set this field.
     */
    @com.google.gson.annotations.SerializedName("enableSuperWideAngle")
    public int mEnableUltraWideCamera = -1;

    @com.google.gson.annotations.SerializedName("disableAdaptiveResolution")
    public int mDisableAdaptiveResolution = -1;

    /**
     * The only non-int field. It starts at 0.0F instead of -1, which is why mergeDefaultConfig
     * uses a non-negative test for it.
     */
    @com.google.gson.annotations.SerializedName("minAdaptiveFrameRateRatio")
    public float mMinAdaptiveFrameRateRatio = 0.0F;

    @com.google.gson.annotations.SerializedName("enableStannis")
    public int mEnableStannis = -1;

    @com.google.gson.annotations.SerializedName("enableZeroShutterLagTakePicture")
    public int mEnableZeroShutterLagTakePicture = -1;

    @com.google.gson.annotations.SerializedName("enableTakePicture")
    public int mEnableTakePicture = -1;

    @com.google.gson.annotations.SerializedName("enableHdr")
    public int mEnableHdr = -1;

    @com.google.gson.annotations.SerializedName("enableTimeStampCorrect")
    public int mEnableTimeStampCorrect = -1;

    @com.google.gson.annotations.SerializedName("enableDelayEncodeFrame")
    public int mEnableDelayEncodeFrame = -1;

    @com.google.gson.annotations.SerializedName("disableSetAdaptedCameraFps")
    public int mDisableSetAdaptedCameraFps = -1;

    @com.google.gson.annotations.SerializedName("enableDenoise")
    public int mEnableDenoise = -1;

    @com.google.gson.annotations.SerializedName("sensorRate")
    public int mSensorRate = -1;

    @com.google.gson.annotations.SerializedName("oppoStartPreviewWaitTimeMs")
    public int mOppoStartPreviewWaitTimeMs = -1;

    /**
     * This is the last field that getDefaultConfig sets and mergeDefaultConfig merges. A new field
     * needs an entry in both places.
     */
    @com.google.gson.annotations.SerializedName("supportMultiCamera")
    public int mSupportMultiCamera = -1;
}
