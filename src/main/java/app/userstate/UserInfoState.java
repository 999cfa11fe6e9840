/*
 * Holds the signed-in flag and the optional name, id and avatar of a user as a mutable value
 * object. Equality, hashing and text form all cover these four fields.
 */
package app.userstate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserInfoState {

    public boolean isLogin;

    @Nullable
    public String userAvatar;

    @Nullable
    public String userId;

    @Nullable
    public String userName;

    public final boolean isLogin() {
        return this.isLogin;
    }

    // Default-argument constructor: the mask picks the default for the first value; the strings are always null.
    public UserInfoState(boolean z2, String str, String str2, String str3, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? false : z2, null, null, null);
    }

    public UserInfoState(boolean isLogin, @Nullable String userName, @Nullable String userId, @Nullable String userAvatar) {
        this.isLogin = isLogin;
        this.userName = userName;
        this.userId = userId;
        this.userAvatar = userAvatar;
    }

    public UserInfoState() {
        // A mask of 15 sets bit 1, so the login flag defaults to false, and the three strings stay
        // null.
        this(false, null, null, null, 15, null);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInfoState)) {
            return false;
        }
        UserInfoState userInfoState = (UserInfoState) obj;
        // Two null strings match under Intrinsics.areEqual.
        if (this.isLogin != userInfoState.isLogin || !Intrinsics.areEqual(this.userName, userInfoState.userName) || !Intrinsics.areEqual(this.userId, userInfoState.userId) || !Intrinsics.areEqual(this.userAvatar, userInfoState.userAvatar)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For a default instance, Boolean.hashCode(false) is 1237, so 1237*31=38347, then
        // 38347*31=1188757, then 1188757*31=36851467, and the null avatar adds 0 for a result of
        // 36851467.
        int hashCode = Boolean.hashCode(this.isLogin) * 31;
        String str = this.userName;
        int i2 = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.userId;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.userAvatar;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        return hashCode3 + i2;
    }

    @NotNull
    public String toString() {
        return "UserInfoState(isLogin=" + this.isLogin + ", userName=" + this.userName + ", userId=" + this.userId + ", userAvatar=" + this.userAvatar + ')';
    }
}
