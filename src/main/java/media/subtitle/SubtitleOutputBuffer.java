package media.subtitle;

import java.util.List;

import androidx.media3.common.util.Assertions;

import media.buffer.DecoderBuffer;

import androidx.media3.common.text.Cue;

/**
 * Wraps a subtitle and shifts it by subsampleOffsetUs. Every query throws while no subtitle is
 * set, including after reset().
 */
public abstract class SubtitleOutputBuffer extends DecoderBuffer implements Subtitle {
  public long subsampleOffsetUs;
  public Subtitle subtitle;

  @Override
  public int getEventTimeCount() {
    Subtitle subtitle = this.subtitle;
    Assertions.checkNotNull(subtitle);
    return subtitle.getEventTimeCount();
  }

  @Override
  public void reset() {
    super.reset();
    this.subtitle = null;
  }

  @Override
  public long getEventTime(int i) {
    Subtitle subtitle = this.subtitle;
    Assertions.checkNotNull(subtitle);
    // Offsets are added here, so with offset 1000 an inner event at 200 is reported as 1200.
    return subtitle.getEventTime(i) + this.subsampleOffsetUs;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    Subtitle subtitle = this.subtitle;
    Assertions.checkNotNull(subtitle);
    // Queries shift the other way, so with offset 1000, time 1500 asks the inner subtitle about
    // 500.
    return subtitle.getNextEventTimeIndex(timeUs - this.subsampleOffsetUs);
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    Subtitle subtitle = this.subtitle;
    Assertions.checkNotNull(subtitle);
    return subtitle.getCues(timeUs - this.subsampleOffsetUs);
  }

  public void setContent(long timeUs, Subtitle subtitle, long subsampleOffsetUs) {
    this.timeUs = timeUs;
    this.subtitle = subtitle;
    // Long.MAX_VALUE means no offset was given, so the buffer time is used.
    if (subsampleOffsetUs != Long.MAX_VALUE) {
      timeUs = subsampleOffsetUs;
    }
    this.subsampleOffsetUs = timeUs;
  }
}
