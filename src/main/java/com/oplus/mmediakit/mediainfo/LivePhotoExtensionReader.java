/*
 * Extracts text from an lpex box inside the top-level moov box. The 18-byte name after its header
 * must equal LivePhotoExtension, and the rest of the box is returned as ISO-8859-1 text. Returns
 * null when lpex is absent or has another name, throws IOException when moov is missing or the box
 * is malformed, and closes the reader in a finally block.
 */
package com.oplus.mmediakit.mediainfo;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public class LivePhotoExtensionReader {
    public static String readLivePhotoExtension(IccSegmentIdentifier reader) throws IOException {
        try {
            List<ActivityTagIcon> list = BoxParser.parseBoxes(reader, 0, reader.channel.size());
            ActivityTagIcon data = BoxParser.findBox("moov", list);
            if (data == null) {
                throw new IOException("Failed to find moov box.");
            }
            List<ActivityTagIcon> list2 = BoxParser.parseBoxes(reader,
                    data.position + ((long) data.header.headerSize()),
                    data.header.size - ((long) data.header.headerSize()));
            data = BoxParser.findBox("lpex", list2);
            if (data == null) {
                return null;
            }

            reader.channel.position(data.position);

            long boxSize = data.header.size;
            long available = reader.channel.size() - data.position;
            // The box must hold its header plus the 18-byte name, lie within the channel and fit
            // an int-sized buffer.
            if (boxSize < data.header.headerSize() + 18L || boxSize > available || boxSize > Integer.MAX_VALUE) {
                throw new IOException("Invalid lpex box size.");
            }

            ByteBuffer buffer = MediaIoUtils.readBuffer(reader, (int) boxSize);
            buffer.position(data.header.headerSize());

            String lpexName = MediaIoUtils.readString(buffer, 18);

            if (lpexName.length() == 0) {
                throw new IOException("Failed to find lpex data.");
            }

            if ("LivePhotoExtension".equals(lpexName)) {
                // The string is whatever follows the name, so a box of exactly header plus 18
                // bytes gives an empty string, not null.
                return MediaIoUtils.readString(buffer, buffer.remaining());
            }
        } finally {
            MediaIoUtils.closeQuietly(reader);
        }
        return null;
    }
}
