/*
 * Turns a Base64 string, decoded without line wrapping, into a ProtoPayload by merging the decoded
 * bytes into a fresh message. An empty input returns null, and so do bytes that fail protobuf
 * parsing; the parse error is only printed.
 */
package app.media3;

import android.util.Base64;

import app.proto6.ProtoPayload;
import util.StringUtils2;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

public final class ProtoDecoder {
    public static ProtoPayload decodeProtoMessage(String base64Str) {
        if (!StringUtils2.isEmpty(base64Str)) {
            byte[] raw = Base64.decode(base64Str, Base64.NO_WRAP);
            try {
                return MessageNano.mergeFrom(new ProtoPayload(), raw);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
