/*
 * Peeks at the start of an input, without consuming it, to decide whether it begins with an EBML
 * header. sniff scans for the header ID, reads the header size, then steps over each child's ID
 * and size. It accepts only if the children end exactly at the header's end. position counts
 * peeked bytes, and both methods advance it.
 */
package app.media.ebml;

import java.io.IOException;

import androidx.media3.common.util.ParsableByteArray;

import androidx.media3.extractor.ExtractorInput;

public final class EbmlHeaderSniffer {

    public final ParsableByteArray scratch = new ParsableByteArray(8);
    public int position;

    public boolean sniff(ExtractorInput input) throws IOException {
        long inputLength = input.getLength();
        // The ID is searched for within the first 1024 bytes, or within the whole input when its
        // known length is smaller.
        long bytesToSearch = 1024;
        if (inputLength != -1L && inputLength <= 1024) {
            bytesToSearch = inputLength;
        }
        input.peekFully(scratch.getData(), 0, 4);

        long tag = scratch.readUnsignedInt();
        position = 4;
        // Search for the EBML header element ID.
        while (tag != 440786851L) {
            if (++position == bytesToSearch) {
                return false;
            }
            input.peekFully(scratch.getData(), 0, 1);
            tag = (tag << 8) & 0xFFFFFF00;
            tag |= (scratch.getData()[0] & 0xFF);
        }

        long headerSize = readVarint(input);
        long headerEnd = position + headerSize;

        // Long.MIN_VALUE is readVarint's marker for a zero first byte, which has no length bit.
        if (headerSize == Long.MIN_VALUE || (inputLength != -1L && headerEnd >= inputLength)) {
            return false;
        }

        while (position < headerEnd) {
            if (readVarint(input) == Long.MIN_VALUE) {
                return false;
            }

            long childSize  = readVarint(input);
            if (childSize < 0 || childSize > Integer.MAX_VALUE) {
                return false;
            }

            if (childSize != 0) {
                int bytesToSkip = (int) childSize;
                input.advancePeekPosition(bytesToSkip);
                position += bytesToSkip;
            }
        }

        return position == headerEnd;
    }

    public final long readVarint(ExtractorInput input) throws IOException {
        input.peekFully(scratch.getData(), 0, 1);
        int value = scratch.getData()[0] & 0xFF;
        if (value == 0) {
            return Long.MIN_VALUE;
        }

        // The leading zeros before the first set bit give the extra byte count. For example, 0x42
        // has one, so that bit is cleared to leave 0x02, and a following byte 0x10 yields 0x0210,
        // which is 528.
        int mask = 0x80;
        int length = 0;
        while ((value & mask) == 0) {
            mask >>= 1;
            ++length;
        }

        value &= ~mask;

        input.peekFully(scratch.getData(), 1, length);
        for (int i = 0; i < length; ++i) {
            value = (value << 8) + (scratch.getData()[i + 1] & 0xFF);
        }

        position += 1 + length;

        return (long) value;
    }
}
