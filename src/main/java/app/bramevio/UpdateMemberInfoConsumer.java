/*
 * Handles a member-info response requested by refreshMemberInfo: it logs the membership name and
 * points, then saves the info when the response has any. Unlike MemberInfoResumeConsumer, no
 * coroutine waits on the result.
 */
package app.bramevio;

import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

import valmedex.model.MembershipResponse;

public final class UpdateMemberInfoConsumer<T> implements Consumer {
   public static final UpdateMemberInfoConsumer INSTANCE = new UpdateMemberInfoConsumer<>();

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
      // A response without data stores nothing and leaves vipInfoLoaded as it was.
      if (info != null) {
         ValmeDexUserCenter.INSTANCE.saveMemberInfo(info);
      }
   }
}
