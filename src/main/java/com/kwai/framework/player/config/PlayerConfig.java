/*
 * Field holder whose annotations map JSON keys to Java fields for Gson, with nested objects for
 * VOD adaptive rate, DCC, segment cache, hardware codec limits, slide, PC-push live decoding, live
 * buffering and video post-processing. Each field's initializer is its default: when Gson builds
 * these classes through their no-argument constructors, a key missing from the JSON leaves the
 * initial value in place. Many Java field names differ from their keys, so the key string, not the
 * field name, must match the incoming JSON. Gson skips static fields by default, so
 * loopingSupplier and VodAdaptiveRateConfig.instance are set only from code.
 */
package com.kwai.framework.player.config;

import com.google.gson.annotations.SerializedName;

public class PlayerConfig {
    /** Shared by the player wrappers: the looping default, read at most every 10 seconds. */
    public static com.google.common.base.Supplier<Boolean> loopingSupplier;

    @SerializedName("cacheBufferedSizeKb")
    public int cacheBufferedSizeKb = 64;
    @SerializedName("cacheBufferedSeekThresholdKb")
    public int cacheBufferedSeekThresholdKb = 1024;
    @SerializedName("cacheMode")
    public int cacheMode = 0;
    /**
     * The field is cacheSocketBufKB but the key is cacheSocketBufKb; JSON keys are case-sensitive,
     * so only the lowercase-b spelling is read.
     */
    @SerializedName("cacheSocketBufKb")
    public int cacheSocketBufKB = -1;
    @SerializedName("maxSpeedKbps")
    public int maxSpeedKbps = -1;
    @SerializedName("abtestJson")
    public String abtestJson = "";
    /**
     * The key mediaCodecDecodeType fills mediacodecDecodeTypeStr; because the default is an empty
     * string, a reader can't tell a missing key from an explicit empty value.
     */
    @SerializedName("mediaCodecDecodeType")
    public String mediacodecDecodeTypeStr = "";
    @SerializedName("enableAsyncStreamOpen")
    public int enableAsyncStreamOpen = -1;
    @SerializedName("hevcCodecName")
    public String hevcCodecName = "libks265dec";
    @SerializedName("useAudioGain")
    public int useAudioGain = -1;
    @SerializedName("fadeinEndTimeMs")
    public int fadeinEndTimeMs = -1;
    @SerializedName("vodLowDevice")
    public int vodLowDevice = 0;
    /**
     * Each nested config is built with its defaults before parsing, so JSON without vodAdaptive
     * still leaves a usable object here; an explicit JSON null for such a key replaces it with
     * null.
     */
    @SerializedName("vodAdaptive")
    public VodAdaptiveRateConfig mVodAdaptiveRateConfig = new VodAdaptiveRateConfig();
    @SerializedName("dccAlg")
    public DccAlgConfig mDccAlgSubConfig = new DccAlgConfig();
    @SerializedName("segmentConfig")
    public SegmentConfig mSegmentConfig = new SegmentConfig();
    @SerializedName("hwCodec")
    public HwCodecConfig mHWCodecConfig = new HwCodecConfig();
    @SerializedName("slide")
    public SlideConfig mSlideConfig = new SlideConfig();
    @SerializedName("pcPushLiveDecoder")
    public PcPushLiveDecoderConfig mPcPushLiveDecoderConfig = new PcPushLiveDecoderConfig();
    @SerializedName("livePlayerBuffer")
    public LivePlayerBufferConfig mLivePlayerBufferConfig = new LivePlayerBufferConfig();
    @SerializedName("vppConfig")
    public VppConfig mVideoPostProcessConfig = new VppConfig();
    @SerializedName("overlayOutputPixelFormat")
    public int overlayOutputPixelFormat = 1;
    @SerializedName("vodOverlayOutputPixelFormat")
    public int vodOverlayOutputPixelFormat = 0;
    @SerializedName("startPlayTh")
    public int startPlayTh = 1;
    @SerializedName("startPlayMaxMs")
    public int startPlayMaxMs = 500;
    /**
     * The top-level maxBufferDurMs (120000 ms, two minutes) and SegmentConfig.maxBufferDurMs
     * (20000 ms) share a key name but sit at different nesting levels, so each is set
     * independently.
     */
    @SerializedName("maxBufferDurMs")
    public int maxBufferDurMs = 120000;

    /**
     * Returns the raw string as parsed, an empty string by default; nothing here parses it.
     */
    public String getAbtestJson() {
        return this.abtestJson;
    }

    public static class VppConfig {
        @SerializedName("enableVppBits")
        public int enableVppBits = 0;
        @SerializedName("enableFrc")
        public int enableFrc = 0;
        @SerializedName("limitFpsMaxInput")
        public float limitFpsMaxInput = 0.0F;
    }

    public static class LivePlayerBufferConfig {
        @SerializedName("bufferStrategy")
        public int bufferStrategy = 2;
        @SerializedName("firstBufferTime")
        public int firstBufferTime = 500;
        @SerializedName("minBufferTime")
        public int minBufferTime = 500;
        @SerializedName("bufferIncrementStep")
        public int bufferIncrementStep = 500;
        @SerializedName("bufferSmoothTime")
        public int bufferSmoothTime = 20000;
    }

    public static class PcPushLiveDecoderConfig {
        @SerializedName("useLive264Hw")
        public int useLive264Hw = -1;
        @SerializedName("useLive265Hw")
        public int useLive265Hw = -1;

    }

