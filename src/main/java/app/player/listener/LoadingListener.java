/*
 * Receives loading-state changes from the player and passes each one, with its flag and type
 * unchanged, to every listener in the owner's loadingChangedListeners set.
 */
package app.player.listener;

import com.kwai.framework.player.core.KwaiMediaPlayerWrapper;
import com.kwai.video.wayne.player.listeners.OnPlayerLoadingChangedListener;
import com.kwai.video.wayne.player.main.LoadingType;

import java.util.Set;

public final class LoadingListener
  implements OnPlayerLoadingChangedListener
{
  public final KwaiMediaPlayerWrapper owner;
  
  public LoadingListener(KwaiMediaPlayerWrapper owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onChanged(boolean loading, LoadingType loadingType)
  {
    Set<OnPlayerLoadingChangedListener> listeners = this.owner.loadingChangedListeners.getListeners();
    // The set stays null until the first listener is added; until then the event is dropped.
    if (listeners != null)
    {
      for (OnPlayerLoadingChangedListener listener : listeners)
      {
        listener.onChanged(loading, loadingType);
      }
    }
  }
}
