package app.player4;

import android.os.SystemClock;

public class PlaybackTimer {

  /**
   * Callers update these public fields; startTime is fixed at construction from the
   * elapsed-realtime clock.
   */
  public long lastPosition = 0;
  public long position = 0;
  public long currentTime = 0;
  public final long startTime = SystemClock.elapsedRealtime();

  public long getPosition() {
    return position;
  }

  // While the position has not moved forward, measures from creation; otherwise from the position.
  public long getPlayedTime() {
    // Example: lastPosition 1000 and position 1000 give currentTime - startTime; position 1500
    // gives currentTime - 1500.
    if (position - lastPosition < 1) {
      return currentTime - startTime;
    }
    else {
      return currentTime - position;
    }
  }
}
