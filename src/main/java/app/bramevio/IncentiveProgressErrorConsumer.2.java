package app.bramevio;

import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

import app.startup2.LogOptFlag;

/**
 * Fetch failures are only logged, and only when LogOptFlag is on. The callback is never called.
 */
public final class IncentiveProgressErrorConsumer<T> implements Consumer {
   public static final IncentiveProgressErrorConsumer INSTANCE = new IncentiveProgressErrorConsumer<>();

   @Override
   public void accept(Object o) {
      Throwable error = (Throwable) o;
      if (LogOptFlag.OPEN != 0) {
         KLogger.d("ValmeDexUserCenter", "updateIncentiveProgress error: " + error.getMessage());
      }
   }
}
