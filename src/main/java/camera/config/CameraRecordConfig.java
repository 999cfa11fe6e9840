/*
 * Camera recording settings that Gson reads from JSON under the @SerializedName keys: six nested
 * sub-configs plus many int switches and sizes. Values come in three layers. The field
 * initializers and the constructor give a bare object (mostly -1, some 0 or fixed numbers), and
 * getDefaultConfig fills in concrete fallback values. The two merge methods then fold another
 * config into this one, field by field, through ConfigManager.mergeInt and mergeBoolean.
 * mergeDefaultConfig handles most top-level fields and each sub-config's mergeDefaultConfig, then
 * always continues into mergeLiveNeedExtendConfig, which handles a smaller fixed set.
 */
package camera.config;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import camera.util.ConfigManager;

public class CameraRecordConfig implements Serializable, Cloneable {
    /**
     * getDefaultConfig writes 0 or -1 into the int switch fields, and most of them hold -1 in a
     * bare instance, a third value besides DISABLE and ENABLE.
     */
    public static int DISABLE = 0;
    public static int ENABLE = 1;
    /**
     * Fixed, so that Java serialization of stored instances stays compatible across compatible
     * field changes.
     */
    public static final long serialVersionUID = 5868493781861412591L;
    /**
     * This sub-config is created at its declaration, while the other five are created in the
     * constructor; both run for every new instance, so a new object has no null sub-config.
     */
    @SerializedName("captureConfig")
    public CameraConfig mCaptureConfig = new CameraConfig();

    @SerializedName("dropConfig")
    public FrameDropConfig mDropConfig;

    @SerializedName("extendConfig")
    public CameraFeatureConfig mExtendConfig;

    @SerializedName("pages")
    public PageConfigs mPages;

    @SerializedName("recorderConfig")
    public RecorderConfig mRecorderConfig;

    @SerializedName("renderConfig")
    public RenderConfig mRenderConfig;

    @SerializedName("sensorConfig")
    public SensorConfig mSensorConfig;

    /**
     * mBusiness and mExtBusiness start at 0 rather than -1, and getDefaultConfig sets them to 0
     * again; both are merged in mergeDefaultConfig.
     */
    @SerializedName("business")
    public int mBusiness = 0;

    @SerializedName("extBusiness")
    public int mExtBusiness = 0;

    /**
     * These sizes start at -1 in a bare instance, and getDefaultConfig replaces them with a 540 by
     * 960 preview, a 960 max edge and a 720 by 1280 picture.
     */
    @SerializedName("previewWidth")
    public int mPreviewWidth = -1;

    @SerializedName("previewHeight")
    public int mPreviewHeight = -1;

    @SerializedName("previewMaxEdgeSize")
    public int mPreviewMaxEdgeSize = -1;

    @SerializedName("pictureWidth")
    public int mPictureWidth = -1;

    @SerializedName("pictureHeight")
    public int mPictureHeight = -1;

    /**
     * 1920 is the only value this field gets in the shown code: getDefaultConfig leaves it as it
     * is, and neither merge method touches it.
     */
    @SerializedName("magicFacePictureLongSide")
    public int mMagicFacePictureLongSide = 1920;

    /**
     * Every field initialized to -1 from here on is set explicitly by getDefaultConfig, either to
     * 0 or to -1 again.
     */
    @SerializedName("enableProcessorReport")
    public int mEnableProcessorReport = -1;

    @SerializedName("minAdaptiveResolution")
    public int mMinAdaptiveResolution = -1;

    @SerializedName("enableUnlockProcessor")
    public int mEnableUnlockProcessor = -1;

    @SerializedName("disableAdapterLimitResolution")
    public int mDisableAdapterLimitResolution = -1;

    @SerializedName("cpuThreadPriority")
    public int mCpuThreadPriority = -1;

    /**
     * The three HD capture fields keep these initializers in getDefaultConfig and are not merged:
     * 0, 1 and 1 << 7, which is 128.
     */
    @SerializedName("enableHigherHdCapture")
    public int mEnableHigherHdCapture = 0;

