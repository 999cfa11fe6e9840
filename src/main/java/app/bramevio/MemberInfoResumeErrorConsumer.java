/*
 * Handles the failure path of the member-info request that a coroutine is waiting on: it resumes
 * the continuation with false, then logs the error message.
 */
package app.bramevio;

import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class MemberInfoResumeErrorConsumer<T> implements Consumer {
   public final Continuation<Boolean> continuation;

   @Override
   public void accept(Object o) {
      Throwable error = (Throwable) o;
      Continuation<Boolean> resumed = this.continuation;
      // The caller gets false here, the same value as a response without data, so it cannot tell
      // the two apart.
      resumed.resumeWith(Boolean.FALSE);
      KLogger.e("ValmeDexUserCenter", "updateUserMemberInfo membershipName: " + error.getMessage());
   }

   public MemberInfoResumeErrorConsumer(Continuation<? super Boolean> continuation) {
      this.continuation = (Continuation<Boolean>) continuation;
   }
}
