/*
 * Logs a failed profile request. The cached profile, current user and feature flags stay as they
 * were, and no callback runs.
 */
package app.bramevio;

import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

public final class UpdateUserInfoErrorConsumer<T> implements Consumer {
   public static final UpdateUserInfoErrorConsumer INSTANCE = new UpdateUserInfoErrorConsumer<>();

   @Override
   public void accept(Object o) {
      Throwable error = (Throwable) o;
      KLogger.e("ValmeDexUserCenter", "updateUserInfo: " + error.getMessage());
   }
}
