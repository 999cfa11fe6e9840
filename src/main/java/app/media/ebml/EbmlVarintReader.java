package app.media.ebml;

import java.io.IOException;

import androidx.media3.extractor.ExtractorInput;

/**
 * A reader of variable-length Element ID and size fields in EBML files.
 */
public final class EbmlVarintReader {

    /** Masks for variable-length integers. */
    public static final long[] VINT_LENGTH_MASKS = new long[] {
            0x80, 0x40, 0x20, 0x10, 0x08, 0x04, 0x02, 0x01
    };

    /** Returns the length in bytes if a valid variable-length integer mask is found, -1 otherwise. */
    public static int lengthFromMask(int mask) {
        for (int i = 0; i < VINT_LENGTH_MASKS.length; ++i) {
            if ((mask & VINT_LENGTH_MASKS[i]) != 0) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Combines length bytes big-endian. For {0x40, 0x02} with length 2, the result is 2 with mask
     * and 0x4002 without it.
     */
    public static long parseVarint(byte[] bytes, int length, boolean mask) {
        long number = (long) bytes[0] & 0xFF;
        if (mask) {
            number &= ~VINT_LENGTH_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            number <<= 8;
            number |= (long) bytes[i] & 0xFF;
        }
        return number;
    }

    /**
     * A parseState of 1 means the first byte has been read and varintLength is set.
     */
    public int parseState;
    public int varintLength;
    public final byte[] varintBuffer = new byte[8];

    /** Returns the length of the varint being read after a successful call to {@link #readVarintValue}. */
    public int getVarintLength() {
        return varintLength;
    }

    public void clearState() {
        parseState = 0;
        varintLength = 0;
    }

    /**
     * Reads and returns a variable-length integer.
     *
     * @param input The {@link ExtractorInput} from which to read.
     * @param allowEndOfInput Passed on when reading the first byte.
     * @param removeLengthMask True if you want the length mask to be removed.
     * @param maxAllowedLength Maximum number of bytes to allow from input.
     * @return The value if a full variable-length integer was read, -1 if the first byte could
     *     not be read, -2 if the length exceeds {@code maxAllowedLength}.
     * @throws IOException If reading from the input fails.
     */
    public long readVarintValue(
            ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maxAllowedLength)
            throws IOException {
        // If an earlier call failed after reading the first byte, the retry skips rereading it.
        if (parseState == 0) {
            // Read from the input for the first byte of the number.
            if (!input.readFully(varintBuffer, 0, 1, allowEndOfInput)) {
                return -1;
            }
            if ((varintLength = lengthFromMask(varintBuffer[0] & 0xFF)) == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            parseState = 1;
        }
        // The state is reset, so the bytes after the first one stay unread.
        if (varintLength > maxAllowedLength) {
            parseState = 0;
            return -2;
        }
        if (varintLength != 1) {
            input.readFully(varintBuffer, 1, varintLength - 1);
        }
        // Reset before parsing so the next call starts a new varint.
        parseState = 0;
        // Calculate varint value.
        return parseVarint(varintBuffer, varintLength, removeLengthMask);
    }

}
