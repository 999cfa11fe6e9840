/*
 * Read access to an id and a time, each as String or raw ByteString.
 */
package app.funnel.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface IdTimeOrBuilder extends MessageLiteOrBuilder {
    String getId();

    ByteString getIdBytes();

    String getTime();

    ByteString getTimeBytes();
}
