/*
 * Helpers that always throw, with the given message: an IllegalArgumentException or an
 * IllegalStateException. The Void-returning variant lets a caller use the call as an expression
 * that never yields a value.
 */
package errors;

import org.jetbrains.annotations.NotNull;

public final class PreconditionsKt {
  public static final void failIllegalArgument(@NotNull String message) {
    throw new IllegalArgumentException(message);
  }

  public static final void failIllegalState(@NotNull String message) {
    throw new IllegalStateException(message);
  }

  @NotNull
  public static final Void failIllegalStateAsVoid(@NotNull String message) {
    throw new IllegalStateException(message);
  }
}
