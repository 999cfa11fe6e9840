/*
 * Read-only accessors shared by the bracket image context message and its builder.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BracketImageContextOrBuilder extends MessageLiteOrBuilder {
    int getBracketCount();
    int getBracketIndex();
    boolean getIsBracketImage();
}
