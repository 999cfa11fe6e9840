/*
 * Logs a failed member-info refresh, using the error helper's fallback text when the error has
 * none. Stored member data and the loaded flag stay unchanged.
 */
package app.bramevio;

import app.valmedex.ValmeDexErrorKt;

import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

public final class UpdateMemberInfoErrorConsumer<T> implements Consumer {
   public static final UpdateMemberInfoErrorConsumer INSTANCE = new UpdateMemberInfoErrorConsumer<>();

   @Override
   public void accept(Object o) {
      Throwable error = (Throwable) o;
      KLogger.e("ValmeDexUserCenter", "updateUserMemberInfo membershipName: " + ValmeDexErrorKt.getErrorMessageOrDefault$default(error, null, 1, null));
   }
}
