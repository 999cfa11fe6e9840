/*
 * Shared one-argument function that ignores the work id and returns Unit; it is the extend model's
 * default onRatioChanged.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReturnUnitFunction1 implements Function1 {
   public static final ReturnUnitFunction1 INSTANCE = new ReturnUnitFunction1();

   @Override
   public final Object invoke(Object workId) {
      return Unit.INSTANCE;
   }
}
