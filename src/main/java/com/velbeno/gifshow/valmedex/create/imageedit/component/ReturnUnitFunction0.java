/*
 * Shared no-argument function that does nothing and returns Unit; the extend model uses it as its
 * default onCancel.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReturnUnitFunction0 implements Function0 {
   public static final ReturnUnitFunction0 INSTANCE = new ReturnUnitFunction0();

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
