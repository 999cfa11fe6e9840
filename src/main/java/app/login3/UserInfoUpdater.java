/*
 * Copies sex, name and avatar URL from a UserProfileResponse into QCurrentUser.ME. Each value is
 * written only when the new value is non-null and differs from the current one. commitChanges runs
 * after every call, even when nothing changed.
 */
package app.login3;

import com.kwai.framework.model.user.QCurrentUser;

import profile.UserProfileResponse;

public final class UserInfoUpdater implements io.reactivex.functions.Consumer {
    public static final UserInfoUpdater INSTANCE = new UserInfoUpdater();

    @Override
    public final void accept(Object t) {
        UserProfileResponse userData = (UserProfileResponse) t;

        QCurrentUser qCurrentUser = QCurrentUser.ME;
        if (userData.mUserSex != null && !userData.mUserSex.equals(qCurrentUser.getSex())) {
            qCurrentUser.setSex(userData.mUserSex);
        }
        if (userData.mUserName != null && !userData.mUserName.equals(qCurrentUser.getName())) {
            qCurrentUser.setName(userData.mUserName);
        }
        if (userData.mHeadUrl != null && !userData.mHeadUrl.equals(qCurrentUser.getAvatar())) {
            qCurrentUser.setAvatar(userData.mHeadUrl);
        }
        qCurrentUser.commitChanges();
    }
}
