/*
 * Byte helpers for the box readers: reading a channel into a flipped buffer, decoding fixed-length
 * Latin-1 strings, and closing a reader's channel while ignoring errors.
 */
package com.oplus.mmediakit.mediainfo;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.StandardCharsets;

public class MediaIoUtils {
    public static void closeQuietly(Closeable closeable) {
        if(closeable != null) {
            try {
                ((IccSegmentIdentifier) closeable).channel.close();
            } catch (IOException e) {
            }
        }
    }

    public static String readString(ByteBuffer buffer, int bytes) {
        ByteBuffer duplicate = buffer.duplicate();
        // Advances the caller's buffer by bytes, and running past its limit throws
        // IllegalArgumentException. ISO-8859-1 maps each byte to one char, so the result has
        // exactly bytes characters.
        int target = buffer.position() + bytes;
        duplicate.limit(target);
        buffer.position(target);
        byte[] byteArray = new byte[duplicate.remaining()];
        duplicate.duplicate().get(byteArray);
        return new String(byteArray, StandardCharsets.ISO_8859_1);
    }

    public static ByteBuffer readBuffer(ReadableByteChannel stream, int bytes) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(bytes);
        // Reads until the buffer is full or the stream ends; after flip, remaining() is the count
        // actually read, which can be below bytes.
        for (int end = buffer.position(); ((IccSegmentIdentifier) stream).channel.read(buffer) != -1 && buffer.hasRemaining();) {}
        int finalBufferSize = buffer.position();
        buffer.flip();
        return buffer;
    }
}
