/*
 * Builds preset protobuf builders for the two Daenerys configurations: one for preview, encoding
 * and recording, one for camera capture. Each call returns a fresh, unbuilt builder, so callers
 * can override fields and then build without affecting other callers. Some fields go through the
 * generated setters; others are written to builder.instance directly, each right after
 * copyOnWrite. The audio format, frame rate and minimum size presets match across the two
 * builders.
 */
package com.kwai.camerasdk;

import androidx.annotation.Keep;

import com.kwai.camerasdk.models.AdaptiveResolution;
import com.kwai.camerasdk.models.AudioCodecType;
import com.kwai.camerasdk.models.AudioProfile;
import com.kwai.camerasdk.models.Business;
import com.kwai.camerasdk.models.CameraApiVersion;
import com.kwai.camerasdk.models.CameraOutputDataType;
import com.kwai.camerasdk.models.CameraStreamType;
import com.kwai.camerasdk.models.CaptureDeviceType;
import com.kwai.camerasdk.models.DaenerysCaptureConfig;
import com.kwai.camerasdk.models.DaenerysCaptureEdgeMode;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationMode;
import com.kwai.camerasdk.models.DaenerysConfig;
import com.kwai.camerasdk.models.DownSamplerGLProcessorApplyStage;
import com.kwai.camerasdk.models.DownSamplerType;
import com.kwai.camerasdk.models.GLSyncTestResult;

@Keep
public class DaenerysConfigBuilder {


    public static final float MIN_FACE_SIZE_RATIO = 0.277f;

    /**
     * Written into the capture config's maxSensorTimestampDiffMs field, so it is a limit in
     * milliseconds.
     */
    public static final int MAX_SENSOR_TIME_STAMP_DIFF_MS = 1000;

