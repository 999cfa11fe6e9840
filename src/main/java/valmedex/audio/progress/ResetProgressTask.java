/*
 * A Runnable that sets the host's progress UI back to zero unless PatchProxy handles it.
 */
package valmedex.audio.progress;

import com.kwai.robust.PatchProxy;

public final class ResetProgressTask implements Runnable {
  public final AudioProgressComponent host;

  public ResetProgressTask(AudioProgressComponent host) {
    this.host = host;
  }

  @Override
  public final void run() {
    if (PatchProxy.applyVoid(this, ResetProgressTask.class, "1")) {
      return;
    }
    host.updateProgressUi(0.0F);
  }
}
