// Stand-in for the share lib's share target, which no registry serves: one person or group a
// share is sent to (type 0 a user, 4 a group) with its IM data. Two targets are equal when they
// name the same user or group.
package sharedata;

import com.kwai.feature.api.social.message.imshare.model.ShareIMInfo;

import java.util.Objects;

public class ShareTarget {
    public int type;
    public ShareIMInfo shareIMInfo;

    public ShareTarget(int type, ShareIMInfo shareIMInfo) {
        this.type = type;
        this.shareIMInfo = shareIMInfo;
    }

    private String key() {
        if (shareIMInfo == null) {
            return null;
        }
        if (type == 4) {
            return shareIMInfo.mGroupInfo == null ? null : shareIMInfo.mGroupInfo.mGroupId;
        }
        return shareIMInfo.mUserInfo == null ? null : shareIMInfo.mUserInfo.mUserId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareTarget)) {
            return false;
        }
        ShareTarget target = (ShareTarget) other;
        return type == target.type && Objects.equals(key(), target.key());
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, key());
    }
}
