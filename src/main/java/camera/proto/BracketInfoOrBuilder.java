/*
 * Read-only view of an image's bracket flag, its index within the bracket and the bracket count.
 */
package camera.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BracketInfoOrBuilder extends MessageLiteOrBuilder {

    boolean getIsBracketImage();

    int getBracketIndex();

    int getBracketCount();
}
