/*
 * Read-only view of a rectangle given by float left, top, right and bottom edges.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RectOrBuilder extends MessageLiteOrBuilder {

    float getLeft();

    float getTop();

    float getRight();

    float getBottom();
}
