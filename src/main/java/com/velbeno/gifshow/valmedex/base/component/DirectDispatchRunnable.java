/*
 * Delivers a stored intent object by invoking the function held as the second element of a
 * lifecycle/function pair when run. The Lifecycle in the first element is not read here.
 */
package com.velbeno.gifshow.valmedex.base.component;

import androidx.lifecycle.Lifecycle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DirectDispatchRunnable implements Runnable {
   public final Object intent;
   public final Pair<Lifecycle, Function1<Object, Unit>> pair;

   @Override
   public final void run() {
      this.pair.getSecond().invoke(this.intent);
   }

   public DirectDispatchRunnable(Pair<? extends Lifecycle, ? extends Function1<Object, Unit>> pair, Object intent) {
      // Unchecked cast that turns the wildcard-typed pair into the concrete field type; mismatched
      // types would only surface when invoke runs.
      this.pair = (Pair<Lifecycle, Function1<Object, Unit>>) (Pair) pair;
      this.intent = intent;
   }
}
