/*
 * A subtitle whose cues never change, with one event at time zero.
 */
package subtitle.decoder;

import java.util.Collections;
import java.util.List;

import media.subtitle.Subtitle;
import androidx.media3.common.util.Assertions;

import androidx.media3.common.text.Cue;

public final class StaticSubtitle implements Subtitle {

  public final List<Cue> cues;

  public StaticSubtitle(List<Cue> cues) {
    this.cues = cues;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // Before zero the next event is index 0; from zero on there is none, shown as -1.
    return timeUs < 0 ? 0 : -1;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  @Override
  public long getEventTime(int index) {
    Assertions.checkArgument(index == 0);
    return 0;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    // The same cue list is returned for every time at or after zero.
    return timeUs >= 0 ? cues : Collections.emptyList();
  }
}
