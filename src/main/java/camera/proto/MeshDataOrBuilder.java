/*
 * Read-only view of a mesh whose vertices, normals and faces are each kept as an opaque byte
 * string.
 */
package camera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MeshDataOrBuilder extends MessageLiteOrBuilder {

    ByteString getVertices();

    ByteString getNormals();

    ByteString getFaces();
}
