/*
 * Stateless singleton reached through INSTANCE, with no other members.
 */
package app.valmedex.event2;

import org.jetbrains.annotations.NotNull;

public final class Placeholder {

  @NotNull
  public static final Placeholder INSTANCE = new Placeholder();
}
