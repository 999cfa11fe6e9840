package com.xiaomi.exif;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes JPEG segments to a stream; JPEG numbers are big-endian.
 */
public final class JpegSegmentWriter {
    public final OutputStream output;

    public JpegSegmentWriter(OutputStream output) {
        this.output = output;
    }

    public void writeShort(short value) throws IOException {
        output.write((value >> 8) & 0xFF);
        output.write(value & 0xFF);
    }
}
