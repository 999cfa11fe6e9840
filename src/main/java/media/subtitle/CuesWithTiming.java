/*
 * An immutable cue list with start time and duration in microseconds; the end time is precomputed
 * as start plus duration, or C.TIME_UNSET when either is unset.
 */
package media.subtitle;

import com.google.common.collect.ImmutableList;

import java.util.List;

import androidx.media3.common.C;
import androidx.media3.common.text.Cue;

public class CuesWithTiming {
  public final ImmutableList<Cue> cues;
  public final long endTimeUs;
  public final long durationUs;
  public final long startTimeUs;

  public CuesWithTiming(List<Cue> subtitles, long startTime, long duration) {
    this.cues = ImmutableList.copyOf(subtitles);
    this.startTimeUs = startTime;
    this.durationUs = duration;
    this.endTimeUs = startTime != C.TIME_UNSET && duration != C.TIME_UNSET ? startTime + duration : C.TIME_UNSET;
  }
}
