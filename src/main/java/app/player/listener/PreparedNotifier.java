/*
 * A Runnable that snapshots the owner's video width, prepared flag and media player. It passes the
 * width to every IntCallback, and calls every prepared listener only when the player is prepared
 * and the media player is non-null.
 */
package app.player.listener;

import com.kwai.framework.player.core.KwaiMediaPlayerWrapper;
import com.kwai.framework.player.core.KwaiPlayer;
import com.kwai.video.player.IKwaiMediaPlayer;
import com.kwai.video.player.IMediaPlayer;

public final class PreparedNotifier
  implements Runnable
{
  public final KwaiMediaPlayerWrapper owner;
  
  public PreparedNotifier(KwaiMediaPlayerWrapper owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    KwaiMediaPlayerWrapper owner = this.owner;
    int videoWidth = owner.player.getVideoWidth();
    boolean prepared = owner.player.isPrepared();
    IKwaiMediaPlayer mediaPlayer = owner.player.getIKwaiMediaPlayer();
    for (KwaiPlayer.IntCallback callback : owner.playerListeners) {
      callback.onValue(videoWidth);
    }
    // Width callbacks run even before preparation, while prepared listeners need a media player to
    // pass on.
    if (prepared && mediaPlayer != null)
    {
      for (IMediaPlayer.OnPreparedListener listener : owner.preparedListeners) {
        listener.onPrepared(mediaPlayer);
      }
    }
  }
}
