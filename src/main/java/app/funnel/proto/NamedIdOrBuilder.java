/*
 * Read access to an id and a name, each as String or raw ByteString, shared by message and
 * builder.
 */
package app.funnel.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface NamedIdOrBuilder extends MessageLiteOrBuilder {
    String getId();

    ByteString getIdBytes();

    String getName();

    ByteString getNameBytes();
}
