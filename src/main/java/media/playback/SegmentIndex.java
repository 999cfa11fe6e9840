package media.playback;

import v4.SegmentRef;

/**
 * An index for segments.
 */
public interface SegmentIndex {

  /**
   * Returns the segment number of the segment that contains {@code timeUs}.
   *
   * @param timeUs A time, in microseconds.
   * @param periodDurationUs The duration of the enclosing period, in microseconds.
   */
  long getSegmentNumberAtTime(long timeUs, long periodDurationUs);

  /**
   * Returns the first segment number available at time {@code nowUs}.
   *
   * @param nowUs The current time in microseconds.
   * @param periodDurationUs The duration of the enclosing period, in microseconds.
   */
  long getFirstSegmentNumberAt(long nowUs, long periodDurationUs);

  /**
   * Returns the last segment number for the given period duration.
   *
   * @param periodDurationUs The duration of the period in microseconds.
   */
  long getLastSegmentNumber(long periodDurationUs);

  /**
   * Returns the first segment number available in the index.
   *
   * @return The first segment number available.
   */
  long getFirstSegmentNumber();

  /**
   * Returns the segment reference for a given segment number.
   *
   * @param segmentNumber The segment number.
   * @return The corresponding segment reference.
   */
  SegmentRef getSegmentRef(long segmentNumber);

  /**
   * Returns the start time in microseconds for a given segment number.
   *
   * @param segmentNumber The segment number.
   * @return The corresponding start time in microseconds.
   */
  long getTimeUsForSegment(long segmentNumber);

  /**
   * Returns the duration in microseconds for a given segment number.
   *
   * @param segmentNumber The segment number.
   * @param periodDurationUs The duration of the enclosing period, in microseconds.
   * @return The corresponding duration in microseconds.
   */
  long getDurationUs(long segmentNumber, long periodDurationUs);

  /**
   * Returns a segment count for the given time and period duration.
   *
   * @param nowUs The current time in microseconds.
   * @param periodDurationUs The duration of the enclosing period, in microseconds.
   */
  long getSegmentCount(long nowUs, long periodDurationUs);

  /**
   * Returns the number of segments that are in the index.
   *
   * @param nowUs The current time in microseconds.
   * @param periodDurationUs The duration of the enclosing period, in microseconds.
   * @return The total number of segments in the index.
   */
  long getTotalSegmentCount(long nowUs, long periodDurationUs);

  /**
   * Returns whether the index is explicit.
   *
   * @return Whether the index is explicit.
   */
  boolean isExplicit();
}
