/*
 * Static session state: an active flag, a counter and a set of listener names. The copy-on-write
 * set lets iteration run over a snapshot while entries change.
 */
package app.state2;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jetbrains.annotations.NotNull;

public final class SessionState2 {
  @NotNull
  public static final SessionState2 instance = new SessionState2();
  @NotNull
  public static final Set<String> listeners = new CopyOnWriteArraySet<>();

  public static boolean active;

  public static int counter;
}
