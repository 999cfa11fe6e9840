/*
 * Forwards each surface change from the player to every callback in the owner's interceptors
 * collection. The callbacks run in that collection's iteration order and each receives the same
 * Surface.
 */
package app.player.listener;

import android.view.Surface;

import com.kwai.framework.player.core.WaynePlayerWrapper;
import com.kwai.video.wayne.player.listeners.OnSurfaceChangedListener;

public final class SurfaceListener
  implements OnSurfaceChangedListener
{
  public final WaynePlayerWrapper owner;
  
  public SurfaceListener(WaynePlayerWrapper owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onSurfaceChanged(Surface surface)
  {
    for (SurfaceCallback callback : this.owner.interceptors) {
      callback.onSurfaceChanged(surface);
    }
  }
}
