/*
 * Holds recorder and encoder settings that Gson parses from JSON. Int fields start at -1, booleans
 * at false and the codec string as an empty string. getDefaultConfig returns an instance with
 * concrete values. mergeDefaultConfig merges such a default into the receiver field by field,
 * using ConfigManager.mergeInt for ints and mergeBoolean for booleans, handles the string inline,
 * and then calls an empty hook.
 */
package camera.config;

import camera.util.ConfigManager;

import java.io.Serializable;

public class RecorderConfig implements Serializable, Cloneable {
    /**
     * Serialization compares this value with the stored one, so changing it makes earlier
     * serialized instances unreadable.
     */
    public static final long serialVersionUID = -6908094433057814836L;

    /**
     * Three fields get nonzero defaults: mEnablePrepareMediaRecorder is 1, the align size is 16
     * and the high-frame-rate fps is 60. The thread priority stays -1, the same as its
     * initializer.
     */
    public static RecorderConfig getDefaultConfig() {
        RecorderConfig defaultConfig = new RecorderConfig();
        defaultConfig.mEnablePrepareMediaRecorder = 1;
        defaultConfig.mHardwareEncoderAlignSize = 16;
        defaultConfig.mHardwareRecordFpsForHighFrameRate = 60;
        defaultConfig.mVideoBitrate = 0;
        defaultConfig.mEnableHardwareEncoderColorSpaceSetting = 0;
        defaultConfig.mEnableMediaCodecBitrateModeCbr = 0;
        defaultConfig.mDisableFallbackSoftwareEncoder = 0;
        // This empty string equals the initializer. A receiver whose string is null or empty
        // therefore still ends up with an empty string after merging this default.
        defaultConfig.mVideoCodeConfig = "";
        defaultConfig.mEnableAudioVideoMuxerInterval = 0;
        defaultConfig.mRecorderThreadPriority = -1;
        defaultConfig.mBugfixMetricNoReset = false;
        defaultConfig.mEnableCaptureImageTimeout = false;
        return defaultConfig;
    }

    /**
     * Changes only the receiver and only reads the default. With a null default, every field keeps
     * its current value.
     */
    public void mergeDefaultConfig(RecorderConfig defaultConfig) {
        if (defaultConfig != null) {
            mEnablePrepareMediaRecorder = ConfigManager.mergeInt(mEnablePrepareMediaRecorder, defaultConfig.mEnablePrepareMediaRecorder);
            mHardwareEncoderAlignSize = ConfigManager.mergeInt(mHardwareEncoderAlignSize, defaultConfig.mHardwareEncoderAlignSize);
            mHardwareRecordFpsForHighFrameRate = ConfigManager.mergeInt(mHardwareRecordFpsForHighFrameRate, defaultConfig.mHardwareRecordFpsForHighFrameRate);

            mVideoBitrate = ConfigManager.mergeInt(mVideoBitrate, defaultConfig.mVideoBitrate);
            mEnableHardwareEncoderColorSpaceSetting = ConfigManager.mergeInt(mEnableHardwareEncoderColorSpaceSetting, defaultConfig.mEnableHardwareEncoderColorSpaceSetting);
            mEnableMediaCodecBitrateModeCbr = ConfigManager.mergeInt(mEnableMediaCodecBitrateModeCbr, defaultConfig.mEnableMediaCodecBitrateModeCbr);
            mDisableFallbackSoftwareEncoder = ConfigManager.mergeInt(mDisableFallbackSoftwareEncoder, defaultConfig.mDisableFallbackSoftwareEncoder);
            // A null or empty string takes the default's value, and any other string is kept.
            mVideoCodeConfig = (mVideoCodeConfig == null || mVideoCodeConfig.equals("")) ? defaultConfig.mVideoCodeConfig : mVideoCodeConfig;
            mEnableAudioVideoMuxerInterval = ConfigManager.mergeInt(mEnableAudioVideoMuxerInterval, defaultConfig.mEnableAudioVideoMuxerInterval);
            mRecorderThreadPriority = ConfigManager.mergeInt(mRecorderThreadPriority, defaultConfig.mRecorderThreadPriority);
            mBugfixMetricNoReset = ConfigManager.mergeBoolean(mBugfixMetricNoReset, defaultConfig.mBugfixMetricNoReset);
            mEnableCaptureImageTimeout = ConfigManager.mergeBoolean(mEnableCaptureImageTimeout, defaultConfig.mEnableCaptureImageTimeout);
        }
        // Runs even with a null default. The hook is empty, so nothing more changes.
        mergeLiveNeedExtendConfig(defaultConfig);
    }

    public void mergeLiveNeedExtendConfig(RecorderConfig defaultConfig) {

    }

    /**
     * The JSON key enableMediaRecorderEarlyPrepare differs from the field name, so config data
     * must use that key.
     */
    @com.google.gson.annotations.SerializedName("enableMediaRecorderEarlyPrepare")
    public int mEnablePrepareMediaRecorder = -1;

    @com.google.gson.annotations.SerializedName("hardwareEncoderAlignSize")
    public int mHardwareEncoderAlignSize = -1;

    @com.google.gson.annotations.SerializedName("hardwareRecordFpsForHighFrameRate")
    public int mHardwareRecordFpsForHighFrameRate = -1;

    @com.google.gson.annotations.SerializedName("videoBitrate")
    public int mVideoBitrate = -1;

    @com.google.gson.annotations.SerializedName("enableHardwareEncoderColorSpaceSetting")
    public int mEnableHardwareEncoderColorSpaceSetting = -1;

    /**
     * The key spells Mediacodec with a lowercase c, and JSON must match that spelling exactly for
     * Gson to fill this field.
     */
    @com.google.gson.annotations.SerializedName("enableMediacodecBitrateModeCbr")
    public int mEnableMediaCodecBitrateModeCbr = -1;

    @com.google.gson.annotations.SerializedName("disableFallbackSoftwareEncoder")
    public int mDisableFallbackSoftwareEncoder = -1;

    /**
     * Bound to the key videoCodecConfig, which differs from the field's name.
     */
    @com.google.gson.annotations.SerializedName("videoCodecConfig")
    public String mVideoCodeConfig = "";

    @com.google.gson.annotations.SerializedName("enableAudioVideoMuxerInterval")
    public int mEnableAudioVideoMuxerInterval = -1;

    @com.google.gson.annotations.SerializedName("recorderThreadPriority")
    public int mRecorderThreadPriority = -1;

    /**
     * The booleans start at false, so an absent key and an explicit false look the same before and
     * after parsing.
     */
    @com.google.gson.annotations.SerializedName("bugfixMetricNoReset")
    public boolean mBugfixMetricNoReset = false;

    @com.google.gson.annotations.SerializedName("enableCaptureImageTimeout")
    public boolean mEnableCaptureImageTimeout = false;
}
