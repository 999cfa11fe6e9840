/*
 * Read access to a camera type config and its optional ARKit config.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.kwai.camerasdk.models.ARKitConfig;
import com.kwai.camerasdk.models.CameraType;

public interface CameraTypeConfigOrBuilder extends MessageLiteOrBuilder {
    /**
     * Raw number of the camera type enum.
     */
    int getCameraTypeValue();
    CameraType getCameraType();
    boolean hasArkitConfig();
    ARKitConfig getArkitConfig();
}
