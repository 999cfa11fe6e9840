/*
 * Read access to a 2D point and its visible value.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PointOrBuilder extends MessageLiteOrBuilder {
    float getX();
    float getY();
    float getVisible();
}