    /**
     * Creates a new DaenerysConfig.Builder on every call, so changes a caller makes never leak
     * into builders returned to other callers.
     */
    public static DaenerysConfig.Builder defaultBuilder() {
        DaenerysConfig.Builder builder = DaenerysConfig.newBuilder();
        builder.setEnablePreviewOptimization(true);
        builder.setEnableAdaptiveResolution(true);
        // The ratio and the 360P floor set just below form the adaptive resolution preset
        // together.
        builder.setAdaptiveResolutionRatio(0.5f);

        // copyOnWrite must come before every direct write to builder.instance, so that the write
        // lands on the builder's own mutable message and not on one an earlier build call already
        // returned.
        builder.copyOnWrite();
        builder.instance.setMinAdaptiveResolution(AdaptiveResolution.k360P);

        // Target and maximum are both 30 and the minimum is 20, so the frame rate may range from
        // 20 to 30.
        builder.setTargetFps(30);

        builder.setMaxFps(30);
        builder.setMinFps(20);
        builder.setVideoBitrate(10000);


        // audio
        builder.setAudioSampleRate(44100);
        // Together with the 44100 Hz rate above, this gives mono audio at 2 bytes per sample, the
        // same format defaultCaptureConfigBuilder sets for capture.
        builder.copyOnWrite();
        builder.instance.setAudioChannelCount(1);
        builder.copyOnWrite();
        builder.instance.setAudioBytesPerSample(2);
        builder.setAudioBitrate(192);
        builder.setAudioProfile(AudioProfile.kAacLow);
        builder.copyOnWrite();
        builder.instance.setAudioCodec(AudioCodecType.kFdkAac);
        builder.copyOnWrite();
        builder.instance.setAudioCutoff(20000);
        builder.setEnableAudioEncoder(true);



        // The count is preset to 199, but the result is marked untested and GL sync stays off.
        builder.setGlsyncTestCount(199);
        builder.setGlsyncTestResult(GLSyncTestResult.kGLSyncNotTested);
        builder.setEnableGlSync(false);
        builder.copyOnWrite();
        builder.instance.setEnableFrameAdapter(true);
        builder.setEnableFrameDrop(false);
        builder.setEnableFrameMonitor(false);
        builder.setFrameQueueSize(16);
        builder.setEnableTextureReuse(false);
        builder.setEnableDebugInfo(false);



        builder.setEnableBlackFrame(false);
        builder.setEnableAsyncEncoding(true);



        builder.copyOnWrite();
        builder.instance.setEnableEncoderFallback(false);

        builder.copyOnWrite();
        builder.instance.setEnableEncodeH265(false);
        builder.setEnableHevcDecode(false);
        builder.setEncoderProfileLevel(0);
        builder.copyOnWrite();
        builder.instance.setSharePipelineCpuThread(false);

        builder.copyOnWrite();
        builder.instance.setSharePipelineGpuThread(false);

        builder.copyOnWrite();
        builder.instance.setEnableKgpu(false);
        builder.setKgpuMode(0);
        builder.setBusiness(Business.kVideoRecord);

        builder.copyOnWrite();
        builder.instance.setEnableFragmentedMp4(false);
        builder.setEnableMuxerFlush(false);
        builder.setEnableFastStart(false);
        builder.copyOnWrite();
        builder.instance.setDownSamplerTypeForGlprocessor(DownSamplerType.kDownSamplerTypeUnknow);
        builder.setEnableDownSampler(false);
        builder.copyOnWrite();
        builder.instance.setDownSamplerGlprocessorApplyStage(DownSamplerGLProcessorApplyStage.kApplyStageNone);

        builder.setEnableGpuUpload(false);
        builder.setEnableAudioSync(true);
        // Every encoder override field below starts at -1, unlike the 0 used for
        // encoderProfileLevel above.
        builder.setEncoderBitrateOverride(-1);
        builder.setEncoderProfileOverride(-1);
        builder.setEncoderBFrameOverride(-1);
        builder.setEncoderGopOverride(-1);
        builder.setEnableEncoderFixedGop(false);
        builder.setEncoderLevelOverride(-1);
        builder.setEncoderQpMinOverride(-1);
        builder.setEncoderQpMaxOverride(-1);


        builder.copyOnWrite();
        // Multi-camera recording is on, but layout and sync modes stay 0 and dual preview is off.
        builder.instance.setEnableRecordMultiCamera(true);
        builder.setMultiCameraLayoutMode(0);
        builder.setMultiCameraSyncMode(0);
        builder.setEnableFrameTimestampCheck(false);
        builder.setEnableAudioLatencyCheck(false);
        builder.setEnableDualPreview(false);
        builder.setEnableFrameCallback(false);

        // Returned unbuilt, so the caller can still change any of these fields.
        return builder;
    }

