package com.xiaomi.exif;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Byte helpers of the JPEG segment code.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** Whether bytes begins with prefix. */
    public static boolean startsWith(byte[] bytes, byte[] prefix) {
        if (bytes == null || prefix == null || prefix.length > bytes.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (bytes[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    /** Copies all of in to out; closes neither. */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
