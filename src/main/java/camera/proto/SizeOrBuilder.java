/*
 * Read-only view of an integer width and height pair.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SizeOrBuilder extends MessageLiteOrBuilder {

    int getWidth();

    int getHeight();
}
