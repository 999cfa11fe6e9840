package com.kwai.feature.api.social.message.imshare.model;

import sharedata.ShareUser;

/**
 * One target of the last share to several people, as kept for the panel's "last share" entry: a
 * user or a group and the conversation's sub type.
 */
public class AggregateInfo {
    public ShareUser mUserInfo;
    public ShareIMInfo.GroupInfo mGroupInfo;
    public int mSubType;
}
