/*
 * Relays each pause event from the player to every listener in the owner's pauseListeners set.
 * Nothing happens while that set has not been created yet.
 */
package app.player.listener;

import com.kwai.framework.player.core.KwaiMediaPlayerWrapper;
import com.kwai.video.wayne.player.listeners.OnPauseListener;

import java.util.Set;

public final class PauseListener
  implements OnPauseListener
{
  public final KwaiMediaPlayerWrapper owner;
  
  public PauseListener(KwaiMediaPlayerWrapper owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onPause()
  {
    Set<OnPauseListener> listeners = this.owner.pauseListeners.getListeners();
    if (listeners != null)
    {
      for (OnPauseListener listener : listeners) {
        listener.onPause();
      }
    }
  }
}
