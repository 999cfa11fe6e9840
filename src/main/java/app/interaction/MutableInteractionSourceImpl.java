/*
 * Implements a mutable interaction source over a single kotlinx.coroutines shared flow.
 * interactions returns that flow for collecting, and both emit paths write into it.
 */
package app.interaction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MutableInteractionSourceImpl implements MutableInteractionSource {
  @NotNull
  public final MutableSharedFlow<Interaction> flow = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

  @Override
  @NotNull
  public MutableSharedFlow<Interaction> interactions() {
    return flow;
  }

  @Override
  public boolean tryEmit(@NotNull Interaction interaction) {
    Intrinsics.checkNotNullParameter(interaction, "interaction");
    return interactions().tryEmit(interaction);
  }

  @Override
  @Nullable
  public Object emit(@NotNull Interaction interaction, @NotNull Continuation<? super Unit> continuation) {
    Object emit = interactions().emit(interaction, continuation);
    // A suspended emit passes the suspension marker back up so the caller's continuation resumes
    // later; otherwise the emit has finished and Unit is returned.
    if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return emit;
    }
    return Unit.INSTANCE;
  }
}
