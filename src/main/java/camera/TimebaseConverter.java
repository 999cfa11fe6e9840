/*
 * Converts timestamps to the uptime base using a TimeProvider. If no timebase is given, it is
 * picked on the first convert call. The realtime-to-uptime offset is measured when first needed
 * and cached in offsetNanos, where -1 means not yet measured.
 */
package camera;

import androidx.camera.core.impl.Timebase;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.camera.video.internal.encoder.TimeProvider;

public class TimebaseConverter {

  public final TimeProvider clock;

  public Timebase timebase;

  public long offsetNanos = -1;

  public TimebaseConverter(@NonNull TimeProvider clock, Timebase timebase) {
    this.clock = clock;
    this.timebase = timebase;
  }


  // 取三次采样中 uptime 间隔最短的一次，估算 realtime 与 uptime 之差
  public final long measureOffset() {
    long minDelta = Long.MAX_VALUE;
    long offset = 0;
    for (int i = 0; i < 3; i++) {
      long uptime1 = clock.uptimeUs();
      long realtime = clock.realtimeUs();
      long uptime2 = clock.uptimeUs();
      // The two uptime reads bracket the realtime read, so the smallest gap gives the tightest
      // estimate; + binds before >>, so the shift halves the sum.
      long delta = uptime2 - uptime1;
      if (i == 0 || delta < minDelta) {
        minDelta = delta;
        // Example: uptime 100, realtime 5100 and uptime 104 give midpoint 102 and offset 4998.
        offset = realtime - (uptime1 + uptime2 >> 1);
      }
    }
    return Math.max(0, offset);
  }

  public final boolean isRealtimeCloser(long givenTimeNanos) {
    long uptime = clock.uptimeUs();
    return Math.abs(givenTimeNanos - clock.realtimeUs()) < Math.abs(
        givenTimeNanos - uptime);
  }

  public long convert(long givenTimeNanos) {
    if (timebase == null) {
      // Picks whichever clock reading lies nearer the given time and keeps that timebase for later
      // calls.
      timebase = isRealtimeCloser(givenTimeNanos) ? Timebase.REALTIME : Timebase.UPTIME;
      Objects.toString(timebase);
    }

    switch (timebase) {
      case UPTIME:
        return givenTimeNanos;
      case REALTIME:
        if (offsetNanos == -1) {
          offsetNanos = measureOffset();
        }
        return givenTimeNanos - offsetNanos;
      default:
        throw new AssertionError("Unknown timebase: " + timebase);
    }
  }
}
