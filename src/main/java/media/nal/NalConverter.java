/*
 * Converts data whose NAL units are separated by start codes into units that are each prefixed
 * with a 4-byte big-endian length. toLengthPrefixed splits the data with NalUnitParser and sizes
 * one output buffer for all units, and CONVERTER exposes it as a NalConverter.
 */
package media.nal;

import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;

import androidx.media3.common.util.Assertions;

public interface NalConverter {

    ByteBuffer convert(ByteBuffer buffer);

    /**
     * Replaces the start codes of the NAL units with 4-byte length prefixes.
     */
    static ByteBuffer toLengthPrefixed(ByteBuffer buffer) {
        // An empty buffer is returned unchanged, without its position being checked.
        if (!buffer.hasRemaining()) {
            return buffer;
        }
        // The parser searches from absolute index 0 and rewinds the input when done, so a nonzero
        // position would be ignored.
        Assertions.checkArgument(buffer.position() == 0, "The input buffer should have position set to 0.");

        ImmutableList<ByteBuffer> nalUnits = NalUnitParser.splitNalUnits(buffer);
        int length = 0;
        for (int i = 0; i < nalUnits.size(); i++) {
            // Example: units of 5 and 10 bytes need (4+5)+(4+10) = 23 bytes.
            length += 4 + nalUnits.get(i).remaining();
        }
        ByteBuffer lengthPrefixed = ByteBuffer.allocate(length);
        for (int i = 0; i < nalUnits.size(); i++) {
            ByteBuffer nal = nalUnits.get(i);
            // ByteBuffer defaults to big-endian, so each prefix is the unit length in network byte
            // order.
            lengthPrefixed.putInt(nal.remaining());

            lengthPrefixed.put(nal);
        }
        // Rewinding makes the result readable from its first prefix.
        lengthPrefixed.rewind();
        return lengthPrefixed;
    }

    NalConverter CONVERTER = NalConverter::toLengthPrefixed;
}