    /**
     * Shares the useLive264Hw and useLive265Hw keys with PcPushLiveDecoderConfig, but the two
     * objects sit under different parent keys, so each is set independently; fadeinEndTimeMs here
     * defaults to 600, while the top-level field of that name defaults to -1.
     */
    public static class SlideConfig {
        @SerializedName("useLive264Hw")
        public int useLive264Hw = -1;
        @SerializedName("useLive265Hw")
        public int useLive265Hw = -1;
        @SerializedName("useVod264Hw")
        public int useVod264Hw = -1;
        @SerializedName("useVod265Hw")
        public int useVod265Hw = -1;
        @SerializedName("useHls264Hw")
        public int useHls264Hw = -1;
        @SerializedName("useHls265Hw")
        public int useHls265Hw = -1;
        @SerializedName("fadeinEndTimeMs")
        public int fadeinEndTimeMs = 600;
        @SerializedName("slidePlayPreLoadType")
        public int slidePlayPreLoadType = 3;
    }

    public static class HwCodecConfig {
        @SerializedName("liveMaxCnt")
        public int liveMaxCnt = 1;
        @SerializedName("vodMaxCnt")
        public int vodMaxCnt = 1;
        @SerializedName("heightLimit264Hw")
        public int heightLimit264Hw = -1;
        @SerializedName("heightLimit265Hw")
        public int heightLimit265Hw = -1;
        @SerializedName("widthLimit264Hw")
        public int widthLimit264Hw = -1;
        @SerializedName("widthLimit265Hw")
        public int widthLimit265Hw = -1;
        @SerializedName("resolutionLimit264Hw")
        public int resolutionLimit264Hw = -1;
        @SerializedName("resolutionLimit265Hw")
        public int resolutionLimit265Hw = -1;
    }

    public static class SegmentConfig {
        @SerializedName("enableCache")
        public boolean enableCache = true;
        @SerializedName("cacheReadTimeoutMs")
        public int cacheReadTimeoutMs = 30000;
        @SerializedName("cacheConnectTimeoutMs")
        public int cacheConnectTimeoutMs = 5000;
        @SerializedName("maxBufferDurMs")
        public int maxBufferDurMs = 20000;
    }

    /**
     * The key enable fills enableDccAlg, markBitrateTh10 fills dccMBTh_10, and preReadMs fills
     * dccPreReadMs.
     */
    public static class DccAlgConfig {
        @SerializedName("enable")
        public boolean enableDccAlg = true;
        @SerializedName("markBitrateTh10")
        public int dccMBTh_10 = 100;
        @SerializedName("preReadMs")
        public int dccPreReadMs = 5000;
    }

    /**
     * Several keys here differ from their fields: adapt4G fills adaptUnder4G, adaptWifi fills
     * adaptUnderWifi, weight fills defaultWeight, and bwEstimateType fills bwEstimationType.
     */
    public static class VodAdaptiveRateConfig {
        @SerializedName("rateType")
        public int rateType = 0;
        @SerializedName("bwEstimateType")
        public int bwEstimationType = 0;
        @SerializedName("absLowResLowDevice")
        public int absLowResLowDevice = 2;
        @SerializedName("adapt4G")
        public int adaptUnder4G = 1;
        @SerializedName("adaptWifi")
        public int adaptUnderWifi = 0;
        /**
         * Unlike adaptUnder4G and adaptUnderWifi, which are ints, this field is a double: JSON 0.5
         * parses here, but Gson rejects 0.5 for either int field.
         */
        @SerializedName("adaptOtherNet")
        public double adaptUnderOtherNet = 1.0D;
        @SerializedName("absLowRate4G")
        public int absLowRate4G = 0;
        @SerializedName("absLowRateWifi")
        public int absLowRateWifi = 0;
        @SerializedName("absLowRes4G")
        public double absLowRes4G = 0.0D;
        @SerializedName("absLowResWifi")
        public double absLowResWifi = 0.0D;
        @SerializedName("shortKeepInterval")
        public int shortKeepInterval = 60000;
        @SerializedName("longKeepInterval")
        public int longKeepInterval = 600000;
        @SerializedName("shortKeepIntervalWifi")
        public int shortKeepIntervalWifi = 15000;
        @SerializedName("longKeepIntervalWifi")
        public int longKeepIntervalWifi = 60000;
        @SerializedName("bitrateInitLevel")
        public int bitrateInitLevel = 0;
        @SerializedName("weight")
        public double defaultWeight = 1.0D;
        @SerializedName("wifiAmend")
        public double wifiAmend = 0.7D;
        @SerializedName("fourGAmend")
        public double fourGAmend = 0.35D;
        @SerializedName("resAmend")
        public double resAmend = 0.6D;
        /**
         * Width is a double (720.0) while deviceHightTHR is an int (960), so a fractional
         * devHeightTh such as 960.5 fails to parse, while a fractional devWidthTh is accepted.
         */
        @SerializedName("devWidthTh")
        public double deviceWidthTHR = 720.0D;
        @SerializedName("devHeightTh")
        public int deviceHightTHR = 960;
        @SerializedName("enableLowResAuto")
        public int enableLowResAuto = 1;
        @SerializedName("wifiAmend1080P")
        public double wifiAmend1080P = 0.80D;
        @SerializedName("priorityPolicy")
        public int priorityPolicy = 1;
        /**
         * Static, so Gson neither reads nor writes it; it holds only what code assigns to it.
         */
        public static VodAdaptiveRateConfig instance;
    }
}
