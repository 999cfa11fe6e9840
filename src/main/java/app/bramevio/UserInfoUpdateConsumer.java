/*
 * On each user-info update event from the bus, refetches the profile without a callback.
 */
package app.bramevio;

import io.reactivex.functions.Consumer;

public final class UserInfoUpdateConsumer<T> implements Consumer {
   public static final UserInfoUpdateConsumer INSTANCE = new UserInfoUpdateConsumer<>();

   @Override
   public void accept(Object o) {
      ValmeDexUserCenter.INSTANCE.updateUserInfo(null);
   }
}
