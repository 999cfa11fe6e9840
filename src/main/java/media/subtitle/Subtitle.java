/*
 * Contract for timed cue lookup: indexed event times, next event index and the cues active at a
 * time.
 */
package media.subtitle;

import androidx.media3.common.text.Cue;

import java.util.List;

public interface Subtitle {
  long getEventTime(int i);

  int getEventTimeCount();

  int getNextEventTimeIndex(long timeUs);

  List<Cue> getCues(long timeUs);
}
