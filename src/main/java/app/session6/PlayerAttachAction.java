/*
 * Wraps a player in a one-argument function that hands the player to a session listener's
 * attachPlayer and returns Unit. The generic invoke casts its argument and delegates to the typed
 * invoke.
 */
package app.session6;

import com.kwai.video.wayne.player.main.IWaynePlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PlayerAttachAction extends Lambda implements Function1 {
  public final IWaynePlayer player;


  public final void invoke(@NotNull SessionListener $receiver) {

    Intrinsics.checkNotNullParameter($receiver, "$receiver");
    $receiver.attachPlayer(player);
  }

  @Override
  public Object invoke(Object o) {
    // An argument that is not a SessionListener fails here with ClassCastException before
    // attachPlayer runs.
    invoke((SessionListener) o);
    return Unit.INSTANCE;
  }

  public PlayerAttachAction(IWaynePlayer player) {
    super(1);
    this.player = player;
  }
}
