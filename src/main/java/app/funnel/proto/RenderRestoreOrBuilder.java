/*
 * Read access to a render time, as String or bytes, and an optional restore message that is set
 * only when hasRestore returns true.
 */
package app.funnel.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.kuaishou.protobuf.photo.funnel.PrettifyRestore;

public interface RenderRestoreOrBuilder extends MessageLiteOrBuilder {
    String getRenderTime();

    ByteString getRenderTimeBytes();

    PrettifyRestore getRestore();

    boolean hasRestore();
}
