/*
 * Maps playback time to byte offsets in data laid out as equal blocks after a fixed start offset,
 * so any time can be reached by arithmetic alone. The block count is the data span divided by
 * header.e, and a block's time scales its index by bytesPerBlock over header.c.
 */
package media.seek;

import androidx.media3.common.util.Util;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

import media.seek.c_2;

public final class BlockSeekMap implements SeekMap {

  public final c_2 header;
  public final int bytesPerBlock;
  public final long dataStart;
  public final long durationUs;
  public final long blockCount;

  public BlockSeekMap(
      c_2 header, int bytesPerBlock, long inputLength, long dataSize) {
    this.header = header;
    this.bytesPerBlock = bytesPerBlock;
    this.dataStart = inputLength;
    long lastBlockIndex = (dataSize - inputLength) / header.e;
    this.blockCount = lastBlockIndex;
    this.durationUs = blockIndexToTimeUs(lastBlockIndex);
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  /**
   * Computes index * bytesPerBlock * 1000000 / header.c without overflow. With header.c 1000 and
   * bytesPerBlock 10, index 5 gives 50000 us.
   */
  public final long blockIndexToTimeUs(long index) {
    return Util.scaleLargeTimestamp(
        index * bytesPerBlock,
        1000000L,
        header.c);
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    // Integer division rounds down, then the index is clamped into the block range. With the
    // numbers above, timeUs 57000 gives index 5 at 50000 us, which is earlier than the target, so
    // block 6 at 60000 us becomes the second point.
    long assumableFirstIndex = header.c * timeUs / (bytesPerBlock * 1000000L);
    long firstIndex = Util.constrainValue(assumableFirstIndex, 0L, blockCount - 1);
    long firstTimeUs = blockIndexToTimeUs(firstIndex);
    long firstPosition = dataStart + firstIndex * header.e;
    SeekPoint firstSeekPoint = new SeekPoint(firstTimeUs, firstPosition);
    if (firstTimeUs >= timeUs || firstIndex == blockCount - 1) {
      // No second point is needed.
      return new SeekMap.SeekPoints(firstSeekPoint);
    }
    // Take the following block as the second point.
    long secondIndex = firstIndex + 1;
    long secondTimeUs = blockIndexToTimeUs(secondIndex);
    long secondPosition = dataStart + secondIndex * header.e;
    SeekPoint secondSeekPoint = new SeekPoint(secondTimeUs, secondPosition);
    return new SeekMap.SeekPoints(firstSeekPoint, secondSeekPoint);
  }
}
