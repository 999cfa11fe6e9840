/*
 * Forwards each position and duration update from the player to every listener in the owner's
 * progressChangeListeners set. The update is skipped when that set has not been created yet.
 */
package app.player.listener;

import com.kwai.framework.player.core.KwaiMediaPlayerWrapper;
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;

import java.util.Set;

public final class ProgressListener
  implements OnProgressChangeListener
{
  public final KwaiMediaPlayerWrapper owner;
  
  public ProgressListener(KwaiMediaPlayerWrapper owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onVideoProgressChanged(Long position, Long duration)
  {
    Set<OnProgressChangeListener> listeners = this.owner.progressChangeListeners.getListeners();
    if (listeners != null)
    {
      for (OnProgressChangeListener listener : listeners) {
        listener.onVideoProgressChanged(position, duration);
      }
    }
  }
}
