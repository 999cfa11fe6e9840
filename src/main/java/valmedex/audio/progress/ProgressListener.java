/*
 * Forwards the video player's boxed position and maximum to the component's static updateProgress,
 * unless PatchProxy handles the call first.
 */
package valmedex.audio.progress;

import com.kwai.robust.PatchProxy;
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexImageVideoItemComponent;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressListener implements OnProgressChangeListener {
  public final ValmeDexImageVideoItemComponent component;
  public ProgressListener(ValmeDexImageVideoItemComponent component) { this.component = component; }
  @Override
  public final void onVideoProgressChanged(Long pos, Long max) {
    if (PatchProxy.applyVoidTwoRefs(pos, max, this, ProgressListener.class, "1")) {
      return;
    }
    // Both values are checked before unboxing, so a null position or maximum throws here.
    Intrinsics.checkNotNull(pos);
    long position = pos;
    Intrinsics.checkNotNull(max);
    ValmeDexImageVideoItemComponent.updateProgress(component, position, max);
  }
}