    /**
     * Creates a new capture builder on every call, following the same copyOnWrite-then-write
     * pattern as defaultBuilder.
     */
    public static DaenerysCaptureConfig.Builder defaultCaptureConfigBuilder() {
        DaenerysCaptureConfig.Builder builder = DaenerysCaptureConfig.newBuilder();

        builder.copyOnWrite();
        builder.instance.setCameraApiVersion(CameraApiVersion.kAndroidCameraAuto);

        builder.copyOnWrite();
        builder.instance.setEnableHdr(false);

        // The target of 30 matches defaultBuilder. The minimum target fps is preset to 0.
        builder.setTargetFps(30);
        builder.copyOnWrite();
        builder.instance.setTargetMinFps(0);
        builder.setUseFrontCamera(true);
        builder.setPreviewRotation(0);
        builder.setPictureRotation(0);
        // Portrait 720x1280. The max edge of 1280 equals the height, and the 360 minimum below
        // matches the 360P adaptive floor in defaultBuilder.
        builder.setPreviewWidth(720);
        builder.setPreviewHeight(1280);
        builder.setPreviewMaxEdgeSize(1280);
        builder.copyOnWrite();
        builder.instance.setResolutionMinPreviewSize(360);

        // 44100 Hz, 1 channel and 2 bytes per sample, the same audio format defaultBuilder presets
        // for encoding.
        builder.copyOnWrite();
        builder.instance.setSampleRate(44100);
        builder.copyOnWrite();
        builder.instance.setChannelCount(1);
        builder.copyOnWrite();
        builder.instance.setBytesPerSample(2);


        builder.copyOnWrite();
        builder.instance.setEnableFaceDetectAutoExposure(true);


        builder.copyOnWrite();
        builder.instance.setEnableRecordingHintForFrontCamera(false);


        builder.copyOnWrite();
        builder.instance.setEnableRecordingHintForBackCamera(false);


        builder.copyOnWrite();
        builder.instance.setEnableCaptureImageUseZeroShutterLagIfSupport(false);


        builder.copyOnWrite();
        builder.instance.setDisableSetAdaptedCameraFps(false);


        // Stabilization starts off for both the primary and secondary streams. The
        // disableStabilization and enableVideoStabilization switches further down are set on their
        // own.
        builder.setPrimaryStabilizationMode(DaenerysCaptureStabilizationMode.kStabilizationModeOff);
        builder.setSecondaryStabilizationMode(DaenerysCaptureStabilizationMode.kStabilizationModeOff);
        builder.setPrimaryStreamType(CameraStreamType.kCameraPreviewStream);
        builder.setSecondaryStreamType(CameraStreamType.kCameraPreviewStream);


        builder.copyOnWrite();
        builder.instance.setEnableTimeStampCorrect(true);
        builder.copyOnWrite();
        builder.instance.setEdgeMode(DaenerysCaptureEdgeMode.kEdgeModeDefault);
        builder.copyOnWrite();
        builder.instance.setChangeFocusModeToContinuousVideoWhenManuallyFocusDone(false);
        builder.copyOnWrite();
        // The 5000 ms limit on the system picture call sits above the 2000 ms fallback threshold,
        // but fallback itself is preset off.
        builder.instance.setMaxSystemTakePictureTimeMs(5000);
        builder.copyOnWrite();
        builder.instance.setSystemTakePictureFallbackThresholdTimeMs(2000);
        builder.setEnableTakePictureFallback(false);

        builder.copyOnWrite();
        // Front and back cameras both start with the built-in wide-angle device type.
        builder.instance.setFrontCaptureDeviceType(CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera);
        builder.copyOnWrite();
        builder.instance.setBackCaptureDeviceType(CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera);

        builder.copyOnWrite();
        builder.instance.setDisableStabilization(false); // default, allow enable Stabilization.
        builder.setEnableVideoStabilization(true);
        builder.copyOnWrite();
        builder.instance.setCameraOutputDataType(CameraOutputDataType.kCameraOutputDataTypeYuv);// set default is yuv
        builder.copyOnWrite();
        builder.instance.setEnableSystemTakePicture(true);
        builder.copyOnWrite();
        builder.instance.setUseAspectRatioForTakePicture(false);
        builder.copyOnWrite();
        builder.instance.setUseMaxCaptureSizeForTakePicture(false);
        builder.copyOnWrite();
        // Marks this builder's output as the preset. The flag stays true unless the caller clears
        // it.
        builder.instance.setConfigIsDefault(true);

        builder.copyOnWrite();
        builder.instance.setCamera1UseSurfaceTimestamp(false);
        builder.copyOnWrite();
        builder.instance.setCameraEnablePboReader(false);
        builder.copyOnWrite();
        builder.instance.setCameraPtsVersion(0);
        builder.copyOnWrite();
        // Takes its value from MAX_SENSOR_TIME_STAMP_DIFF_MS, which is 1000 ms.
        builder.instance.setMaxSensorTimestampDiffMs(MAX_SENSOR_TIME_STAMP_DIFF_MS);

        return builder;
    }
}