    @SerializedName("hdCaptureAccThreshold")
    public int mHdCaptureAccThreshold = 1;

    @SerializedName("hdCaptureSimilarityThreshold")
    public int mHdCaptureSimilarityThreshold = 1 << 7;

    @SerializedName("steadyPtsGapMs")
    public int mSteadyPtsGapMs = -1;

    @SerializedName("steadyContinueDuration")
    public int mSteadyContinueDuration = -1;

    /**
     * The JSON keys maxParallelDegree and captureMaxParallelDegree map to fields with different
     * names, so a search by field name will not find the key.
     */
    @SerializedName("maxParallelDegree")
    public int mCpuThreadMaxParallelDegree = -1;

    @SerializedName("captureMaxParallelDegree")
    public int mCaptureThreadMaxParallelDegree = -1;

    @SerializedName("enableUpdateDegradeRenderInfo")
    public int mEnableUpdateDegradeRenderInfo = -1;

    @SerializedName("enableMultiPublishFrameObserver")
    public int mEnableMultiPublishFrameObserver = -1;

    @SerializedName("enableLogLock")
    public int mEnableLogLock = -1;

    /**
     * The only boolean switch; mergeLiveNeedExtendConfig merges it with mergeBoolean.
     */
    @SerializedName("enableLiveSteadyBugfix")
    public boolean mEnableLiveSteadyBugfix = false;

    /**
     * The four auto focus resume fields are split across the merges: mergeDefaultConfig takes the
     * two plain ones and mergeLiveNeedExtendConfig takes the two live ones.
     */
    @SerializedName("resumeAFAESensorThreshold")
    public int mResumeAutoFocusSensorThreshold = -1;

    @SerializedName("resumeAFAEDelayMs")
    public int mResumeAutoFocusDelayMs = -1;

    @SerializedName("liveResumeAFAESensorThreshold")
    public int mLiveResumeAutoFocusSensorThreshold = -1;

    @SerializedName("liveResumeAFAEDelayMs")
    public int mLiveResumeAutoFocusDelayMs = -1;

    @SerializedName("enableTraceManager")
    public int mEnableTraceManager = -1;

    @SerializedName("disableDeviceMonitor")
    public int mDisableDeviceMonitor = -1;

    @SerializedName("westerosEnableDynamicProcessor")
    public int mWesterosEnableDynamicProcessor = -1;

    @SerializedName("enablePreRenderFlip")
    public int mEnablePreRenderFlip = -1;

    @SerializedName("enableVideoUtilCropSubSize")
    public int mEnableVideoUtilCropSubSize = -1;

    @SerializedName("camera2StabilizationPreferOis")
    public int mCamera2StabilizationPreferOis = -1;

    /**
     * Unlike most switches, which getDefaultConfig sets to 0, this one stays at -1 there too.
     */
    @SerializedName("disableCamera2PictureController")
    public int mDisableCamera2PictureController = -1;

    /**
     * The three live photo fields have the same values in the initializers and in
     * getDefaultConfig, so a bare instance and a default instance agree on them.
     */
    @SerializedName("livePhotoCaptureWaitTime")
    public int livePhotoCaptureWaitTime = 0;

    @SerializedName("livePhotoCaptureDelayTime")
    public int livePhotoCaptureDelayTime = 3000;

    @SerializedName("livePhotoDownScale")
    public int livePhotoDownScale = 0;

    /**
     * The merge methods call methods on this object's sub-configs, so these must be non-null
     * before any merge.
     */
    public CameraRecordConfig() {
        this.mExtendConfig = new CameraFeatureConfig();
        this.mRecorderConfig = new RecorderConfig();
        this.mRenderConfig = new RenderConfig();
        this.mDropConfig = new FrameDropConfig();
        this.mSensorConfig = new SensorConfig();
        this.mPages = new PageConfigs();
    }

