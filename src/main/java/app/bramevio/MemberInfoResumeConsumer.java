/*
 * Connects the member-info request to a waiting coroutine. On a response it logs the membership
 * name and points. It then stores the info and resumes the continuation with true, or resumes it
 * with false when the response has no data. MemberInfoResumeErrorConsumer completes the same
 * continuation when the request fails.
 */
package app.bramevio;

import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import valmedex.model.MembershipResponse;

public final class MemberInfoResumeConsumer<T> implements Consumer {
   public final Continuation<Boolean> continuation;

   @Override
   public void accept(Object o) {
      MembershipResponse response = (MembershipResponse) o;
      StringBuilder builder = new StringBuilder().append("updateUserMemberInfo membershipName: ");
      MembershipResponse.MembershipInfo nameInfo = response.getData();
      StringBuilder pointBuilder = builder.append(nameInfo != null ? nameInfo.getMembershipName() : null)
            .append(", userPoint: ");
      MembershipResponse.MembershipInfo pointInfo = response.getData();
      KLogger.d("ValmeDexUserCenter",
            pointBuilder.append(pointInfo != null ? Integer.valueOf(pointInfo.getUserPoint()) : null).toString());
      MembershipResponse.MembershipInfo info = response.getData();
      if (info != null) {
         // The info is saved before resuming, so the resumed caller already finds the stored
         // fields and vipInfoLoaded set.
         Continuation<Boolean> resumed = this.continuation;
         ValmeDexUserCenter.INSTANCE.saveMemberInfo(info);
         resumed.resumeWith(Boolean.TRUE);
      } else {
         Continuation<Boolean> resumed = this.continuation;
         resumed.resumeWith(Boolean.FALSE);
      }
   }

   public MemberInfoResumeConsumer(Continuation<? super Boolean> continuation) {
      this.continuation = (Continuation<Boolean>) continuation;
   }
}
