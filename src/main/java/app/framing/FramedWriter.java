/*
 * Serializes a ShareMessage and sends it to the wrapped g_2 stream as one frame. It first passes
 * the combined header and payload length to w, then hands the four header bytes and then the
 * payload bytes to s, and finally calls f. Subclasses supply close.
 */
package app.framing;

import app.share.proto.ShareMessage;

import com.xingin.xhssharesdk.a.g_2;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class FramedWriter<T> implements Closeable {
    public final g_2 output;

    public FramedWriter(g_2.d_2 stream) {
        output = stream;
    }

    public final void writeFrame(ShareMessage message){
        try {
            byte[] raw = message.toByteArray();
            int magic = FrameConstants.MAGIC_HEADER;
            // Splits MAGIC_HEADER into four bytes, most significant first; a value of 0x01020304
            // would give {1, 2, 3, 4}.
            byte[] h = {(byte) ((magic >> 24) & 0xff),(byte) ((magic >> 16) & 0xff),(byte) ((magic >> 8) & 0xff),(byte) (magic & 0xff)};
            // A payload longer than 5242880 bytes (5 MiB) is rejected before w is called, so
            // nothing of that frame reaches the stream.
            if(raw.length > 5242880){
                throw new IOException("Byte array length exceed! Required: <5242880, but got:"+raw.length);
            }
            // Length prefix covers the big-endian magic header plus the payload.
            output.w(raw.length + h.length);
            output.s(h, 0, 4);
            output.s(raw, 0, raw.length);
            output.f();
        } catch(FileNotFoundException e){
            throw new RuntimeException(e);
        } catch(IOException e){
            throw new RuntimeException(e);
        }
    }
}
