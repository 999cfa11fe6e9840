/*
 * Read-only view of a camera API check: per-camera results as a repeated field, the preferred API
 * version as raw number and enum, and a hardware encoder flag.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.kwai.camerasdk.models.CameraApiCheckResult;
import com.kwai.camerasdk.models.CameraApiVersion;

import java.util.List;

public interface CameraApiCheckOrBuilder extends MessageLiteOrBuilder {

    List<CameraApiCheckResult> getCamerasList();

    CameraApiCheckResult getCameras(int i);

    int getCamerasCount();

    int getPreferedCameraApiVersionValue();

    CameraApiVersion getPreferedCameraApiVersion();

    boolean getUseHardwareEncoder();
}
