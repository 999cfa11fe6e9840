/*
 * Read access to a 3D point and its valid and visible values.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface Point3DOrBuilder extends MessageLiteOrBuilder {
    float getX();
    float getY();
    float getZ();
    float getValid();
    float getVisible();
}
