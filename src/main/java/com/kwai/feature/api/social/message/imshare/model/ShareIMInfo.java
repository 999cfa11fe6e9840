package com.kwai.feature.api.social.message.imshare.model;

import sharedata.ShareUser;

/**
 * The IM side of a share target: a user (type 0) or a group (type 4), and the sub type of the
 * conversation.
 */
public class ShareIMInfo {
    public int mType;
    public int mSubType;
    public ShareUser mUserInfo;
    public GroupInfo mGroupInfo;

    /** A group chat a share can go to. */
    public static class GroupInfo {
        public String mGroupId;
        public String mGroupName;
    }
}