    /**
     * Builds a fully populated config in which most int switches move from -1 to 0. Some
     * assignments keep -1: mMinAdaptiveResolution, mCpuThreadPriority, both max parallel degrees
     * and mDisableCamera2PictureController.
     */
    public static CameraRecordConfig getDefaultConfig() {
        CameraRecordConfig cameraRecordConfig = new CameraRecordConfig();
        cameraRecordConfig.mExtBusiness = 0;
        cameraRecordConfig.mBusiness = 0;
        cameraRecordConfig.mPreviewWidth = 540;
        cameraRecordConfig.mPreviewHeight = 960;
        cameraRecordConfig.mPreviewMaxEdgeSize = 960;
        cameraRecordConfig.mPictureWidth = 720;
        cameraRecordConfig.mPictureHeight = 1280;
        cameraRecordConfig.mEnableProcessorReport = 0;
        cameraRecordConfig.mMinAdaptiveResolution = -1;
        cameraRecordConfig.mEnableUnlockProcessor = 0;
        // Each sub-config comes from its own type's getDefaultConfig and replaces the instance the
        // constructor made.
        cameraRecordConfig.mCaptureConfig = CameraConfig.getDefaultConfig();
        cameraRecordConfig.mExtendConfig = CameraFeatureConfig.getDefaultConfig();
        cameraRecordConfig.mRecorderConfig = RecorderConfig.getDefaultConfig();
        cameraRecordConfig.mRenderConfig = RenderConfig.getDefaultConfig();
        cameraRecordConfig.mDropConfig = FrameDropConfig.getDefaultConfig();
        cameraRecordConfig.mSensorConfig = SensorConfig.getDefaultConfig();
        cameraRecordConfig.mDisableAdapterLimitResolution = 0;
        cameraRecordConfig.mCpuThreadPriority = -1;
        cameraRecordConfig.mSteadyPtsGapMs = 0;
        cameraRecordConfig.mSteadyContinueDuration = 0;
        cameraRecordConfig.mCpuThreadMaxParallelDegree = -1;
        cameraRecordConfig.mCaptureThreadMaxParallelDegree = -1;
        cameraRecordConfig.mEnableUpdateDegradeRenderInfo = 0;
        cameraRecordConfig.mEnableMultiPublishFrameObserver = 0;
        cameraRecordConfig.mEnableLogLock = 0;
        cameraRecordConfig.mEnableLiveSteadyBugfix = false;
        cameraRecordConfig.mResumeAutoFocusSensorThreshold = 0;
        cameraRecordConfig.mResumeAutoFocusDelayMs = 0;
        cameraRecordConfig.mLiveResumeAutoFocusSensorThreshold = 0;
        cameraRecordConfig.mLiveResumeAutoFocusDelayMs = 0;
        cameraRecordConfig.mDisableDeviceMonitor = 0;
        cameraRecordConfig.mEnableTraceManager = 0;
        cameraRecordConfig.mWesterosEnableDynamicProcessor = 0;
        cameraRecordConfig.mEnablePreRenderFlip = 0;
        cameraRecordConfig.mEnableVideoUtilCropSubSize = 0;
        cameraRecordConfig.mCamera2StabilizationPreferOis = 0;
        cameraRecordConfig.mDisableCamera2PictureController = -1;
        cameraRecordConfig.livePhotoCaptureWaitTime = 0;
        cameraRecordConfig.livePhotoCaptureDelayTime = 3000;
        cameraRecordConfig.livePhotoDownScale = 0;
        return cameraRecordConfig;
    }

