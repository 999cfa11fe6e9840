package media.playback;

import androidx.media3.extractor.ChunkIndex;

import v4.SegmentRef;

/** A {@link SegmentIndex} that is defined by a {@link ChunkIndex}. */
public final class IndexedSegmentIndex implements SegmentIndex {

  public final ChunkIndex index;
  public final long timeOffsetUs;

  /**
   * Constructs an instance.
   *
   * @param index The {@link ChunkIndex}.
   * @param timeOffsetUs The offset subtracted from the index's timestamps, in microseconds.
   */
  public IndexedSegmentIndex(ChunkIndex index, long timeOffsetUs) {
    this.index = index;
    this.timeOffsetUs = timeOffsetUs;
  }

  @Override
  public long getSegmentNumberAtTime(long timeUs, long periodDurationUs) {
    // Adds the offset to move into index time, the inverse of getTimeUsForSegment. Example: with
    // offset 1000000, timeUs 500000 looks up 1500000.
    return index.getChunkIndex(timeUs + timeOffsetUs);
  }

  @Override
  public long getFirstSegmentNumberAt(long nowUs, long periodDurationUs) {
    // Returns a fixed value regardless of both arguments.
    return -9223372036854775807L;
  }

  @Override
  public long getLastSegmentNumber(long periodDurationUs) {
    // Returns one less than the chunk count, which is the highest index that getSegmentRef
    // accepts.
    return index.length - 1;
  }

  @Override
  public long getFirstSegmentNumber() {
    return 0L;
  }

  @Override
  public SegmentRef getSegmentRef(long segmentNumber) {
    // Segment numbers are cast to int and used directly as array indices, so out-of-range numbers
    // throw ArrayIndexOutOfBoundsException.
    return new SegmentRef(null, index.offsets[(int) segmentNumber],
        index.sizes[(int) segmentNumber]);
  }

  @Override
  public long getTimeUsForSegment(long segmentNumber) {
    return index.timesUs[(int) segmentNumber] - timeOffsetUs;
  }

  @Override
  public long getDurationUs(long segmentNumber, long periodDurationUs) {
    return index.durationsUs[(int) segmentNumber];
  }

  @Override
  public long getSegmentCount(long nowUs, long periodDurationUs) {
    return 0;
  }

  @Override
  public long getTotalSegmentCount(long nowUs, long periodDurationUs) {
    return index.length;
  }

  @Override
  public boolean isExplicit() {
    return true;
  }
}
