/*
 * Relays each start event from the player to every listener in the owner's startListeners set.
 * Nothing happens while that set has not been created yet.
 */
package app.player.listener;

import com.kwai.framework.player.core.KwaiMediaPlayerWrapper;
import com.kwai.video.wayne.player.listeners.OnStartListener;

import java.util.Set;

public final class StartListener
  implements OnStartListener
{
  public final KwaiMediaPlayerWrapper owner;
  
  public StartListener(KwaiMediaPlayerWrapper owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onStart()
  {
    Set<OnStartListener> listeners = this.owner.startListeners.getListeners();
    if (listeners != null)
    {
      for (OnStartListener listener : listeners) {
        listener.onStart();
      }
    }
  }
}
