/*
 * Turns a list of timed cue lists into a Subtitle made of two parallel sequences: ascending event
 * times and the cue group that becomes active at each time. The constructor sorts the input by
 * start time. Each entry gives a start event, and an entry with a known duration also gives an
 * empty group as its end event. getCues takes the floor match and getNextEventTimeIndex takes the
 * strict ceiling.
 */
package media.subtitle;

import com.google.common.collect.Iterables;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;
import logging.Logger;

import androidx.media3.common.text.Cue;

public final class CuesSubtitle implements Subtitle {
  /**
   * Orders by start time, with an unset start counting as zero.
   */
  public static final Ordering<CuesWithTiming> CUE_ORDER = Ordering.natural().onResultOf(cuesWithTiming -> getSortTime(cuesWithTiming));
  public final ImmutableList<ImmutableList<Cue>> cueGroups;
  /**
   * Sized at two slots per input and padded with Long.MAX_VALUE, so spare slots sort after every
   * real time; cueGroups.size() gives the real count.
   */
  public final long[] eventTimesUs;

  @Override
  public int getEventTimeCount() {
    return this.cueGroups.size();
  }

  public static Comparable getSortTime(CuesWithTiming cuesWithTiming) {
    return unsetToZero(cuesWithTiming.startTimeUs);
  }

  @Override
  public long getEventTime(int i) {
    Assertions.checkArgument(i < this.cueGroups.size());
    return this.eventTimesUs[i];
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // Example: event times 1000 and 1500 sit in a 4-slot array; for timeUs 2000 the search lands
    // on padding at index 2, which is not below the count of 2, so the result is -1.
    int i = androidx.media3.common.util.Util.binarySearchCeil(this.eventTimesUs, timeUs, false, false);
    return i >= this.cueGroups.size() ? -1 : i;
  }

  @Override
  public ImmutableList<Cue> getCues(long timeUs) {
    // Example: with events at 1000 and 1500, time 1200 floors to index 0 and its cues are
    // returned; any time before 1000 floors to -1 and gives an empty list.
    int binarySearchFloor = androidx.media3.common.util.Util.binarySearchFloor(this.eventTimesUs, timeUs, true, false);
    return binarySearchFloor == -1 ? ImmutableList.of() : this.cueGroups.get(binarySearchFloor);
  }

  public CuesSubtitle(List<CuesWithTiming> list) {
    int count = 0;
    if (list.size() == 1) {
      CuesWithTiming cuesWithTiming = Iterables.getOnlyElement(list);
      long unset = unsetToZero(cuesWithTiming.startTimeUs);
      if (cuesWithTiming.durationUs == C.TIME_UNSET) {
        this.cueGroups = ImmutableList.of(cuesWithTiming.cues);
        this.eventTimesUs = new long[]{unset};
        return;
      } else {
        // A start of 1000 with a duration of 500 gives times 1000 and 1500, with an empty group
        // ending the cues.
        this.cueGroups = ImmutableList.of(cuesWithTiming.cues, ImmutableList.of());
        this.eventTimesUs = new long[]{unset, cuesWithTiming.durationUs + unset};
        return;
      }
    }
    this.eventTimesUs = new long[list.size() * 2];
    Arrays.fill(this.eventTimesUs, Long.MAX_VALUE);
    ArrayList arrayList = new ArrayList();
    ImmutableList sortedCopyOf = ImmutableList.sortedCopyOf(CUE_ORDER, list);
    for (int i = 0; i < sortedCopyOf.size(); i++) {
      CuesWithTiming cuesWithTiming2 = (CuesWithTiming) sortedCopyOf.get(i);
      long unset2 = unsetToZero(cuesWithTiming2.startTimeUs);
      long j = cuesWithTiming2.durationUs + unset2;
      // A start at or before the previous event time replaces the cues of that event.
      if (count == 0 || this.eventTimesUs[count - 1] < unset2) {
        int i2 = count + 1;
        this.eventTimesUs[count] = unset2;
        arrayList.add(cuesWithTiming2.cues);
        count = i2;
      } else if (this.eventTimesUs[count - 1] != unset2 || !((ImmutableList) arrayList.get(count - 1)).isEmpty()) {
        Logger.warn("CuesWithTimingSubtitle", "Truncating unsupported overlapping cues.");
        this.eventTimesUs[count - 1] = unset2;
        arrayList.set(count - 1, cuesWithTiming2.cues);
      } else {
        arrayList.set(count - 1, cuesWithTiming2.cues);
      }
      // Only a known duration adds an end event, so cues with an unset duration stay active until
      // the next start.
      if (cuesWithTiming2.durationUs != C.TIME_UNSET) {
        this.eventTimesUs[count] = j;
        arrayList.add(ImmutableList.of());
        count++;
      }
    }
    this.cueGroups = ImmutableList.copyOf(arrayList);
  }

  public static long unsetToZero(long time) {
    return time == C.TIME_UNSET ? 0L : time;
  }
}
