/*
 * Read-only view of an AR frame message, shared by the message and its builder in protobuf-lite
 * style: a tracking flag, the frame type, optional anchor, depth and mesh sub-messages, and
 * repeated rows of camera intrinsics and camera transform.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.kwai.camerasdk.models.ARCameraTransformPerRow;
import com.kwai.camerasdk.models.ARFrameType;
import com.kwai.camerasdk.models.SystemARAnchor;
import com.kwai.camerasdk.models.SystemARCameraIntrinsicsPerRow;
import com.kwai.camerasdk.models.SystemARDepthData;
import com.kwai.camerasdk.models.SystemARMeshData;

import java.util.List;

public interface ArFrameOrBuilder extends MessageLiteOrBuilder {

    /**
     * Raw wire number of the frame type; getArFrameType gives the typed enum for the same field.
     */
    int getArFrameTypeValue();

    ARFrameType getArFrameType();

    boolean getArTrackingState();

    /**
     * Presence check for the anchor sub-message, which the getter alone cannot tell apart from an
     * empty one.
     */
    boolean hasSystemArAnchor();

    SystemARAnchor getSystemArAnchor();

    boolean hasSystemArDepthData();

    SystemARDepthData getSystemArDepthData();

    boolean hasSystemArMeshData();

    SystemARMeshData getSystemArMeshData();

    List<SystemARCameraIntrinsicsPerRow> getSystemArCameraIntrinsicsRowList();

    int getSystemArCameraIntrinsicsRowCount();

    SystemARCameraIntrinsicsPerRow getSystemArCameraIntrinsicsRow(int i);

    List<ARCameraTransformPerRow> getArCameraTransformRowList();

    int getArCameraTransformRowCount();

    ARCameraTransformPerRow getArCameraTransformRow(int i);
}
