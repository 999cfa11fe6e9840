/*
 * Converts player state changes to the wrapper's integer state. Only when the value actually
 * changes does it store the new state and notify the owner on the main thread, directly if already
 * there or otherwise by posting a StateNotifyTask.
 */
package app.player.listener;

import util.MainThreadRunner;

import com.kwai.framework.player.core.WaynePlayerWrapper;
import com.kwai.video.wayne.player.listeners.OnPlayerStateChangedListener;
import com.kwai.video.wayne.player.main.PlayerState;

import com.kwai.framework.player.core.PlayerStateConverter;

public final class PlayerStateListener
  implements OnPlayerStateChangedListener
{
  public final WaynePlayerWrapper owner;
  
  public PlayerStateListener(WaynePlayerWrapper owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onStateChanged(PlayerState state)
  {
    WaynePlayerWrapper owner = this.owner;
    int newState = PlayerStateConverter.convert(state);
    owner.log("notifyPlayerStateChange " + owner.state + " new " + newState);
    // Repeated reports of the same state are logged but not dispatched again.
    if (owner.state != newState)
    {
      owner.state = newState;
      if (MainThreadRunner.isMainThread()) {
        owner.notifyStateChanged(owner.state);
      } else {
        MainThreadRunner.post(new WaynePlayerWrapper.StateNotifyTask(owner.state, owner));
      }
    }
  }
}
