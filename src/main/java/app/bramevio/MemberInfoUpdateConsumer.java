/*
 * On each member-info update event from the bus, starts a fresh member and ticket fetch.
 */
package app.bramevio;

import io.reactivex.functions.Consumer;

public final class MemberInfoUpdateConsumer<T> implements Consumer {
   public static final MemberInfoUpdateConsumer INSTANCE = new MemberInfoUpdateConsumer<>();

   @Override
   public void accept(Object o) {
      ValmeDexUserCenter.INSTANCE.refreshMemberInfo();
   }
}
