/*
 * Forwards each progress report, with its position and total size, to the component's static
 * updateProgress, unless PatchProxy handles the call first.
 */
package valmedex.audio.progress;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexImageVideoItemComponent;

import player.PlayerHelper;

public final class ProgressCallback implements PlayerHelper.OnProgressListener {
  public final ValmeDexImageVideoItemComponent component;

  public ProgressCallback(ValmeDexImageVideoItemComponent component) {
    this.component = component;
  }

  @Override
  public final void onProgress(long position, long totalSize) {
    if (PatchProxy.applyVoidLongLong(ProgressCallback.class, "1", this, position, totalSize)) {
      return;
    }
    ValmeDexImageVideoItemComponent.updateProgress(component, position, totalSize);
  }
}
