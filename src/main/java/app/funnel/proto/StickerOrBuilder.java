/*
 * Read access to one sticker record: its name as String or bytes, a change flag and a float
 * timestamp.
 */
package app.funnel.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StickerOrBuilder extends MessageLiteOrBuilder {
    float getCustomTimestamp();

    boolean getIsChange();

    String getStickerName();

    ByteString getStickerNameBytes();
}
