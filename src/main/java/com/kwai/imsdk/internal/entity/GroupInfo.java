package com.kwai.imsdk.internal.entity;

import java.util.List;

/**
 * A group as the IM store keeps it: one row of "kwai_group_info" (see KwaiGroupInfoDao), keyed by
 * its text group id. The user lists of the mute setting are kept as lists.
 */
public class GroupInfo {
    public String groupId;
    public int appId;
    public String groupName;
    public String masterId;
    public int groupStatus;
    public String description;
    public int joinPermission;
    public int invitePermission;
    public Long createTime;
    public Long lastUpdateTime;
    public int groupType;
    public int forbiddenState;
    public boolean antiDisturbing;
    public int memberCount;
    public int maxMemberCount;
    public int maxManagerCount;
    public String nickName;
    public boolean onlyAdminRemindAll;
    public boolean onlyAdminUpdateSetting;
    public String inviterUid;
    public int role;
    public Long joinTime;
    public String extra;
    public String tag;
    public String groupNumber;
    public String introduction;
    public String groupHeadUrl;
    public String defaultGroupName;
    public String groupNamePY;
    public String groupNameAbbr;
    public String defaultGroupNamePY;
    public String defaultGroupNameAbbr;
    public String groupNameOpt;
    public String groupNamePinYinOpt;
    public String groupNameAbbrOpt;
    public String groupBackNameOpt;
    public String groupBackNamePinYinOpt;
    public String groupBackNameAbbrOpt;
    public String location;
    public int memberStatus;
    public boolean isMuteAll;
    public List<String> canTalkUsers;
    public List<String> keepSilenceUsers;
    public String topMembers;
    public String multiForbiddenState;
    public String managerId;
    public String groupLabelIds;
    public boolean inviteNeedUserAgree;
    public int multiForbiddenStates;
    public int groupExtraSetting;

    public int getGroupType() {
        return groupType;
    }

    public void setIsMuteAll(boolean isMuteAll) {
        this.isMuteAll = isMuteAll;
    }

    /** While all are muted, the users who may still talk. */
    public void setCanTalkUsers(List<String> canTalkUsers) {
        this.canTalkUsers = canTalkUsers;
    }

    /** While not all are muted, the users who are muted. */
    public void setKeepSilenceUsers(List<String> keepSilenceUsers) {
        this.keepSilenceUsers = keepSilenceUsers;
    }
}
