/*
 * Logs a failed account-ticket request. The stored extend-ticket count is left as it was, so
 * readers keep seeing the last saved value.
 */
package app.bramevio;

import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

public final class TicketInfoErrorConsumer<T> implements Consumer {
   public static final TicketInfoErrorConsumer INSTANCE = new TicketInfoErrorConsumer<>();

   @Override
   public void accept(Object o) {
      Throwable error = (Throwable) o;
      KLogger.e("ValmeDexUserCenter", "updateUserMemberInfo accountTicketInfo: " + error.getMessage());
   }
}
