/*
 * Runnable that hands its captured intent to the function stored second in a lifecycle/function
 * pair. The lifecycle half is carried along but not checked when run executes.
 */
package com.velbeno.gifshow.valmedex.base.component;

import androidx.lifecycle.Lifecycle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoopDispatchRunnable implements Runnable {
   public final Object intent;
   public final Pair<Lifecycle, Function1<Object, Unit>> pair;

   @Override
   public final void run() {
      this.pair.getSecond().invoke(this.intent);
   }

   public LoopDispatchRunnable(Pair<? extends Lifecycle, ? extends Function1<Object, Unit>> pair, Object intent) {
      // Unchecked cast from the wildcard pair type to the field type; errors in the function's
      // argument type only appear at invoke.
      this.pair = (Pair<Lifecycle, Function1<Object, Unit>>) (Pair) pair;
      this.intent = intent;
   }
}
