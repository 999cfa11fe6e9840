package com.kwai.framework.model.user;

import java.io.Serializable;

/**
 * An author's fans group: whether it is on, and the viewer's place in it.
 */
public class FansGroupV2Info implements Serializable {
    public boolean mEnableFansGroupV2;
    public UserInfo mUserInfo;

    public static class UserInfo implements Serializable {
        public boolean mHasJoined;
        public boolean mShowGuidance;
    }
}
