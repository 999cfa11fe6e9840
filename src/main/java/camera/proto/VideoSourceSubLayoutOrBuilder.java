/*
 * Read access to one sub-layout: its layout index, viewport rectangle and rotation.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.kwai.camerasdk.models.SubLayoutIndex;

public interface VideoSourceSubLayoutOrBuilder extends MessageLiteOrBuilder {
    /**
     * Raw number of the layout index enum.
     */
    int getLayoutIndexValue();
    SubLayoutIndex getLayoutIndex();
    float getViewportX();
    float getViewportY();
    float getViewportWidth();
    float getViewportHeight();
    int getRotation();
}
