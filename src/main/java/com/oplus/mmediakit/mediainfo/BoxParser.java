/*
 * Splits a byte range of a channel into a flat list of ISO base media style boxes (32-bit size,
 * four-character type, optional 64-bit size) and finds a box by type. Callers parse the top level,
 * then call parseBoxes again on a box's payload to reach its children.
 */
package com.oplus.mmediakit.mediainfo;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class BoxParser {
    public static List<ActivityTagIcon> parseBoxes(IccSegmentIdentifier reader, long offset, long limit) throws IOException {
        ActivityTagIcon.Header header;
        long position = offset + ((long) 0);
        long end = position + limit;
        reader.channel.position(position);
        ArrayList<ActivityTagIcon> boxes = new ArrayList<>();
        while (position < end) {
            reader.channel.position(position);
            // Room for a 32-bit size, the type and an optional 64-bit size; near the end of the
            // channel the buffer may hold fewer bytes.
            ByteBuffer buffer = MediaIoUtils.readBuffer(reader, 16);
            long size;
            boolean largeSize = false;
            // Skip zero words until the first non-zero box size.
            for (size = 0; buffer.remaining() >= 4 && (size = ((long) buffer.getInt()) & 4294967295L) == 0; size = 0) {
            }
            // A size below 8, other than 1, cannot cover a header, so parsing stops and returns
            // the boxes found so far.
            if (buffer.remaining() < 4 || (size < 8 && size != 1)) {
                header = null;
            } else {
                String type = MediaIoUtils.readString(buffer, 4);
                if (size == 1) {
                    if (buffer.remaining() < 8) {
                        break;
                    }
                    largeSize = true;
                    // A 64-bit size with its top bit set reads as negative and is also rejected by
                    // the test below.
                    size = buffer.getLong();
                    if (size < 8) {
                        break;
                    }
                }
                header = new ActivityTagIcon.Header(type);
                header.size = size;
                header.largeSize = largeSize;
            }
            if (header == null) {
                break;
            }
            boxes.add(new ActivityTagIcon(header, position));
            // Each size includes its header, so offset 0, limit 1000 and sizes 24 and 976 yield
            // two boxes.
            position += header.size;
        }
        return boxes;
    }

    public static ActivityTagIcon findBox(String type, List<ActivityTagIcon> list) {
        for (ActivityTagIcon mediaBox : list) {
            if (type.equals(mediaBox.header.type)) {
                return mediaBox;
            }
        }
        return null;
    }
}
