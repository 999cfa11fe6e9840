/*
 * Read access to a name and a time, each as String or raw ByteString.
 */
package app.funnel.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface NameTimeOrBuilder extends MessageLiteOrBuilder {
    String getName();

    ByteString getNameBytes();

    String getTime();

    ByteString getTimeBytes();
}
