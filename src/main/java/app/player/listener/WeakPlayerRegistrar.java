/*
 * A Runnable that registers a player in the shared PlayerRegistry list through a weak reference,
 * so the registration does not keep the player alive. Before adding, it removes entries whose
 * player has been collected, which keeps the list from growing with dead references.
 */
package app.player.listener;

import com.kwai.framework.player.core.PlayerRegistry;
import com.kwai.video.player.IKwaiMediaPlayer;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class WeakPlayerRegistrar
  implements Runnable
{
  public final IKwaiMediaPlayer player;
  
  public WeakPlayerRegistrar(IKwaiMediaPlayer player)
  {
    this.player = player;
  }
  
  @Override
  public final void run()
  {
    IKwaiMediaPlayer player = this.player;
    // Drop registrations whose player has already been collected.
    Iterator<WeakReference<IKwaiMediaPlayer>> iterator = PlayerRegistry.players.iterator();
    while (iterator.hasNext()) {
      if (iterator.next().get() == null) {
        iterator.remove();
      }
    }
    PlayerRegistry.players.add(new WeakReference<>(player));
  }
}
