/*
 * Rx success callback that copies a fetched user's counts, name, avatar and introduction directly
 * from the response into the view model's info model. It sets no fallback text, follow state,
 * badges or loading flags, and it does nothing when the user id reads "0".
 */
package valmedex.personalpage.tab;

import com.kwai.robust.PatchProxy;

import valmedex.model.UserCount;
import valmedex.model.UserInfo2;
import valmedex.model.UserInfoWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoResponseConsumer<T> implements io.reactivex.functions.Consumer {
    public final UserInfoComponent.UserInfoModel viewModel;

    public UserInfoResponseConsumer(UserInfoComponent.UserInfoModel userInfoModel) {
        this.viewModel = userInfoModel;
    }

    @Override
    public void accept(Object obj) {
        UserInfoWrapper userInfoWrapper = (UserInfoWrapper) obj;
        if (!PatchProxy.applyVoidOneRefs(userInfoWrapper, this, UserInfoResponseConsumer.class, "1")) {
            UserInfo2 data = userInfoWrapper.getData();
            // The id goes through String.valueOf before the comparison, so a numeric 0 and the
            // string "0" are both skipped, and a null id becomes "null" and passes.
            if (!Intrinsics.areEqual(String.valueOf(data.getUserId()), "0")) {
                UserCount userCount = data.getUserCount();
                // The profile id and counts are written only when the response has a count block;
                // otherwise the earlier values stay.
                if (userCount != null) {
                    UserInfoComponent.UserInfoModel userInfoModel = this.viewModel;
                    userInfoModel.getInfoModel().getProfileUserId().setValue(data.getUserId());
                    userInfoModel.getInfoModel().getLikeCount().setValue(userCount.getStarCount());
                    userInfoModel.getInfoModel().getRecreateCount().setValue(userCount.getCloneCount());
                    userInfoModel.getInfoModel().getFollowCount().setValue(userCount.getFollowForwardCount());
                    userInfoModel.getInfoModel().getFansCount().setValue(userCount.getFollowBackwardCount());
                }
                // Written unconditionally, so whatever the response holds, including null, reaches
                // the info model as it is.
                this.viewModel.getInfoModel().getUserName().setValue(data.getUserName());
                // Uses data.userAvatar(), a different accessor from the getUserAvatar list that
                // UserInfoBindConsumer reads.
                this.viewModel.getInfoModel().getUserAvatar().setValue(data.userAvatar());
                this.viewModel.getInfoModel().getUserDescription().setValue(data.getIntroduction());
            }
        }
    }
}
