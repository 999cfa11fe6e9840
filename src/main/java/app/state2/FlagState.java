/*
 * Shared holder of a static ready flag; volatile makes each write visible to other threads.
 */
package app.state2;

import org.jetbrains.annotations.NotNull;

public final class FlagState {
  @NotNull
  public static final FlagState instance = new FlagState();

  public static volatile boolean ready;
}
