/*
 * Observes a Long and turns it into a fraction of the timeline's position for the host's progress
 * UI. For example, 3000 over a position of 12000 gives 0.25.
 */
package valmedex.audio.progress;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class DurationObserver implements Observer<Long> {
  public final AudioProgressComponent.ProgressModel timeline;
  public final AudioProgressComponent host;

  public DurationObserver(AudioProgressComponent.ProgressModel timeline, AudioProgressComponent host) {
    this.timeline = timeline;
    this.host = host;
  }

  @Override
  public void onChanged(Long obj) {
    if (!PatchProxy.applyVoidOneRefs(obj, this, DurationObserver.class, "1")) {
      // The guard skips division when the position is zero or negative. The unboxing of obj below
      // needs a non-null value.
      if (timeline.getPositionMs() > 0) {
        host.updateProgressUi((float)(long) obj / timeline.getPositionMs());
      }
    }
  }
}
