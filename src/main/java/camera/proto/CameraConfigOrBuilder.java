/*
 * Read-only view of camera configuration: an optional ARKit config sub-message, checked with
 * hasArkitConfig, and the camera type as raw number and enum.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.kwai.camerasdk.models.ARKitConfig;
import com.kwai.camerasdk.models.CameraType;

public interface CameraConfigOrBuilder extends MessageLiteOrBuilder {

    boolean hasArkitConfig();

    ARKitConfig getArkitConfig();

    int getCameraTypeValue();

    CameraType getCameraType();
}
