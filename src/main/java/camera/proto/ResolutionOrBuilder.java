/*
 * Read access to a width and height, shared by message and builder.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ResolutionOrBuilder extends
    MessageLiteOrBuilder {
  int getWidth();
  int getHeight();
}
