/*
 * Carries the opening camera settings as public, mutable fields. The constructor copies each of
 * its arguments one-to-one into the field of the same name and performs no checks.
 * pictureNeedsRotate, surfaceWidth and surfaceHeight are not constructor parameters, so they keep
 * their defaults until some holder of the object assigns them. Because the fields are public and
 * not final, a change made by one holder is seen by every other holder of the same instance.
 */
package app.camera3;

import com.kwai.camerasdk.models.CameraOutputDataType;
import com.kwai.camerasdk.models.CameraStreamType;
import com.kwai.camerasdk.models.DaenerysCaptureEdgeMode;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationMode;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationType;
import com.kwai.camerasdk.render.OpengGL.EglBase;

/**
 * The settings a camera session opens with, taken from the controller's capture config when it
 * creates the session. The session changes some of them (fps, ZSL, mirror, output type) while it runs.
 */
public class CameraConfig {
    public boolean isFrontCamera;
    public boolean mirrorFrontCamera;
    /**
     * Stored as given; nothing here checks that targetMinFps is no greater than targetMaxFps.
     */
    public int targetMaxFps;
    public int targetMinFps;
    public boolean enableVideoStabilization;
    public boolean recordingHint;
    public boolean enableZeroShutterLag;
    /**
     * Like the other object fields, this may be null, since the constructor does not check it.
     */
    public CameraStreamType cameraStreamType;
    public DaenerysCaptureStabilizationMode stabilizationMode;
    public boolean supportCustomFpsRange;
    public boolean enableHdr;
    public boolean enableTimestampCorrection;
    public boolean useYuvOutputForPicture;
    public boolean skipPictureExif;
    public DaenerysCaptureEdgeMode edgeMode;
    public boolean changeFocusModeToContinuousVideo;
    public boolean rawSurfaceEnabled;
    /**
     * Holds the reference that was passed in, not a copy, so it refers to that same EGL context
     * object.
     */
    public EglBase.Context surfaceTextureConfig;
    public boolean enableSystemTakePicture;
    public CameraOutputDataType outputDataType;
    public boolean openSubCamera;
    public boolean enableSatCamera;
    public boolean enableLowlightBoost;
    /** The frame buffer pool's flags: trim idle buffers, and thread-safe access. */
    public boolean frameBufferPoolSize;
    public boolean frameBufferPoolMaxSize;
    public boolean forceOppoVideoMode;
    public int oppoStartPreviewWaitTimeMs;
    public boolean resetSurfaceOnStabilizationChange;
    public boolean useTextureTimestamp;
    public int sensorTimestampLevel;
    public int timestampToleranceMs;
    public boolean disableResultRecycle;
    public DaenerysCaptureStabilizationType preferredStabilizationType;
    /**
     * Not set by the constructor, so it stays false until assigned.
     */
    public boolean pictureNeedsRotate;
    /**
     * Not set by the constructor; it and surfaceHeight stay 0 until assigned.
     */
    public int surfaceWidth;
    public int surfaceHeight;

    /**
     * Many neighbouring parameters share the type boolean or int, so swapping two of them still
     * compiles and silently sets the wrong option. Keep the argument order matched to the field
     * list when adding or moving a parameter.
     */
    public CameraConfig(boolean isFrontCamera, boolean mirrorFrontCamera, int targetMaxFps, int targetMinFps,
            boolean enableVideoStabilization, boolean recordingHint, boolean enableZeroShutterLag,
            CameraStreamType cameraStreamType, DaenerysCaptureStabilizationMode stabilizationMode,
            boolean supportCustomFpsRange, boolean enableHdr, boolean enableTimestampCorrection,
            boolean useYuvOutputForPicture, boolean skipPictureExif, DaenerysCaptureEdgeMode edgeMode,
            boolean changeFocusModeToContinuousVideo, boolean rawSurfaceEnabled, EglBase.Context surfaceTextureConfig,
            boolean enableSystemTakePicture, CameraOutputDataType outputDataType, boolean openSubCamera,
            boolean enableSatCamera, boolean enableLowlightBoost, boolean frameBufferPoolSize,
            boolean frameBufferPoolMaxSize, boolean forceOppoVideoMode, int oppoStartPreviewWaitTimeMs,
            boolean resetSurfaceOnStabilizationChange, boolean useTextureTimestamp, int sensorTimestampLevel,
            int timestampToleranceMs, boolean disableResultRecycle,
            DaenerysCaptureStabilizationType preferredStabilizationType) {
        this.isFrontCamera = isFrontCamera;
        this.mirrorFrontCamera = mirrorFrontCamera;
        this.targetMaxFps = targetMaxFps;
        this.targetMinFps = targetMinFps;
        this.enableVideoStabilization = enableVideoStabilization;
        this.recordingHint = recordingHint;
        this.enableZeroShutterLag = enableZeroShutterLag;
        this.cameraStreamType = cameraStreamType;
        this.stabilizationMode = stabilizationMode;
        this.supportCustomFpsRange = supportCustomFpsRange;
        this.enableHdr = enableHdr;
        this.enableTimestampCorrection = enableTimestampCorrection;
        this.useYuvOutputForPicture = useYuvOutputForPicture;
        this.skipPictureExif = skipPictureExif;
        this.edgeMode = edgeMode;
        this.changeFocusModeToContinuousVideo = changeFocusModeToContinuousVideo;
        this.rawSurfaceEnabled = rawSurfaceEnabled;
        this.surfaceTextureConfig = surfaceTextureConfig;
        this.enableSystemTakePicture = enableSystemTakePicture;
        this.outputDataType = outputDataType;
        this.openSubCamera = openSubCamera;
        this.enableSatCamera = enableSatCamera;
        this.enableLowlightBoost = enableLowlightBoost;
        this.frameBufferPoolSize = frameBufferPoolSize;
        this.frameBufferPoolMaxSize = frameBufferPoolMaxSize;
        this.forceOppoVideoMode = forceOppoVideoMode;
        this.oppoStartPreviewWaitTimeMs = oppoStartPreviewWaitTimeMs;
        this.resetSurfaceOnStabilizationChange = resetSurfaceOnStabilizationChange;
        this.useTextureTimestamp = useTextureTimestamp;
        this.sensorTimestampLevel = sensorTimestampLevel;
        this.timestampToleranceMs = timestampToleranceMs;
        this.disableResultRecycle = disableResultRecycle;
        this.preferredStabilizationType = preferredStabilizationType;
    }
}
