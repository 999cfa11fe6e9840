/*
 * Pairs a session with a linked list of player sessions. The list starts empty, and the two
 * methods only read it: size gives its length and peek gives its head without removing it.
 */
package app.session6;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import playback.PlayerSession;

public final class SessionQueue {


  @NotNull
  public final Session session;
  public final LinkedList<PlayerSession> queue;

  public final int size() {
    return queue.size();
  }

  @Nullable
  public final PlayerSession peek() {
    // Returns null when the list is empty.
    return queue.peek();
  }

  public SessionQueue(@NotNull Session session) {
    Intrinsics.checkNotNullParameter(session, "session");
    this.session = session;
    this.queue = new LinkedList<>();
  }
}
