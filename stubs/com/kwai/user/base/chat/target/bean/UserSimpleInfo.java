// Stand-in for the IM SDK's cached user, which no registry serves: a user's id, name and whether
// the viewer has blocked them.
package com.kwai.user.base.chat.target.bean;

public class UserSimpleInfo {
    public String mId;
    public String mName;
    public boolean mIsBlocked;

    public UserSimpleInfo(String id, String name, boolean blocked) {
        this.mId = id;
        this.mName = name;
        this.mIsBlocked = blocked;
    }
}
