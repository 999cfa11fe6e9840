/*
 * Runnable that releases the session's current player, if there is one, and then reports that
 * player, with the stored id, back to the session.
 */
package app.session6;

import com.kwai.video.wayne.player.main.IWaynePlayer;

public final class PlayerReleaseTask implements Runnable {


  public final app.session6.Session session;
  public final Integer sessionId;

  @Override
  public final void run() {

    // The player is read when run executes, not when the task is built.
    IWaynePlayer player = session.player;
    if (player == null) {
      return;
    }

    session.log("protected player release!");
    // The release call comes first, so onPlayerReleased receives the same instance after its
    // release has begun.
    player.releaseAsyncBrief();
    session.onPlayerReleased(player, sessionId);
  }

  public PlayerReleaseTask(Session session, Integer sessionId) {
    this.session = session;
    this.sessionId = sessionId;
  }
}
