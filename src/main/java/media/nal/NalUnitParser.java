/*
 * Finds NAL units in start-code-separated data and returns them as slices that share the input's
 * bytes. splitNalUnits alternates between findStartCodeOffset and findNextNalStart.
 * findStartCodeOffset skips zero padding up to the next start code and rejects any other byte.
 * findNextNalStart scans a unit's payload for where the next start code or run of zeros begins.
 * Both helpers read by absolute index.
 */
package media.nal;

import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;

import androidx.media3.common.util.Assertions;

public final class NalUnitParser {


    public static ImmutableList<ByteBuffer> splitNalUnits(ByteBuffer buffer) {
        if (buffer.remaining() == 0) {
            return ImmutableList.of();
        }


        int NAL_START_CODE_LENGTH = 3;
        // The first search starts at index 0, and adding 3 skips the 00 00 01 bytes; with no start
        // code the limit comes back, so the loop never runs and the list is empty.
        int spanStart = findStartCodeOffset(buffer, 0) + NAL_START_CODE_LENGTH;
        ImmutableList.Builder<ByteBuffer> nalUnits = new ImmutableList.Builder<>();
        // True means spanStart is at a unit's first payload byte; false means it is at a unit's
        // end, where padding and the next start code follow.
        boolean nalUnitStarted = true;
        while (spanStart < buffer.limit()) {
            if (nalUnitStarted) {
                int spanEnd = findNextNalStart(buffer, spanStart);
                // Example: for 00 00 01 AA BB 00 00 01 CC, the first unit spans indexes 3 to 5 (AA
                // BB), and the second runs from 8 to the limit (CC).
                nalUnits.add(sliceNal(buffer, spanStart, spanEnd - spanStart));
                spanStart = spanEnd;
                nalUnitStarted = false;
            } else {
                spanStart = findStartCodeOffset(buffer, spanStart);
                // Reaching the limit means only zero padding was left after the last unit.
                if (spanStart == buffer.limit()) {
                    break;
                }
                spanStart += NAL_START_CODE_LENGTH;
                nalUnitStarted = true;
            }
        }

        // Leaves the input at position 0; the returned slices keep their own positions and limits
        // over the same bytes.
        buffer.rewind();
        return nalUnits.build();
    }

    /**
     * Returns where the unit starting at indexStart ends: the first 00 00 00 or 00 00 01, or the
     * limit. Each big-endian 4-byte read tests whether such a triple starts at i or at i+1.
     * Otherwise, trailing zero bytes let the next window start 2 or 3 bytes later, and a nonzero
     * last byte allows a jump of 4.
     */
    public static int findNextNalStart(ByteBuffer buffer, int indexStart) {
        int masked;
        int i = indexStart;
        while (i <= buffer.limit() - 4) {
            int n = buffer.getInt(i);
            masked = n & ~0xff;
            if (masked == 0 || masked == 0x100) {
                return i;
            }

            masked = 0xFFFFFF & n;
            if (masked == 0 || masked == 1) {
                return i + 1;
            }
            masked = 0xFFFF & n;
            if (masked == 0) {
                i += 2;
                continue;
            }
            masked = 0xFF & n;
            if (masked == 0) {
                i += 3;
                continue;
            }

            i += 4;
        }


        // The word loop stops with fewer than 4 bytes left, and exactly 3 remaining bytes can
        // still hold a final triple.
        if (i == buffer.limit() - 3) {
            int firstTwo = buffer.getShort(i);
            int third = buffer.get(i + 2);
            if (firstTwo == 0 && (third == 0 || third == 1)) {
                return i;
            }
        }

        return buffer.limit();

    }

    /**
     * Skips zero bytes from indexStart to the next 00 00 01 and returns its first index, or the
     * limit when only zeros remain. Any other nonzero byte before the code fails checkState with
     * IllegalStateException.
     */
    public static int findStartCodeOffset(ByteBuffer buffer, int indexStart) {
        int i = indexStart;
        for (; i <= buffer.limit() - 4; i++) {
            int n = buffer.getInt(i);
            int cnt_n = n & ~0xff;
            if (cnt_n == 0x100) {
                return i;
            }

            Assertions.checkState(cnt_n == 0, "Invalid Nal units");
            cnt_n = n & 0xFF;
            if (cnt_n == 1) {
                return i + 1;
            }

            boolean hasZeroByte = cnt_n == 0;
            Assertions.checkState(hasZeroByte, "Invalid Nal units");
        }

        if (i <= buffer.limit() - 3) {
            Assertions.checkState(buffer.getShort(i) == 0, "Invalid NAL units");
            if (buffer.get(i + 2) == 1) {
                return i;
            }

            Assertions.checkState(buffer.get(i + 2) == 0, "Invalid NAL units");

        } else {
            for (; i < buffer.limit(); i++) {
                Assertions.checkState(buffer.get(i) == 0, "Invalid NAL units");
            }
        }
        return buffer.limit();
    }

    /**
     * duplicate leaves the source's position and limit untouched, and slice makes index 0 of the
     * view the unit's first byte, covering lentgh bytes.
     */
    public static ByteBuffer sliceNal(ByteBuffer buffer, int position, int lentgh) {
        ByteBuffer result = buffer.duplicate();
        result.position(position);
        result.limit(position + lentgh);
        return result.slice();
    }
}
