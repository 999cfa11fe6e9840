/*
 * Function that throws the exception it was built with, checked or not, each time it is invoked,
 * instead of returning.
 */
package builders;

import kotlin.jvm.functions.Function0;

public final class ThrowingAction implements Function0<Object> {
   public final Throwable exception;

   public ThrowingAction(Throwable th) {
      this.exception = th;
   }

   @Override
   public final Object invoke() {
      throw ThrowingAction.<RuntimeException>sneakyThrow(this.exception);
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
      // The cast is unchecked and erased, so the throwable leaves as it is, without being wrapped.
      throw (E) thrown;
   }
}