    /**
     * Merges a fixed subset of the other config: each sub-config's mergeLiveNeedExtendConfig, then
     * nine top-level fields through ConfigManager. A null argument leaves this object unchanged.
     */
    public void mergeLiveNeedExtendConfig(CameraRecordConfig cameraRecordConfig) {
        if (cameraRecordConfig != null) {
            this.mCaptureConfig.mergeLiveNeedExtendConfig(cameraRecordConfig.mCaptureConfig);
            this.mExtendConfig.mergeLiveNeedExtendConfig(cameraRecordConfig.mExtendConfig);
            this.mRecorderConfig.mergeLiveNeedExtendConfig(cameraRecordConfig.mRecorderConfig);
            this.mRenderConfig.mergeLiveNeedExtendConfig(cameraRecordConfig.mRenderConfig);
            this.mDropConfig.mergeLiveNeedExtendConfig(cameraRecordConfig.mDropConfig);
            this.mSensorConfig.mergeLiveNeedExtendConfig(cameraRecordConfig.mSensorConfig);
            // Each result is written back to this object, with this object's value passed first
            // and the other's second.
            this.mEnableLiveSteadyBugfix = ConfigManager.mergeBoolean(this.mEnableLiveSteadyBugfix, cameraRecordConfig.mEnableLiveSteadyBugfix);
            this.mEnableVideoUtilCropSubSize = ConfigManager.mergeInt(this.mEnableVideoUtilCropSubSize, cameraRecordConfig.mEnableVideoUtilCropSubSize);
            this.mLiveResumeAutoFocusDelayMs = ConfigManager.mergeInt(this.mLiveResumeAutoFocusDelayMs, cameraRecordConfig.mLiveResumeAutoFocusDelayMs);
            this.mLiveResumeAutoFocusSensorThreshold = ConfigManager.mergeInt(this.mLiveResumeAutoFocusSensorThreshold, cameraRecordConfig.mLiveResumeAutoFocusSensorThreshold);
            this.mDisableDeviceMonitor = ConfigManager.mergeInt(this.mDisableDeviceMonitor, cameraRecordConfig.mDisableDeviceMonitor);
            this.mDisableCamera2PictureController = ConfigManager.mergeInt(this.mDisableCamera2PictureController, cameraRecordConfig.mDisableCamera2PictureController);
            this.livePhotoCaptureWaitTime = ConfigManager.mergeInt(this.livePhotoCaptureWaitTime, cameraRecordConfig.livePhotoCaptureWaitTime);
            this.livePhotoCaptureDelayTime = ConfigManager.mergeInt(this.livePhotoCaptureDelayTime, cameraRecordConfig.livePhotoCaptureDelayTime);
            this.livePhotoDownScale = ConfigManager.mergeInt(this.livePhotoDownScale, cameraRecordConfig.livePhotoDownScale);
        }
    }

