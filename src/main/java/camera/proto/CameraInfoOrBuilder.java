/*
 * Read-only view describing one camera: its id as string and bytes, facing, API version and
 * hardware support level each as raw number and enum, stabilization and auto exposure and white
 * balance lock flags, focus and metering area limits, the exposure compensation step, and four
 * repeated lists of supported preview, picture and video resolutions and preview fps ranges.
 */
package camera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.kwai.camerasdk.models.CameraApiVersion;
import com.kwai.camerasdk.models.CameraFacing;
import com.kwai.camerasdk.models.FpsRange;
import com.kwai.camerasdk.models.HardwareSupportLevel;
import com.kwai.camerasdk.models.Resolution;

import java.util.List;

public interface CameraInfoOrBuilder extends MessageLiteOrBuilder {

    String getCameraId();

    ByteString getCameraIdBytes();

    int getCameraFacingValue();

    CameraFacing getCameraFacing();

    int getApiVersionValue();

    CameraApiVersion getApiVersion();

    int getHardwareSupportLevelValue();

    HardwareSupportLevel getHardwareSupportLevel();

    boolean getIsVideoStabilizationSupported();

    boolean getIsAutoExposureLockSupported();

    boolean getIsAutoWhiteBalanceLockSupported();

    int getMaxNumFocusAreas();

    int getMaxNumMeteringAreas();

    float getExposureCompensationStep();

    /**
     * Each repeated field is read three ways: the whole list, its count, and the element at index
     * i, where i must be below the count.
     */
    List<Resolution> getSupportedPreviewResolutionList();

    int getSupportedPreviewResolutionCount();

    Resolution getSupportedPreviewResolution(int i);

    List<Resolution> getSupportedPictureResolutionList();

    int getSupportedPictureResolutionCount();

    Resolution getSupportedPictureResolution(int i);

    List<Resolution> getSupportedVideoResolutionList();

    int getSupportedVideoResolutionCount();

    Resolution getSupportedVideoResolution(int i);

    List<FpsRange> getSupportedPreviewFpsRangeList();

    int getSupportedPreviewFpsRangeCount();

    FpsRange getSupportedPreviewFpsRange(int i);
}
