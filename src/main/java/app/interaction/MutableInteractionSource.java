package app.interaction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A [MutableInteractionSource] represents a [InteractionSource] that also allows emitting
 * [Interaction]s.
 *
 * A [MutableInteractionSource] should only be emitted to from a single source - multiple
 * emissions could be sent out of order if they are sent in parallel.
 */
public interface MutableInteractionSource extends InteractionSource {
  /**
   * Attempts to emit [interaction] without suspending.
   *
   * @return `true` if [interaction] was emitted successfully. When `false` is returned, no
   *  guarantees are made about whether [interaction] was or wasn't emitted.
   */
  boolean tryEmit(@NotNull Interaction interaction);

  /**
   * Emits [interaction] into this source.
   *
   * Simply invokes [MutableSharedFlow.emit]
   *
   * @param interaction the [Interaction] to emit
   */
  @Nullable
  Object emit(@NotNull Interaction interaction, @NotNull Continuation<? super Unit> continuation);
}
