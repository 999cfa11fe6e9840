/*
 * Read-only view of one camera's capabilities: API version as a plain int, facing and HDR flags,
 * maximum preview fps and preview sizes kept as strings.
 */
package camera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface CameraCapabilityOrBuilder extends MessageLiteOrBuilder {

    int getCameraApiVersion();

    boolean getIsFrontCamera();

    boolean getIsPreviewHdrSupported();

    boolean getIsPictureHdrSupported();

    List<String> getSupportedPreviewSizesList();

    int getSupportedPreviewSizesCount();

    String getSupportedPreviewSizes(int i);

    /**
     * UTF-8 bytes of the preview size string at index i, matching getSupportedPreviewSizes(i).
     */
    ByteString getSupportedPreviewSizesBytes(int i);

    int getPreviewFpsMax();
}
