/*
 * Converts between time and byte position using a 100-entry table whose values are 0-256 fractions
 * of the stream length, interpolating linearly between entries. Without a table the map is not
 * seekable: every seek lands just past the header and every position reads as time 0. Fields keep
 * the constructor's values as passed, so dataSize holds the duration and frameCount holds
 * avgFrameSize.
 */
package audio.seek;

import androidx.media3.common.C;
import androidx.media3.common.util.Util;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.SeekPoint;

public final class TableSeekMap implements SeekMap {

    public final long startOffset;
    public final long dataSize;
    public final int headerSize;
    public final long[] frameTable;
    public final long endOffset;
    public final long streamLength;
    public final int frameCount;

    @Override
    public boolean isSeekable() {
        return frameTable != null;
    }

    @Override
    public long getEndOffset() {
        return endOffset;
    }

    @Override
    public int getFrameCount() {
        return frameCount;
    }

    @Override
    public long getDataSize() {
        return dataSize;
    }

    /**
     * Truncating long arithmetic: with dataSize 10,000,000 and i 25 this gives 2,500,000, which
     * getTimeUs uses as the time at table index i.
     */
    public final long getPositionForPercent(int i) {
        return dataSize * i / 100;
    }

    @Override
    public androidx.media3.extractor.SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            return new androidx.media3.extractor.SeekMap.SeekPoints(new SeekPoint(0, startOffset + headerSize));
        }
        // Example: dataSize 10,000,000 and timeUs 2,550,000 give percent 25.5, so the offset lies
        // halfway between entries 25 and 26; index 99 interpolates toward 256, the stream end.
        timeUs = Util.constrainValue(timeUs, 0, dataSize);
        double percent = timeUs * 100.0 / dataSize;
        double offset;
        if (percent <= 0) {
            offset = 0;
        } else if (percent >= 100) {
            offset = 256;
        } else {
            int prevIdx = (int) percent;
            Assertions.checkNotNull(frameTable);
            double prevFrame = frameTable[prevIdx];
            double nextFrame = prevIdx == 99 ? 256 : frameTable[prevIdx + 1];
            offset =  prevFrame + (percent - prevIdx) * (nextFrame - prevFrame);
        }
        // scale the table offset (0..256) to a byte position, kept after the header and inside the stream
        long frame = Math.round(offset / 256d * streamLength);
        // Clamping keeps the target inside headerSize to streamLength - 1; offset 256 would
        // otherwise give streamLength itself, one past the last byte.
        frame = Util.constrainValue(frame, headerSize, streamLength - 1);
        return new androidx.media3.extractor.SeekMap.SeekPoints(new SeekPoint(timeUs, startOffset + frame));
    }

    @Override
    public long getTimeUs(long position) {
        /* given position in stream, return its time */
        position -= startOffset;

        // Positions at or before the header, and every position in a map without a table, report
        // time 0.
        if(isSeekable() && position > headerSize)
        {
            long [] table = frameTable;
            Assertions.checkNotNull(table);
            double offset = 256d * position / streamLength;
            // binarySearchFloor picks the last entry not above the offset, or 0 if all are larger,
            // so i stays a valid start index.
            int i = Util.binarySearchFloor(table,  (long)offset, true, true);
            long prevPercent = getPositionForPercent(i);
            double prevFrame = table[i];
            long nextPercent = getPositionForPercent(i + 1);
            double nextFrame = (i == 99) ? 256 : table[i+1];

            // Equal neighbouring entries would divide by zero, so the fraction is 0 then; an
            // offset halfway between entries 25 and 26 with dataSize 10,000,000 adds 50,000 to
            // 2,500,000.
            long fraction = Math.round( ((prevFrame == nextFrame) ? 0 : (offset - prevFrame) / (nextFrame - prevFrame))
                    * (nextPercent - prevPercent));
            return prevPercent + fraction;
        }
        else
        {
            return 0;
        }
    }

    public TableSeekMap(final long startOffset, final int headerSize, final long duration, final int avgFrameSize) {
        // No stream length or table, so isSeekable is false and endOffset is -1.
        this(startOffset, headerSize, duration, avgFrameSize, -1, null);
    }

    public static TableSeekMap create(SeekSourceInfo seekSourceInfo, long startOffset) {
        // Returns null when the duration is unknown; the table-based map needs both a known data
        // size, passed as streamLength, and a table of contents.
        final long durationUs = seekSourceInfo.computeDurationUs();
        // -1L marks an unknown length
        if (durationUs == C.TIME_UNSET) {
            return null;
        } else if (seekSourceInfo.dataSize != -1L && seekSourceInfo.tableOfContents != null) {
            return new TableSeekMap(startOffset, seekSourceInfo.header.frameSize, durationUs,
                    seekSourceInfo.header.bitrate, seekSourceInfo.dataSize, seekSourceInfo.tableOfContents);
        } else {
            return new TableSeekMap(startOffset, seekSourceInfo.header.frameSize, durationUs,
                    seekSourceInfo.header.bitrate);
        }
    }

    public TableSeekMap(final long startOffset, final int headerSize, final long duration, final int avgFrameSize,
                         final long streamLength, final long[] frameTable) {
        this.startOffset = startOffset;
        this.headerSize = headerSize;
        this.dataSize = duration;
        this.frameCount = avgFrameSize;
        this.streamLength = streamLength;
        this.frameTable = frameTable;
        this.endOffset = streamLength != -1L ? (startOffset + streamLength) : -1L;
    }
}