    /**
     * Merges the preview and picture sizes, the remaining top-level switches and each sub-config's
     * mergeDefaultConfig, then always calls mergeLiveNeedExtendConfig, so one call covers both
     * sets. mMagicFacePictureLongSide and the three HD capture fields are in neither set and keep
     * this object's values.
     */
    public void mergeDefaultConfig(CameraRecordConfig cameraRecordConfig) {
        if (cameraRecordConfig != null) {
            this.mPreviewWidth = ConfigManager.mergeInt(this.mPreviewWidth, cameraRecordConfig.mPreviewWidth);
            this.mPreviewHeight = ConfigManager.mergeInt(this.mPreviewHeight, cameraRecordConfig.mPreviewHeight);
            this.mPreviewMaxEdgeSize = ConfigManager.mergeInt(this.mPreviewMaxEdgeSize, cameraRecordConfig.mPreviewMaxEdgeSize);
            this.mPictureWidth = ConfigManager.mergeInt(this.mPictureWidth, cameraRecordConfig.mPictureWidth);
            this.mPictureHeight = ConfigManager.mergeInt(this.mPictureHeight, cameraRecordConfig.mPictureHeight);
            this.mCaptureConfig.mergeDefaultConfig(cameraRecordConfig.mCaptureConfig);
            this.mExtendConfig.mergeDefaultConfig(cameraRecordConfig.mExtendConfig);
            this.mRecorderConfig.mergeDefaultConfig(cameraRecordConfig.mRecorderConfig);
            this.mRenderConfig.mergeDefaultConfig(cameraRecordConfig.mRenderConfig);
            this.mDropConfig.mergeDefaultConfig(cameraRecordConfig.mDropConfig);
            this.mSensorConfig.mergeDefaultConfig(cameraRecordConfig.mSensorConfig);
            this.mEnableProcessorReport = ConfigManager.mergeInt(this.mEnableProcessorReport, cameraRecordConfig.mEnableProcessorReport);
            this.mMinAdaptiveResolution = ConfigManager.mergeInt(this.mMinAdaptiveResolution, cameraRecordConfig.mMinAdaptiveResolution);
            this.mCpuThreadPriority = ConfigManager.mergeInt(this.mCpuThreadPriority, cameraRecordConfig.mCpuThreadPriority);
            this.mEnableUnlockProcessor = ConfigManager.mergeInt(this.mEnableUnlockProcessor, cameraRecordConfig.mEnableUnlockProcessor);
            this.mDisableAdapterLimitResolution = ConfigManager.mergeInt(this.mDisableAdapterLimitResolution, cameraRecordConfig.mDisableAdapterLimitResolution);
            this.mSteadyPtsGapMs = ConfigManager.mergeInt(this.mSteadyPtsGapMs, cameraRecordConfig.mSteadyPtsGapMs);
            this.mSteadyContinueDuration = ConfigManager.mergeInt(this.mSteadyContinueDuration, cameraRecordConfig.mSteadyContinueDuration);
            this.mCpuThreadMaxParallelDegree = ConfigManager.mergeInt(this.mCpuThreadMaxParallelDegree, cameraRecordConfig.mCpuThreadMaxParallelDegree);
            this.mCaptureThreadMaxParallelDegree = ConfigManager.mergeInt(this.mCaptureThreadMaxParallelDegree, cameraRecordConfig.mCaptureThreadMaxParallelDegree);
            this.mEnableUpdateDegradeRenderInfo = ConfigManager.mergeInt(this.mEnableUpdateDegradeRenderInfo, cameraRecordConfig.mEnableUpdateDegradeRenderInfo);
            this.mBusiness = ConfigManager.mergeInt(this.mBusiness, cameraRecordConfig.mBusiness);
            this.mExtBusiness = ConfigManager.mergeInt(this.mExtBusiness, cameraRecordConfig.mExtBusiness);
            this.mEnableMultiPublishFrameObserver = ConfigManager.mergeInt(this.mEnableMultiPublishFrameObserver, cameraRecordConfig.mEnableMultiPublishFrameObserver);
            this.mEnableLogLock = ConfigManager.mergeInt(this.mEnableLogLock, cameraRecordConfig.mEnableLogLock);
            this.mResumeAutoFocusSensorThreshold = ConfigManager.mergeInt(this.mResumeAutoFocusSensorThreshold, cameraRecordConfig.mResumeAutoFocusSensorThreshold);
            this.mResumeAutoFocusDelayMs = ConfigManager.mergeInt(this.mResumeAutoFocusDelayMs, cameraRecordConfig.mResumeAutoFocusDelayMs);
            this.mEnableTraceManager = ConfigManager.mergeInt(this.mEnableTraceManager, cameraRecordConfig.mEnableTraceManager);
            this.mWesterosEnableDynamicProcessor = ConfigManager.mergeInt(this.mWesterosEnableDynamicProcessor, cameraRecordConfig.mWesterosEnableDynamicProcessor);
            this.mEnablePreRenderFlip = ConfigManager.mergeInt(this.mEnablePreRenderFlip, cameraRecordConfig.mEnablePreRenderFlip);
            this.mCamera2StabilizationPreferOis = ConfigManager.mergeInt(this.mCamera2StabilizationPreferOis, cameraRecordConfig.mCamera2StabilizationPreferOis);
        }
        // This call is made outside the null check, but with a null argument it returns at its own
        // check, so a null merge changes nothing.
        mergeLiveNeedExtendConfig(cameraRecordConfig);
    }
}
