/*
 * Read-only view of a depth map: its width and height and the raw sample bytes in column.
 */
package camera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DepthDataOrBuilder extends MessageLiteOrBuilder {

    int getDepthWidth();

    int getDepthHeight();

    ByteString getColumn();
}
