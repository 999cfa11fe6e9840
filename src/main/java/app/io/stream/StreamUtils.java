/*
 * Reads exactly length bytes starting offset bytes into a stream and returns them in a heap
 * ByteBuffer with position 0.
 */
package app.io.stream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class StreamUtils {
    public static ByteBuffer readRange(InputStream inputStream, int offset, int length) throws IOException {
        if (inputStream == null || offset < 0 || length < 0) {
            throw new IndexOutOfBoundsException("invalid read params");
        }
        long skip = (long) offset;
        if (skip < 0) {
            throw new IndexOutOfBoundsException("invalid read params");
        } else if (inputStream.skip(skip) == skip) {
            ByteBuffer buffer = ByteBuffer.allocate(length);
            int total = 0;
            // read may return fewer bytes than asked for, so the loop keeps going. For example,
            // length 10 with reads of 6 and then 4 ends at total 10.
            while (total < length) {
                int read = inputStream.read(buffer.array(), total, length - total);
                if (read == -1) {
                    break;
                }
                total += read;
            }
            // Reaching end of stream before length bytes throws instead of returning a partly
            // filled buffer.
            if (total == length) {
                return buffer;
            }
            throw new IOException("Unexpected size of read content");
        } else {
            throw new IOException("skip failed");
        }
    }
}
