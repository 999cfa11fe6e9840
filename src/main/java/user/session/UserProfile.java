/*
 * Mutable user profile whose constructor sets the user id to 0 and the nickname and avatar URL to
 * empty strings, unless PatchProxy reports the call as handled. The retry count keeps its default
 * of 0.
 */
package user.session;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.Nullable;

public final class UserProfile {
    @Nullable
    public Long userId;
    public int retryCount;
    @Nullable
    public String nickname;
    @Nullable
    public String avatarUrl;

    public UserProfile() {
        if (!PatchProxy.applyVoid(this, UserProfile.class, "1")) {
            this.userId = 0L;
            this.nickname = "";
            this.avatarUrl = "";
        }
    }

    @Nullable
    public final Long getUserId() {
        return this.userId;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }
}
