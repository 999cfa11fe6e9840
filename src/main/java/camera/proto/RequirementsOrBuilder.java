/*
 * Read-only view of three flags asking for depth, person mask and mesh output.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RequirementsOrBuilder extends MessageLiteOrBuilder {

    boolean getRequireDepth();

    boolean getRequirePersonMask();

    boolean getRequireMesh();
}
