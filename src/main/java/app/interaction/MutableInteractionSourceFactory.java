/*
 * Builds a new, separate MutableInteractionSourceImpl on every call to create.
 */
package app.interaction;

import org.jetbrains.annotations.NotNull;

public final class MutableInteractionSourceFactory {

  @NotNull
  public static MutableInteractionSource create() {
    return new MutableInteractionSourceImpl();
  }
}
